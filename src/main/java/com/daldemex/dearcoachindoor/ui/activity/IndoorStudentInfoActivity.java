/*
 * Shows one student's details as a Flutter screen and handles the Flutter side's requests to
 * delete the student, set their FTP or edit their remark. initRoot injects uid, and initParam then
 * builds the FlutterView for a route ending in that uid and registers the three callbacks on it.
 * initView attaches the view and keeps the screen hidden until Flutter's first frame. Each edit is
 * sent as a POST and handled by a StringCallBack subclass, which checks the server's RootRes and,
 * on success, replies to Flutter through the MethodChannel.Result it was given. A confirmed
 * deletion closes the screen.
 */
package com.daldemex.dearcoachindoor.ui.activity;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.lzy.okgo.model.Response;
import com.daldemex.dearcoachindoor.R;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.response.RootRes;
import com.daldemex.libbase.utils.AccountUtil;
import com.daldemex.libbase.utils.flutter.FlutterMethodChannel;
import com.daldemex.libbase.view.TopTipsView;

import io.flutter.facade.Flutter;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

public class IndoorStudentInfoActivity extends MVPBaseActivity<IndoorStudentInfoContract.View, IndoorStudentInfoPresenter> implements IndoorStudentInfoContract.View {
    /**
     * Assigned directly by IndoorStudentInfoActivity$$ARouter$$Autowired during initRoot, and
     * afterwards only read to build the Flutter route.
     */
    public int uid;
    /**
     * Created in initParam and attached in initView. initParam must therefore run first, or
     * initView would add a null view.
     */
    private FlutterView flutterView;
    private FrameLayout.LayoutParams layoutParams;

    @Override
    protected void initRoot() {
        // This must run before initParam, which builds the route from uid. uid changes only when
        // the intent carries a "uid" extra.
        ARouter.getInstance().inject(this);
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_indoor_student_info;
    }

    @Override
    protected void initParam() {
        // The route is a fixed prefix with uid appended in decimal, so uid 42 gives a route ending
        // in "42".
        flutterView = Flutter.createView(mActivity, getLifecycle(), "indoor_student_info==========JaneDoe==========" + uid);
        layoutParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Registers the Flutter-to-native callbacks on a channel bound to this view. The FTP and
        // remark callbacks receive a Result that is answered only when the server reports success.
        FlutterMethodChannel
                .create(flutterView)
                .setDeleteStuCallback(new DeleteStudentCallback(this))
                .setSettingStuFtpCallback((stuId, lastFtp, result) -> {
                    showSetingStuFtpDialog(stuId, lastFtp, result);
                })
                .setSettingStuRemarkCallback((stuId, lastRemark, result) -> {
                    // A single-line box prefilled with the current remark, with the cursor at its
                    // end. lastRemark must be non-null, since its length is read.
                    EditText editText = new EditText(mContext);
                    editText.setText(lastRemark);
                    editText.setLines(1);
                    editText.setMaxLines(1);
                    editText.setSingleLine(true);
                    editText.setSelection(lastRemark.length());
                    // Stops typing past a weighted length of 14, using the same measure as
                    // String_length.
                    editText.addTextChangedListener(new RemarkLengthWatcher(this, editText));
                    new MaterialDialog.Builder(mContext)
                            .title("备注")
                            .customView(editText, true)
                            .positiveText("确定")
                            .negativeText("取消")
                            .positiveColor(mContext.getResources().getColor(R.color.color_5782FC))
                            .onPositive((dialog, which) -> {
                                // All spaces are removed before checking and sending, so "a b" is
                                // validated and stored as "ab".
                                String name = editText.getText().toString().replaceAll(" ", "");
                                // The weighted length must be 2–14. Seven Chinese characters score
                                // 14 and pass, eight score 16 and fail, and a single ASCII letter
                                // scores 1 and fails.
                                if (String_length(name) < 2 || String_length(name) > 14) {
                                    mTopTips.setText(TopTipsView.TipsIconType.Error, "昵称长度为2-14字符").showTips();
                                    return;
                                }
                                // Only characters in U+4E00–U+9FA5, ASCII letters, digits,
                                // underscore and hyphen are allowed. The pattern's 1–14 count is
                                // already implied by the weighted check above, because every
                                // character weighs at least 1.
                                if (!RegexUtils.isMatch("^[\\u4E00-\\u9FA5a-zA-Z0-9_-]{1,14}$", name)) {
                                    mTopTips.setText(TopTipsView.TipsIconType.Error, "备注由中英文、数字、横线和下划线组成").showTips();
                                    return;
                                }
                                // POSTs the token and the cleaned remark to the student edit URL.
                                // RemarkAnswer shows the outcome and hands the stored remark back
                                // to Flutter.
                                RequestUtil.requestPost(
                                        ConstUrl.URL_Edit_Stu_Info(String.valueOf(stuId)),
                                        null,
                                        new Object[]{
                                                "token",
                                                AccountUtil.getUserInfo_Token(),
                                                "remark",
                                                name},
                                        new RemarkAnswer(this, result, name)
                                );
                            }).show();
                });
    }

