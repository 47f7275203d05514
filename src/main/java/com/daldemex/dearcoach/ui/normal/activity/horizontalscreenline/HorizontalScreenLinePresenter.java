/*
 * Presenter for the landscape line-chart screen; it relies entirely on BasePresenterImpl and adds
 * no behaviour.
 */
package com.daldemex.dearcoach.ui.normal.activity.horizontalscreenline;

import com.daldemex.libbase.base.BasePresenterImpl;

public class HorizontalScreenLinePresenter extends BasePresenterImpl<HorizontalScreenLineContract.View> implements HorizontalScreenLineContract.Presenter {
}
