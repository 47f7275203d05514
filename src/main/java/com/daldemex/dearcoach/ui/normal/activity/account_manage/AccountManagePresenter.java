/*
 * The account screen's presenter; all of its behaviour comes from BasePresenterImpl.
 */
package com.daldemex.dearcoach.ui.normal.activity.account_manage;

import com.daldemex.libbase.base.BasePresenterImpl;

public class AccountManagePresenter extends BasePresenterImpl<AccountManageContract.View> implements AccountManageContract.Presenter {
}
