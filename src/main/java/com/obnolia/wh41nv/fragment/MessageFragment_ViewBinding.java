/*
 * Binds MessageFragment's mRlv field to the RecyclerView with id mRlv inside the given view, and
 * clears that field again in unbind. The constructor throws if that view is missing or is not a
 * RecyclerView. A second unbind throws because target is already null.
 */
package com.obnolia.wh41nv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnolia.wh41nv.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MessageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRlv = Utils.findRequiredViewAsType(source, R.id.mRlv, "field 'mRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlv = null;

    this.target = null;
  }
}
