/*
 * When ARouter injection runs, this copies the launching Intent's extras into the activity's cid
 * and did fields. cid keeps its current value if its extra is missing. did takes whatever
 * getStringExtra returns, which is null when the extra is absent.
 */
package com.daldemex.dearcoachbicycle.ui.activity.course_detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseDetailActivity substitute = (CourseDetailActivity)target;
    substitute.cid = substitute.getIntent().getIntExtra("cid", substitute.cid);
    substitute.did = substitute.getIntent().getStringExtra("did");
  }
}
