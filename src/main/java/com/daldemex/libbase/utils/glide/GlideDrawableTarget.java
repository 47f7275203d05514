package com.daldemex.libbase.utils.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * A Glide target for callers that only handle the loaded resource (set as a view's background):
 * nothing is held, so clearing the load needs no work.
 */
public abstract class GlideDrawableTarget<Z> extends CustomTarget<Z> {

    /**
     * Left empty: nothing from the load is kept here, so there is nothing to release when Glide
     * clears it.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
