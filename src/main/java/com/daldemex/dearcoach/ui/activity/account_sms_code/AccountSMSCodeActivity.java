/*
 * Screen that sends an SMS code for the account passed in its intent and checks the code the user
 * types before ResetPwdActivity opens. The Send and Next taps each post a form through
 * RequestUtil, and each response body goes to the presenter, which shows tips and navigates.
 * Countdown events from the event bus set the Send button's label and enabled state. isCanSendCode
 * carries that state into the code-entry listener, so typing a code cannot re-enable Send while a
 * countdown runs.
 */
package com.daldemex.dearcoach.ui.activity.account_sms_code;

import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.model.Response;
import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.bean.EventBusBean;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstEventBus;
import com.daldemex.libbase.param.ConstHandler;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.view.SMSCodeView;
import com.daldemex.libbase.view.title.LoginTitleView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AccountSMSCodeActivity extends MVPBaseActivity<AccountSMSCodeContract.View, AccountSMSCodePresenter> implements AccountSMSCodeContract.View {
    /**
     * Read from the Str_Account extra and sent as the mobile value in both requests.
     */
    String strAccount;
    /**
     * The latest digits from the code view, replaced on each change and sent by Next.
     */
    String strSMSCode;
    /**
     * Starts true so Send works at first; it is false while a countdown runs and is read each time
     * the code view reports a change.
     */
    private boolean isCanSendCode = true;
    private LoginTitleView viewTitle;
    private TextView tvMsg;
    private SMSCodeView viewSMSCode;
    private TextView btnSend;
    private TextView btnNext;

    @Override
    protected void initRoot() {
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected void initParam() {
        strAccount = getIntent().getStringExtra("Str_Account");
    }

    @Override
    protected void initFvb() {
        viewTitle = findViewById(R.id.view_title);
        tvMsg = findViewById(R.id.tv_msg);
        viewSMSCode = findViewById(R.id.view_sms_code);
        btnSend = findViewById(R.id.btn_send);
        btnNext = findViewById(R.id.btn_next);
    }

    @Override
    protected void initView() {
        // Posts a delayed message to the base handler so the soft keyboard is shown half a second
        // after setup.
        mHandler.sendEmptyMessageDelayed(ConstHandler.ShowSoftInput, 500);
        viewTitle.setTitleText(getString(R.string.str_15));
        // Groups the number for display, e.g. "13812345678" becomes " 138 12345678" after the
        // first two inserts and then " 138 1234 5678". The account must be non-null and at least 7
        // characters long, or an insert throws.
        StringBuilder stringBuilder = new StringBuilder(strAccount);
        stringBuilder.insert(0, " ").insert(4, " ").insert(9, " ");
        tvMsg.setText(String.format("%s%s", getString(R.string.str_16), stringBuilder.toString()));
    }

    @Override
    protected void initListener() {
        viewTitle.setOnClickTitle(() -> mActivity.finish());
        // Next is enabled only while the code view reports a complete code. Send follows
        // isCanSendCode, so the countdown's disabled state survives input changes.
        viewSMSCode.setOnCompleteListener((isComplete, strInputNumber) -> {
            btnNext.setEnabled(isComplete);
            strSMSCode = strInputNumber;
            btnSend.setEnabled(isCanSendCode);
        });
        // throttleFirst drops further taps within 500 ms of the first tap, and the subscription is
        // bound to the activity's destroy through the base helper.
        RxView.clicks(btnSend).throttleFirst(500, TimeUnit.MILLISECONDS).as(bindLifecycleOnDestroy()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Laid out as name, value pairs. The hash is the lowercase hex MD5 of the account
                // wrapped in a fixed prefix and suffix.
                Object[] strings = {"tac", "+86", "mobile", strAccount, "hash", EncryptUtils.encryptMD5ToString("HASH" + strAccount + "1230").toLowerCase()};
                RequestUtil.requestPost(ConstUrl.URL_Reset_Pwd_SMS_Code, null, strings, new StringCallBack() {
                    @Override
                    public void onSuccess(int i, Response<String> response) {
                        super.onSuccess(i, response);
                        mPresenter.presenter_readNetResponse_SMSCode(mActivity, strAccount, mHandler, mGson, mTopTips, response.body());
                    }
                });
            }
        });
        RxView.clicks(btnNext).throttleFirst(500, TimeUnit.MILLISECONDS).as(bindLifecycleOnDestroy()).subscribe(o -> {
            // Sends whatever strSMSCode holds at the moment of the tap; Next is only enabled when
            // the last change reported a complete code.
            Object[] strings = {"tac", "+86", "mobile", strAccount, "code", strSMSCode};
            RequestUtil.requestPost(ConstUrl.URL_Reset_Pwd_Verify_Code, null, strings, new StringCallBack() {
                @Override
                public void onSuccess(int i, Response<String> response) {
                    super.onSuccess(i, response);
                    mPresenter.presenter_readNetResponse_Verify_Code(mActivity, mTopTips, mHandler, strAccount, strSMSCode, mGson, response.body());
                }
            });
        });
    }

    @Override
    protected void initOnPause() {
        super.initOnPause();
        // Hides the keyboard whenever the screen pauses, including when the next screen opens.
        KeyboardUtils.hideSoftInput(mActivity);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_account_sms_code;
    }

    @Override
    protected void onEventBus(boolean isPost, EventBusBean eventBusBean) {
        super.onEventBus(isPost, eventBusBean);
        // While the countdown runs, each event's data becomes the button text and Send stays
        // disabled. The null check skips events that arrive before initFvb has bound the button.
        if (eventBusBean.getCode() == ConstEventBus.CountDownTimerUtils_Running) {
            if (btnSend != null) {
                runOnUiThread(() -> {
                    btnSend.setText(String.valueOf(eventBusBean.getData()));
                    btnSend.setEnabled(false);
                });
                // The flag is set right away on the calling thread, while the button change waits
                // for the UI thread.
                isCanSendCode = false;
            }
        } else if (eventBusBean.getCode() == ConstEventBus.CountDownTimerUtils_Finish) {
            if (btnSend != null) {
                runOnUiThread(() -> {
                    btnSend.setText("重新发送");
                    btnSend.setEnabled(true);
                });
                isCanSendCode = true;
            }
        }
    }
}
