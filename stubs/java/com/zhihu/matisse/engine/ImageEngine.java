// Stand-in for Matisse's ImageEngine (the picker library isn't available here): the hook the
// app's Glide4Engine implements to load a picked image into a view.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
