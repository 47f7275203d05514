/*
 * Loads banner images with Glide for the banner library's ImageLoader: displayImage hands the path
 * object straight to Glide.load and shows the same placeholder image while the load runs and when
 * it fails.
 */
package com.daldemex.libbase.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daldemex.libbase.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Glide加载方式
 */
public class BannerImageLoader extends ImageLoader {

    private static final long serialVersionUID = 6661090107583226092L;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.placeholder_2)
                .error(R.mipmap.placeholder_2);

        Glide.with(context).load(path).apply(options).into(imageView);


    }


}
