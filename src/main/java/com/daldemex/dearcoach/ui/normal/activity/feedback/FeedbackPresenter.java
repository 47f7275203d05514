/*
 * Presenter for the feedback screen; it adds nothing to the base implementation.
 */
package com.daldemex.dearcoach.ui.normal.activity.feedback;

import com.daldemex.libbase.base.BasePresenterImpl;

public class FeedbackPresenter extends BasePresenterImpl<FeedbackContract.View> implements FeedbackContract.Presenter {

}
