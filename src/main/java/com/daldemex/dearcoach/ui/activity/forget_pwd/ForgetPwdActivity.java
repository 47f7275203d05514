/*
 * Collects a phone number or email address for a password reset and asks the server to send a
 * reset code to it. A text watcher strips spaces, keeps strAccount in sync with the field and
 * enables the next button only for text that passes the simple mobile or email check. A tap on
 * next posts to the SMS endpoint when the text is a mobile number and to the email endpoint
 * otherwise. The raw body then goes to the presenter, along with the activity's handler, Gson and
 * tip view, and the presenter picks the message and the next screen. strAccount is seeded from the
 * intent, then rewritten by the watcher and read by the click handler.
 */
package com.daldemex.dearcoach.ui.activity.forget_pwd;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.model.Response;
import com.daldemex.dearcoach.App;
import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstHandler;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.view.title.LoginTitleView;

import java.util.concurrent.TimeUnit;

/**
 * 忘记密码
 */

public class ForgetPwdActivity extends MVPBaseActivity<ForgetPwdContract.View, ForgetPwdPresenter> implements ForgetPwdContract.View {
    /**
     * Can become null when the launching intent has no "Str_Account" extra, which is why initData
     * checks it before use.
     */
    String strAccount = "";
    private LoginTitleView viewTitle;
    private EditText etAccount;
    private TextView btnNext;
    private ImageView btnDelAccount;

    @Override
    protected void initRoot() {
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected void initParam() {
        // getStringExtra returns null when the extra is absent, overwriting the empty default.
        strAccount = getIntent().getStringExtra("Str_Account");
    }

    @Override
    protected void initFvb() {
        viewTitle = findViewById(R.id.view_title);
        etAccount = findViewById(R.id.et_account);
        btnNext = findViewById(R.id.btn_next);
        btnDelAccount = findViewById(R.id.btn_del_account);
    }

    @Override
    protected void initView() {
        // Asks for the soft keyboard through a delayed handler message, 500 ms after the view is
        // set up, instead of at once.
        mHandler.sendEmptyMessageDelayed(ConstHandler.ShowSoftInput, 500);
    }

    @Override
    protected void initListener() {
        viewTitle.setOnClickTitle(() -> mActivity.finish());

        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //去除空格
                if (s.toString().contains(" ")) {
                    // Rewriting the text fires afterTextChanged again with the stripped value,
                    // which then takes the else branch. For example, typing "138 0013" leads to a
                    // second pass on "1380013", so strAccount never holds spaces.
                    etAccount.setText(s.toString().replaceAll(" ", ""));
                } else {
                    // Only space-free text reaches this branch, so strAccount always matches what
                    // the click handler should send.
                    strAccount = s.toString();
                    //动态字体
                    btnDelAccount.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                    // An empty field uses the regular face and hides the delete icon; any content
                    // switches to the medium face. The lines below enable next only when the text
                    // looks like a mobile number or an email.
                    etAccount.setTypeface(s.length() > 0 ? App.getInstance().getTypeface_medium() : App.getInstance().getTypeface_regular());
                    //是否可点击
                    btnNext.setEnabled(RegexUtils.isMobileSimple(s) || RegexUtils.isEmail(s));
                }
            }
        });

        // throttleFirst lets the first tap through and drops further taps within 500 ms, so a
        // quick double tap sends only one code request.
        RxView.clicks(btnNext)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> {
                    // The button is only enabled for mobile or email text, so the else branch
                    // receives text that passed the email check.
                    if (RegexUtils.isMobileSimple(strAccount)) {
                        // Parameters are alternating key and value pairs: a fixed "+86" country
                        // code, the number, and a lowercase hex MD5 of the account wrapped in a
                        // fixed prefix and suffix.
                        RequestUtil.requestPost(ConstUrl.URL_Reset_Pwd_SMS_Code, null,
                                new Object[]{"tac", "+86", "mobile", strAccount, "hash", EncryptUtils.encryptMD5ToString("HASH" + strAccount + "1230").toLowerCase()},
                                new StringCallBack() {
                                    @Override
                                    public void onSuccess(int outObject, Response<String> response) {
                                        super.onSuccess(outObject, response);
                                        mPresenter.presenter_readNetResponse_SMSCode(mActivity, strAccount, mHandler, mGson, mTopTips, response.body());
                                    }
                                });
                    } else {
                        // The email request sends no country code, but its hash is built the same
                        // way as the SMS one.
                        RequestUtil.requestPost(ConstUrl.URL_Reset_Pwd_Email_Code, null,
                                new Object[]{"email", strAccount, "hash", EncryptUtils.encryptMD5ToString("HASH" + strAccount + "1230").toLowerCase()},
                                new StringCallBack() {
                                    @Override
                                    public void onSuccess(int outObject, Response<String> response) {
                                        super.onSuccess(outObject, response);
                                        mPresenter.presenter_readNetResponse_EmailCode(mActivity, strAccount, mHandler, mGson, mTopTips, response.body());
                                    }
                                });
                    }
                });
        // Clearing the field runs the watcher, which empties strAccount, hides this icon and
        // disables next.
        btnDelAccount.setOnClickListener(v -> etAccount.setText(""));
    }

    @Override
    protected void initData() {
        // setText runs the watcher, so the button state, the delete icon and strAccount are all
        // set from the prefilled account. setSelection then puts the cursor at its end.
        if (strAccount != null) {
            etAccount.setText(strAccount);
            etAccount.setSelection(strAccount.length());
        }
    }

    @Override
    protected void initOnPause() {
        super.initOnPause();
        // Hides the keyboard whenever the screen pauses, including when the next screen opens.
        KeyboardUtils.hideSoftInput(mActivity);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_forget_pwd;
    }
}
