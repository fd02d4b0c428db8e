/*
 * Binds SettingActivity's back, user agreement, privacy policy and quit views to its fields, and
 * routes each one's clicks to target.onViewClicked through a debouncing listener. unbind reverses
 * this: it nulls the four fields, detaches and forgets the four listener views, then clears target
 * so later calls throw.
 */
package com.obnolia.wh41nv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.wh41nv.R;

/**
 * Holds the activity between construction and unbind; null means the bindings were cleared.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View backTvClickView;

  private View userAgreementRlClickView;

  private View privacyPolicyRlClickView;

  private View quitTvClickView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each view is looked up once and serves as both the field value and the click source.
    // findRequiredView and castView fail with the quoted description if the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backTvClickView = view;
    // Debouncing drops a click that comes too soon after a previous accepted one, so a double tap
    // on back or quit does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userAgreementRl, "field 'userAgreementRl' and method 'onViewClicked'");
    target.userAgreementRl = Utils.castView(view, R.id.userAgreementRl, "field 'userAgreementRl'", RelativeLayout.class);
    userAgreementRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyRl, "field 'privacyPolicyRl' and method 'onViewClicked'");
    target.privacyPolicyRl = Utils.castView(view, R.id.privacyPolicyRl, "field 'privacyPolicyRl'", RelativeLayout.class);
    privacyPolicyRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quitTv, "field 'quitTv' and method 'onViewClicked'");
    target.quitTv = Utils.castView(view, R.id.quitTv, "field 'quitTv'", TextView.class);
    quitTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Copying target into a local first lets the null check reject a second unbind before any view
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.userAgreementRl = null;
    target.privacyPolicyRl = null;
    target.quitTv = null;

    // Every bound view here has a listener, so each one is detached before its reference is
    // dropped.
    backTvClickView.setOnClickListener(null);
    backTvClickView = null;
    userAgreementRlClickView.setOnClickListener(null);
    userAgreementRlClickView = null;
    privacyPolicyRlClickView.setOnClickListener(null);
    privacyPolicyRlClickView = null;
    quitTvClickView.setOnClickListener(null);
    quitTvClickView = null;

    this.target = null;
  }
}
