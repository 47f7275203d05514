/*
 * Shows a read-only account screen. The base activity's hooks bind the views in initFvb, and
 * initView then makes the back arrow close the activity and fills the text view with the stored
 * account from AccountUtil. The remaining hooks are empty, and the presenter adds no logic.
 */
package com.daldemex.dearcoach.ui.normal.activity.account_manage;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.utils.AccountUtil;
import com.daldemex.libbase.view.title.StandardTitleView;

public class AccountManageActivity extends MVPBaseActivity<AccountManageContract.View, AccountManagePresenter> implements AccountManageContract.View {

    @BindView(R.id.view_title)
    StandardTitleView viewTitle;
    @BindView(R.id.tv_account)
    TextView tvAccount;

    @Override
    protected void initRoot() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initFvb() {
        // This must run before initView, because initView dereferences viewTitle and tvAccount,
        // which stay null until binding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        viewTitle.setLeftImg(R.drawable.arrow_5_0)
                .setOnLeftClick(() -> {
                    getActivity().finish();
                });
        tvAccount.setText(AccountUtil.getUserInfo_Account());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnResume() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_account_manage;
    }
}
