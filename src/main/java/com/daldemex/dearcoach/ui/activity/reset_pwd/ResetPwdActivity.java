/*
 * Lets a user set a new password for an account whose SMS code arrives in the intent. It shows the
 * masked account, accepts a 6 to 16 character password with a show/hide toggle, and posts the
 * account, SMS code and MD5 of the password to the reset URL. strPwd is kept current by the text
 * watcher and read by both requests. The reset reply goes to ResetPwdPresenter, which on success
 * calls back view_login. That method logs in with the same account and the new password and hands
 * the reply to the presenter again.
 */
package com.daldemex.dearcoach.ui.activity.reset_pwd;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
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

public class ResetPwdActivity extends MVPBaseActivity<ResetPwdContract.View, ResetPwdPresenter> implements ResetPwdContract.View {
    /**
     * Read from the intent; used for the masked display, the reset request and the follow-up
     * login.
     */
    String strAccount;
    private String strSMSCode;
    /**
     * Updated on every text change, so it is null until the user types; the submit button stays
     * disabled until at least six characters are present.
     */
    private String strPwd;

    private LoginTitleView viewTitle;
    private TextView tvMsg;
    private EditText etPwd;
    private ImageView btnEye;
    private TextView btnOver;
    private ImageView btnDelPwd;

    @Override
    protected void initRoot() {
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected void initParam() {
        // initView reads strAccount, so these extras must be loaded before it runs.
        strAccount = getIntent().getStringExtra("Str_Account");
        strSMSCode = getIntent().getStringExtra("Str_SMSCode");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initFvb() {
        viewTitle = (LoginTitleView) findViewById(R.id.view_title);
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        btnEye = (ImageView) findViewById(R.id.btn_eye);
        btnOver = (TextView) findViewById(R.id.btn_over);
        btnDelPwd = (ImageView) findViewById(R.id.btn_delete_pwd);
    }

    @Override
    protected void initView() {
        //phone
        String strPhoneStart = strAccount.substring(0, 3);
        // Masks the middle digits, keeping the first three and everything from index 7. For
        // example, "12345678901" becomes "123****8901". The account needs at least seven
        // characters or substring throws.
        String strPhoneEnd = strAccount.substring(7);
        String strPhone = strPhoneStart.concat("****").concat(strPhoneEnd);
        tvMsg.setText(String.format("%s%s", getString(R.string.str_14), strPhone));
        // Sent through the handler with a 500 ms delay rather than called directly.
        mHandler.sendEmptyMessageDelayed(ConstHandler.ShowSoftInput, 500);

        //eye
        btnEye.setImageResource(R.drawable.icon_eye_0);
        // The field starts in hidden-password mode, matching the closed-eye icon.
        etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        //Edit
        setEditTextInhibitInputSpace(etPwd);
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initListener() {
        viewTitle.setOnClickTitle(() -> {
            mActivity.finish();
        });

        RxView.clicks(btnEye).throttleFirst(200, TimeUnit.MILLISECONDS).as(bindLifecycleOnDestroy()).subscribe(x -> {
            // The visible state is set as the bare variation value, without TYPE_CLASS_TEXT, so
            // this equality matches only that state. Any other type, including the initial
            // class-plus-password type, takes the else branch and becomes visible.
            if (etPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                //类型
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                //眼睛
                btnEye.setImageResource(R.drawable.icon_eye_0);
            } else {
                //类型
                etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                //eye
                btnEye.setImageResource(R.drawable.icon_eye_1);
            }
            //设置光标位置
            etPwd.setSelection(etPwd.length());
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int nLength = editable.toString().length();
                //删除按钮
                btnDelPwd.setVisibility(nLength > 0 ? View.VISIBLE : View.GONE);
                //字体
                etPwd.setTypeface(nLength > 0 ? App.getInstance().getTypeface_medium() : App.getInstance().getTypeface_regular());
                //密码
                strPwd = editable.toString();
                //按钮
                btnOver.setEnabled(nLength > 5 && nLength < 17);
            }
        });

        btnOver.setOnClickListener(v -> {
            // Alternating key and value entries. The password is sent as lowercase hex MD5, never
            // as plain text.
            Object[] params = new Object[]{
                    "tac", "+86",
                    "mobile", strAccount,
                    "password", EncryptUtils.encryptMD5ToString(strPwd).toLowerCase(),
                    "code", strSMSCode,
            };
            RequestUtil.requestPost(ConstUrl.URL_Reset_Pwd_Reset_Pwd, null, params, new StringCallBack() {
                @Override
                public void onSuccess(int id, Response<String> response) {
                    super.onSuccess(id, response);
                    // Passes the handler and tips view so the presenter can show the result and
                    // schedule view_login on success.
                    mPresenter.presenter_readNetResponse_Reset_Pwd(strAccount, mActivity, mGson, mHandler, mTopTips, response.body());
                }
            });
        });

        btnDelPwd.setOnClickListener(v -> {
            etPwd.setText("");
        });
    }

    //输入空格处理
    private void setEditTextInhibitInputSpace(EditText editText) {
        // Drops an inserted chunk only when it is exactly one space. Returning null keeps the
        // input as typed, so a pasted string that contains spaces among other characters passes
        // unchanged.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            if (source.equals(" "))
                return "";
            return null;
        };
        // setFilters replaces the whole filter array, so any filters set earlier on this field are
        // removed.
        editText.setFilters(new InputFilter[]{filter});
    }

    @Override
    protected void initOnPause() {
        super.initOnPause();
        KeyboardUtils.hideSoftInput(mActivity);
    }

    @Override
    public void view_login() {
        Object[] params = new Object[]{
                "account", strAccount,
                "password", EncryptUtils.encryptMD5ToString(strPwd).toLowerCase(),
                "hash", EncryptUtils.encryptMD5ToString((String.format("%s%s%s", "HASH", strAccount, "1230"))).toLowerCase()
        };
        RequestUtil.requestPost(ConstUrl.URL_Login, null, params, new StringCallBack() {
            @Override
            public void onSuccess(int id, Response<String> response) {
                super.onSuccess(id, response);
                mPresenter.presenter_readNetResponse_Login(strAccount, strPwd, mActivity, mHandler, mGson, mTopTips, response.body());
            }
        });
    }
}
