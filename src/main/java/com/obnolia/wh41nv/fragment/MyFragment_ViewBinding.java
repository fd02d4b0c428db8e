/*
 * Connects MyFragment's annotated fields to views found in the inflated layout and routes clicks
 * on settingTv, editTv and careRl to onViewClicked. The constructor looks up each id in source and
 * keeps the three clickable views so that unbind can detach their listeners later. unbind nulls
 * every field it set as well as target, so a second call throws.
 */
package com.obnolia.wh41nv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.wh41nv.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  /**
   * These three views are stored only so that unbind can remove the click listeners set on them.
   */
  private View settingTvView;

  private View editTvView;

  private View careRlView;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws with the quoted description if the id is missing from source or the view has a
    // different type.
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bgIv, "field 'bgIv'", ImageView.class);
    View view;
    // The view is fetched untyped and cast afterwards because the same instance is needed both for
    // the field and as the click target.
    view = Utils.findRequiredView(source, R.id.settingTv, "field 'settingTv' and method 'onViewClicked'");
    target.settingTv = Utils.castView(view, R.id.settingTv, "field 'settingTv'", TextView.class);
    settingTvView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous one
    // has been released on the main thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.genderTv, "field 'genderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editTv, "field 'editTv' and method 'onViewClicked'");
    target.editTv = Utils.castView(view, R.id.editTv, "field 'editTv'", TextView.class);
    editTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", CircleImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", CircleImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.careRl, "field 'careRl' and method 'onViewClicked'");
    target.careRl = Utils.castView(view, R.id.careRl, "field 'careRl'", RelativeLayout.class);
    careRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.noneIv = Utils.findRequiredViewAsType(source, R.id.noneIv, "field 'noneIv'", ImageView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
    target.headCiv = Utils.findRequiredViewAsType(source, R.id.headCiv, "field 'headCiv'", CircleImageView.class);
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.mRlv, "field 'mRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so each binding can be released just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bgIv = null;
    target.settingTv = null;
    target.nameTv = null;
    target.genderTv = null;
    target.editTv = null;
    target.signTv = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.careRl = null;
    target.noneIv = null;
    target.none = null;
    target.headCiv = null;
    target.mRlv = null;

    // Removes the listeners, because each anonymous listener holds a reference to target.
    settingTvView.setOnClickListener(null);
    settingTvView = null;
    editTvView.setOnClickListener(null);
    editTvView = null;
    careRlView.setOnClickListener(null);
    careRlView = null;

    // Cleared last; this marks the binding as released for the check at the top of unbind.
    this.target = null;
  }
}
