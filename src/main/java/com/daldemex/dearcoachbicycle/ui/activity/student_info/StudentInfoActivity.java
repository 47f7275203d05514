/*
 * Shows a student's details as a full-screen Flutter view and handles two requests that page sends
 * over the method channel: deleting the student and editing the student's remark. The uid injected
 * in initRoot goes into the initial route in initParam, where the channel callbacks are also
 * registered, and initView then attaches the built view. Deletion asks for confirmation, sends a
 * GET and, on success, closes the activity from a follow-up dialog. The remark edit caps input
 * with String_length, checks it with a regex, posts it, and answers the Flutter call with the
 * saved text.
 */
package com.daldemex.dearcoachbicycle.ui.activity.student_info;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.lzy.okgo.model.Response;
import com.daldemex.dearcoachbicycle.R;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.response.RootRes;
import com.daldemex.libbase.utils.AccountUtil;
import com.daldemex.libbase.utils.flutter.FlutterMethodChannel;
import com.daldemex.libbase.view.TopTipsView;

import io.flutter.facade.Flutter;
import io.flutter.view.FlutterView;

public class StudentInfoActivity extends MVPBaseActivity<StudentInfoContract.View, StudentInfoPresenter> implements StudentInfoContract.View {
    private FlutterView flutterView;
    private FrameLayout.LayoutParams layoutParams;

    /**
     * Student id from the uid extra, 0 if absent; it is the only value placed in the route after
     * the page key.
     */
    public int uid;

    @Override
    protected void initRoot() {
        ARouter.getInstance().inject(this);
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bicycle_student_info;
    }

