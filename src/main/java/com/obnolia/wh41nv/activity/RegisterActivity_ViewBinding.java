/*
 * Connects RegisterActivity's layout to its fields. The constructor looks up each required view by
 * id under the given root and casts it into the target's field. Clicks on the camera, boy, girl
 * and finish views go to target.onViewClicked through debouncing listeners. Those four views are
 * kept here so unbind can detach their listeners; unbind also nulls every bound field and then the
 * target, so a second call throws.
 */
package com.obnolia.wh41nv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.wh41nv.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets the same binding serve subclasses of RegisterActivity; a null target
 * marks the bindings as already cleared.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener, since the activity reaches the view through
   * its own cameraRl field.
   */
  private View cameraRlClickView;

  private View boyTvClickView;

  private View girlTvClickView;

  private View finishTvClickView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message when the id is missing from the
    // layout, and castView fails likewise if the view is not a RelativeLayout, so a layout
    // mismatch shows up at bind time.
    view = Utils.findRequiredView(source, R.id.cameraRl, "field 'cameraRl' and method 'onViewClicked'");
    target.cameraRl = Utils.castView(view, R.id.cameraRl, "field 'cameraRl'", RelativeLayout.class);
    cameraRlClickView = view;
    // All four clickable views share target.onViewClicked, which tells them apart by the clicked
    // view's id; the debouncing listener drops a click arriving right after another accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nickEt, ageEt, addressEt and headCiv get no listener, so unbind only has to null them.
    target.nickEt = Utils.findRequiredViewAsType(source, R.id.nickEt, "field 'nickEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.boyTv, "field 'boyTv' and method 'onViewClicked'");
    target.boyTv = Utils.castView(view, R.id.boyTv, "field 'boyTv'", TextView.class);
    boyTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.girlTv, "field 'girlTv' and method 'onViewClicked'");
    target.girlTv = Utils.castView(view, R.id.girlTv, "field 'girlTv'", TextView.class);
    girlTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ageEt = Utils.findRequiredViewAsType(source, R.id.ageEt, "field 'ageEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.finishTv, "field 'finishTv' and method 'onViewClicked'");
    target.finishTv = Utils.castView(view, R.id.finishTv, "field 'finishTv'", TextView.class);
    finishTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headCiv = Utils.findRequiredViewAsType(source, R.id.headCiv, "field 'headCiv'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the last step of unbind nulls target, this check rejects a second call before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cameraRl = null;
    target.nickEt = null;
    target.boyTv = null;
    target.girlTv = null;
    target.ageEt = null;
    target.addressEt = null;
    target.finishTv = null;
    target.headCiv = null;

    // Each listener is removed before its view reference is dropped, so a view that outlives the
    // activity no longer calls back into it.
    cameraRlClickView.setOnClickListener(null);
    cameraRlClickView = null;
    boyTvClickView.setOnClickListener(null);
    boyTvClickView = null;
    girlTvClickView.setOnClickListener(null);
    girlTvClickView = null;
    finishTvClickView.setOnClickListener(null);
    finishTvClickView = null;

    this.target = null;
  }
}
