/*
 * Copies the "pageType" string extra of the launching intent into the activity's pageType field
 * whenever ARouter injects it, after looking up ARouter's serialization service.
 */
package com.daldemex.dearcoachbicycle.ui.activity.student_list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StudentListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StudentListActivity substitute = (StudentListActivity)target;
    substitute.pageType = substitute.getIntent().getStringExtra("pageType");
  }
}
