/*
 * Shows a screen with two remote images and a help link. onCreateView inflates the layout, binds
 * the views with ButterKnife, takes its Context from the container and loads both images with
 * Glide. Tapping helpTv wraps a HelpDialog view in an AlertDialog, and the dialog's own dismiss
 * text closes it. The unbinder saved in onCreateView is released in onDestroyView.
 */
package com.obnolia.wh41nv.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.view.HelpDialog;

public class BubbleFragment extends Fragment {
    @BindView(R.id.bgIv)
    ImageView bgIv;
    @BindView(R.id.helpTv)
    TextView helpTv;
    @BindView(R.id.cIv)
    ImageView cIv;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    private Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = getLayoutInflater().inflate(R.layout.fragment_bubble, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The Context comes from the container, so this relies on a non-null container; the image
        // loads and the help dialog both use it.
        context = container.getContext();
        initView();
        return rootView;
    }

    private void initView() {
        Glide.with(context)
                .load("http://cdn.example//subpackage/upload/1-1/15711286359235564.png")
                .into(cIv);
        Glide.with(context)
                .load("http://cdn.example//subpackage/upload/1-1/15711295578584553.png")
                .into(bgIv);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.helpTv})
    public void onViewClicked() {
        // A new help view and dialog are built on each tap, so nothing is kept between openings.
        final HelpDialog helpDialog = new HelpDialog(context);
        final AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(helpDialog)
                .create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.t);
        // The help view's dismiss text closes the AlertDialog that wraps it, which is why the
        // dialog is declared before this listener.
        helpDialog.dismissTv.setOnClickListener(view1 -> {
            alertDialog.dismiss();
        });
        alertDialog.show();
    }
}