    @Override
    protected void initView() {
        // The screen stays hidden until Flutter draws its first frame, which the listener below
        // waits for. contentView must be a ConstraintLayout for the cast.
        contentView.setVisibility(android.view.View.INVISIBLE);
        ((ConstraintLayout) contentView).addView(flutterView, layoutParams);
        flutterView.addFirstFrameListener(() -> contentView.setVisibility(android.view.View.VISIBLE));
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
        // The input() call passes false for allowing empty input, so the confirm button cannot
        // submit an empty string. That keeps parseInt below from seeing "".
        new MaterialDialog.Builder(mContext)
                .content("FTP是衡量一名车手运动能力的关键指标，请认真填写该学员的FTP。")
                .negativeText("取消")
                .positiveText("确认")
                .negativeColor(mContext.getResources().getColor(R.color.color_333333))
                .positiveColor(mContext.getResources().getColor(R.color.color_007AFF))
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .canceledOnTouchOutside(false)
                .input("", String.valueOf(lastFtp), false, (dialog, input) -> {
                    // The length test comes first so that parseInt is skipped for long input: 9
                    // digits (at most 999,999,999) always fit an int, but 10 can overflow and
                    // throw. For example, 25 is out of range and reopens prefilled with 25,
                    // 1234567890 reopens with lastFtp, and 250 goes on to the request.
                    if (input.length() > 9 ||
                            Integer.parseInt(input.toString()) < 30 ||
                            Integer.parseInt(input.toString()) > 800) {
                        // Each retry builds a fresh dialog that carries the same Result, so a
                        // later valid entry can still answer Flutter.
                        new MaterialDialog.Builder(mContext)
                                .content("你输入的FTP值不在可取范围之内，请输入30-800之间的数值")
                                .positiveText("去修改")
                                .positiveColor(mContext.getResources().getColor(R.color.color_FF6854))
                                .onPositive((dialog1, which) -> showSetingStuFtpDialog(stuId, input.length() > 9 ? lastFtp : Integer.parseInt(input.toString()), result))
                                .show();
                        return;
                    }
                    // The FTP is sent as typed, not as the parsed number, so "0250" passes the
                    // range check as 250 but is sent and returned as "0250".
                    RequestUtil.requestPost(ConstUrl.URL_Edit_Stu_Info(String.valueOf(stuId)),
                            null,
                            new Object[]{
                                    "token",
                                    AccountUtil.getUserInfo_Token(),
                                    "FTP",
                                    input.toString(),
                                    "ftp_type",
                                    5},
                            new FtpAnswer(this, result, input));
                })
                .onNegative((dialog, which) -> {

                }).show();
    }

    /**
     * Computes a weighted length: each character in U+4E00–U+9FA5 counts 2 and every other char
     * counts 1, so "ab中" gives 4. It walks UTF-16 units, so a surrogate pair counts 2, and a null
     * value throws.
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

    /**
     * As a static nested class, this holds the activity in an explicit field. onCallback asks for
     * confirmation and only then sends a GET to the delete URL for stuId.
     */
    private static class DeleteStudentCallback implements FlutterMethodChannel.DeleteStuCallback {
        final IndoorStudentInfoActivity activity;

        DeleteStudentCallback(IndoorStudentInfoActivity activity) {
            this.activity = activity;
        }

        public void onCallback(int stuId) {
            // Taps outside the dialog don't dismiss it. Only the positive button sends the
            // request, and the negative button just closes the dialog.
            new MaterialDialog.Builder(this.activity.mContext).canceledOnTouchOutside(false).title("确定要删除此学员？").content("删除学员后，将解除教练和学员的关系，该学员将被移出学员管理列表。").positiveText("删除").positiveColor(this.activity.mContext.getResources().getColor(R.color.color_3086FF)).negativeText("取消").negativeColor(this.activity.mContext.getResources().getColor(R.color.color_888888)).onPositive((dialog, which) ->
                    RequestUtil.requestGet(ConstUrl.URL_Del_Student(stuId), new DeleteStudentAnswer(this))
            ).build().show();
        }
    }

    /**
     * StringCallBack is an inner class of MVPBaseActivity, so this static class must supply the
     * enclosing activity instance. The constructor does that with callback.activity.super().
     */
    private static class DeleteStudentAnswer extends MVPBaseActivity<IndoorStudentInfoContract.View, IndoorStudentInfoPresenter>.StringCallBack {
        final DeleteStudentCallback callback;

        DeleteStudentAnswer(DeleteStudentCallback callback) {
            callback.activity.super();
            this.callback = callback;
        }

