/*
 * Declares the one call the settings screen makes to its presenter, logging out; the view side
 * adds nothing to BaseView.
 */
package com.daldemex.dearcoach.ui.normal.activity.setting;

import android.content.Context;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class SettingContract {
    interface Presenter extends BasePresenter<View> {
        void presenter_btnLoginOut(Context context);
    }

    interface View extends BaseView {
    }
}
