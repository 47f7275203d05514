/*
 * Shows every course in one course group passed in through the Intent. The group is read from the
 * extras first, the views are bound, then the title and a vertical list backed by
 * CourseListAllAdapter are built from the group's content list.
 */
package com.daldemex.dearcoach.ui.normal.activity.course_list_all;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.response.CourseListRes;
import com.daldemex.libbase.view.title.StandardTitleView;

public class CourseListAllActivity extends MVPBaseActivity<CourseListAllContract.View, CourseListAllPresenter> implements CourseListAllContract.View {

    private CourseListAllAdapter allAdapter;
    private CourseListRes.DataBean dataBean;
    private RecyclerView rvList;
    private StandardTitleView viewTitle;

    @Override
    protected void initRoot() {
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected void initParam() {
        // Reads the serialized group under the key "CourseListAllData"; initView dereferences it,
        // so it must be present when this screen starts.
        dataBean = (CourseListRes.DataBean) getIntent().getSerializableExtra("CourseListAllData");
    }

    @Override
    protected void initFvb() {
        viewTitle = findViewById(R.id.view_title);
        rvList = findViewById(R.id.rv_list);
    }

    @Override
    protected void initView() {
        // The title is the group's name, and the left arrow closes the screen.
        viewTitle.setTitleText(dataBean.getName()).setLeftImg(R.drawable.arrow_5_1).setOnLeftClick(() -> getActivity().finish());

        // The adapter is built directly on the group's content list.
        allAdapter = new CourseListAllAdapter(mContext, dataBean.getContent());
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(allAdapter);
    }

    @Override
    protected void initListener() {
        allAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, null);
            mContext.startActivity(intent);
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOnResume() {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_course_list_all;
    }
}
