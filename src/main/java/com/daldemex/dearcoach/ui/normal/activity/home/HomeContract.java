package com.daldemex.dearcoach.ui.normal.activity.home;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

import java.util.List;

/*
主页接口
 */
public class HomeContract {
    /*
    View
     */
    interface View extends BaseView{

    }

    /*
    Presenter
     */
    interface Presenter extends BasePresenter<View>{
        /*
        切换底部导航栏
         */
        void presenter_switchNavigationBar(Activity mActivity, int position, FragmentManager fragmentManager, List<HomeNavigationBean> homeNavigationBeanList, HomeNavigationAdapter homeNavigationAdapter, List<Fragment> fragmentList);

        /*
        获取底部导航栏数据源
         */
        List<HomeNavigationBean> getHomeNavigationBeanList(Context mContext);
    }
}
