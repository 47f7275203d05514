/*
 * No behaviour of its own; everything comes from BasePresenterImpl.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_mine;

import com.daldemex.libbase.base.BasePresenterImpl;

public class HomeMinePresenter extends BasePresenterImpl<HomeMineContract.View> implements HomeMineContract.Presenter {
}
