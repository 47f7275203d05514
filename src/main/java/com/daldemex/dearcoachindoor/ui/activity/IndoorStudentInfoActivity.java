package com.daldemex.dearcoachindoor.ui.activity;

import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.daldemex.dearcoachindoor.R;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.utils.AccountUtil;
import com.daldemex.libbase.utils.flutter.FlutterMethodChannel;
import com.daldemex.libbase.view.TopTipsView;

import io.flutter.facade.Flutter;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

/**
 * Student detail page drawn by Flutter. Native dialogs handle the delete, FTP and remark actions
 * sent over the method channel.
 */
public class IndoorStudentInfoActivity extends MVPBaseActivity<IndoorStudentInfoContract.View, IndoorStudentInfoPresenter> implements IndoorStudentInfoContract.View {
    public int uid;
    private FlutterView flutterView;
    private FrameLayout.LayoutParams layoutParams;

    @Override
    protected void initRoot() {
        // Injection must run first so that uid is filled from the intent before initParam builds
        // the route.
        ARouter.getInstance().inject(this);
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_indoor_student_info;
    }

    @Override
    protected void initParam() {
        // The student id is appended to the route string, so the Flutter side must split it off
        // the same way.
        flutterView = Flutter.createView(mActivity, getLifecycle(), "indoor_student_info==========JaneDoe==========" + uid);
        layoutParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Callbacks hold the MethodChannel.Result. Flutter gets a reply only when the server
        // confirms the change.
        FlutterMethodChannel
                .create(flutterView)
                .setDeleteStuCallback(new IndoorStudentInfoActivity$1(this))
                .setSettingStuFtpCallback((stuId, lastFtp, result) -> {
                    showSetingStuFtpDialog(stuId, lastFtp, result);
                })
                .setSettingStuRemarkCallback((stuId, lastRemark, result) -> {
                    EditText editText = new EditText(mContext);
                    editText.setText(lastRemark);
                    editText.setLines(1);
                    editText.setMaxLines(1);
                    editText.setSingleLine(true);
                    // Puts the cursor at the end of the existing remark. This assumes lastRemark
                    // is not null.
                    editText.setSelection(lastRemark.length());
                    editText.addTextChangedListener(new IndoorStudentInfoActivity$2(this, editText));
                    new MaterialDialog.Builder(mContext)
                            .title("备注")
                            .customView(editText, true)
                            .positiveText("确定")
                            .negativeText("取消")
                            .positiveColor(mContext.getResources().getColor(R.color.color_5782FC))
                            .onPositive((dialog, which) -> {
                                // Spaces are removed before the length and character checks, so "a
                                // b" is saved as "ab".
                                String name = editText.getText().toString().replaceAll(" ", "");
                                // Length uses String_length, so 2-14 means for example 7 Chinese
                                // characters or 14 Latin ones.
                                if (String_length(name) < 2 || String_length(name) > 14) {
                                    mTopTips.setText(TopTipsView.TipsIconType.Error, "昵称长度为2-14字符").showTips();
                                    return;
                                }
                                // The regex allows only Chinese, letters, digits, underscore and
                                // hyphen. Its {1,14} counts characters, so the weighted limit
                                // above is the stricter one for Chinese.
                                if (!RegexUtils.isMatch("^[\\u4E00-\\u9FA5a-zA-Z0-9_-]{1,14}$", name)) {
                                    mTopTips.setText(TopTipsView.TipsIconType.Error, "备注由中英文、数字、横线和下划线组成").showTips();
                                    return;
                                }
                                RequestUtil.requestPost(
                                        ConstUrl.URL_Edit_Stu_Info(String.valueOf(stuId)),
                                        null,
                                        new Object[]{
                                                "token",
                                                AccountUtil.getUserInfo_Token(),
                                                "remark",
                                                name},
                                        new IndoorStudentInfoActivity$3(this, result, name)
                                );
                            }).show();
                });
    }

    @Override
    protected void initView() {
        // Hidden until Flutter draws its first frame, so the empty surface is not shown.
        contentView.setVisibility(android.view.View.INVISIBLE);
        ((ConstraintLayout) contentView).addView(flutterView, layoutParams);
        // Makes the root visible again; without it the page would stay blank.
        FlutterView.FirstFrameListener[] listeners = new FlutterView.FirstFrameListener[]{() -> {
            contentView.setVisibility(android.view.View.VISIBLE);
        }};
        flutterView.addFirstFrameListener(listeners[0]);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initFvb() {

    }

    /**
     * Asks for a new FTP between 30 and 800. Out-of-range input reopens this dialog with the
     * rejected value prefilled, or the previous value when the input is too long to parse.
     */
    private void showSetingStuFtpDialog(int stuId, int lastFtp, MethodChannel.Result result) {
        new MaterialDialog.Builder(mContext)
                .content("FTP是衡量一名车手运动能力的关键指标，请认真填写该学员的FTP。")
                .negativeText("取消")
                .positiveText("确认")
                .negativeColor(mContext.getResources().getColor(R.color.color_333333))
                .positiveColor(mContext.getResources().getColor(R.color.color_007AFF))
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .canceledOnTouchOutside(false)
                .input("", String.valueOf(lastFtp), false, (dialog, input) -> {
                    // A non-number such as an empty string makes parseInt throw, because only the
                    // number input type limits what can be typed.
                    if (input.length() > 9 ||
                            Integer.parseInt(input.toString()) < 30 ||
                            Integer.parseInt(input.toString()) > 800) {
                        new MaterialDialog.Builder(mContext)
                                .content("你输入的FTP值不在可取范围之内，请输入30-800之间的数值")
                                .positiveText("去修改")
                                .positiveColor(mContext.getResources().getColor(R.color.color_FF6854))
                                .onPositive((dialog1, which) -> showSetingStuFtpDialog(stuId, input.length() > 9 ? lastFtp : Integer.parseInt(input.toString()), result))
                                .show();
                        return;
                    }
                    // The request sends ftp_type 5 with the FTP value as text.
                    RequestUtil.requestPost(ConstUrl.URL_Edit_Stu_Info(String.valueOf(stuId)),
                            null,
                            new Object[]{
                                    "token",
                                    AccountUtil.getUserInfo_Token(),
                                    "FTP",
                                    input.toString(),
                                    "ftp_type",
                                    5},
                            new IndoorStudentInfoActivity$4(this, result, input));
                })
                .onNegative((dialog, which) -> {

                }).show();
    }

    /**
     * Weighted length: each character in U+4E00 to U+9FA5 counts 2, anything else counts 1. For
     * example "张a" gives 3.
     */
    public static int String_length(String value) {
        int valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        /* 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1 */
        for (int i = 0; i < value.length(); i++) {
            /* 获取一个字符 */
            String temp = value.substring(i, i + 1);
            /* 判断是否为中文字符 */
            if (temp.matches(chinese)) {
                /* 中文字符长度为2 */
                valueLength += 2;
            } else {
                /* 其他字符长度为1 */
                valueLength += 1;
            }
        }
        return valueLength;
    }

}