    /**
     * Builds the FlutterView with the page key followed by uid as its route, then registers both
     * channel callbacks on that same view.
     */
    @Override
    protected void initParam() {
        //java2flutter
        flutterView = Flutter.createView(mActivity, getLifecycle(), "spinning_student_info==========JohnDoe==========" + uid);
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        FlutterMethodChannel.create(flutterView)
                .setDeleteStuCallback(new FlutterMethodChannel.DeleteStuCallback() {
                    @Override
                    public void onCallback(int stu_id) {
                        // stu_id comes from the Flutter side; touching outside does not dismiss
                        // the dialog, and nothing is sent until the user confirms.
                        MaterialDialog btn_dialog = new MaterialDialog.Builder(mContext)
                                .canceledOnTouchOutside(false)
                                .title("确定要删除此学员？")
                                .content("删除学员后，将解除教练和学员的关系，该学员将被移出学员管理列表。")
                                .positiveText("删除")
                                .positiveColor(mContext.getResources().getColor(R.color.color_3086FF))
                                .negativeText("取消")
                                .negativeColor(mContext.getResources().getColor(R.color.color_888888))
                                .onPositive((dialog, which) -> {
                                    // Deletion is a GET to the per-student URL; the body is parsed
                                    // as RootRes and only code 200 counts as success.
                                    RequestUtil.requestGet(ConstUrl.URL_Del_Student(stu_id), new StringCallBack() {
                                        @Override
                                        public void onSuccess(int i, Response<String> response) {
                                            super.onSuccess(i, response);
                                            RootRes rootRes = mGson.fromJson(response.body(), RootRes.class);
                                            if (rootRes.getCode() != 200) {
                                                // On failure the activity stays open and only an
                                                // error tip is shown.
                                                mTopTips.setText(TopTipsView.TipsIconType.Error, "删除失败，请稍后尝试")
                                                        .showTips();
                                            } else {
                                                // Both the confirm button and a cancel by the back
                                                // key finish the activity, so the page closes
                                                // however this dialog is dismissed.
                                                MaterialDialog btn_dialog = new MaterialDialog.Builder(mContext)
                                                        .canceledOnTouchOutside(false)
                                                        .cancelListener((dialog) -> { // 监听取消或者返回键
                                                            getActivity().finish();
                                                        })
                                                        .content("已成功删除")
                                                        .positiveText("确定")
                                                        .positiveColor(mContext.getResources().getColor(R.color.color_3086FF))
                                                        .onPositive((dialog, which) -> {
                                                            getActivity().finish();
                                                        })
                                                        .build();
                                                btn_dialog.show();
                                            }
                                        }
                                    });
                                })
                                .build();
                        btn_dialog.show();
                    }
                })
                .setSettingStuRemarkCallback((stu_id, s, result) -> {

                    // Builds the dialog body by hand: a hint line above a single-line EditText
                    // prefilled with the current remark s.
                    LinearLayout linearLayout = new LinearLayout(mContext);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);

                    TextView textView = new TextView(mContext);
                    textView.setText("备注请控制在0-14个字符，支持中英文、数字、横线和下划线");

                    EditText editText = new EditText(mContext);
                    editText.setHint("请输入备注");
                    editText.setText(s.length() == 0 ? "" : s);
                    editText.setLines(1);
                    editText.setMaxLines(1);
                    editText.setSingleLine(true);
                    // Puts the cursor at the end of the prefilled text; s must be non-null since
                    // its length is read.
                    editText.setSelection(s.length());
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Uses the weighted length, where a CJK character counts 2: seven of
                            // them give 14 and pass, while an eighth gives 16 and is cut. setText
                            // fires this watcher again, so pasted text is trimmed one character at
                            // a time from the end until it fits.
                            if (String_length(s.toString()) > 14) {
                                //超出长度时去掉最后一个字符
                                editText.setText(s.subSequence(0, s.length() - 1));
                                // setText moves the cursor to the start, so it is put back at the
                                // end.
                                editText.setSelection(editText.getText().length());
                            }
                        }
                    });
                    linearLayout.addView(textView);
                    linearLayout.addView(editText);

                    MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                            .title("备注")
                            .customView(linearLayout, true)
                            .positiveText("确定")
                            .negativeText("取消")
                            .positiveColor(mContext.getResources().getColor(R.color.color_5782FC))
                            .onPositive((dialog1, which) -> {
                                // 备注可以为空
                                String s1 = editText.getText().toString().replaceAll(" ", "");
                                // Spaces are already stripped, so "a b" is checked and sent as
                                // "ab". The regex allows 0 to 14 characters of CJK, letters,
                                // digits, underscore and hyphen, counted per character rather than
                                // by weight, and an empty remark passes both checks.
                                if (RegexUtils.isMatch("^[\\u4E00-\\u9FA5a-zA-Z0-9_-]{0,14}$", s1) || s1.equals("")) {
                                    // Form fields given as alternating key and value: the user's
                                    // token, then the remark.
                                    Object[] param = new Object[]{
                                            "token", AccountUtil.getUserInfo_Token(),
                                            "remark", s1
                                    };
                                    // POSTs to the edit URL for stu_id, passed as a string.
                                    RequestUtil.requestPost(ConstUrl.URL_Edit_Stu_Info(String.valueOf(stu_id)), null, param, new StringCallBack() {
                                        @Override
                                        public void onSuccess(int i, Response<String> response) {
                                            super.onSuccess(i, response);
                                            RootRes rootRes = mGson.fromJson(response.body(), RootRes.class);
                                            // Success needs both code 200 and an error of Success;
                                            // only this branch calls result.success, returning the
                                            // stripped remark to the Flutter caller.
                                            if (rootRes.getCode() == 200 && rootRes.getError().equals("Success")) {
                                                mTopTips.setText(TopTipsView.TipsIconType.Right, "修改成功")
                                                        .showTips();
                                                result.success(s1);
                                            } else {
                                                mTopTips.setText(TopTipsView.TipsIconType.Error, "修改失败，请稍后尝试")
                                                        .showTips();
                                            }
                                        }

                                        @Override
                                        public void onError(int i, Response<String> response, boolean isRun) {
                                            super.onError(i, response, isRun);
                                            // The error tip is shown only when isRun is false.
                                            if (!isRun) {
                                                mTopTips.setText(TopTipsView.TipsIconType.Error, "修改失败，请稍后尝试")
                                                        .showTips();

                                            }

                                        }
                                    });
                                } else {
                                    // Reached when the stripped remark has a character outside the
                                    // allowed set; no request is sent.
                                    mTopTips.setText(TopTipsView.TipsIconType.Error, "备注由中英文、数字、横线和下划线组成")
                                            .showTips();
                                }
                            })
                            .build();
                    dialog.show();

                });

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Kept invisible until Flutter draws its first frame, then shown.
        contentView.setVisibility(View.INVISIBLE);
        ((ConstraintLayout) contentView).addView(flutterView, layoutParams);
        flutterView.addFirstFrameListener(() -> {
            contentView.setVisibility(View.VISIBLE);
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initFvb() {
    }

    @Override
    public void onBackPressed() {
        // With flutterView set after initParam, back pops the Flutter route instead of finishing
        // the activity.
        if (flutterView != null) {
            flutterView.popRoute();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 获取字符串长度(中文占两个字符)
     *
     * @param value 要获取长度的字符串
     * @return 长度
     */
    public static int String_length(String value) {
        // Walks each UTF-16 unit: one in U+4E00 to U+9FA5 adds 2 and anything else adds 1, so
        // "ab中" gives 4 and an empty string gives 0. A character outside the basic plane counts
        // once per unit, and a null value throws.
        int valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        for (int i = 0; i < value.length(); i++) {
            String temp = value.substring(i, i + 1);
            if (temp.matches(chinese)) {
                valueLength += 2;
            } else {
                valueLength += 1;
            }
        }
        return valueLength;
    }


}
