/*
 * Empty MVP view and presenter interfaces that tie the course list activity to its presenter.
 */
package com.daldemex.dearcoachbicycle.ui.activity.course_list;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class CouseListContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
