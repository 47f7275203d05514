/*
 * Lets the user add and delete TSS records for one student and lists that student's records. A
 * date is chosen through the presenter's picker, which calls view_selectTime to fill the date
 * field. A shared text watcher enables the add button only while both fields hold non-blank text.
 * Adding or deleting sends a GET request keyed by studentUid, and a 200 code triggers
 * onRequestPMCList. That method reloads the whole list and also runs once from initData.
 */
package com.daldemex.dearcoach.ui.normal.activity.add_train;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.model.Response;
import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.response.RootRes;
import com.daldemex.libbase.utils.TimeUtil;
import com.daldemex.libbase.view.TopTipsView;
import com.daldemex.libbase.view.dialog.RTssIfDialog;
import com.daldemex.libbase.view.title.StandardTitleView;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AddTrainActivity extends MVPBaseActivity<AddTrainContract.View, AddTrainPresenter> implements AddTrainContract.View {

    @BindView(R.id.view_title)
    StandardTitleView viewTitle;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.et_tss)
    EditText etTss;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Created in initView and given a child-click listener in initListener, so initView has to run
     * first or that call hits null.
     */
    private TrainAdapter adapter;

    @BindView(R.id.btn_show_dialog_tss)
    TextView btnShowDialogTss;

    /**
     * Supplies the time of day that is appended to the picked day when a record is added, for
     * example "14:03:27.512".
     */
    private SimpleDateFormat simpleDateFormat;
    private SimpleDateFormat simpleDateFormat2;


    /**
     * The student whose records are listed, added and deleted. It is read from the launching
     * intent, and getIntExtra yields 0 when the extra is absent.
     */
    private int studentUid;

    @Override
    protected void initRoot() {
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected void initParam() {
        studentUid = getIntent().getIntExtra("", 0);
        simpleDateFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINESE);
    }

    @Override
    protected void initFvb() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

        viewTitle.setTitleText("添加训练")
                .setLeftImg(R.drawable.arrow_5_1)
                .setOnLeftClick(() -> {
                    getActivity().finish();
                });

        // Blocking focus keeps the keyboard away, so text reaches this field only through
        // view_selectTime. RxView still receives the clicks.
        etTime.setCursorVisible(false);
        etTime.setFocusable(false);
        etTime.setFocusableInTouchMode(false);

        adapter = new TrainAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        //训练时间点击
        RxView.clicks(etTime)
                .throttleFirst(500, TimeUnit.MILLISECONDS)//多少ms内只执行第一次点击事件
                .as(bindLifecycleOnDestroy())
                .subscribe(aVoid -> {
                    String s;
                    // An empty field opens the picker at today. Otherwise the field's own text is
                    // reused, which is always yyyy-MM-dd because only view_selectTime writes it.
                    // The presenter splits that text on "-".
                    if (etTime.getText().toString().length() == 0) {
                        s = TimeUtil.timeStamp2Date(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd");
                    } else {
                        s = etTime.getText().toString();
                    }
                    mPresenter.presenter_selectData(mActivity, s);
                });

        //输入监听
        etTime.addTextChangedListener(textWatcher);
        // Both fields share one watcher, so editing either one re-checks both.
        etTss.addTextChangedListener(textWatcher);

        //添加按钮
        RxView.clicks(btnAdd)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Only the time of day from this instant is sent; the day comes from
                        // etTime.
                        Date date = new Date();
                        date.setTime(System.currentTimeMillis());//获取当前日期
                        // Spaces are stripped from both inputs, and the day and time are joined by
                        // a single space, e.g. "<day> 14:03:27.512".
                        RequestUtil.requestGet(ConstUrl.URL_Student_Data_Detail_PMC_Add_Tss(studentUid, etTss.getText().toString().replaceAll(" ", ""), etTime.getText().toString().replaceAll(" ", "") + " " + simpleDateFormat.format(date)), new StringCallBack() {
                            @Override
                            public void onSuccess(int flag, Response<String> response) {
                                super.onSuccess(flag, response);
                                RootRes resData = mGson.fromJson(response.body(), RootRes.class);
                                // Only code 200 reloads the list. Any other code shows a tip and
                                // leaves the list unchanged.
                                if (resData.getCode() == 200) {
                                    mTopTips.setText(TopTipsView.TipsIconType.Right, "添加成功")
                                            .showTips();
                                    onRequestPMCList();
                                } else {
                                    mTopTips.setText(TopTipsView.TipsIconType.Right, "添加失败，请稍后尝试")
                                            .showTips();
                                }
                            }
                        });
                    }
                });

        //删除按钮
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_del) {
                new MaterialDialog.Builder(mContext)
                        .content("确定删除此记录？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .positiveColorRes(R.color.color_b2b2b2)
                        .negativeColorRes(R.color.color_007AFF)
                        .onPositive((dialog, which) -> {
                            // The item is read when the dialog is confirmed, through the
                            // listener's own adapter parameter, which shadows the field.
                            TssListRes.DataBean itemData = ((TrainAdapter) adapter).getData().get(position);
                            // The record to delete is identified by its tss and date values
                            // together.
                            RequestUtil.requestGet(ConstUrl.URL_Student_Data_Detail_PMC_Tss_Del(studentUid, itemData.getTss(), itemData.getDate()), new StringCallBack() {
                                @Override
                                public void onSuccess(int flag, Response<String> response) {
                                    super.onSuccess(flag, response);
                                    RootRes resData = mGson.fromJson(response.body(), RootRes.class);
                                    if (resData.getCode() == 200) {
                                        mTopTips.setText(TopTipsView.TipsIconType.Right, "删除成功")
                                                .showTips();
                                        onRequestPMCList();
                                    } else {
                                        mTopTips.setText(TopTipsView.TipsIconType.Right, "删除失败，请稍后尝试")
                                                .showTips();
                                    }
                                }
                            });
                        })
                        .build()
                        .show();
            }
        });

        RxView.clicks(btnShowDialogTss)
                .throttleFirst(50, TimeUnit.MILLISECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(aVoid -> {
                    // Opens an informational dialog; the 50 ms throttle only drops
                    // near-simultaneous taps.
                    new RTssIfDialog(mContext).show();
                });
    }

    @Override
    protected void initData() {
        // First load of the list; later reloads come from add and delete.
        onRequestPMCList();
    }

    /**
     * Reverses the received list in place before handing it to the adapter, so the server's last
     * element is shown first. A non-200 response leaves the current rows as they are.
     */
    final void onRequestPMCList() {
        RequestUtil.requestGet(ConstUrl.URL_Student_Data_Detail_PMC_TSS_List(studentUid), new StringCallBack() {
            @Override
            public void onSuccess(int flag, Response<String> response) {
                super.onSuccess(flag, response);
                TssListRes resData = mGson.fromJson(response.body(), TssListRes.class);
                if (resData.getCode() == 200) {
                    Collections.reverse(resData.getData());
                    adapter.setNewData(resData.getData());
                }
            }
        });
    }

    @Override
    public void view_selectTime(Date date) {
        // Uses the same yyyy-MM-dd pattern that the click handler falls back to and the presenter
        // parses.
        etTime.setText(TimeUtil.getDateStr(date, "yyyy-MM-dd"));
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Spaces are removed before the length check, so input like "  " counts as empty. This
            // matches the stripping done when the request is sent.
            if (etTime.getText().toString().replaceAll(" ", "").length() > 0 && etTss.getText().toString().replaceAll(" ", "").length() > 0) {
                btnAdd.setEnabled(true);
            } else {
                btnAdd.setEnabled(false);
            }
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_add_train;
    }
}