        public void onSuccess(int fromType, Response<String> response) {
            super.onSuccess(fromType, response);
            // Any code other than 200 counts as failure, shows an error tip and leaves the screen
            // open.
            if(this.callback.activity.mGson.fromJson(response.body(), RootRes.class).getCode() != 200) {
                this.callback.activity.mTopTips.setText(TopTipsView.TipsIconType.Error, "删除失败，请稍后尝试").showTips();
                return;
            }

            // Both cancelling and confirming the success dialog finish the activity returned by
            // getActivity(), so the screen closes either way.
            new MaterialDialog.Builder(this.callback.activity.mContext).canceledOnTouchOutside(false).cancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    callback.activity.getActivity().finish();
                }
            }).content("已成功删除").positiveText("确定").positiveColor(this.callback.activity.mContext.getResources().getColor(R.color.color_3086FF)).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    callback.activity.getActivity().finish();
                }
            }).build().show();
        }
    }

    /**
     * Whenever the weighted length exceeds 14, this drops the last character. setText fires the
     * watcher again, so trimming repeats until the text fits. For example, pasting twelve letters
     * plus "中中" (weight 16) drops one "中" and stops at 14.
     */
    private static class RemarkLengthWatcher implements TextWatcher {
        final IndoorStudentInfoActivity activity;
        final EditText editText;

        RemarkLengthWatcher(IndoorStudentInfoActivity activity, EditText editText) {
            this.activity = activity;
            this.editText = editText;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            if(IndoorStudentInfoActivity.String_length(s.toString()) > 14) {
                this.editText.setText(s.subSequence(0, s.length() - 1));
                // Puts the cursor back at the end after the text is replaced.
                this.editText.setSelection(this.editText.getText().length());
            }
        }
    }

    /**
     * Counts a remark edit as successful only when the code is 200 and the error text equals
     * "Success". Only then is the new remark passed to Flutter through result.success.
     */
    private static class RemarkAnswer extends MVPBaseActivity<IndoorStudentInfoContract.View, IndoorStudentInfoPresenter>.StringCallBack {
        final IndoorStudentInfoActivity activity;
        final String name;
        final MethodChannel.Result result;

        RemarkAnswer(IndoorStudentInfoActivity activity, MethodChannel.Result result, String name) {
            activity.super();
            this.activity = activity;
            this.result = result;
            this.name = name;
        }

        public void onSuccess(int fromType, Response<String> response) {
            super.onSuccess(fromType, response);
            RootRes res = this.activity.mGson.fromJson(response.body(), RootRes.class);
            if(res.getCode() == 200 && res.getError().equals("Success")) {
                this.activity.mTopTips.setText(TopTipsView.TipsIconType.Right, "修改成功").showTips();
                this.result.success(this.name);
                return;
            }

            this.activity.mTopTips.setText(TopTipsView.TipsIconType.Error, "修改失败，请稍后尝试").showTips();
        }

        public void onError(int fromType, Response<String> response, boolean isCache) {
            super.onError(fromType, response, isCache);
            // Errors flagged as cached show nothing; all other errors show the failure tip.
            if(!isCache) {
                this.activity.mTopTips.setText(TopTipsView.TipsIconType.Error, "修改失败，请稍后尝试").showTips();
            }
        }
    }

    /**
     * Uses the same success rule as RemarkAnswer. On success, it answers Flutter with the typed
     * FTP string rather than a number.
     */
    private static class FtpAnswer extends MVPBaseActivity<IndoorStudentInfoContract.View, IndoorStudentInfoPresenter>.StringCallBack {
        final IndoorStudentInfoActivity activity;
        final MethodChannel.Result result;
        final CharSequence input;

        FtpAnswer(IndoorStudentInfoActivity activity, MethodChannel.Result result, CharSequence input) {
            activity.super();
            this.activity = activity;
            this.result = result;
            this.input = input;
        }

        public void onSuccess(int fromType, Response<String> response) {
            super.onSuccess(fromType, response);
            RootRes res = this.activity.mGson.fromJson(response.body(), RootRes.class);
            if(res.getCode() == 200 && res.getError().equals("Success")) {
                this.activity.mTopTips.setText(TopTipsView.TipsIconType.Right, "修改成功").showTips();
                this.result.success(this.input.toString());
                return;
            }

            this.activity.mTopTips.setText(TopTipsView.TipsIconType.Error, "修改失败，请稍后尝试").showTips();
        }

        public void onError(int fromType, Response<String> response, boolean isCache) {
            super.onError(fromType, response, isCache);
            // Errors flagged as cached show nothing; all other errors show the failure tip.
            if(!isCache) {
                this.activity.mTopTips.setText(TopTipsView.TipsIconType.Error, "修改失败，请稍后尝试").showTips();
            }
        }
    }
}
