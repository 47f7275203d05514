/*
 * Builds a user block: an avatar header, a three-column grid of user info items, and a four-column
 * grid of best average power over windows of 5, 60, 300 and 1200 samples. setData stores the bean
 * and weight and computes the four power entries. getView later fills the header from that stored
 * bean, so setData must run before getView. Passing maxPower as true hides the average-power row.
 */
package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.adapter.AveragePowerAdapter;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.adapter.TrainDataDetailsUserAdapter;
import com.daldemex.libbase.bean.BigAvePowerBean;
import com.daldemex.libbase.bean.TrainUserBean;
import com.daldemex.libbase.utils.GridDivideDecoration;

import java.util.ArrayList;
import java.util.List;

public class TrainDetailsUserView {
    private Context mContext;
    private View view;
    private TextView usernameTv, timeTv, originTv;
    private ImageView headIv;
    private TrainDataDetailsUserAdapter adapter;
    private RecyclerView recyclerView, averagePowerRv;
    private boolean isPop;
    private LinearLayout linearLayout;
    private List<BigAvePowerBean> datas = new ArrayList<>();
    private AveragePowerAdapter powerAdapter;
    /**
     * Holds the most recent worker thread started by asyncData.
     */
    public Thread thread;
    private TrainUserBean bean;
    /**
     * Must be set before asyncData runs, because its thread divides the window maximum by this
     * field to get numPer.
     */
    private double weight = 0;

    TrainDetailsUserView(Context mContext, boolean maxPower, boolean isPop) {
        this.mContext = mContext;
        this.isPop = isPop;
        view = LayoutInflater.from(mContext).inflate(R.layout.train_data_details_user, null);
        powerAdapter = new AveragePowerAdapter(mContext);
        initId();
        if (maxPower) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }
        initView();
    }

    private void initId() {
        usernameTv = view.findViewById(R.id.tv_username_details);
        timeTv = view.findViewById(R.id.tv_date_details);
        originTv = view.findViewById(R.id.tv_origin_train_data_details);
        headIv = view.findViewById(R.id.civ_head);
        recyclerView = view.findViewById(R.id.rv_train_data_details);
        averagePowerRv = view.findViewById(R.id.rv_average_power);
        linearLayout = view.findViewById(R.id.ll_max_average_power);
    }

    private void initView() {
        adapter = new TrainDataDetailsUserAdapter(mContext);
        // Both grids have scrolling switched off in both directions, so they never scroll by
        // themselves.
        GridLayoutManager layoutManager3 = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        GridLayoutManager layoutManager4 = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager3);
        averagePowerRv.setLayoutManager(layoutManager4);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridDivideDecoration(1, mContext.getResources().getColor(R.color.color_b2b2b2)));
        averagePowerRv.setAdapter(powerAdapter);
    }

    public View getView() {
        // Reads bean, so it throws if setData has not been called.
        RequestOptions requestOptions = new RequestOptions().centerInside().priority(Priority.HIGH)
                .placeholder(R.mipmap.icon_7_4).error(R.mipmap.icon_7_4).circleCrop();
        // Casting both branches to Object lets the ternary mix an Integer resource id and the
        // head-view value while still calling Glide's load(Object). When there is no head view,
        // the default icon is loaded, and the same icon serves as placeholder and error image.
        Glide.with(mContext).load(bean.getUserInfo().getHeadView() == null ?
                (Object) R.mipmap.icon_7_4 : (Object) bean.getUserInfo().getHeadView()).apply(requestOptions).into(headIv);
        usernameTv.setText(bean.getUserInfo().getNickName());
        timeTv.setText(bean.getUserInfo().getDate());
        originTv.setText(bean.getUserInfo().getOrigin());
        return view;
    }

    public void setData(TrainUserBean bean) {
        adapter.setData(bean.getUserInfoList(), isPop);
        this.bean = bean;
        this.weight = bean.getWeight();
        // The window sizes count list entries: 5, 60, 300 and 1200 samples. Results are added in
        // that order for the four-column grid.
        datas.add(asyncData("5秒", 5, bean));
        datas.add(asyncData("1分钟", 60, bean));
        datas.add(asyncData("5分钟", 60 * 5, bean));
        datas.add(asyncData("20分钟", 60 * 20, bean));
        powerAdapter.setData(datas);
    }

    /**
     * The work runs on a new thread, but join waits for it, so the call blocks and returns a fully
     * filled bean. If the wait is interrupted, temp may be returned partly filled.
     */
    private BigAvePowerBean asyncData(String sec, int num, TrainUserBean bean) {
        BigAvePowerBean temp = new BigAvePowerBean();
        thread = new Thread(() -> {
            temp.setTime(sec);
            // Lists shorter than the window give zero for both the maximum and the per-weight
            // value.
            if (bean.getList().size() >= num) {
                Double max = calculates(num, bean.getList());
                temp.setNum(max);
                temp.setNumPer(max / weight);
            } else {
                temp.setNum(0.0);
                temp.setNumPer(0.0);
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return temp;
    }

    /**
     * Slides a window of size entries over the list and keeps the highest mean. Near the end the
     * window is cut off but still divided by size. For [100,200,300] with size 2 the means are
     * 150, 250 and 150, so the result is 250. Runtime grows with list length times size, and the
     * result is 0.0 if no mean is positive.
     */
    private Double calculates(int size, List<Double> list) {
        double MaxData = 0.0;  //最大平均功率
        for (int i = 0; i < list.size(); i++) { //遍历数组元素
            Double sum = 0.0;
            for (int j = 0; j < size; j++) {  //求从 i 开始 size 个元素之和
                int x = i + j;
                if (x >= list.size()) {
                    break;
                }
                sum += list.get(i + j);
            }
            if (MaxData < sum / size) { //保存最大平均值
                MaxData = sum / size;
            }
        }
        return MaxData;
    }
}
