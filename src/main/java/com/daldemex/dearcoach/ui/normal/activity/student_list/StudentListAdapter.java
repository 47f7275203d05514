/*
 * Binds one student per row: the name with a right arrow of fixed pixel size, the avatar loaded by
 * Glide, and a separator line that is hidden on the first row. The arrow sizes are read once in
 * the constructor.
 */
package com.daldemex.dearcoach.ui.normal.activity.student_list;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.dto.IndoorStudentListDTO;

import java.util.List;

public class StudentListAdapter extends BaseQuickAdapter<IndoorStudentListDTO.DataBean, BaseViewHolder> {

    private Context context;
    /**
     * Pixel sizes read from the dp_16_750 and dp_28_750 dimensions, used as the arrow's width and
     * height.
     */
    private final int dp_8;
    private final int dp_14;

    StudentListAdapter(Context context, List<IndoorStudentListDTO.DataBean> dataBeanList) {
        super(R.layout.adapter_student_list, dataBeanList);
        this.context = context;
        Resources resources = context.getResources();
        dp_8 = resources.getDimensionPixelSize(R.dimen.dp_16_750);
        dp_14 = resources.getDimensionPixelSize(R.dimen.dp_28_750);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndoorStudentListDTO.DataBean bean) {
        ImageView ivHeader = helper.getView(R.id.iv_header);
        TextView tvName = helper.getView(R.id.tv_name);
        View vLine = helper.getView(R.id.v_line);
        // Both states are set because row holders are reused, so a recycled first row could
        // otherwise keep a visible line.
        vLine.setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        Drawable drawable = context.getDrawable(R.drawable.arrow_7);
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set here
            // for the arrow to appear.
            drawable.setBounds(0, 0, dp_8, dp_14);
        }
        tvName.setCompoundDrawables(null, null, drawable, null);
        tvName.setText(bean.getName());
        Glide.with(context).load(bean.getAvatar()).into(ivHeader);
    }
}
