/*
 * Presenter for PFragment that adds nothing to BasePresenterImpl.
 */
package com.daldemex.dearcoach.demo;

import com.daldemex.libbase.base.BasePresenterImpl;

public class PPresenter extends BasePresenterImpl<PContract.View> implements PContract.Presenter {
}
