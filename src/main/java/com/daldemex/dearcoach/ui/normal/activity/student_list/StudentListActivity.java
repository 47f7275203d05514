/*
 * Shows the coach's students, filled first from a JSON string kept in the shared
 * ConstIntent.Indoor_Student_List_DTO field and then from a network request, and lets the user
 * filter it through the title bar's search box. The Is_Train_Data_Detail extra picks the mode: a
 * tapped row either opens TrainDataDetailActivity or is returned to the caller as the result. The
 * full list and the shown, filtered list are kept apart, and each change to the shown list is
 * passed to the adapter right away. The adapter is built in initView, so initView must run before
 * initListener.
 */
package com.daldemex.dearcoach.ui.normal.activity.student_list;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.dto.IndoorStudentListDTO;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.TrainDataDetailActivity;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstIntent;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.view.TopTipsView;
import com.daldemex.libbase.view.title.StandardTitleView;

import java.util.ArrayList;
import java.util.List;

public class StudentListActivity extends MVPBaseActivity<StudentListContract.View, StudentListPresenter> implements StudentListContract.View {

    private StandardTitleView viewTitle;
    private RecyclerView rvList;
    private StudentListAdapter adapter;
    /**
     * Rows currently shown, possibly filtered; the click handler indexes into it, so it must
     * always be the list last given to the adapter.
     */
    private List<IndoorStudentListDTO.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Unfiltered source that every search scans, and the list checked before opening the search
     * box.
     */
    private List<IndoorStudentListDTO.DataBean> allDataBeanList = new ArrayList<>();
    /**
     * True means rows open the train data detail screen; false means a tapped row is returned as
     * the activity result.
     */
    private boolean Is_Train_Data_Detail = false;
    private View temp0, temp1;

    @Override
    protected void initRoot() {
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected void initParam() {
        Is_Train_Data_Detail = getIntent().getBooleanExtra("Is_Train_Data_Detail", false);
    }

    @Override
    protected void initFvb() {
        viewTitle = findViewById(R.id.view_title);
        rvList = findViewById(R.id.rv_list);
        temp0 = findViewById(R.id.temp_0);
        temp1 = findViewById(R.id.temp_1);
    }

    @Override
    protected void initView() {
        if (Is_Train_Data_Detail) {
            viewTitle.setTitleText("运动数据");
        } else {
            viewTitle.setTitleText("学员列表");
        }
        viewTitle.setLeftImg(R.drawable.arrow_5_1)
                .setRightImg(R.drawable.ic_img_4)
                .setOnLeftClick(() -> getActivity().finish())
                .setOnRightClick(() -> {
                    // Search opens only when at least one student has been loaded; otherwise an
                    // error tip is shown.
                    if (ObjectUtils.isEmpty(allDataBeanList)) {
                        mTopTips.setText(TopTipsView.TipsIconType.Error, "尚未添加学员");
                    } else {
                        viewTitle.setShowSearchView();
                    }
                })
                .setOnSearchEt(s -> onSearchStudent(s));
        adapter = new StudentListAdapter(mContext, dataBeanList);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (Is_Train_Data_Detail) {
                Intent intent = new Intent(mActivity, TrainDataDetailActivity.class);
                intent.putExtra("Student_Name", dataBeanList.get(position).getName());
                intent.putExtra("", dataBeanList.get(position).getUid());
                mActivity.startActivity(intent);
            } else {
                Intent intent = new Intent();
                // The caller reads the chosen student from the Student_Info extra, sent with
                // result code 2.
                intent.putExtra("Student_Info", dataBeanList.get(position));
                setResult(2, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The last good response body is shown at once, so the list is not blank while the request
        // runs.
        if (!ConstIntent.Indoor_Student_List_DTO.isEmpty()) {
            IndoorStudentListDTO dto = mGson.fromJson(ConstIntent.Indoor_Student_List_DTO, IndoorStudentListDTO.class);
            dataBeanList = dto.getData();
            allDataBeanList = dto.getData();
            adapter.setNewData(dataBeanList);
            onShowListLine();
        }

        RequestUtil.requestGet(ConstUrl.URL_Indoor_Student_List(), CacheMode.FIRST_CACHE_THEN_REQUEST, new StringCallBack() {
            @Override
            public void onSuccess(int i, Response<String> response) {
                super.onSuccess(i, response);
                IndoorStudentListDTO dto = mGson.fromJson(response.body(), IndoorStudentListDTO.class);
                // A non-200 code leaves the shown list and the stored string unchanged.
                if (dto.getCode() != 200) return;
                // The string is stored only after the code check, so the next opening of the
                // screen shows the last successful list.
                ConstIntent.Indoor_Student_List_DTO = response.body();
                dataBeanList = dto.getData();
                allDataBeanList = dto.getData();
                adapter.setNewData(dataBeanList);
                onShowListLine();
            }
        });
    }

    private void onSearchStudent(String s) {
        // fields are compared in lower case, so the keyword is too
        String keyword = s == null ? null : s.toLowerCase();
        // A new list is built each time so that allDataBeanList is never changed by filtering.
        dataBeanList = new ArrayList<>();
        for (IndoorStudentListDTO.DataBean bean : allDataBeanList) {
            // Matches on any of five fields; the uid is turned into text first, so keyword "02"
            // matches uid 1024.
            if (bean.getName().toLowerCase().contains(keyword)
                    || bean.getMobile().toLowerCase().contains(keyword)
                    || bean.getEmail().toLowerCase().contains(keyword)
                    || bean.getRemark().toLowerCase().contains(keyword)
                    || String.valueOf(bean.getUid()).toLowerCase().contains(keyword)) {
                dataBeanList.add(bean);
            }
        }
        adapter.setNewData(dataBeanList);
        onShowListLine();
    }

    private void onShowListLine() {
        // With no rows, for example after a search that matches nothing, both decorations are
        // hidden; INVISIBLE keeps their layout space.
        if (ObjectUtils.isEmpty(dataBeanList)) {
            temp0.setVisibility(View.INVISIBLE);
            temp1.setVisibility(View.INVISIBLE);
        } else {
            temp0.setVisibility(View.VISIBLE);
            temp1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_student_list;
    }
}
