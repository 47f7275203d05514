/*
 * Empty MVP contract pairing the share screen's view and presenter types.
 */
package com.daldemex.dearcoach.ui.normal.activity.share;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class ShareContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
