/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, height, weight
 * and FTP. Rows are filled from the user info stored by AccountUtil. Taps on row labels ask the
 * presenter to open an input or picker, and the presenter answers through the view_* and
 * viewGetSelectBirthday callbacks. Each callback posts one key and value to the user-info settings
 * URL. On code 200 the returned user info replaces the stored copy and initData re-renders every
 * row; any other code only shows an error tip. The height and weight pickers take their choices
 * from lists built in initParam, and the callback indexes back into those same lists.
 */
package com.daldemex.dearcoach.ui.normal.activity.person_info;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.model.Response;
import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.bean.UserInfoBean;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.response.SettingUserInfoRes;
import com.daldemex.libbase.utils.AccountUtil;
import com.daldemex.libbase.utils.glide.GlideDrawableTarget;
import com.daldemex.libbase.view.TopTipsView;
import com.daldemex.libbase.view.title.StandardTitleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PersonInfoActivity extends MVPBaseActivity<PersonInfoContract.View, PersonInfoPresenter> implements PersonInfoContract.View {

    @BindView(R.id.view_title)
    StandardTitleView viewTitle;

    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_ftp)
    TextView tvFtp;
    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.tv_nickname_content)
    TextView tvNicknameContent;
    @BindView(R.id.tv_birthday_content)
    TextView tvBirthdayContent;
    @BindView(R.id.tv_height_content)
    TextView tvHeightContent;
    @BindView(R.id.tv_weight_content)
    TextView tvWeightContent;
    @BindView(R.id.tv_ftp_content)
    TextView tvFtpContent;
    @BindView(R.id.tv_sex_content)
    TextView tvSexContent;

    /**
     * Picker choices: heights 50 to 230, whole weights 30 to 200, and tenths ".0" to ".9". A
     * picker index maps straight back into these lists.
     */
    List<Integer> heightList = new ArrayList<>();
    List<String> weightList1 = new ArrayList<>();
    List<String> weightList2 = new ArrayList<>();

    private Resources mResource;

    @Override
    protected int initLayout() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initRoot() {
        ARouter.getInstance().inject(this);
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected void initParam() {
        mResource = mContext.getResources();
        for (int i = 50; i <= 230; i++)
            heightList.add(i);
        for (int i = 30; i <= 200; i++)
            weightList1.add(String.valueOf(i));
        for (int i = 0; i < 10; i++)
            weightList2.add("." + i);
    }

    @Override
    protected void initFvb() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        viewTitle.setTitleText("个人资料").setLeftImg(R.drawable.arrow_5_1).setShowBottomLine().
                setOnLeftClick(() -> getActivity().finish());

        // setCompoundDrawables uses a drawable's own bounds rather than its intrinsic size, so
        // each drawable gets explicit bounds before it is attached.
        Drawable arrowDrawable = mResource.getDrawable(R.drawable.arrow_6);
        // Placeholder avatar, replaced when the Glide load in initData completes.
        Drawable headerDrawable = mContext.getDrawable(R.mipmap.header);
        // The sex row gets a drawable with the same bounds as the arrow, so its text sits at the
        // same inset as the other rows.
        Drawable sexDrawable = mResource.getDrawable(R.drawable.shape_trans);
        if (arrowDrawable != null)
            arrowDrawable.setBounds(0, 0, mResource.getDimensionPixelSize(R.dimen.dp_12_750), mResource.getDimensionPixelSize(R.dimen.dp_20_750));
        if (headerDrawable != null)
            headerDrawable.setBounds(0, 0, mResource.getDimensionPixelSize(R.dimen.dp_120_750), mResource.getDimensionPixelSize(R.dimen.dp_120_750));
        if (sexDrawable != null)
            sexDrawable.setBounds(0, 0, mResource.getDimensionPixelSize(R.dimen.dp_12_750), mResource.getDimensionPixelSize(R.dimen.dp_20_750));

        // The same gap between text and drawable is used on every content row.
        int px20 = mResource.getDimensionPixelSize(R.dimen.dp_20_750);
        tvNicknameContent.setCompoundDrawablePadding(px20);
        tvBirthdayContent.setCompoundDrawablePadding(px20);
        tvHeightContent.setCompoundDrawablePadding(px20);
        tvWeightContent.setCompoundDrawablePadding(px20);
        tvFtpContent.setCompoundDrawablePadding(px20);
        tvSexContent.setCompoundDrawablePadding(px20);

        tvHeader.setCompoundDrawables(null, null, headerDrawable, null);
        tvNicknameContent.setCompoundDrawables(null, null, arrowDrawable, null);
        tvBirthdayContent.setCompoundDrawables(null, null, arrowDrawable, null);
        tvHeightContent.setCompoundDrawables(null, null, arrowDrawable, null);
        tvWeightContent.setCompoundDrawables(null, null, arrowDrawable, null);
        tvFtpContent.setCompoundDrawables(null, null, arrowDrawable, null);
        tvSexContent.setCompoundDrawables(null, null, sexDrawable, null);
    }

    @Override
    protected void initListener() {
        // throttleFirst keeps a quick double tap from opening two inputs.
        RxView.clicks(tvNickname).throttleFirst(500, TimeUnit.MILLISECONDS).as(bindLifecycleOnDestroy()).subscribe
                (o -> mPresenter.presenter_setting_nickname(mContext, mResource, mTopTips));

        RxView.clicks(tvBirthday).throttleFirst(500, TimeUnit.MILLISECONDS).as(bindLifecycleOnDestroy()).subscribe
                (o -> mPresenter.getSelectBirthday(getActivity(), AccountUtil.getUserInfo_Birthday()));

        // view_getHeightWeight reads type 0 as height and any other type as weight; both taps pass
        // the current stored height and weight.
        RxView.clicks(tvHeight).throttleFirst(500, TimeUnit.MILLISECONDS).as(bindLifecycleOnDestroy()).subscribe
                (o -> mPresenter.presenter_showHeightWeightPicker(getActivity(), 0, heightList, weightList1, weightList2, AccountUtil.getUserInfo_Height(), AccountUtil.getUserInfo_Weight()));


        RxView.clicks(tvWeight).throttleFirst(500, TimeUnit.MILLISECONDS).as(bindLifecycleOnDestroy()).subscribe
                (o -> mPresenter.presenter_showHeightWeightPicker(getActivity(), 1, heightList, weightList1, weightList2, AccountUtil.getUserInfo_Height(), AccountUtil.getUserInfo_Weight()));


        RxView.clicks(tvFtp).throttleFirst(500, TimeUnit.MILLISECONDS).as(bindLifecycleOnDestroy()).subscribe
                (o -> mPresenter.presenter_setting_ftp(mContext, mResource));
    }

    @Override
    protected void initData() {
        // Also called after each successful save, so every row re-reads the updated stored user
        // info.
        UserInfoBean userInfo = AccountUtil.getUserInfo();

        RequestOptions options = RequestOptions.circleCropTransform();

        // The circle-cropped avatar loads asynchronously and needs the same explicit bounds before
        // it replaces the placeholder drawable.
        Glide.with(mContext).asDrawable().load(userInfo.getThumb()).apply(options).into(new GlideDrawableTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                drawable.setBounds(0, 0, mResource.getDimensionPixelSize(R.dimen.dp_120_750), mResource.getDimensionPixelSize(R.dimen.dp_120_750));
                tvHeader.setCompoundDrawables(null, null, drawable, null);
            }
        });
        tvNicknameContent.setText(userInfo.getNickname());
        // Sex 0 shows female; any other value shows male.
        tvSexContent.setText(userInfo.getSex() == 0 ? "女" : "男");
        tvBirthdayContent.setText(userInfo.getBirth());
        // Appends units: centimetres for height, kilograms for weight, watts for FTP.
        tvHeightContent.setText(String.format("%s厘米", String.valueOf(userInfo.getHeight())));
        tvWeightContent.setText(String.format("%s千克", String.valueOf(userInfo.getWeight())));
        tvFtpContent.setText(String.format("%s瓦", String.valueOf(userInfo.getFtp())));
    }

    @Override
    public void view_setting_nickname(String nickName) {
        // Each save sends a key followed by its value; the nickname is sent unchanged.
        onRequestSettingUserInfo(new Object[]{"nickname", nickName});
    }

    @Override
    public void view_setting_ftp(int ftp) {
        // Only 30 to 800 inclusive is sent, e.g. 30 and 800 pass while 25 or 900 do not. For an
        // out-of-range value, the dialog's button reopens the FTP input instead.
        if (ftp >= 30 && ftp <= 800)
            onRequestSettingUserInfo(new Object[]{"FTP", String.valueOf(ftp)});
        else
            new MaterialDialog.Builder(mContext).content("您输入的FTP值不在可取范围之内，请输入30–800之间的数值").positiveText("去修改").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    mPresenter.presenter_setting_ftp(mContext, mResource);
                }
            }).show();
    }

    @Override
    public void view_getHeightWeight(int type, int i, int ii) {
        //身高
        if (type == 0)
            onRequestSettingUserInfo(new Object[]{"height", heightList.get(i).intValue()});
        else
            onRequestSettingUserInfo(new Object[]{"weight", (Double.parseDouble(weightList1.get(i)) + Double.parseDouble(weightList2.get(ii)))});
    }

    @Override
    public void viewGetSelectBirthday(Date date) {
        // Sent as yyyy-MM-dd text, e.g. 1990-05-01.
        onRequestSettingUserInfo(new Object[]{"birth", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(date)});
    }

    private void onRequestSettingUserInfo(Object[] params) {
        RequestUtil.requestPost(ConstUrl.URL_User_Info_Setting, null, params, new StringCallBack() {
            @Override
            public void onSuccess(int requestCode, Response<String> response) {
                super.onSuccess(requestCode, response);
                SettingUserInfoRes mRes = mGson.fromJson(response.body(), SettingUserInfoRes.class);
                // On any other code the stored user info and the shown values stay as they were.
                if (mRes.getCode() == 200) {
                    mTopTips.setText(TopTipsView.TipsIconType.Right, "修改成功").showTips();
                    // Stores the server's copy first, because initData reads from the stored user
                    // info.
                    AccountUtil.setUserInfo(mRes.getData().getUserinfo());
                    initData();
                } else
                    mTopTips.setText(TopTipsView.TipsIconType.Error, "修改失败，请稍后尝试").showTips();
            }
        });
    }
}
