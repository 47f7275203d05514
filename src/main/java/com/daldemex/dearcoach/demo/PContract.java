/*
 * Declares the empty view and presenter interfaces that let PFragment and PPresenter plug into the
 * base MVP types.
 */
package com.daldemex.dearcoach.demo;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class PContract {

    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View>{

    }

}
