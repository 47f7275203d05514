/*
 * Presenter with no behaviour, kept to satisfy the MVP base activity's generics.
 */
package com.daldemex.dearcoach.ui.activity.splash;

import com.daldemex.libbase.base.BasePresenterImpl;

public class SplashPresenter extends BasePresenterImpl<SplashContract.View> implements SplashContract.Presenter {

}
