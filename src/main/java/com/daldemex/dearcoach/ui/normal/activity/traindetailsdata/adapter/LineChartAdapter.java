/*
 * Fills a RecyclerView with chart cards from LineChartBean items of two kinds. An item of type 4
 * becomes a BalanceChart card; every other type becomes a LineChartView card with a title, average
 * and max labels, and two or three coloured legends. getItemViewType maps the item type to a view
 * type, onCreateViewHolder picks the layout from that view type, and onBindViewHolder picks which
 * fields to fill from the holder's class. A tap on either chart reports the item's type, not its
 * position, to the registered listener.
 */
package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view.BalanceChart;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view.LineChartView;
import com.daldemex.libbase.bean.LineChartBean;

import java.util.ArrayList;
import java.util.List;

public class LineChartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<LineChartBean> datas = new ArrayList<>();
    /**
     * Called from every chart's click lambda, so it must be set before a chart can be tapped.
     */
    private OnItemClickListener onItemClickListener;

    public LineChartAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 2 comes only from items of type 4 and gets the balance layout. View type 1,
        // used for all other items, gets the line chart layout.
        if (viewType == 2) {
            return new BalanceHolder(LayoutInflater.from(mContext).inflate(R.layout.banlance_chart_view, parent, false));
        }
        return new LineHolder(LayoutInflater.from(mContext).inflate(R.layout.chart_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder's class, fixed by the view type, decides which bean fields are read. A line
        // holder uses the legend fields and getLineBean(); a balance holder uses getBalanceBean().
        if (holder instanceof LineHolder) {
            LineHolder lineHolder = (LineHolder) holder;
            lineHolder.averageTv.setText(String.valueOf(datas.get(position).getAverageText()));
            lineHolder.maxNumTv.setText(String.valueOf(datas.get(position).getMaxText()));
            lineHolder.bottomTv1.setText(datas.get(position).getBottomText1());
            lineHolder.bottomTv2.setText(datas.get(position).getBottomText2());
            // getBottomColor1/2 hold colour resource ids, which are resolved through resources
            // before being applied as background colours.
            lineHolder.bottomV1.setBackgroundColor(mContext.getResources().getColor(datas.get(position).getBottomColor1()));
            lineHolder.bottomV2.setBackgroundColor(mContext.getResources().getColor(datas.get(position).getBottomColor2()));
            // The third legend is shown only when the item draws a second line and hidden otherwise.
            if (datas.get(position).getLineBean().isDrawSecond()) {
                lineHolder.bottomTv3.setVisibility(View.VISIBLE);
                lineHolder.bottomV3.setVisibility(View.VISIBLE);
                lineHolder.bottomTv3.setText(datas.get(position).getBottomText3());
                lineHolder.bottomV3.setBackgroundColor(mContext.getResources().getColor(datas.get(position).getBottomColor3()));
            } else {
                lineHolder.bottomTv3.setVisibility(View.GONE);
                lineHolder.bottomV3.setVisibility(View.GONE);
            }
            // The whole line bean goes to the chart view. Its isDrawSecond() flag also decides the
            // third legend above.
            lineHolder.chart.setResource(datas.get(position).getLineBean());
            lineHolder.titleTv.setText(datas.get(position).getTitleText());
            // The listener gets the bean's type at the position captured when this row was bound,
            // so every card of the same type reports the same value.
            lineHolder.chart.setOnClickListener(v -> onItemClickListener.onClick(datas.get(position).getType()));
        } else {
            BalanceHolder balanceHolder = (BalanceHolder) holder;
            // The balance card reuses the average and max text fields for its left and right
            // labels.
            balanceHolder.leftTv.setText(String.valueOf(datas.get(position).getAverageText()));
            balanceHolder.rightTv.setText(String.valueOf(datas.get(position).getMaxText()));
            balanceHolder.balanceChart.setData(datas.get(position).getBalanceBean());
            balanceHolder.titleTv.setText(datas.get(position).getTitleText());
            balanceHolder.balanceChart.setOnClickListener(v -> onItemClickListener.onClick(datas.get(position).getType()));
        }
    }

    /**
     * Copies the list into datas without notifying, so the caller must refresh the RecyclerView
     * afterwards.
     */
    public void setData(List<LineChartBean> list) {
        datas.clear();
        datas.addAll(list);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, items with types 1, 4, 2 give view types 1, 2, 1, so only the middle item
        // uses the balance layout.
        if (datas.get(position).getType() == 4) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Holds the line chart, its title, the average and max labels, and three legend text/colour
     * pairs. The third pair is hidden for single-line charts.
     */
    class LineHolder extends RecyclerView.ViewHolder {
        LineChartView chart;
        TextView averageTv, maxNumTv, bottomTv1, bottomTv2, bottomTv3, titleTv;
        View bottomV1, bottomV2, bottomV3;

        LineHolder(@NonNull View itemView) {
            super(itemView);

            chart = itemView.findViewById(R.id.lc_line_chart);
            titleTv = itemView.findViewById(R.id.tv_title_line_chart);
            averageTv = itemView.findViewById(R.id.tv_average_num_line_chart);
            maxNumTv = itemView.findViewById(R.id.tv_max_num_line_chart);
            bottomTv1 = itemView.findViewById(R.id.tv1_bottom_line_chart);
            bottomTv2 = itemView.findViewById(R.id.tv2_bottom_line_chart);
            bottomTv3 = itemView.findViewById(R.id.tv3_bottom_line_chart);
            bottomV1 = itemView.findViewById(R.id.v1_bottom_line_chart);
            bottomV2 = itemView.findViewById(R.id.v2_bottom_line_chart);
            bottomV3 = itemView.findViewById(R.id.v3_bottom_line_chart);
        }
    }

    /**
     * Holds the balance chart with its title and its left and right value labels.
     */
    public class BalanceHolder extends RecyclerView.ViewHolder {
        private BalanceChart balanceChart;
        private TextView leftTv, rightTv, titleTv;

        BalanceHolder(@NonNull View itemView) {
            super(itemView);

            balanceChart = itemView.findViewById(R.id.lc_balance_chart);
            titleTv = itemView.findViewById(R.id.tv_title_balance_chart);
            leftTv = itemView.findViewById(R.id.tv_average_num_balance_chart);
            rightTv = itemView.findViewById(R.id.tv_max_num_balance_chart);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped item's type value.
     */
    public interface OnItemClickListener {
        void onClick(int type);
    }
}
