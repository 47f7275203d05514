package com.daldemex.libbase.base;

/**
 * Presenter base: holds the attached view between attachView and detachView.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // mView is null after this, so check it in callbacks that can arrive late.
        mView = null;
    }
}
