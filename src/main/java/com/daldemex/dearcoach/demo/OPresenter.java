/*
 * Presenter for OActivity that adds nothing to BasePresenterImpl.
 */
package com.daldemex.dearcoach.demo;

import com.daldemex.libbase.base.BasePresenterImpl;

public class OPresenter extends BasePresenterImpl<OContract.View> implements OContract.Presenter {
}
