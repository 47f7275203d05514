/*
 * Presenter for the web screen that adds nothing to the base implementation's behavior.
 */
package com.daldemex.dearcoach.ui.normal.activity.web_activity;

import com.daldemex.libbase.base.BasePresenterImpl;

public class WebActivityPresenter extends BasePresenterImpl<WebActivityContract.View> implements WebActivityContract.Presenter {
}
