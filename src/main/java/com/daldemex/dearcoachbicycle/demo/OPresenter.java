package com.daldemex.dearcoachbicycle.demo;

import com.daldemex.libbase.base.BasePresenterImpl;

/**
 * 测试presenter子类
 */
public class OPresenter extends BasePresenterImpl<OContract.View> implements OContract.Presenter {
}
