/*
 * Adds a presenter, network tips, a loading dialog and event-bus dispatch to BaseActivity's hooks.
 * The presenter class is read from the subclass's second generic type argument, created by
 * reflection and attached in initBaseRoot, then detached in initOnDestroy. Bus events are routed
 * by code in onEventBus. StringCallBack ties requests to the loading dialog through a counter that
 * each start raises and each finish lowers.
 */
package com.daldemex.libbase.base;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.daldemex.libbase.bean.EventBusBean;
import com.daldemex.libbase.net.BaseStringCallBack;
import com.daldemex.libbase.param.ConstEventBus;
import com.daldemex.libbase.param.ConstHandler;
import com.daldemex.libbase.utils.RxLifecycleUtils;
import com.daldemex.libbase.view.TopTipsView;
import com.daldemex.libbase.view.dialog.LoadingDialog;
import com.uber.autodispose.AutoDisposeConverter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseActivity implements BaseView {

    public T mPresenter;
    public TopTipsView mTopTips;
    public LoadingDialog mNetLoading;
    public Activity mActivity;
    public Context mContext;
    public Gson mGson;
    protected BaseUtil mBaseUtil;

    private int mNetLoading_requestUrlingNum = 0;

    @Override
    protected void initPreOnCreate() {
        mActivity = this;
        mContext = this;
    }

    @Override
    protected void initBaseRoot() {
        // Index 1 selects T; this works only when the concrete class directly extends
        // MVPBaseActivity with concrete type arguments, otherwise getInstance returns null and
        // attachView fails.
        mPresenter = getInstance(this, 1);
        mPresenter.attachView((V) this);
    }

    @Override
    protected void initBaseParam() {
        mGson = new Gson();
        mBaseUtil = new BaseUtil();
        // setContentView has already run in onCreate, so the decor view exists; mContext was set
        // in initPreOnCreate.
        mTopTips = new TopTipsView(this, getWindow().getDecorView());
        mNetLoading = new LoadingDialog(mContext);
    }

    @Override
    protected void initOnPause() {
        if (mTopTips != null && mTopTips.isShowing()) {
            mTopTips.dismiss();
        }
    }

    @Override
    protected void initOnResume() {

    }

    @Override
    protected void initOnDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mNetLoading != null) {
            mNetLoading.dismiss();
        }
    }

    protected void onEventBus(boolean sticky, EventBusBean busBean) {
        switch (busBean.getCode()) {
            case ConstEventBus.NetworkStatueUtil_Code:
                // mBaseUtil and mTopTips are set because onCreate registers on the bus only after
                // initBaseParam.
                mBaseUtil.onEventBus_NetConnStatueListener_TopTips(mActivity, busBean, mTopTips);
                break;
        }
    }

    @Override
    protected void onHandlerMsg(Message msg) {
        switch (msg.what) {
            case ConstHandler.ShowSoftInput:
                KeyboardUtils.showSoftInput(mActivity);
                break;
        }
    }

    /**
     * The method's own T hides the class's T and is fixed by the caller's target type. Any
     * failure, such as a non-parameterized superclass, an index out of range or no accessible
     * no-arg constructor, prints the trace and returns null.
     */
    public <T> T getInstance(Object obj, int i) {
        try {
            ParameterizedType type = (ParameterizedType) obj.getClass().getGenericSuperclass();
            Type[] actualTypeArguments = type.getActualTypeArguments();
            return ((Class<T>) actualTypeArguments[i]).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Streams converted with this are disposed when the activity reaches ON_DESTROY.
     */
    protected <T> AutoDisposeConverter<T> bindLifecycleOnDestroy() {
        return RxLifecycleUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY);
    }

    /**
     * Not subscribed; bus events reach onEventBus once, through the MAIN subscriber below.
     */
    public void onEventBus_ASYNC(EventBusBean busBean) {
        if (busBean != null) {
            onEventBus(false, busBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus_MAIN(EventBusBean busBean) {
        if (busBean != null) {
            onEventBus(false, busBean);
        }
    }

    /**
     * Sticky events are also delivered right away when registering if one is already posted;
     * normal posts are left to onEventBus_MAIN.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    public void onEventBusSticky_ASYNC(EventBusBean busBean) {
        // The identity check passes only while this bean is still the current sticky EventBusBean,
        // and onEventBus then runs on a background thread.
        if (busBean != null && EventBus.getDefault().getStickyEvent(EventBusBean.class) == busBean) {
            onEventBus(true, busBean);
        }
    }

    private void showNetLoading() {
        // Counted even when the dialog is null so that starts and finishes stay balanced.
        mNetLoading_requestUrlingNum++;
        if (mNetLoading != null) {
            mNetLoading.onShow();
        }
    }

    public void dismissNetLoading() {
        // Example: two requests start, so the count is 2; the first finish brings it to 1 and
        // leaves the dialog up, and the second brings it to 0 and hides it.
        mNetLoading_requestUrlingNum--;
        if (mNetLoading != null && mNetLoading.isShowing() && mNetLoading_requestUrlingNum == 0) {
            mNetLoading.onDismiss();
        }
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * An inner class, so each callback uses its activity's counter and tips; onStart and onFinish
     * must pair up for the dialog to hide.
     */
    public class StringCallBack implements BaseStringCallBack {

        protected StringCallBack() {

        }

        @Override
        public void onStart(int requestId, Request<String, ? extends Request> request) {
            showNetLoading();
        }

        @Override
        public void onSuccess(int requestId, Response<String> response) {
            // Logs the body as formatted JSON at error level, labelled with the request id.
            LogUtils.json(LogUtils.E, "OkGo网络请求 --    " + requestId + "   -- ：", response.body());
        }

        @Override
        public void onError(int requestId, Response<String> response, boolean isNetworkError) {
            // Only network failures show a tip; other errors show nothing unless a subclass
            // overrides this.
            if (isNetworkError && mTopTips != null) {
                mTopTips.setText(TopTipsView.TipsIconType.Error, "网络连接失败，请检查网络连接").showTips();
            }
        }

        @Override
        public void onFinish(int requestId) {
            dismissNetLoading();
        }

        @Override
        public void onCacheSuccess(int requestId, Response<String> response) {

        }
    }

}
