/*
 * Presenter for the main screen, inheriting all behaviour from BasePresenterImpl.
 */
package com.daldemex.dearcoach.ui.normal.activity.main;

import com.daldemex.libbase.base.BasePresenterImpl;

public class MainPresenter extends BasePresenterImpl<MainContract.View> implements MainContract.Presenter {
}
