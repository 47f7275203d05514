/*
 * Binds each HomeNavigationBean to a tab cell: its label with an icon drawn above it. The bean's
 * flag decides whether the selected or unselected color and drawable are used. Colors and icon
 * sizes are resolved once in the constructor and reused on every bind.
 */
package com.daldemex.dearcoachbicycle.ui.activity.home_v2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldemex.dearcoachbicycle.R;

import java.util.List;

public class HomeNavigationAdapter extends BaseQuickAdapter<HomeNavigationBean, BaseViewHolder> {

    private final int selectColor, unSelectColor;
    private final int imgWidth, imgHeight, drawablePadding;

    public HomeNavigationAdapter(Context context, List<HomeNavigationBean> list) {
        super(R.layout.adapter_home_navigation, list);
        selectColor = context.getResources().getColor(R.color.color_333333);
        unSelectColor = context.getResources().getColor(R.color.color_999999);
        imgWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_64_750);
        imgHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_64_750);
        drawablePadding = context.getResources().getDimensionPixelSize(R.dimen.dp_4_750);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNavigationBean item) {
        TextView tv_text = helper.getView(R.id.tv_text);
        tv_text.setText(item.getText());
        Drawable drawable = null;
        if (item.isSelect()) {
            tv_text.setTextColor(selectColor);
            drawable = item.getSelectImg();
        } else {
            tv_text.setTextColor(unSelectColor);
            drawable = item.getUnSelectImg();
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are fixed to the
        // 64-unit size first. This Drawable is the object held by the bean, so the bounds change
        // for it everywhere. The negative padding pulls the label up toward the icon by
        // drawablePadding pixels.
        drawable.setBounds(0, 0, imgWidth, imgHeight);
        tv_text.setCompoundDrawablePadding(-drawablePadding);
        tv_text.setCompoundDrawables(null, drawable, null, null);
    }
}
