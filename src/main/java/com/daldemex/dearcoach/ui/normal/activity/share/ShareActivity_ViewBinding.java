/*
 * Connects the activity's five annotated view fields to views found by id and clears them again on
 * unbind. A missing required view makes the lookup fail with an exception that names the field.
 */
package com.daldemex.dearcoach.ui.normal.activity.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.daldemex.dearcoach.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target) {
        // Uses the window's decor view, the whole window content, as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target, View source) {
        this.target = target;

        target.closeIv = Utils.findRequiredViewAsType(source, R.id.iv_close_share, "field 'closeIv'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_share, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_share_activity, "field 'viewPager'", ViewPager.class);
        target.shareTv = Utils.findRequiredViewAsType(source, R.id.tv_share_share, "field 'shareTv'", TextView.class);
        target.saveTv = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'saveTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeIv = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.shareTv = null;
        target.saveTv = null;
    }
}
