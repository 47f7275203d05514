package com.daldemex.libbase.base;

import android.content.Context;

/**
 * Every view supplies a Context so presenters can reach resources.
 */
public interface BaseView {

    Context getContext();
}
