/*
 * Presenter for the notification screen; it adds nothing to the base presenter, because the
 * content comes from Flutter.
 */
package com.daldemex.dearcoachbicycle.ui.activity.notify_msg;

import com.daldemex.libbase.base.BasePresenterImpl;

public class NotifyMsgPresenter extends BasePresenterImpl<NotifyMsgContract.View> implements NotifyMsgContract.Presenter{


    public NotifyMsgPresenter() {
        super();
    }
}
