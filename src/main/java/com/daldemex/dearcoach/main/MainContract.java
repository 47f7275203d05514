/*
 * Declares the empty view and presenter interfaces that pair MainActivity with MainPresenter.
 */
package com.daldemex.dearcoach.main;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class MainContract {

    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View>{

    }

}
