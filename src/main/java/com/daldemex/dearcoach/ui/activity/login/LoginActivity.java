/*
 * Collects an account and a password and sends a login request. One shared text watcher copies
 * both fields into strAccount and strPwd after every edit. It enables the login button only for a
 * phone-number or email account with a non-empty password, and it updates the fonts and clear
 * buttons. A login tap posts the account, an MD5 of the password and an MD5 of the account between
 * fixed strings, then passes the response body to the presenter, which reports the result and
 * navigates. A forgot-password tap passes the current account along.
 */
package com.daldemex.dearcoach.ui.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.model.Response;
import com.daldemex.dearcoach.App;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.activity.forget_pwd.ForgetPwdActivity;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstHandler;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.view.title.LoginTitleView;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends MVPBaseActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {
    //Views
    private LoginTitleView viewTitle;
    private EditText etAccount;
    private EditText etPwd;
    private ImageView btnEye;
    private TextView btnForgetPwd;
    private TextView btnLogin;
    private ImageView btnDelAccount;
    private ImageView btnDelPwd;

    //Var
    String strAccount;
    /**
     * Like strAccount above, this is set only in the watcher's afterTextChanged, so both stay null
     * until either field is first edited.
     */
    String strPwd;

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initRoot() {
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void initFvb() {
        viewTitle = (LoginTitleView) findViewById(R.id.view_title);
        etAccount = (EditText) findViewById(R.id.et_account);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        btnEye = (ImageView) findViewById(R.id.btn_eye);
        btnForgetPwd = (TextView) findViewById(R.id.btn_forget_pwd);
        btnLogin = (TextView) findViewById(R.id.btn_login);
        btnDelAccount = (ImageView) findViewById(R.id.btn_del_account);
        btnDelPwd = (ImageView) findViewById(R.id.btn_delete_pwd);
    }

    @Override
    protected void initView() {
        // Asks the base handler, through the ShowSoftInput message, to bring up the soft keyboard
        // 500 ms after setup.
        mHandler.sendEmptyMessageDelayed(ConstHandler.ShowSoftInput, 500);

        // The password starts hidden: the closed-eye icon and input type set here match the first
        // branch of the eye toggle below.
        btnEye.setImageResource(R.drawable.icon_eye_0);
        etPwd.setInputType(0x00000081);

        setEditTextInhibitInputSpace(etAccount);
        setEditTextInhibitInputSpace(etPwd);
    }

    @Override
    protected void initListener() {
        viewTitle.setOnClickTitle(() -> {
            mActivity.finish();
        });

        etAccount.addTextChangedListener(textWatcher);
        etPwd.addTextChangedListener(textWatcher);

        RxView
                .clicks(btnEye)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> {
                    // Each tap swaps the field between the two input types and swaps the icon to
                    // match. Any type other than the second is treated as the first, so the field
                    // always ends on one of the two.
                    if (etPwd.getInputType() == 0x00000090) {
                        etPwd.setInputType(0x00000081);
                        btnEye.setImageResource(R.drawable.icon_eye_0);
                    } else {
                        etPwd.setInputType(0x00000090);
                        btnEye.setImageResource(R.drawable.icon_eye_1);
                    }
                    // Puts the caret after the last character; for text "abc" the selection goes
                    // to index 3.
                    etPwd.setSelection(etPwd.getText().length());
                });
        RxView
                .clicks(btnForgetPwd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> {
                    Intent intent = new Intent(mActivity, ForgetPwdActivity.class);
                    // strAccount is null if neither field has been edited yet, and the extra is
                    // then null.
                    intent.putExtra("Str_Account", strAccount);
                    ActivityUtils.startActivity(mActivity, intent);
                });
        RxView
                .clicks(btnLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> {
                    // Parameters go as alternating name and value pairs. The password is sent as a
                    // lower-case hex MD5 digest, never as plain text. The hash is the lower-case
                    // MD5 of the account with one fixed prefix before it and one fixed suffix
                    // after it.
                    Object[] paramsNameAndValue = new Object[]{
                            "account", strAccount,
                            "password", EncryptUtils.encryptMD5ToString(strPwd).toLowerCase(),
                            "hash", EncryptUtils.encryptMD5ToString("HASH".concat(strAccount).concat("1230")).toLowerCase(),
                    };

                    // Only the success callback is overridden. It forwards the raw body, the base
                    // activity's handler, Gson and tips view, and the plain strPwd rather than its
                    // digest.
                    RequestUtil.requestPost(ConstUrl.URL_Login, null, paramsNameAndValue, new StringCallBack() {
                        @Override
                        public void onSuccess(int tag, Response<String> response) {
                            super.onSuccess(tag, response);

                            mPresenter.presenter_readNetResponse_Login(strAccount, strPwd, mActivity, mHandler, mGson, mTopTips, response.body());
                        }
                    });
                });
        // Setting empty text fires the text watcher, which disables login as needed and hides this
        // clear button.
        btnDelAccount.setOnClickListener(view -> {
            etAccount.setText("");
        });
        btnDelPwd.setOnClickListener(view -> {
            etPwd.setText("");
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOnPause() {
        super.initOnPause();

        // Hides the keyboard whenever the screen pauses, for example when the forgot-password
        // screen opens on top.
        KeyboardUtils.hideSoftInput(mActivity);
    }

    /**
     * 账号与密码输入框监听器
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Both fields share this watcher, so any change re-reads both values rather than only
            // the edited one.
            strAccount = etAccount.getText().toString();
            strPwd = etPwd.getText().toString();

            // Example: an account that passes RegexUtils' simple mobile check or email check, with
            // a one-character password, enables the button. An empty password, or an account
            // matching neither check, disables it.
            btnLogin.setEnabled((RegexUtils.isMobileSimple(strAccount) || RegexUtils.isEmail(strAccount)) && strPwd.length() > 0 ? true : false);

            // A field with text gets the medium typeface from App, and an empty field gets the
            // regular one.
            etAccount.setTypeface(strAccount.length() > 0 ? App.getInstance().getTypeface_medium() : App.getInstance().getTypeface_regular());
            etPwd.setTypeface(strPwd.length() > 0 ? App.getInstance().getTypeface_medium() : App.getInstance().getTypeface_regular());

            /** 删除输入按钮是否可见 */
            btnDelAccount.setVisibility(strAccount.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            // The account clear button uses INVISIBLE and keeps its place in the layout. The
            // password clear button uses GONE and gives its space up.
            btnDelPwd.setVisibility(strPwd.length() > 0 ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * 设置输入框不能输入空格
     */
    private void setEditTextInhibitInputSpace(EditText editText) {
        // The whole inserted text is compared with a single space: typing one space is dropped,
        // while a paste that has spaces among other characters passes unchanged. Returning null
        // keeps the input as it is.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            if (source.equals(" ")) {
                return "";
            }

            return null;
        };

        // setFilters replaces the field's filter array, so afterwards this is the field's only
        // filter.
        editText.setFilters(new InputFilter[]{filter});
    }
}
