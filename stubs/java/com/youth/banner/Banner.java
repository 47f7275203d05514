/*
 * Stand-in for Banner 1.x (com.youth.banner), which no registry here serves: only the members
 * this app calls. A banner shows one picture at a time, drawn by its ImageLoader, moves on to the
 * next every delay, and reports a tap with the shown picture's position. Pages change without an
 * animation and without an indicator.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ImageView imageView;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int delayTime = 2000;
    private int current;
    private final Runnable next = this::showNext;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(view -> {
            if (listener != null && !images.isEmpty()) {
                listener.OnBannerClick(current);
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner setBannerAnimation(Class<?> transformer) {
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the first picture and, with more than one, starts turning the pages. */
    public Banner start() {
        removeCallbacks(next);
        current = -1;
        showNext();
        return this;
    }

    private void showNext() {
        if (images.isEmpty()) {
            return;
        }
        current = (current + 1) % images.size();
        imageLoader.displayImage(getContext(), images.get(current), imageView);
        if (images.size() > 1) {
            postDelayed(next, delayTime);
        }
    }
}
