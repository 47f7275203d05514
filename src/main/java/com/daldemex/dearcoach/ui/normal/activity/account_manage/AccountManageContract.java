/*
 * Pairs a view interface with a presenter interface for the account screen; neither adds methods.
 */
package com.daldemex.dearcoach.ui.normal.activity.account_manage;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class AccountManageContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }

}
