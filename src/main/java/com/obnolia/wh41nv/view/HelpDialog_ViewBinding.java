/*
 * Fills HelpDialog's two view fields by looking up required children of the source view by id and
 * type, and sets both fields back to null when unbind is called.
 */
package com.obnolia.wh41nv.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnolia.wh41nv.R;

public class HelpDialog_ViewBinding<T extends HelpDialog> implements Unbinder {
  protected T target;

  @UiThread
  public HelpDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bgIv, "field 'bgIv'", ImageView.class);
    target.dismissTv = Utils.findRequiredViewAsType(source, R.id.dismissTv, "field 'dismissTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bgIv = null;
    target.dismissTv = null;

    this.target = null;
  }
}
