/*
 * Binds a mixed list of ride-detail rows to a RecyclerView: a profile-and-score card, line-chart
 * cards and section cards built from heart data. The caller passes the rows, an FTP value and a
 * heart-rate array through setData. getItemViewType reads each row's type so onCreateViewHolder
 * can pick one of three layouts, and onBindViewHolder then fills the holder according to its
 * class. Line rows hand their LineChartBean.LineBean to LineChartView.setResource. Section rows
 * get a new TrainDetailsSectionView on each bind, which receives the shared ftp and heartBpm
 * values.
 */
package com.daldemex.dearcoachbicycle.ui.activity.bicycle_data_details;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.daldemex.dearcoachbicycle.R;
import com.daldemex.libbase.param.ConstCourse;
import com.daldemex.libbase.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

public class BicycleDataDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The adapter's own list of rows: setData replaces its contents instead of keeping the
     * caller's list, so later edits to that list do not reach the adapter.
     */
    private List<DataDetailsBean> data = new ArrayList<>();
    /**
     * Stays 0 until setData runs, and is passed unchanged to every section view.
     */
    private int ftp = 0;
    /**
     * Stored as given, not copied, and shared by all section rows.
     */
    private double[] heartBpm;

    public BicycleDataDetailsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the rows and the chart settings together. It does not notify the RecyclerView
     * itself, so new rows appear only once the caller triggers a rebind.
     */
    public void setData(List<DataDetailsBean> data, int ftp,double[] heartBpm) {
        this.data.clear();
        this.data.addAll(data);
        this.ftp = ftp;
        this.heartBpm=heartBpm;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 1 is the profile card and 2 a line chart; any other value, including 0 or a
        // negative one, falls through to the section layout.
        if (i == 1) {
            //头像 and 个人信息
            return new UserHolder(LayoutInflater.from(mContext).inflate(R.layout.bicycle_data_details_item_1, viewGroup, false));
        } else if (i == 2) {
            //折线图
            return new LineHolder(LayoutInflater.from(mContext).inflate(R.layout.bicycle_data_details_item_2, viewGroup, false));
        } else {
            return new BarHolder(LayoutInflater.from(mContext).inflate(R.layout.bicycle_data_details_item_3, viewGroup, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Dispatch goes by holder class, not by type, which lines up because each holder class is
        // created in exactly one branch of onCreateViewHolder.
        if (viewHolder instanceof UserHolder) {
            // The avatar is round-cropped, and the header image shows both while loading and when
            // loading fails.
            RequestOptions options = new RequestOptions()
                    .circleCrop()
                    .priority(Priority.HIGH)
                    .placeholder(R.mipmap.header)
                    .error(R.mipmap.header);

            Glide.with(mContext)
                    .load(data.get(i).getUserBean().getAvatar())
                    .apply(options)
                    .into(((UserHolder) viewHolder).headIv);

            // A nonzero quit code shows the reason looked up in ConstCourse.TrainLogoutResult. The
            // else branch hides the view again because a recycled holder keeps the visibility set
            // for an earlier row.
            if (data.get(i).getUserBean().getIs_quit()!=0) {
                ((UserHolder) viewHolder).tvLogoutResult.setVisibility(View.VISIBLE);
                Drawable drawable = mContext.getDrawable(R.mipmap.icon_10);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set
                // first, to the dp_32_750 size on both sides.
                drawable.setBounds(0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.dp_32_750), mContext.getResources().getDimensionPixelSize(R.dimen.dp_32_750));
                ((UserHolder) viewHolder).tvLogoutResult.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelSize(R.dimen.dp_12_750));
                ((UserHolder) viewHolder).tvLogoutResult.setCompoundDrawables(drawable, null, null, null);
                ((UserHolder) viewHolder).tvLogoutResult.setText(String.format("中途退出原因：%s", ConstCourse.TrainLogoutResult.get(data.get(i).getUserBean().getIs_quit())));
            } else {
                ((UserHolder) viewHolder).tvLogoutResult.setVisibility(View.GONE);
            }


            ((UserHolder) viewHolder).nameTv.setText(data.get(i).getUserBean().getName());
            ((UserHolder) viewHolder).dateTv.setText(data.get(i).getUserBean().getDate());
            ((UserHolder) viewHolder).scoreTv.setText(String.valueOf(data.get(i).getUserBean().getScore()));
            ((UserHolder) viewHolder).originTv.setText(data.get(i).getUserBean().getOrigin());
            ((UserHolder) viewHolder).scoreTimeTv.setText(String.valueOf(data.get(i).getUserBean().getScore_time()));
            ((UserHolder) viewHolder).scoreStopTv.setText(String.valueOf(data.get(i).getUserBean().getScore_stop()));
            ((UserHolder) viewHolder).scoreCadenceTv.setText(String.valueOf(data.get(i).getUserBean().getScore_cadence()));
            ((UserHolder) viewHolder).distanceTv.setText(ConvertUtil.convertNum(data.get(i).getUserBean().getDistance(),
                    2, ConvertUtil.ChildConvertUtil.ConvertNumType.round));

            ((UserHolder) viewHolder).ridTimeTv.setText(ConvertUtil.intToTimeHMS(data.get(i).getUserBean().getRidTime()));
            ((UserHolder) viewHolder).kalTv.setText(ConvertUtil.convertNum(data.get(i).getUserBean().getKal(),
                    2, ConvertUtil.ChildConvertUtil.ConvertNumType.round));

        } else if (viewHolder instanceof LineHolder) {
            ((LineHolder) viewHolder).titleTv.setText(data.get(i).getLineBean().getTitle());
            ((LineHolder) viewHolder).averageTv.setText(data.get(i).getLineBean().getAverageNumString());
            ((LineHolder) viewHolder).maxTv.setText(data.get(i).getLineBean().getMaxNumString());
            ((LineHolder) viewHolder).lineChartView.setResource(data.get(i).getLineBean());
        } else {


            // A fresh section view is built on every bind, with false for both flags, and is fed
            // this row's heart sections along with the adapter-wide ftp and heartBpm.
            TrainDetailsSectionView trainDetailsSectionView = new TrainDetailsSectionView(mContext, false);
            trainDetailsSectionView.setData(data.get(i).getHeartSec(), false, ftp,heartBpm);
            // a recycled holder still holds the previous section view
            ((BarHolder) viewHolder).linearLayout.removeAllViews();
            ((BarHolder) viewHolder).linearLayout.addView(trainDetailsSectionView.getView());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Row types come from the data, so each row's type must match the bean it carries: type 1
        // reads getUserBean, type 2 reads getLineBean, and anything else reads getHeartSec.
        return data.get(position).getType();
    }

    /**
     * Wraps the container that receives a section view's root view at bind time.
     */
    class BarHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;

        BarHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.ll_bicycle_data_details_3);
        }
    }


    /**
     * Holds the title, average and maximum labels and the chart, all filled from one LineBean.
     */
    class LineHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView averageTv;
        TextView maxTv;
        LineChartView lineChartView;

        LineHolder(@NonNull View itemView) {
            super(itemView);

            titleTv = itemView.findViewById(R.id.tv_title_line_chart_bicycle);
            averageTv = itemView.findViewById(R.id.tv_average_num_line_chart_bicycle);
            maxTv = itemView.findViewById(R.id.tv_max_num_line_chart_bicycle);
            lineChartView = itemView.findViewById(R.id.lc_line_chart_bicycle);
        }
    }

    /**
     * Views of the profile card; tvLogoutResult is shown only for rows that have a quit code.
     */
    class UserHolder extends RecyclerView.ViewHolder {
        ImageView headIv;
        TextView nameTv;
        TextView dateTv;
        TextView originTv;
        TextView scoreTv;
        TextView scoreTimeTv;
        TextView scoreStopTv;
        TextView scoreCadenceTv;
        TextView distanceTv;
        TextView ridTimeTv;
        TextView kalTv;
        TextView tvLogoutResult;

        UserHolder(@NonNull View itemView) {
            super(itemView);
            headIv = itemView.findViewById(R.id.iv_head_bicycle_data_details);
            nameTv = itemView.findViewById(R.id.tv_name_bicycle_data_details);
            dateTv = itemView.findViewById(R.id.tv_date_bicycle_data_details);
            originTv = itemView.findViewById(R.id.tv_origin_bicycle_data_details);
            scoreTv = itemView.findViewById(R.id.tv_score_bicycle_data_details);
            scoreTimeTv = itemView.findViewById(R.id.tv_time_bicycle_data_details);
            scoreStopTv = itemView.findViewById(R.id.tv_continue_bicycle_data_details);
            scoreCadenceTv = itemView.findViewById(R.id.tv_accu_bicycle_data_details);
            distanceTv = itemView.findViewById(R.id.tv_distance_bicycle_data_details);
            ridTimeTv = itemView.findViewById(R.id.tv_rid_time_bicycle_data_details);
            kalTv = itemView.findViewById(R.id.tv_kal_bicycle_data_details);
            tvLogoutResult = itemView.findViewById(R.id.tv_logout_result);
        }
    }
}
