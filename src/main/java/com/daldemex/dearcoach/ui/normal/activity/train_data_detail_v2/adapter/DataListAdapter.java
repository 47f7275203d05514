/*
 * Lists training days, each row showing its date and a nested list of that day's sessions. A
 * session row shows its name, tag, duration, TSS and IF, plus an FTP result for types 8 and 23.
 * Tapping a session requests the file permissions, then opens TrainDetailsDataActivity for it. The
 * student name is copied into each nested adapter when its row binds, so setStuName reaches only
 * rows bound afterwards.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.bean.DataListRes;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.TrainDetailsDataActivity;
import com.daldemex.libbase.param.ConstPermission;
import com.daldemex.libbase.utils.ConvertUtil;
import com.daldemex.libbase.utils.PermissionDialog;
import com.daldemex.libbase.utils.PermissionUtil;

import java.util.List;
import java.util.Locale;

@SuppressWarnings("all")
public class DataListAdapter extends BaseQuickAdapter<DataListRes.DaysBean, BaseViewHolder> {

    private Context context;
    private String stuName;

    public DataListAdapter(Context context) {
        super(R.layout.adapter_train_date_detail_0, null);
        this.context = context;
    }

    /**
     * The date needs at least a yyyy-MM-dd shape: characters 5 to 6 parse as the month and
     * everything from index 8 parses as the day, which drops leading zeros so "03" shows as 3.
     * Each bind builds a new layout manager and child adapter.
     */
    @Override
    protected void convert(BaseViewHolder helper, DataListRes.DaysBean daysBean) {
        TextView tv1 = helper.getView(R.id.tv_1);
        TextView tv2 = helper.getView(R.id.tv_2);
        RecyclerView rvList = helper.getView(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        String month = daysBean.getDate();
        int m = Integer.parseInt(month.substring(5, 7));
        int d = Integer.parseInt(month.substring(8));
        tv1.setText(String.format(Locale.CHINA, "%d月%d日", m, d));

        daysBean.getTime();

        rvList.setAdapter(new RidingDateDataChildAdapter(daysBean.getInfo(), stuName));
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    class RidingDateDataChildAdapter extends BaseQuickAdapter<DataListRes.DaysBean.InfoBean, BaseViewHolder> {

        String stuName;

        RidingDateDataChildAdapter(List<DataListRes.DaysBean.InfoBean> data, String stuName) {
            super(R.layout.adapter_train_date_detail_1, data);
            this.stuName = stuName;
        }

        @Override protected void convert(BaseViewHolder helper, DataListRes.DaysBean.InfoBean item) {
            ConstraintLayout clRoot = helper.getView(R.id.cl_root);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvType = helper.getView(R.id.tv_type);
            TextView tvTime = helper.getView(R.id.tv_time);
            TextView tvTss = helper.getView(R.id.tv_tss);
            TextView tvIf = helper.getView(R.id.tv_if);

            // An empty name falls back to the tag.
            String name;
            if (ObjectUtils.isEmpty(item.getName())) {
                name = item.getTag();
            } else {
                name = item.getName();
            }
            String ftp_text = "";
            // Types 23 and 8 append the FTP rounded to whole watts when finished, or an
            // unfinished-test note otherwise.
            switch (item.getType()) {
                case 23:
                case 8:
                    ftp_text = item.isFinish_status() ? " (FTP:" + ConvertUtil.convertNum(item.getFTP(), 0, ConvertUtil.ChildConvertUtil.ConvertNumType.round) + "W)" : "(未完成测试)";
                    break;
                default:
                    break;
            }
            tvName.setText(String.format("%s%s", name, ftp_text));

            tvType.setText(String.format("[%s]", item.getTag()));

            tvTime.setText(String.format("时长：%s", ConvertUtil.intToTimeHMS((int) item.getTime())));

            tvTss.setText(String.format("TSS®：%s", ConvertUtil.convertNum(item.getTSS(), 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round)));

            // IF is NP over pFTP, falling back to FTP when pFTP is 0, shown to two decimals. For
            // example, NP 200 over pFTP 250 gives 0.80.
            tvIf.setText(String.format("IF®：%s", ConvertUtil.convertNum(item.getNP() / (item.getpFTP() == 0 ? item.getFTP() : item.getpFTP()), 2, ConvertUtil.ChildConvertUtil.ConvertNumType.round)));

            // The tap requests FILE_PERMISSION_LIST, shows the rationale dialog when the library
            // asks for one, and lets OpenRecordWhenGranted handle the outcome.
            clRoot.setOnClickListener(v -> PermissionUtils.permission(ConstPermission.FILE_PERMISSION_LIST)
                    .rationale(PermissionDialog::showRationaleFileDialog)
                    .callback(new OpenRecordWhenGranted(this, item))
                    .theme(ScreenUtils::setFullScreen)
                    .request());
        }
    }

    /**
     * Keeps the tapped item and its adapter so the permission result can open that item with the
     * adapter's context and student name.
     */
    static class OpenRecordWhenGranted implements PermissionUtils.FullCallback {
        final DataListAdapter.RidingDateDataChildAdapter adapter;

        final DataListRes.DaysBean.InfoBean item;

        OpenRecordWhenGranted(DataListAdapter.RidingDateDataChildAdapter adapter, DataListRes.DaysBean.InfoBean item) {
            this.adapter = adapter;
            this.item = item;
        }

        /**
         * Passes the session's did, its name and the adapter's student name as extras under these
         * keys.
         */
        public void onGranted(List<String> permissionsGranted) {
            Intent intent = new Intent(adapter.mContext, TrainDetailsDataActivity.class);
            intent.putExtra("Train_Data_Details_Did_Did_Did", item.getDid());
            intent.putExtra("Train_Data_Details_Name", item.getName());
            intent.putExtra("StuName", adapter.stuName);
            adapter.mContext.startActivity(intent);
        }

        /**
         * If any permission is denied forever, showOpenAppSettingDialog is shown; otherwise the
         * permissions are requested again through PermissionUtil.
         */
        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
            if (!permissionsDeniedForever.isEmpty()) {
                PermissionDialog.showOpenAppSettingDialog("请允许开启文件存储权限");
            } else {
                PermissionUtil.applyForFilePermission(ConstPermission.FILE_PERMISSION_LIST);
            }
        }
    }
}
