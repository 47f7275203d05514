/*
 * Copies launch-intent extras into a ScheduleListActivity when ARouter injects it, before the
 * activity builds its Flutter route from them. The int extras uid and sid fall back to the field's
 * current value when absent, while an absent string extra leaves type or stuName null.
 */
package com.daldemex.dearcoachbicycle.ui.activity.schedule_list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScheduleListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScheduleListActivity substitute = (ScheduleListActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.uid = substitute.getIntent().getIntExtra("uid", substitute.uid);
    substitute.sid = substitute.getIntent().getIntExtra("sid", substitute.sid);
    substitute.stuName = substitute.getIntent().getStringExtra("stuName");
  }
}
