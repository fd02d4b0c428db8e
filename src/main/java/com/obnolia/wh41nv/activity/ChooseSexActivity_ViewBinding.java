/*
 * Binds ChooseSexActivity's boyIv, girlIv and nextTv to the source layout and sends clicks on all
 * three to onViewClicked(View). That method uses the view id to choose between the two gender
 * picks and the next step. Each view is also kept in its own field so unbind can remove its
 * listener. unbind then clears the fields and the target, and throws IllegalStateException if
 * called a second time.
 */
package com.obnolia.wh41nv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.wh41nv.R;

public class ChooseSexActivity_ViewBinding<T extends ChooseSexActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the boy image so unbind can detach its listener.
   */
  private View view2131230772;

  /**
   * Holds the girl image so unbind can detach its listener.
   */
  private View view2131230871;

  /**
   * Holds the next view so unbind can detach its listener.
   */
  private View view2131230953;

  @UiThread
  public ChooseSexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks boyIv; castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.boyIv, "field 'boyIv' and method 'onViewClicked'");
    target.boyIv = Utils.castView(view, R.id.boyIv, "field 'boyIv'", ImageView.class);
    view2131230772 = view;
    // Each of the three views gets its own debounced listener, and all of them forward the clicked
    // view to the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.girlIv, "field 'girlIv' and method 'onViewClicked'");
    target.girlIv = Utils.castView(view, R.id.girlIv, "field 'girlIv'", ImageView.class);
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextTv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.nextTv, "field 'nextTv'", TextView.class);
    view2131230953 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.boyIv = null;
    target.girlIv = null;
    target.nextTv = null;

    // Every stored view has its listener removed before its reference is dropped, so none keeps
    // the activity reachable after unbind.
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131230953.setOnClickListener(null);
    view2131230953 = null;

    this.target = null;
  }
}
