/*
 * Presenter for the "mine" fragment; it adds no behaviour to BasePresenterImpl.
 */
package com.daldemex.dearcoachbicycle.ui.fragment.home_mine;

import com.daldemex.libbase.base.BasePresenterImpl;

public class HomeMinePresenter extends BasePresenterImpl<HomeMineContract.View> implements HomeMineContract.Presenter {

}
