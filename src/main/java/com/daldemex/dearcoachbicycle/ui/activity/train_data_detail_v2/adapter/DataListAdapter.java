/*
 * Shows a list of training days, each with a nested list of its sessions. The outer adapter binds
 * one day per row: it turns the day's date into a month and day label, shows the day's total time,
 * and gives the row's inner RecyclerView a new SpinningRecordAdapter over that day's sessions. The
 * inner adapter fills one row per session. When a row is tapped, it asks for file permissions
 * before opening the session detail screen with the session's did and name.
 */
package com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldemex.dearcoachbicycle.R;
import com.daldemex.dearcoachbicycle.ui.activity.bicycle_data_details.BicycleDataDetailsActivity;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.bean.DataListRes;
import com.daldemex.libbase.param.ConstPermission;
import com.daldemex.libbase.utils.CommonUtils;
import com.daldemex.libbase.utils.ConvertUtil;
import com.daldemex.libbase.utils.PermissionDialog;
import com.daldemex.libbase.utils.PermissionUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DataListAdapter extends BaseQuickAdapter<DataListRes.DaysBean, BaseViewHolder> {

    private Context mContext;

    public DataListAdapter(Context context) {
        // Starts with null data, so rows appear only after data is set through the base adapter.
        super(R.layout.adapter_spinning_train_date_detail_0, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListRes.DaysBean item) {
        TextView tv1 = helper.getView(R.id.tv_1);
        TextView tv2 = helper.getView(R.id.tv_2);
        RecyclerView rvList = helper.getView(R.id.rv_list);

        // A fresh layout manager and inner adapter are set on every bind, so a recycled row never
        // keeps the sessions of the day it showed before.
        rvList.setLayoutManager(new LinearLayoutManager(mContext));

        String date = item.getDate();
        // Assumes a date shaped like yyyy-MM-dd: characters 5 to 6 give the month and everything
        // from index 8 gives the day. parseInt drops a leading zero, so 07 prints as 7, and a
        // shorter or differently shaped date throws.
        int mouthInt = Integer.parseInt(date.substring(5, 7));
        int dayInt = Integer.parseInt(date.substring(8));
        tv1.setText(String.format(Locale.CHINA, "%d月%d日", mouthInt, dayInt));
        tv2.setText(String.format("总时长：%s", CommonUtils.secToTime2((int) item.getTime())));

        rvList.setAdapter(new SpinningRecordAdapter(item.getInfo()));

    }

    public class SpinningRecordAdapter extends BaseQuickAdapter<DataListRes.DaysBean.InfoBean, SpinningRecordAdapter.ViewHolder> {
        /**
         * Taken once when the inner adapter is built and used only to read the status colors.
         */
        private Activity activity = ActivityUtils.getTopActivity();
        private SimpleDateFormat simpleDateFormat;

        SpinningRecordAdapter(List<DataListRes.DaysBean.InfoBean> data) {
            super(R.layout.item_spinning_calendar_record, data);
            simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINESE);
        }

        @Override
        protected void convert(ViewHolder helper, DataListRes.DaysBean.InfoBean item) {
            helper.tvName.setText(item.getName());
            // start_time is in seconds; multiplying by 1000L gives the milliseconds Date expects,
            // and the L suffix keeps the product a long.
            helper.tvTime.setText(simpleDateFormat.format(new Date(item.getStart_time() * 1000L)));
            helper.ivCoach.setVisibility(item.isBy_coach() ? View.VISIBLE : View.GONE);
            helper.tvResult.setVisibility(item.isIs_quit() ? View.VISIBLE : View.GONE);
            // The status text and its color resource are chosen together from finish_status.
            if (item.isFinish_status()) {
                helper.tvStatue.setText("已完成");
                helper.tvStatue.setTextColor(activity.getResources().getColor(R.color.color_58D289));
            } else {
                helper.tvStatue.setText("未完成");
                helper.tvStatue.setTextColor(activity.getResources().getColor(R.color.color_FFCD00));
            }
            helper.tvTimeLong.setText(ConvertUtil.intToTimeHMS((int) item.getTime()));
            helper.tvCal.setText(ConvertUtil.convertNum(item.getCal(), 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
            helper.tvScore.setText(String.valueOf(item.getScore()));

            // Each tap runs a fresh permission request for the file list. Only the granted
            // callback opens the detail screen, and the item captured here decides which session
            // opens.
            helper.clRoot.setOnClickListener(v -> PermissionUtils.permission(ConstPermission.FILE_PERMISSION_LIST)
                    .rationale(PermissionDialog::showRationaleFileDialog)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            //同意授权
                            Intent intent = new Intent(mContext, BicycleDataDetailsActivity.class);
                            intent.putExtra("Train_Data_Details_Did_Did_Did", item.getDid());
                            intent.putExtra("Train_Data_Details_Name", item.getName());
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void onDenied(List<String> permanentDenied, List<String> denied) {
                            //拒绝授权
                            if (!permanentDenied.isEmpty()) {
                                // Permanently denied permissions cannot be requested again from
                                // the app, so the user is sent toward app settings; otherwise the
                                // request is retried through PermissionUtil.
                                PermissionDialog.showOpenAppSettingDialog("请允许开启文件存储权限");
                            } else {
                                PermissionUtil.applyForFilePermission(ConstPermission.FILE_PERMISSION_LIST);
                            }
                        }
                    })
                    .theme(ScreenUtils::setFullScreen)
                    .request());
        }

        class ViewHolder extends BaseViewHolder {

            @BindView(R.id.cl_root)
            ConstraintLayout clRoot;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.iv_coach)
            ImageView ivCoach;
            @BindView(R.id.tv_result)
            TextView tvResult;
            @BindView(R.id.tv_statue)
            TextView tvStatue;
            @BindView(R.id.tv_time_long)
            TextView tvTimeLong;
            @BindView(R.id.tv_cal)
            TextView tvCal;
            @BindView(R.id.tv_score)
            TextView tvScore;

            ViewHolder(View view) {
                super(view);
                // Fills the annotated fields through the generated binding, which throws if any id
                // is missing from the row.
                ButterKnife.bind(this, view);
            }
        }
    }
}
