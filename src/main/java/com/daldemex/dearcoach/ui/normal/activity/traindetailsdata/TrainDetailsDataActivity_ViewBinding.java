/*
 * Binds ten views found by id in a view tree to the matching fields of a TrainDetailsDataActivity
 * and clears them again. The constructor runs every lookup in one pass, and any missing view or
 * view of the wrong class stops binding with an exception. unbind() hands those references back as
 * null and may be called only once per binding object.
 */
package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.daldemex.dearcoach.R;

public class TrainDetailsDataActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind() can reach the activity's fields later. Once it is null, the bindings count
     * as cleared.
     */
    private TrainDetailsDataActivity target;

    @UiThread
    public TrainDetailsDataActivity_ViewBinding(TrainDetailsDataActivity target) {
        // Looks up views under the window's decor view, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainDetailsDataActivity_ViewBinding(TrainDetailsDataActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has this id or the view isn't a TabLayout. The
        // quoted field name only feeds that error message. The same rule holds for each lookup
        // below.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_train_details_data, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_train_details_data, "field 'viewPager'", ViewPager.class);
        target.vTitleBarBack = Utils.findRequiredViewAsType(source, R.id.iv_back_train_details, "field 'vTitleBarBack'", ImageView.class);
        target.vTitleBarText = Utils.findRequiredViewAsType(source, R.id.tv_title_train_details, "field 'vTitleBarText'", TextView.class);
        target.shareIv = Utils.findRequiredViewAsType(source, R.id.iv_share_train_details, "field 'shareIv'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_details_data, "field 'toolbar'", Toolbar.class);
        target.guideIv = Utils.findRequiredViewAsType(source, R.id.iv_guide_chart, "field 'guideIv'", ImageView.class);
        target.closeIv = Utils.findRequiredViewAsType(source, R.id.iv_guide_close_chart, "field 'closeIv'", ImageView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'frameLayout'", FrameLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_train_details_data, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity is copied to a local and this.target is nulled before the fields are
        // cleared. A second call then finds null and throws instead of clearing twice.
        TrainDetailsDataActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field keeps the activity from holding on to these views once bindings are
        // released.
        target.tabLayout = null;
        target.viewPager = null;
        target.vTitleBarBack = null;
        target.vTitleBarText = null;
        target.shareIv = null;
        target.toolbar = null;
        target.guideIv = null;
        target.closeIv = null;
        target.frameLayout = null;
        target.linearLayout = null;
    }
}
