/*
 * Empty MVP view and presenter contract for the feedback screen.
 */
package com.daldemex.dearcoach.ui.normal.activity.feedback;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class FeedbackContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }

}
