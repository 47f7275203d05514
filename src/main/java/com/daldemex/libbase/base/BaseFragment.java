/*
 * Gives fragments the same hook sequence as the activity base, spread over the fragment lifecycle:
 * root setup in onCreate, inflation in onCreateView, then handler listener, params, view lookup,
 * views, listeners, bus registration and data in onViewCreated. Two flags set at the end of
 * onViewCreated keep initOnResume and initOnHiddenChanged from running before that setup is done.
 * onDestroy also drops the bus registration and handler listener.
 */
package com.daldemex.libbase.base;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.daldemex.libbase.utils.EventBusUtil;
import com.daldemex.libbase.utils.HandlerUtil;

public abstract class BaseFragment extends Fragment {

    protected HandlerUtil mHandler;
    protected View rootView, contentView;

    //是否初始化 onHiddenChanged 方法
    private boolean isInitOnHiddenChanged = false;
    //是否初始化 onResume 方法
    private boolean isInitOnResume = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBaseRoot();
        initRoot();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself; the container only supplies layout params.
        contentView = inflater.inflate(initLayoutId(), container, false);

        return contentView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHandler = HandlerUtil.getInstance();
        mHandler.setHandleMsgListener(handleMsgListener);
        initBaseParam();
        initParam();
        // Passes the view returned from onCreateView for view lookups.
        initFvb(contentView);
        initView();
        initListener();

        // onViewCreated can run again after onDestroyView, while registration lasts until
        // onDestroy, so the check keeps a recreated view from registering twice.
        if (!EventBusUtil.getInstance().isRegister(this)) {
            EventBusUtil.getInstance().register(this);
        }

        initData();

        // Once set, the flags stay true for the fragment's whole life, including the span between
        // onDestroyView and a new view.
        isInitOnHiddenChanged = true;
        isInitOnResume = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
        initOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume before view setup finishes is ignored, not replayed later.
        if (isInitOnResume) {
            initOnResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initOnDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBusUtil.getInstance().isRegister(this)) {
            EventBusUtil.getInstance().unregister(this);
        }
        // mHandler is only set in onViewCreated, so a fragment destroyed before its view was
        // created has none.
        if (mHandler != null) {
            mHandler.removeCallbacks(null);
            mHandler.removeHandleMsgListener(handleMsgListener);
        }
        initOnDestroy();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden changes before view setup finishes are dropped, e.g. for a fragment added while
        // hidden.
        if (isInitOnHiddenChanged) {
            initOnHiddenChanged(hidden);
        }
    }

    protected abstract int initLayoutId();

    protected abstract void initBaseRoot();

    protected abstract void initRoot();

    protected abstract void initBaseParam();

    protected abstract void initParam();

    protected abstract void initFvb(View contentView);

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    protected abstract void initOnPause();

    protected abstract void initOnResume();

    protected abstract void initOnDestroyView();

    protected abstract void initOnDestroy();

    protected abstract void initOnHiddenChanged(boolean hidden);

    protected abstract void onHandlerMsg(Message msg);

    /**
     * One listener instance, so onDestroy removes the same object onViewCreated added.
     */
    private HandlerUtil.HandleMsgListener handleMsgListener = this::onHandlerMsg;

}
