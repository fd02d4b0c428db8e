/*
 * Inflates the help layout into itself, binds its child views, and loads a remote image into the
 * background view.
 */
package com.obnolia.wh41nv.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obnolia.wh41nv.R;

public class HelpDialog extends FrameLayout {
    @BindView(R.id.bgIv)
    ImageView bgIv;
    @BindView(R.id.dismissTv)
    public TextView dismissTv;

    public HelpDialog(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dialog_help, this);
        // Binding must follow inflation, because the required views are looked up among the
        // children that the inflate call just attached.
        ButterKnife.bind(this);
        Glide.with(context).load("http://files.example//subpackage/upload/1-1/15711298103589656.png").into(bgIv);
    }
}
