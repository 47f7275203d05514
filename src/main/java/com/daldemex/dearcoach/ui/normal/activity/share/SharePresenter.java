/*
 * Presenter for the share screen; it adds no behaviour to its base presenter.
 */
package com.daldemex.dearcoach.ui.normal.activity.share;

import com.daldemex.libbase.base.BasePresenterImpl;

public class SharePresenter extends BasePresenterImpl<ShareContract.View> implements ShareContract.Presenter {

    public SharePresenter() {

    }


}
