/*
 * Connects UserInfoActivity's annotated fields to the views in its layout and routes clicks. The
 * constructor finds each required view in source, casts it to the field's type and assigns it. For
 * backTv, jubao and chatRl it also keeps the view and installs a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind nulls the fields, detaches those three listeners and clears
 * target, so a second call throws.
 */
package com.obnolia.wh41nv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.wh41nv.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the backTv view.
   */
  private View view2131230761;

  /**
   * Kept only so unbind can detach the click listener from the jubao view.
   */
  private View view2131230896;

  /**
   * Kept only so unbind can detach the click listener from the chatRl view.
   */
  private View view2131230796;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, quoting this description, when source has no view with the id, so a
    // layout without backTv stops binding here.
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    view2131230761 = view;
    // Debouncing filters repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jubao, "field 'jubao' and method 'onViewClicked'");
    target.jubao = Utils.castView(view, R.id.jubao, "field 'jubao'", TextView.class);
    view2131230896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and cast in one step.
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bgIv, "field 'bgIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.genderTv, "field 'genderTv'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chatRl, "field 'chatRl' and method 'onViewClicked'");
    target.chatRl = Utils.castView(view, R.id.chatRl, "field 'chatRl'", RelativeLayout.class);
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uRlv = Utils.findRequiredViewAsType(source, R.id.uRlv, "field 'uRlv'", RecyclerView.class);
    target.headCiv = Utils.findRequiredViewAsType(source, R.id.headCiv, "field 'headCiv'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.jubao = null;
    target.bgIv = null;
    target.nameTv = null;
    target.genderTv = null;
    target.signTv = null;
    target.chatRl = null;
    target.uRlv = null;
    target.headCiv = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131230761.setOnClickListener(null);
    view2131230761 = null;
    view2131230896.setOnClickListener(null);
    view2131230896 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;

    this.target = null;
  }
}
