package com.daldemex.dearcoachbicycle.demo;

import com.daldemex.libbase.base.BasePresenterImpl;

/**
 * 测试fragment的presenter子类
 */
public class PPresenter extends BasePresenterImpl<PContract.View> implements PContract.Presenter{
}
