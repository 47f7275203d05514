/*
 * Shows one person's workouts as a vertical list. The person id comes from the launching intent,
 * and initData requests that person's workout list with the cache-first-then-request mode. On a
 * 200 code with at least one content entry, the workouts of the first entry are stamped with their
 * list index and then handed to the adapter. The adapter uses that index to style the first row
 * and computes each row's duration itself.
 */
package com.daldemex.dearcoach.ui.normal.activity.my_train_list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.response.MyTrainListRes;
import com.daldemex.libbase.view.title.StandardTitleView;

import java.util.ArrayList;
import java.util.List;

public class MyTrainListActivity extends MVPBaseActivity<MyTrainListContract.View, MyTrainListPresenter> implements MyTrainListContract.View {

    private StandardTitleView viewTitle;

    private RecyclerView rvList;

    private MyTrainListAdapter adapter;

    private int personalId;
    /**
     * Starts empty so the adapter has a list before any response arrives; a response replaces the
     * whole list rather than filling this one.
     */
    private List<MyTrainListRes.DataBean.ContentBean.WorkoutsBean> workoutsBeanList = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_my_train_list;
    }

    @Override
    protected void initRoot() {
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected void initParam() {
        // A missing extra yields 0, and that 0 still goes into the request URL.
        personalId = getIntent().getIntExtra("Personal_Id", 0);
    }

    @Override
    protected void initFvb() {
        viewTitle = findViewById(R.id.view_title);
        rvList = findViewById(R.id.rv_list);
    }

    @Override
    protected void initView() {
        viewTitle.setTitleText("我的训练").setLeftImg(R.drawable.arrow_5_1).setOnLeftClick(() -> getActivity().finish());

        adapter = new MyTrainListAdapter(getContext(), workoutsBeanList);
        adapter.bindToRecyclerView(rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        // Shown while the adapter holds no items, which stays the case when the code is not 200 or
        // the content is empty, since the list is then never replaced.
        adapter.setEmptyView(R.layout.empty_view_my_train_list);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // The cache mode reads a stored copy of this URL's response first and then asks the
        // network.
        RequestUtil.requestGet(ConstUrl.URL_My_Train_List(personalId), CacheMode.FIRST_CACHE_THEN_REQUEST, new StringCallBack() {
            @Override
            public void onSuccess(int requestCode, Response<String> response) {
                super.onSuccess(requestCode, response);
                MyTrainListRes mRes = mGson.fromJson(response.body(), MyTrainListRes.class);
                MyTrainListRes.DataBean data = mRes.getData();
                if (mRes.getCode() == 200) {
                    if (data.getContent() != null && data.getContent().size() > 0) {
                        // Only the first content entry's workouts are shown; any later entries are
                        // ignored.
                        workoutsBeanList = data.getContent().get(0).getWorkouts();
                        int size = workoutsBeanList.size();
                        for (int i = 0; i < size; i++) {
                            // Index lets the adapter hide the divider on the first row, e.g.
                            // workouts A, B, C get 0, 1, 2 and only A loses its line.
                            workoutsBeanList.get(i).setIndexPosition(i);
                        }
                        adapter.setNewData(workoutsBeanList);
                    }
                }
            }
        });
    }

}
