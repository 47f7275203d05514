/*
 * Presenter contract: bind a view of type V, later release it.
 */
package com.daldemex.libbase.base;

public interface BasePresenter<V extends BaseView> {

    void attachView(V view);

    void detachView();
}
