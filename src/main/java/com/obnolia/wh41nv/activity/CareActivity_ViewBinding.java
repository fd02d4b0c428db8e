/*
 * Connects CareActivity's backTv and cRlv fields to views in the source layout and sends clicks on
 * the back view to onViewClicked. unbind reverses all of this, and it may run only once: a second
 * call finds target cleared and throws IllegalStateException.
 */
package com.obnolia.wh41nv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.wh41nv.R;

public class CareActivity_ViewBinding<T extends CareActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view only so that unbind can detach its click listener.
   */
  private View view2131230761;

  @UiThread
  public CareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no backTv; the message names both the field and
    // the method bound to it.
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    view2131230761 = view;
    // Uses a debouncing listener, so rapid repeated clicks on the back view are collapsed before
    // onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cRlv = Utils.findRequiredViewAsType(source, R.id.cRlv, "field 'cRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.cRlv = null;

    // The listener is removed so the view no longer refers back to the activity after unbind.
    view2131230761.setOnClickListener(null);
    view2131230761 = null;

    this.target = null;
  }
}
