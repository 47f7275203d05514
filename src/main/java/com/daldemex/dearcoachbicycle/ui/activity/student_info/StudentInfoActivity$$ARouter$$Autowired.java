/*
 * Reads the uid extra from the launch intent into a StudentInfoActivity when ARouter injects it.
 * If the extra is absent, uid keeps its current value, which is 0 for the unset int field.
 */
package com.daldemex.dearcoachbicycle.ui.activity.student_info;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StudentInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StudentInfoActivity substitute = (StudentInfoActivity)target;
    substitute.uid = substitute.getIntent().getIntExtra("uid", substitute.uid);
  }
}
