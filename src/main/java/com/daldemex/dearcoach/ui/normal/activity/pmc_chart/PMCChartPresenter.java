/*
 * A presenter bound to the chart view that adds no behavior of its own to its base class.
 */
package com.daldemex.dearcoach.ui.normal.activity.pmc_chart;

import com.daldemex.libbase.base.BasePresenterImpl;

public class PMCChartPresenter extends BasePresenterImpl<PMCChartContract.View> implements PMCChartContract.Presenter {
}
