/*
 * Stand-in for Banner 1.x (com.youth.banner), which no registry here serves: how a banner page
 * gets its picture.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public abstract class ImageLoader implements Serializable {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
