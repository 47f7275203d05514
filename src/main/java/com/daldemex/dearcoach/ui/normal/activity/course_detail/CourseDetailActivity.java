/*
 * Shows one course. It reads the class id and name from the starting intent and builds a list
 * whose adapter has a header and a footer. It then requests the course detail and hands the
 * response body to the presenter, together with both adapters, both header holders and the list.
 * initListener uses header, header2 and courseDetailAdapter, which initView creates, so initView
 * must have run first. While the list scrolls, the title bar fades in and the header's own back
 * button and title fade out.
 */
package com.daldemex.dearcoach.ui.normal.activity.course_detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.response.CourseDetailRes;
import com.daldemex.libbase.view.title.StandardTitleView;

import java.util.List;

/********************************************************************************************************************
 * <p>
 * 课程详情
 * <p>
 ********************************************************************************************************************/
public class CourseDetailActivity extends MVPBaseActivity<CourseDetailContract.View, CourseDetailPresenter> implements CourseDetailContract.View {

    private RecyclerView rvRoot;
    private StandardTitleView viewTitle;

    /**
     * There are two holders over two separately inflated copies of the same header layout, one per
     * adapter, because a single view can only be added to one parent.
     */
    private HeaderViewHolder header;
    private HeaderViewHolder header2;
    private CourseDetailAdapter courseDetailAdapter;
    private CourseDetailChildAdapter courseDetailChildAdapter;
    /**
     * Null at start. The adapter is built on this reference, and the same reference is passed to
     * the presenter.
     */
    private List<CourseDetailRes.DataBean.ContentBean> contentBeanList = null;

    private int classId;
    private String className;

    private static final int screenHeight = ScreenUtils.getScreenHeight();
    private int rootItemHeight = 0;


    @Override
    protected void initRoot() {
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected void initParam() {
        // Defaults to 0 when the extra is absent. The name below is null when absent.
        classId = getIntent().getIntExtra("Class_Id", 0);
        className = getIntent().getStringExtra("Class_Name");
        // Pixel height of a dimension resource, used as the step size for the scroll in the
        // section callback.
        rootItemHeight = mContext.getResources().getDimensionPixelSize(R.dimen.dp_150_750);
    }

    @Override
    protected void initFvb() {
        rvRoot = findViewById(R.id.rv_root);
        viewTitle = findViewById(R.id.view_title);
    }

    @Override
    protected void initView() {
        viewTitle.setTitleText(className)
                .setLeftImg(R.drawable.arrow_5_1)
                .setOnLeftClick(() -> getActivity().finish());
        // Hidden at first. onScrolled raises its alpha as the header moves up.
        viewTitle.setAlpha(0f);

        // The view is inflated with no parent, so explicit layout params give it full width and
        // its own content height inside the list.
        View headerView = getLayoutInflater().inflate(R.layout.header_view_course_detail, null);
        ViewGroup.LayoutParams headerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(headerParams);
        header = new HeaderViewHolder(headerView);

        View headerView2 = getLayoutInflater().inflate(R.layout.header_view_course_detail, null);
        ViewGroup.LayoutParams headerParams2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView2.setLayoutParams(headerParams2);
        header2 = new HeaderViewHolder(headerView2);

        View footView = getLayoutInflater().inflate(R.layout.foot_view_course_detail_list, null);
        ViewGroup.LayoutParams footParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footView.setLayoutParams(footParams);

        View footView2 = getLayoutInflater().inflate(R.layout.foot_view_course_detail_list, null);
        ViewGroup.LayoutParams footParams2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footView2.setLayoutParams(footParams2);

        rvRoot.setLayoutManager(new LinearLayoutManager(getContext()));
        courseDetailAdapter = new CourseDetailAdapter(contentBeanList);
        courseDetailAdapter.addHeaderView(headerView);
        courseDetailAdapter.addFooterView(footView);

        // Gets its own header and footer copies. It is not attached to rvRoot here and is passed
        // on to the presenter in initData.
        courseDetailChildAdapter = new CourseDetailChildAdapter();
        courseDetailChildAdapter.addHeaderView(headerView2);
        courseDetailChildAdapter.addFooterView(footView2);
    }

    @Override
    protected void initListener() {
        header.headerBtnBack.setOnClickListener(v -> getActivity().finish());
        header2.headerBtnBack.setOnClickListener(v -> getActivity().finish());
        rvRoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Offset of the header while it is the first visible child, 0 or negative once
                // scrolled; -100 once the header has left the screen. For -50 the
                // title alpha is 0.5 and the header alpha is 1 - 2.5, which is below 0.
                View firstChild = rvRoot.getChildAt(0);
                float alpha = rvRoot.getChildAdapterPosition(firstChild) == 0 ? firstChild.getTop() * 1.0f : -100f;
                viewTitle.setAlpha(Math.abs(alpha) / 100f);
                // The header controls fade twenty times faster than the title bar appears: at
                // offset -10 they are at 0.5, and at -20 they reach 0.
                header.headerBtnBack.setAlpha(1 - Math.abs(alpha * 1.0f * 0.05f));
                header.headerTvTitle.setAlpha(1 - Math.abs(alpha * 1.0f * 0.05f));
                header2.headerBtnBack.setAlpha(1 - Math.abs(alpha * 1.0f * 0.05f));
                header2.headerTvTitle.setAlpha(1 - Math.abs(alpha * 1.0f * 0.05f));

            }
        });

        // Runs after a section row is toggled. If fewer than two row heights lie between the row's
        // top and the screen height, the list scrolls by two row heights. With screenHeight 1920,
        // rootItemHeight 150 and a top of 1700, 1920 - 1700 = 220 < 300, so it scrolls 300 pixels.
        // A top of 1500 gives 420, so there is no scroll.
        courseDetailAdapter.setAdapterCallback(view -> {
            try {
                int top = view.getTop();
                if (screenHeight * 1.0 - top * 1.0 < rootItemHeight * 2) {
                    rvRoot.scrollBy(0, rootItemHeight * 2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void initData() {
        // Uses OkGo's first-cache-then-request mode, with the class id built into the course
        // detail URL.
        RequestUtil.requestGet(ConstUrl.URL_Course_Detail(classId), CacheMode.FIRST_CACHE_THEN_REQUEST, new StringCallBack() {
            @Override
            public void onSuccess(int RequestCode, Response<String> response) {
                super.onSuccess(RequestCode, response);
                // No parsing happens here. The raw body, both adapters, both header holders, the
                // list and the class id all go to the presenter.
                mPresenter.presenter_readNetResponse_Course_Detail(mContext, courseDetailAdapter, courseDetailChildAdapter, header, header2, response.body(), contentBeanList, rvRoot, classId);
            }

        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void initOnResume() {

    }

    /**
     * Holds the header views, with one instance per inflated header copy.
     */
    static class HeaderViewHolder {
        @BindView(R.id.header_btn_back)
        ImageView headerBtnBack;
        @BindView(R.id.header_tv_title)
        TextView headerTvTitle;
        @BindView(R.id.header_label_1)
        TextView headerLabel1;
        @BindView(R.id.header_label_2)
        TextView headerLabel2;
        @BindView(R.id.header_label_3)
        TextView headerLabel3;
        @BindView(R.id.header_rl_top)
        ConstraintLayout headerRlTop;
        @BindView(R.id.header_tv_introduce)
        TextView headerTvIntroduce;
        @BindView(R.id.header_cl_introduce)
        ConstraintLayout headerClIntroduce;

        HeaderViewHolder(View view) {
            // Fills every @BindView field below from the given view. A missing id throws at
            // construction.
            ButterKnife.bind(this, view);
        }
    }
}
