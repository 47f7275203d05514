/*
 * Empty View and Presenter interfaces that set the MVP pairing for the profile screen.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_mine;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class HomeMineContract {


    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }


}
