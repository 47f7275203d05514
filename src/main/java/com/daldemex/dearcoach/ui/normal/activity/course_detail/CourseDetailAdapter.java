/*
 * Lists the sections of a course, one row per ContentBean, each with a tappable top bar and a
 * nested list of that section's workouts. Expansion is kept in the item's show flag rather than in
 * the row, so a recycled row shows the state of whatever item it now holds. Every bind builds a
 * fresh child adapter and copies cid and price into it. After a tap toggles a section, the row
 * view goes to the registered callback so the owner can adjust scrolling.
 */
package com.daldemex.dearcoach.ui.normal.activity.course_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldemex.dearcoach.R;
import com.daldemex.libbase.response.CourseDetailRes.DataBean.ContentBean;

import java.util.List;

/********************************************************************************************************************
 * <p>
 * 课程详情
 * <p>
 ********************************************************************************************************************/
public class CourseDetailAdapter extends BaseQuickAdapter<ContentBean, CourseDetailAdapter.ViewHolder> {

    private boolean isSingle = false;
    /**
     * Copied into each child adapter when a row binds, so a change only reaches rows bound after
     * it.
     */
    private double price = 0.00f;
    /**
     * Follows the same copy-at-bind rule as price. The child adapter sends it as the class id when
     * a workout is opened.
     */
    private int cid = 0;
    private AdapterCallback adapterCallback;


    public CourseDetailAdapter(List<ContentBean> contentBeanList) {
        super(R.layout.adapter_course_detail, contentBeanList);
    }

    @Override
    protected void convert(ViewHolder holder, ContentBean item) {
        holder.rlChild.setVisibility(View.GONE);
        // The arrow icon and child list visibility follow the item's flag: arrow_4 goes with the
        // list shown, and arrow_3 goes with it hidden.
        if (item.isShow()) {
            holder.ivItem1Arrow.setImageResource(R.drawable.arrow_4);
            holder.rlChild.setVisibility(View.VISIBLE);
        } else {
            holder.ivItem1Arrow.setImageResource(R.drawable.arrow_3);
            holder.rlChild.setVisibility(View.GONE);
        }
        holder.tvItem1Title.setText(item.getName());
        CourseDetailChildAdapter courseDetailChildAdapter = new CourseDetailChildAdapter(item.getWorkouts());
        courseDetailChildAdapter.setCid(cid);
        courseDetailChildAdapter.setPrice(price);

        // The inner list does not take part in nested scrolling, which leaves the scrolling to the
        // outer list.
        holder.rlChild.setNestedScrollingEnabled(false);
        holder.rlChild.requestFocus();
        holder.rlChild.setLayoutManager(new LinearLayoutManager(mContext));
        holder.rlChild.setAdapter(courseDetailChildAdapter);

        // Flips the flag on the data item and updates the views directly, without notifying the
        // adapter. It keeps the same arrow and visibility pairing as above.
        holder.clTop.setOnClickListener(v -> {
            if (!item.isShow()) {
                item.setShow(true);
                holder.rlChild.setVisibility(View.VISIBLE);
                holder.ivItem1Arrow.setImageResource(R.drawable.arrow_4);
            } else {
                item.setShow(false);
                holder.rlChild.setVisibility(View.GONE);
                holder.ivItem1Arrow.setImageResource(R.drawable.arrow_3);
            }
            // Callback errors are printed and swallowed, so the toggle above still stands.
            try {
                if (null != adapterCallback) {
                    // Passes the whole row view, whose top the activity compares with the screen
                    // height.
                    adapterCallback.onClickPosition(holder.getConvertView());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_item1_title)
        TextView tvItem1Title;
        @BindView(R.id.iv_item1_arrow)
        ImageView ivItem1Arrow;
        @BindView(R.id.cl_top)
        ConstraintLayout clTop;
        @BindView(R.id.rl_child)
        RecyclerView rlChild;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /***************************************************************************
     * set & get
     ***************************************************************************/
    public boolean isSingle() {
        return isSingle;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    /***************************************************************************
     * 接口回调，监听item里面的view的位置
     ***************************************************************************/
    public interface AdapterCallback {
        /**
         * Receives the row view of the section whose top bar was just tapped.
         */
        void onClickPosition(View view);
    }

    /**
     * May be left unset or null, because the click handler checks before calling.
     */
    public void setAdapterCallback(AdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
    }
}
