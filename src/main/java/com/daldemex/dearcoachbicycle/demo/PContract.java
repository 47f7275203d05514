/*
 * Groups a fragment View interface with a Presenter interface typed by BasePresenter to that View.
 */
package com.daldemex.dearcoachbicycle.demo;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

/**
 * 测试fragment契约类
 */
public class PContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
