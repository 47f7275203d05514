/*
 * Pairs an empty view interface with an empty presenter interface for this screen, adding nothing
 * beyond the base contracts.
 */
package com.daldemex.dearcoach.ui.normal.activity.pmc_chart;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class PMCChartContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
