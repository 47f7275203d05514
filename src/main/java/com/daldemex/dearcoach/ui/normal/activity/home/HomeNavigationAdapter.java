/*
 * Draws each bar bean as a TextView with its label and a top icon, picking the color and icon by
 * the bean's select flag. Colors and sizes are resolved once in the constructor and reused on
 * every bind.
 */
package com.daldemex.dearcoach.ui.normal.activity.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldemex.dearcoach.R;

import java.util.List;

public class HomeNavigationAdapter extends BaseQuickAdapter<HomeNavigationBean, BaseViewHolder> {
    private final int selectColor;//选择字体颜色
    private final int unSelectColor;//未选择字体颜色
    private final int imgWidth;//图片宽度
    private final int imgHeight;//图片高度
    private final int drawablePadding;//图片padding

    /**
     * Resources are read once here, not in convert; width and height use the same dimension, so
     * icons are square.
     */
    public HomeNavigationAdapter(Context mContext, List<HomeNavigationBean> data) {
        super(R.layout.adapter_home_navigation, data);
        selectColor = mContext.getResources().getColor(R.color.color_333333);
        unSelectColor = mContext.getResources().getColor(R.color.color_999999);
        imgWidth = mContext.getResources().getDimensionPixelSize(R.dimen.dp_64_750);
        imgHeight = mContext.getResources().getDimensionPixelSize(R.dimen.dp_64_750);
        drawablePadding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_4_750);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNavigationBean homeNavigationBean) {
        TextView textView = helper.getView(R.id.tv_text);
        //文字
        textView.setText(homeNavigationBean.getText());
        //根据状态设置颜色和图片
        Drawable imgDrawable;
        // Rows are recycled, so both branches set the color and the icon; otherwise a reused row
        // would keep the last selected look.
        if (homeNavigationBean.isSelect()){
            //设置字体颜色
            textView.setTextColor(selectColor);
            //获取图片
            imgDrawable = homeNavigationBean.getSelectImg();
        }else {
            //设置字体颜色
            textView.setTextColor(unSelectColor);
            //获取图片
            imgDrawable = homeNavigationBean.getUnSelectImg();
        }
        //设置图片
        imgDrawable.setBounds(0, 0, imgWidth, imgHeight);
        // setCompoundDrawables uses the bounds set just above; the negative padding pulls the
        // label up toward the icon.
        textView.setCompoundDrawablePadding(-drawablePadding);
        textView.setCompoundDrawables(null, imgDrawable, null, null);
    }
}
