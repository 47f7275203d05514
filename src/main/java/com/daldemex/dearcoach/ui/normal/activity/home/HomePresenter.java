/*
 * Builds the four bar beans from drawable resources and fixed labels, and performs a tab switch. A
 * switch sets the status-bar mode, moves the selection flag and shows or hides fragments in one
 * transaction. The presenter holds no state; all lists, the adapter and the fragment manager are
 * passed in by the caller.
 */
package com.daldemex.dearcoach.ui.normal.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BarUtils;
import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenterImpl<HomeContract.View> implements HomeContract.Presenter {


    /**
     * The three arrays are index-aligned, so index i gives one tab's selected icon, unselected
     * icon and label. Every bean starts unselected, so nothing is highlighted until the first
     * switch.
     */
    @Override
    public List<HomeNavigationBean> getHomeNavigationBeanList(Context context) {
        Resources resources = context.getResources();
        List<HomeNavigationBean> homeNavigationBeanList = new ArrayList<>();
        //选择图片
        Drawable[] selectDrawable = new Drawable[]{
                resources.getDrawable(R.drawable.ic_home_bottom_0_1),
                resources.getDrawable(R.drawable.ic_home_bottom_1_1),
                resources.getDrawable(R.drawable.ic_home_bottom_2_1),
                resources.getDrawable(R.drawable.ic_home_bottom_3_1)
        };
        //未选择图片
        Drawable[] unSelectDrawable = new Drawable[]{
                resources.getDrawable(R.drawable.ic_home_bottom_0_0),
                resources.getDrawable(R.drawable.ic_home_bottom_1_0),
                resources.getDrawable(R.drawable.ic_home_bottom_2_0),
                resources.getDrawable(R.drawable.ic_home_bottom_3_0)
        };
        //文字
        String[] textArr = new String[]{"学员", "日历", "课程", "我的"};

        //组装数据
        for (int i=0; i<4; i++){
            // The loop bound of 4 must match the array lengths; a longer bound would throw
            // ArrayIndexOutOfBoundsException.
            HomeNavigationBean homeNavigationBean = new HomeNavigationBean(false, selectDrawable[i], unSelectDrawable[i], textArr[i]);
            homeNavigationBeanList.add(homeNavigationBean);
        }

        return homeNavigationBeanList;
    }

    /**
     * position must be a valid index into both lists (0 to 3 here), or get throws. The status bar
     * gets dark text for every tab except 3.
     */
    @Override
    public void presenter_switchNavigationBar(Activity mActivity, int position, FragmentManager fragmentManager, List<HomeNavigationBean> homeNavigationBeanList, HomeNavigationAdapter homeNavigationAdapter, List<Fragment> fragmentList) {
        //设置状态栏样式
        BarUtils.setStatusBarLightMode(mActivity,  position != 3);

        //设置底部栏
        for (HomeNavigationBean homeNavigationBean : homeNavigationBeanList){
            // Clearing every flag first ensures only the chosen bean ends up selected.
            homeNavigationBean.setSelect(false);
        }
        homeNavigationBeanList.get(position).setSelect(true);
        homeNavigationAdapter.notifyDataSetChanged();

        //设置碎片
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment;
        // Fragments are added on first visit and only shown after that. Only fragments that are
        // added and still visible get hidden. For example, switching from 0 to 1 hides 0, adds and
        // shows 1, and leaves 2 and 3 untouched if they were never added.
        for (int i=0, size=fragmentList.size(); i<size; i++){
            fragment = fragmentList.get(i);//遍历碎片
            if (i == position){//"点击"对应的碎片显示
                //没有碎片就添加
                if (!fragment.isAdded()){
                    fragmentTransaction.add(R.id.fl_content, fragment);
                }

                //显示对应碎片
                fragmentTransaction.show(fragment);
            }else {//其余页面不显示
                if (fragment.isAdded() && !fragment.isHidden()){
                    fragmentTransaction.hide(fragment);
                }
            }
        }
        // Unlike commit(), this does not throw if state was already saved, for example when an
        // event arrives while the activity is stopped, though the change can be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();//提交事务
    }
}
