/*
 * Presenter for MainActivity that adds nothing to BasePresenterImpl.
 */
package com.daldemex.dearcoach.main;

import com.daldemex.libbase.base.BasePresenterImpl;

public class MainPresenter extends BasePresenterImpl<MainContract.View> implements MainContract.Presenter{
}
