/*
 * Empty view and presenter interfaces that tie NotifyMsgActivity to NotifyMsgPresenter through the
 * base MVP types.
 */
package com.daldemex.dearcoachbicycle.ui.activity.notify_msg;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class NotifyMsgContract {

    interface View extends BaseView {


    }

    interface Presenter extends BasePresenter<View> {


    }
}
