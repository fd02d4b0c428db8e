/*
 * Lets the Matisse picker draw each image Uri into its ImageView with Glide, tied to the lifecycle
 * of the given context.
 */
package com.obnolia.wh41nv.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image picker's engine: loads images through Glide.
 */
public class Glide4Engine implements ImageEngine {

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // resizeX and resizeY are not passed on, so Glide sizes the image to the target view
        // itself.
        Glide.with(context).load(uri).into(imageView);
    }
}
