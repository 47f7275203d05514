/*
 * Lets a user set a student's starting ATL and TSS values and the date they apply from, then saves
 * them with one GET request. Tapping the read-only date field asks the presenter to show a date
 * picker, which reports the choice back through view_selectTime. Typing in ATL or TSS and picking
 * a date both re-run one rule that turns Save on or off. A save answered with code 200 posts a
 * PMC_Init event on EventBus before the screen closes. Any other code leaves the screen open with
 * an error tip.
 */
package com.daldemex.dearcoach.ui.normal.activity.pmc_setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.model.Response;
import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.bean.EventBusBean;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstEventBus;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.response.RootRes;
import com.daldemex.libbase.utils.EventBusUtil;
import com.daldemex.libbase.utils.TimeUtil;
import com.daldemex.libbase.view.TopTipsView;
import com.daldemex.libbase.view.title.StandardTitleView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PMCSettingActivity extends MVPBaseActivity<PMCSettingContract.View, PMCSettingPresenter> implements PMCSettingContract.View {
    @BindView(R.id.view_title)
    StandardTitleView viewTitle;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.et_atl)
    EditText etAtl;
    @BindView(R.id.et_tss)
    EditText etTss;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_save)
    TextView btnSave;
    /**
     * Student id read from the launching intent and put into the save URL; it stays 0 when the
     * intent carries no such extra.
     */
    private int studentUid;

    @Override
    protected void initRoot() {
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected void initParam() {
        studentUid = getIntent().getIntExtra("", 0);
    }

    @Override
    protected void initFvb() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        viewTitle.setTitleText("PMC初始值设置")
                .setLeftImg(R.drawable.arrow_5_1)
                .setOnLeftClick(() -> getActivity().finish());

        // The date field takes no focus and shows no cursor, so the keyboard never opens for it.
        // Its text only changes through view_selectTime, which keeps it in the yyyy-MM-dd form
        // that the presenter splits on dashes.
        etTime.setCursorVisible(false);
        etTime.setFocusable(false);
        etTime.setFocusableInTouchMode(false);
    }

    @Override
    protected void initListener() {
        // throttleFirst passes the first click and drops any others in the next 500 ms, so a fast
        // double tap opens one picker.
        RxView.clicks(etTime)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> {
                    // While the field is still empty, the current time is formatted as yyyy-MM-dd,
                    // so the presenter always gets a date it can split into year, month and day to
                    // preselect.
                    String time = etTime.getText().toString().length() == 0 ? TimeUtil.timeStamp2Date(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd") : etTime.getText().toString();
                    mPresenter.presenter_selectData(mActivity, time);
                });
        // The watcher holds no state and checks all three fields on every call, so one instance
        // can serve both number fields.
        TextListener textListener = new TextListener();
        etAtl.addTextChangedListener(textListener);
        etTss.addTextChangedListener(textListener);

        RxView.clicks(btnCancel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> getActivity().finish());
        // Save uses a longer 1000 ms window, so taps in quick succession send one request rather
        // than several.
        RxView.clicks(btnSave)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> onRequestSaveInit());
    }


    private void onRequestSaveInit() {
        // Spaces anywhere in the typed values are removed before they go into the URL, so "4 5" is
        // sent as "45".
        String atl = etAtl.getText().toString().replace(" ", "");
        String tss = etTss.getText().toString().replace(" ", "");

        // The saved timestamp joins the picked day with the current time of day. A save at
        // 14:03:09 sends the field's day followed by " 14:03:09".
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CHINESE);
        date.setTime(System.currentTimeMillis());
        String timeStr = etTime.getText().toString().trim() + " " + format.format(date);
        RequestUtil.requestGet(ConstUrl.URL_Student_Data_Detail_PMC_Init(studentUid, atl, tss, timeStr), new StringCallBack() {
            @Override
            public void onSuccess(int requestCode, Response<String> response) {
                super.onSuccess(requestCode, response);
                // The body is read only for its code: 200 counts as saved, and any other code
                // shows the error tip.
                RootRes rootRes = mGson.fromJson(response.body(), RootRes.class);
                if (rootRes.getCode() == 200) {
                    new MaterialDialog.Builder(mContext)
                            .content("保存成功")
                            .positiveText("确定")
                            .onPositive((dialog, which) -> {
                                // The PMC_Init event is sent only after the user taps the dialog's
                                // button, and right before this screen closes.
                                EventBusUtil.getInstance().sendEvent(new EventBusBean<>(ConstEventBus.PMC_Init));
                                mActivity.finish();
                            })
                            .build()
                            .show();

                } else {
                    mTopTips
                            .setText(TopTipsView.TipsIconType.Error, "保存失败，请稍后尝试")
                            .showTips();
                }

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void view_selectTime(Date date) {
        // Setting text here does not run the watcher, which is attached only to the ATL and TSS
        // fields, so the save rule is re-checked directly.
        etTime.setText(TimeUtil.getDateStr(date, "yyyy-MM-dd"));
        new TextListener().afterTextChanged(etTime.getText());
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pmc_setting;
    }

    /**
     * It has no fields of its own, so view_selectTime can build a fresh instance just to run the
     * check.
     */
    class TextListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Save is enabled only when all three fields hold a non-space character. It is
            // re-checked when ATL or TSS changes and when a date is picked.
            if (etTime.getText().toString().replaceAll(" ", "").length() > 0
                    &&
                    etAtl.getText().toString().replaceAll(" ", "").length() > 0
                    &&
                    etTss.getText().toString().replaceAll(" ", "").length() > 0) {
                btnSave.setEnabled(true);
            } else {
                btnSave.setEnabled(false);
            }
        }
    }

}
