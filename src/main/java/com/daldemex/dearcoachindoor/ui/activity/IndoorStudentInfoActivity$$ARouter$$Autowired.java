/*
 * Fills IndoorStudentInfoActivity.uid from the launching intent's "uid" int extra when ARouter
 * injects into the activity. Without that extra, the field keeps its current value, which is zero
 * unless set earlier.
 */
package com.daldemex.dearcoachindoor.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IndoorStudentInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IndoorStudentInfoActivity substitute = (IndoorStudentInfoActivity)target;
    substitute.uid = substitute.getIntent().getIntExtra("uid", substitute.uid);
  }
}
