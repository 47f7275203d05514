package com.daldemex.libbase.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Ties an Rx subscription to a lifecycle: it is disposed when the owner reaches the given event.
 */
public class RxLifecycleUtils {

    /**
     * Used with as() on an Rx stream. Pass ON_DESTROY to keep a subscription for the owner's whole
     * life.
     */
    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner owner, Lifecycle.Event untilEvent) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, untilEvent));
    }
}
