/*
 * Copies intent extras into ScheduleDetailActivity's routed fields when ARouter injection runs,
 * which ScheduleDetailActivity.initRoot triggers. An absent int extra keeps the field's current
 * value, so uid stays 0. String extras have no fallback, so a missing "type" or "stuName" replaces
 * the "" default with null.
 */
package com.daldemex.dearcoachbicycle.ui.activity.schedule_detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScheduleDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScheduleDetailActivity substitute = (ScheduleDetailActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.uid = substitute.getIntent().getIntExtra("uid", substitute.uid);
    substitute.sid = substitute.getIntent().getIntExtra("sid", substitute.sid);
    substitute.stuName = substitute.getIntent().getStringExtra("stuName");
    substitute.currentWeek = substitute.getIntent().getIntExtra("currentWeek", substitute.currentWeek);
    substitute.coachStatus = substitute.getIntent().getIntExtra("coachStatus", substitute.coachStatus);
  }
}
