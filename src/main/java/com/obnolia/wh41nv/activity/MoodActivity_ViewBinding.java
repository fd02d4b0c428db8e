/*
 * Binds MoodActivity's background ImageView, back button and nine emoji TextViews with
 * ButterKnife. Clicks on the ten TextViews are routed to the activity's onViewClicked. Every
 * TextView is found untyped once, cast into its target field, stored in its own click field and
 * given a listener. unbind reverses this by nulling the activity fields and detaching each
 * listener. A second unbind call throws.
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

public class MoodActivity_ViewBinding<T extends MoodActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; that null is what marks the binding
   * as cleared.
   */
  protected T target;

  /**
   * The ten click view fields are kept only so unbind can detach listeners after the activity's
   * fields are gone.
   */
  private View backTvClickView;

  private View emoji1ClickView;

  private View emoji2ClickView;

  private View emoji3ClickView;

  private View emoji4ClickView;

  private View emoji5ClickView;

  private View emoji6ClickView;

  private View emoji7ClickView;

  private View emoji8ClickView;

  private View emoji9ClickView;

  /**
   * Must run on the UI thread with source already holding bgIv, backTv and emoji1 to emoji9, or
   * the required lookups throw.
   */
  @UiThread
  public MoodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // bgIv is display only, so it is typed directly with no listener and no click field.
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bgIv, "field 'bgIv'", ImageView.class);
    // The description string names both the field and the handler method, so a missing view
    // reports what depended on it.
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backTvClickView = view;
    // Every listener calls the same target.onViewClicked, which tells the ten views apart by id.
    // DebouncingOnClickListener filters rapid repeat clicks, which keeps a fast double tap from
    // opening ShareActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The emoji blocks repeat the same four steps, and each saves its view into a separate field
    // that unbind relies on being non-null.
    view = Utils.findRequiredView(source, R.id.emoji1, "field 'emoji1' and method 'onViewClicked'");
    target.emoji1 = Utils.castView(view, R.id.emoji1, "field 'emoji1'", TextView.class);
    emoji1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emoji2, "field 'emoji2' and method 'onViewClicked'");
    target.emoji2 = Utils.castView(view, R.id.emoji2, "field 'emoji2'", TextView.class);
    emoji2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emoji3, "field 'emoji3' and method 'onViewClicked'");
    target.emoji3 = Utils.castView(view, R.id.emoji3, "field 'emoji3'", TextView.class);
    emoji3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emoji4, "field 'emoji4' and method 'onViewClicked'");
    target.emoji4 = Utils.castView(view, R.id.emoji4, "field 'emoji4'", TextView.class);
    emoji4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emoji5, "field 'emoji5' and method 'onViewClicked'");
    target.emoji5 = Utils.castView(view, R.id.emoji5, "field 'emoji5'", TextView.class);
    emoji5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emoji6, "field 'emoji6' and method 'onViewClicked'");
    target.emoji6 = Utils.castView(view, R.id.emoji6, "field 'emoji6'", TextView.class);
    emoji6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emoji7, "field 'emoji7' and method 'onViewClicked'");
    target.emoji7 = Utils.castView(view, R.id.emoji7, "field 'emoji7'", TextView.class);
    emoji7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emoji8, "field 'emoji8' and method 'onViewClicked'");
    target.emoji8 = Utils.castView(view, R.id.emoji8, "field 'emoji8'", TextView.class);
    emoji8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emoji9, "field 'emoji9' and method 'onViewClicked'");
    target.emoji9 = Utils.castView(view, R.id.emoji9, "field 'emoji9'", TextView.class);
    emoji9ClickView = view;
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
    // Reading target into a local before nulling the field lets the code below clear the
    // activity's views while the binding already counts as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object lives
    // on.
    target.bgIv = null;
    target.backTv = null;
    target.emoji1 = null;
    target.emoji2 = null;
    target.emoji3 = null;
    target.emoji4 = null;
    target.emoji5 = null;
    target.emoji6 = null;
    target.emoji7 = null;
    target.emoji8 = null;
    target.emoji9 = null;

    // Removing each listener drops the anonymous class that captured target, which breaks the last
    // link from the views back to the activity.
    backTvClickView.setOnClickListener(null);
    backTvClickView = null;
    emoji1ClickView.setOnClickListener(null);
    emoji1ClickView = null;
    emoji2ClickView.setOnClickListener(null);
    emoji2ClickView = null;
    emoji3ClickView.setOnClickListener(null);
    emoji3ClickView = null;
    emoji4ClickView.setOnClickListener(null);
    emoji4ClickView = null;
    emoji5ClickView.setOnClickListener(null);
    emoji5ClickView = null;
    emoji6ClickView.setOnClickListener(null);
    emoji6ClickView = null;
    emoji7ClickView.setOnClickListener(null);
    emoji7ClickView = null;
    emoji8ClickView.setOnClickListener(null);
    emoji8ClickView = null;
    emoji9ClickView.setOnClickListener(null);
    emoji9ClickView = null;
  }
}
