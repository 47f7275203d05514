/*
 * Base fragment for the MVP pattern that builds its presenter by reflection, attaches itself as
 * that presenter's view and reads two optional string arguments. It also creates a Gson instance,
 * a loading dialog and a top tips bar over the host activity's window. BaseFragment hook overrides
 * tear these down in stages: tips close on pause, the dialog on view destruction, and the
 * presenter detaches on destroy. Network callbacks made through the inner StringCallBack share one
 * in-flight counter, so the dialog closes only when the last request finishes. EventBus events
 * arrive on background threads and are forwarded to onEventBus for subclasses.
 */
package com.daldemex.libbase.base;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.daldemex.libbase.bean.EventBusBean;
import com.daldemex.libbase.net.BaseStringCallBack;
import com.daldemex.libbase.param.ConstHandler;
import com.daldemex.libbase.utils.RxLifecycleUtils;
import com.daldemex.libbase.view.TopTipsView;
import com.daldemex.libbase.view.dialog.LoadingDialog;
import com.uber.autodispose.AutoDisposeConverter;

import java.lang.reflect.ParameterizedType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * V is the view interface the presenter expects and T is the presenter class; this fragment must
 * itself implement V, since it is cast to V when attached.
 */
public abstract class MVPBaseFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseFragment implements BaseView {

    protected static final String ARG_PARAM1 = "param1";
    protected static final String ARG_PARAM2 = "param2";

    protected String mParam1;
    protected String mParam2;

    public Context mContext;
    protected Activity mActivity;
    protected Fragment mFragment;
    protected Gson mGson;

    public T mPresenter;
    protected LoadingDialog mNetLoading;//网络请求Loading
    /**
     * Shared by every StringCallBack of this fragment; raised in showNetLoading and lowered in
     * dismissNetLoading.
     */
    private int mNetLoading_requestUrlingNum = 0;//进行中的网络请求数(归0时才关闭Loading)
    protected TopTipsView mTopTips;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast throws ClassCastException if the fragment is attached with a Context that is
        // not an Activity; mActivity must be set before initBaseParam reads its window.
        mActivity = (Activity) context;
        mFragment = this;
    }

    @Override
    protected void initBaseRoot() {
        // Index 1 picks T from the direct superclass's type arguments: for a subclass declared as
        // extending MVPBaseFragment<HomeView, HomePresenter>, the arguments are [HomeView,
        // HomePresenter] and index 1 yields HomePresenter, which needs a public no-argument
        // constructor.
        mPresenter = (T) getInstance(this, 1);
        mPresenter.attachView((V) this);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initBaseParam() {
        mGson = new Gson();
        mNetLoading = new LoadingDialog(mContext);
        // Anchored to the activity's decor view, so the tips overlay the whole window rather than
        // just this fragment's layout.
        mTopTips = new TopTipsView(mContext, mActivity.getWindow().getDecorView());
    }

    @Override
    protected void initOnHiddenChanged(boolean show) {

    }

    @Override
    protected void initOnResume() {

    }

    @Override
    protected void initOnPause() {
        // Runs on every pause, so a tip shown just before the user leaves is not still visible on
        // return.
        if (mTopTips != null && mTopTips.isShowing()) {
            mTopTips.dismiss();
        }
    }

    @Override
    protected void initOnDestroyView() {
        if (mNetLoading != null && mNetLoading.isShowing()) {
            mNetLoading.dismiss();
        }
    }

    @Override
    protected void initOnDestroy() {
        if (mPresenter != null) {
            // Detaching here, after the view is gone, means presenter callbacks arriving later
            // cannot reach this fragment through the attached view.
            mPresenter.detachView();
        }
    }

    @Override
    protected void onHandlerMsg(Message msg) {
        // Only ConstHandler.ShowSoftInput is acted on; any other message code falls through and is
        // ignored.
        switch (msg.what) {
            case ConstHandler.ShowSoftInput:
                KeyboardUtils.showSoftInput(mActivity);
                break;
        }
    }

    /**
     * 事件推送(异步)，通过 threadMode 指定方法中执行的线程
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventBus_ASYNC(final EventBusBean bean){
        if(bean != null){
            onEventBus(false,bean);
        }
    }

    /**
     * 粘性事件推送(异步)
     * @param bean
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.ASYNC)
    public void onEventBusSticky_ASYNC(final EventBusBean bean){
        // Sticky events reach onEventBus with sticky set to true; normal posts are left to
        // onEventBus_ASYNC.
        if(bean != null && EventBus.getDefault().getStickyEvent(EventBusBean.class) == bean){
            onEventBus(true,bean);
        }
    }

    /**
     * 事件回调，由子类重写
     * @param sticky
     * @param bean
     */
    protected void onEventBus(boolean sticky, final EventBusBean bean) {

    }

    /**
     * Bind lifecycle
     */
    protected <T> AutoDisposeConverter<T> bindLifecycleOnDestroy() {
        // The returned converter comes from RxLifecycleUtils bound to this fragment with
        // ON_DESTROY as the ending event, for use in a stream's as(...) call.
        return RxLifecycleUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    /**
     * Returns null, after printing the stack trace, when any step fails: a superclass that is not
     * parameterized, an index out of range, or a class that cannot be instantiated.
     */
    public <T> T getInstance(Object obj, int i) {
        Class<T> classz;
        try {
            classz = (Class<T>) ((ParameterizedType) obj.getClass().getGenericSuperclass()).getActualTypeArguments()[i];
            T t = classz.newInstance();
            return t;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 请求Loading
     */
    private void showNetLoading() {
        // Counted even when the dialog is null, so every start is paired with the matching
        // decrement in dismissNetLoading.
        mNetLoading_requestUrlingNum++;
        if (mNetLoading != null) {
            mNetLoading.onShow();
        }
    }

    public void dismissNetLoading() {
        mNetLoading_requestUrlingNum--;
        // Two requests started leave the count at 2; the first onFinish brings it to 1 and the
        // dialog stays; the second brings it to 0 and closes it.
        if (mNetLoading != null && mNetLoading.isShowing() && mNetLoading_requestUrlingNum == 0) {
            mNetLoading.onDismiss();
        }
    }

    /**
     * An inner class so each callback reads this fragment's counter, dialog and tips; subclasses
     * create it and override onSuccess to handle the body.
     */
    public class StringCallBack implements BaseStringCallBack {

        protected StringCallBack() {
        }

        @Override
        public void onStart(int id, @NonNull Request<String, ? extends Request> request) {
            showNetLoading();
        }

        @Override
        public void onSuccess(int id, @NonNull Response<String> response) {
        }

        @Override
        public void onError(int id, @NonNull Response<String> response, boolean isNetError) {
            // Only network-level failures show the connection tip; other errors reach no UI here
            // and are left to overriding subclasses.
            if(isNetError){
                if (mTopTips != null) {
                    mTopTips.setText(TopTipsView.TipsIconType.Error, "网络连接失败，请检查网络连接").showTips();
                }
            }
        }

        @Override
        public void onFinish(int id) {
            // Lowers the shared count that onStart raised, so every started request must reach
            // onFinish for the dialog to close.
            dismissNetLoading();
        }

        @Override
        public void onCacheSuccess(int id, @NonNull Response<String> response) {
        }
    }
}
