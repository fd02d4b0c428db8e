/*
 * Binds BubbleFragment's bgIv, helpTv and cIv fields to views in the given source. It forwards
 * debounced helpTv clicks to onViewClicked. unbind clears the fields, helpTv's listener and then
 * target, so a second unbind throws IllegalStateException.
 */
package com.obnolia.wh41nv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.wh41nv.R;

public class BubbleFragment_ViewBinding<T extends BubbleFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach helpTv's click listener.
   */
  private View view2131230879;

  @UiThread
  public BubbleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bgIv, "field 'bgIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.helpTv, "field 'helpTv' and method 'onViewClicked'");
    target.helpTv = Utils.castView(view, R.id.helpTv, "field 'helpTv'", TextView.class);
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's handler takes no arguments, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
    target.cIv = Utils.findRequiredViewAsType(source, R.id.cIv, "field 'cIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bgIv = null;
    target.helpTv = null;
    target.cIv = null;

    // Detaching the listener stops the view from keeping the fragment reachable.
    view2131230879.setOnClickListener(null);
    view2131230879 = null;

    this.target = null;
  }
}
