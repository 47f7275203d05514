/*
 * Shows the signed-in user's profile: the avatar, nickname, height, weight, FTP and student count,
 * and links to other screens. onSetView always reads from the user info that AccountUtil holds, so
 * the screen first shows what is stored. onRequestUserInfo then fetches fresh info, saves it
 * through AccountUtil and calls onSetView again. This refresh runs on first data load, on every
 * resume and whenever the fragment becomes visible again. Click handlers open the person-info,
 * settings and training-data screens, or a confirm dialog that opens a web page in the browser.
 * The all-data button picks its target from the student count that onSetView last wrote.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.model.Response;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.person_info.PersonInfoActivity;
import com.daldemex.dearcoach.ui.normal.activity.setting.SettingActivity;
import com.daldemex.dearcoach.ui.normal.activity.student_list.StudentListActivity;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.TrainDataDetailActivity;
import com.daldemex.libbase.base.MVPBaseFragment;
import com.daldemex.libbase.bean.UserInfoBean;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.response.UserInfoRes;
import com.daldemex.libbase.utils.AccountUtil;

import java.util.concurrent.TimeUnit;

public class HomeMineFragment extends MVPBaseFragment<HomeMineContract.View, HomeMinePresenter> implements HomeMineContract.View {
    private ConstraintLayout btnTop;
    private TextView tvName;
    private TextView tvTop1;
    private TextView tvTop2;
    private TextView tvTop3;
    private ImageView btnHeader;
    private TextView tvTemp0;
    private ConstraintLayout btnAllData;
    private TextView tvStudentNum;
    private TextView btnSetting;
    private TextView btnFeedback;

    @Override
    protected void initParam() {

    }

    @Override
    protected void initFvb(android.view.View view) {

        // Views are looked up by hand here, and initView and initListener use them, so this must
        // run before both.
        btnTop = view.findViewById(R.id.btn_top);
        tvName = view.findViewById(R.id.tv_name);
        tvTop1 = view.findViewById(R.id.tv_top_1);
        tvTop2 = view.findViewById(R.id.tv_top_2);
        tvTop3 = view.findViewById(R.id.tv_top_3);
        btnHeader = view.findViewById(R.id.btn_header);
        tvTemp0 = view.findViewById(R.id.tv_temp_0);
        btnAllData = view.findViewById(R.id.btn_all_data);
        tvStudentNum = view.findViewById(R.id.tv_student_num);
        btnSetting = view.findViewById(R.id.btn_setting);
        btnFeedback = view.findViewById(R.id.btn_feedback);
    }

    @Override
    protected void initView() {


        Drawable drawable = mContext.getDrawable(R.drawable.arrow_6);

        if (drawable != null) {
            // One drawable instance is shared by three views below, so they all use these same
            // bounds. If the resource lookup returns null, the calls below pass null and the views
            // get no right-hand icon.
            drawable.setBounds(0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.dp_12_750),
                    mContext.getResources().getDimensionPixelSize(R.dimen.dp_20_750));//必须设置图片大小，否则不显示
        }

        // Only tvTemp0 gets extra padding between its text and the arrow; the settings and
        // feedback rows keep their default padding.
        tvTemp0.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelSize(R.dimen.dp_20_750));
        tvTemp0.setCompoundDrawables(null, null, drawable, null);
        btnSetting.setCompoundDrawables(null, null, drawable, null);
        btnFeedback.setCompoundDrawables(null, null, drawable, null);


    }

    @Override
    protected void initListener() {

        // throttleFirst passes the first tap and drops any further taps in the next 500 ms, so a
        // quick double tap opens only one screen. Each subscription is routed through the base
        // class's bindLifecycleOnDestroy.
        RxView.clicks(btnHeader)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> ActivityUtils.startActivity(PersonInfoActivity.class));

        // The top area and the avatar open the same person-info screen.
        RxView.clicks(btnTop)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> ActivityUtils.startActivity(PersonInfoActivity.class));

        RxView.clicks(btnAllData)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> {
                    // The branch depends on the text onSetView wrote from getStu_nums. With a
                    // count of 0 the detail screen opens at once. Any other text, such as "3",
                    // opens the student list with the Is_Train_Data_Detail flag set to true.
                    if (tvStudentNum.getText().toString().equals("0")) {
                        ActivityUtils.startActivity(TrainDataDetailActivity.class);
                    } else {
                        Intent intent = new Intent(mActivity, StudentListActivity.class);
                        intent.putExtra("Is_Train_Data_Detail", true);
                        mActivity.startActivity(intent);
                    }

                });

        RxView.clicks(btnSetting)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> ActivityUtils.startActivity(SettingActivity.class));

        RxView.clicks(btnFeedback)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> new MaterialDialog.Builder(mActivity)
                        .title("温馨提示")
                        .content("即将跳转浏览器为你打开有赞客服中心，是否继续？")
                        .titleGravity(GravityEnum.START)
                        .contentGravity(GravityEnum.START)
                        .positiveText("继续")
                        .negativeText("取消")
                        .positiveColor(mContext.getResources().getColor(R.color.color_3EBFFF))
                        .negativeColor(mContext.getResources().getColor(R.color.color_000000_40))
                        .onPositive(((dialog, which) -> {
                            Uri uri = Uri.parse("https://h5.youzan.com/v2/im?c=wsc&v=2&kdt_id=YOUR_KDT_ID#talk!id=YOUR_KDT_ID&sf=wx_menu");
                            //指定跳转到https的地址
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }))
                        .show()
                );

    }

    @Override
    protected void initRoot() {

    }

    @Override
    protected void initData() {
        // Stored info is drawn at once so the screen is not blank while the request below is in
        // flight.
        onSetView();
        onRequestUserInfo();

    }

    @Override
    protected void initOnHiddenChanged(boolean hidden) {
        super.initOnHiddenChanged(hidden);
        // Reloading when the fragment is shown again keeps the figures current after they were
        // edited on another screen.
        if (!hidden) {
            onRequestUserInfo();
        }
    }

    @Override
    protected void initOnResume() {
        super.initOnResume();
        onRequestUserInfo();
    }

    private void onRequestUserInfo() {
        RequestUtil.requestGet(ConstUrl.URL_User_Info, new StringCallBack() {
            @Override
            public void onSuccess(int code, Response<String> response) {
                super.onSuccess(code, response);

                // mGson comes from the base class. The body is parsed in full before the code is
                // checked.
                UserInfoRes res = mGson.fromJson(response.body(), UserInfoRes.class);
                // Only code 200 updates stored info and redraws. Any other code leaves both the
                // stored info and the screen as they were.
                if (res.getCode() == 200) {
                    AccountUtil.setUserInfo(res.getData());
                    onSetView();
                }

            }
        });
    }

    private void onSetView() {
        UserInfoBean bean = AccountUtil.getUserInfo();

        // Both caches are turned off, so the avatar is fetched again on each call. A new picture
        // at the same address is therefore shown at once. The placeholder shows while loading, and
        // the image is cut to a circle.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.header)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        Glide.with(mContext)
                .load(bean.getThumb())
                .apply(requestOptions)
                .into(btnHeader);

        tvName.setText(bean.getNickname());
        // The numbers are converted with String.valueOf so setText gets text and not a resource
        // id.
        tvTop1.setText(String.valueOf(bean.getHeight()));
        tvTop2.setText(String.valueOf(bean.getWeight()));
        tvTop3.setText(String.valueOf(bean.getFtp()));

        // This text is the value that the all-data click handler compares with "0".
        tvStudentNum.setText(String.valueOf(bean.getStu_nums()));
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_home_mine;
    }


}
