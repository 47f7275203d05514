/*
 * Hosts a Flutter-rendered course detail screen, handing the injected course and device
 * identifiers to Flutter only through the initial route string. cid and did are read in initParam,
 * so the ARouter injection in initRoot must happen before it. initParam creates the FlutterView,
 * its layout params and the named method channel. initView mounts the view behind a hidden root
 * until Flutter's first frame. initListener uses that channel, so initParam must have run first.
 * When Flutter asks for a training record, file permissions are requested and the native details
 * screen opens only after they are granted.
 */
package com.daldemex.dearcoachbicycle.ui.activity.course_detail;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.daldemex.dearcoachbicycle.R;
import com.daldemex.dearcoachbicycle.ui.activity.bicycle_data_details.BicycleDataDetailsActivity;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.param.ConstPermission;
import com.daldemex.libbase.utils.PermissionDialog;
import com.daldemex.libbase.utils.PermissionUtil;
import com.daldemex.libbase.utils.flutter.FlutterMethodChannel;

import io.flutter.facade.Flutter;
import io.flutter.view.FlutterView;

import java.util.List;

public class CourseDetailActivity extends MVPBaseActivity<CourseDetailContract.View, CourseDetailPresenter> implements CourseDetailContract.View {

    private FlutterView flutterView;

    private ConstraintLayout.LayoutParams layoutParams;

    private FlutterMethodChannel flutterMethodChannel;


    // =============================获取课程ID===================================== \\
    @Autowired(name = "cid")
    public int cid = 0;

    /**
     * Device id filled from the "did" extra; the "0" default is replaced by the injected value
     * even when that value is null.
     */
    @Autowired(name = "did")
    public String did = "0";

    // =============================获取课程ID===================================== \\


    @Override
    protected void initRoot() {
        // 注入ARouter
        ARouter.getInstance().inject(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bicycle_flutter_common;
    }

    @Override
    protected void initParam() {
        // Both ids travel inside the route, joined to a fixed prefix by a fixed separator. For
        // example, cid 12 and did "0" give the prefix, the separator, "12", the separator and then
        // "0".
        flutterView = Flutter.createView(mActivity, getLifecycle(), "spinning_course_detail==========BinglingSu==========" + cid + "==========BinglingSu==========" + did);

        // ConstraintLayout params to match the cast of contentView to ConstraintLayout when the
        // view is added in initView.
        layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = 0;

        // Registers the one-argument channel on the view; its return value is not kept, and the
        // listeners below use only the named channel.
        FlutterMethodChannel.create(flutterView);

        // Kept in a field because initListener registers the jump callback on it.
        flutterMethodChannel = FlutterMethodChannel.create(flutterView, "");


    }


    @Override
    protected void initFvb() {

    }

    @Override
    protected void initView() {
        // The root stays invisible until the first-frame listener below shows it. The cast on the
        // next line needs the layout's root to be a ConstraintLayout.
        contentView.setVisibility(View.INVISIBLE);
        ((ConstraintLayout) contentView).addView(flutterView, layoutParams);

        FlutterView.FirstFrameListener listener = () -> {
            contentView.setVisibility(View.VISIBLE);
        };
        flutterView.addFirstFrameListener(listener);
    }

    @Override
    protected void initListener() {

        // The lambda's did parameter shadows the field, so the details screen gets the id sent by
        // Flutter rather than the injected one. date is not used here.
        flutterMethodChannel.setJumpTrainDetailCallback((date, name, did) -> {
            // The request shows a rationale dialog when needed, applies the full-screen theme to
            // the permission request, and reports the outcome to the callback below.
            PermissionUtils.permission(ConstPermission.FILE_PERMISSION_LIST)
                    .rationale(PermissionDialog::showRationaleFileDialog)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            Intent bicycleDataDetailsActivity = new Intent(mContext, BicycleDataDetailsActivity.class);
                            // The details screen gets the device id and the record name only under
                            // these two extra keys.
                            bicycleDataDetailsActivity.putExtra("Train_Data_Details_Did_Did_Did", did);
                            bicycleDataDetailsActivity.putExtra("Train_Data_Details_Name", name);
                            mContext.startActivity(bicycleDataDetailsActivity);
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            //为永久性拒绝 直接去开启
                            if (!permissionsDeniedForever.isEmpty()) {
                                // A permanent denial can no longer be requested in-app, so the
                                // user is pointed to the app settings instead.
                                PermissionDialog.showOpenAppSettingDialog("请允许开启文件存储权限");
                            } else {
                                // A denial that is not permanent lets the permission be requested
                                // again right away.
                                PermissionUtil.applyForFilePermission(ConstPermission.FILE_PERMISSION_LIST);
                            }
                        }
                    })
                    .theme(ScreenUtils::setFullScreen)
                    .request();
        });
    }

    @Override
    protected void initData() {

    }


}
