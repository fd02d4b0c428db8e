/*
 * Connects MomentFragment's annotated fields to the views of an inflated layout and routes taps on
 * the four group containers to its onViewClicked. The constructor looks up each id in the source
 * view, casts it to the field's type and stores it in the target. For the four containers it also
 * sets a debounced click listener and keeps a reference to each one. unbind reverses this: it
 * nulls every target field, removes the four listeners and drops the target, so an instance can be
 * unbound only once.
 */
package com.obnolia.wh41nv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.wh41nv.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MomentFragment_ViewBinding<T extends MomentFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Holds the youngGirlRl container only so unbind can remove its click listener. The next three
   * fields keep youngBoyRl, oldGirlRl and oldBoyRl for the same reason.
   */
  private View view2131231123;

  private View view2131231122;

  private View view2131230977;

  private View view2131230976;

  @UiThread
  public MomentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable container. It holds the found view long enough to cast it, store
    // it for unbind and attach the listener.
    View view;
    target.bubbleBg1 = Utils.findRequiredViewAsType(source, R.id.bubbleBg1, "field 'bubbleBg1'", ImageView.class);
    target.bubbleBg2 = Utils.findRequiredViewAsType(source, R.id.bubbleBg2, "field 'bubbleBg2'", ImageView.class);
    target.bubbleBg3 = Utils.findRequiredViewAsType(source, R.id.bubbleBg3, "field 'bubbleBg3'", ImageView.class);
    target.bubbleBg4 = Utils.findRequiredViewAsType(source, R.id.bubbleBg4, "field 'bubbleBg4'", ImageView.class);
    // Uses findRequiredView and castView instead of a single findRequiredViewAsType, because the
    // untyped view is also needed for the listener field and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.youngGirlRl, "field 'youngGirlRl' and method 'onViewClicked'");
    target.youngGirlRl = Utils.castView(view, R.id.youngGirlRl, "field 'youngGirlRl'", RelativeLayout.class);
    view2131231123 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one. A fast
    // double tap therefore calls onViewClicked once instead of opening MomentActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.youngBoyRl, "field 'youngBoyRl' and method 'onViewClicked'");
    target.youngBoyRl = Utils.castView(view, R.id.youngBoyRl, "field 'youngBoyRl'", RelativeLayout.class);
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.oldGirlRl, "field 'oldGirlRl' and method 'onViewClicked'");
    target.oldGirlRl = Utils.castView(view, R.id.oldGirlRl, "field 'oldGirlRl'", RelativeLayout.class);
    view2131230977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.oldBoyRl, "field 'oldBoyRl' and method 'onViewClicked'");
    target.oldBoyRl = Utils.castView(view, R.id.oldBoyRl, "field 'oldBoyRl'", RelativeLayout.class);
    view2131230976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The avatar and count views have no listeners, so one typed lookup per view is enough.
    target.yb1 = Utils.findRequiredViewAsType(source, R.id.yb1, "field 'yb1'", CircleImageView.class);
    target.yb2 = Utils.findRequiredViewAsType(source, R.id.yb2, "field 'yb2'", CircleImageView.class);
    target.yb3 = Utils.findRequiredViewAsType(source, R.id.yb3, "field 'yb3'", CircleImageView.class);
    target.yb4 = Utils.findRequiredViewAsType(source, R.id.yb4, "field 'yb4'", CircleImageView.class);
    target.ybnum = Utils.findRequiredViewAsType(source, R.id.ybnum, "field 'ybnum'", TextView.class);
    target.yg1 = Utils.findRequiredViewAsType(source, R.id.yg1, "field 'yg1'", CircleImageView.class);
    target.yg2 = Utils.findRequiredViewAsType(source, R.id.yg2, "field 'yg2'", CircleImageView.class);
    target.yg3 = Utils.findRequiredViewAsType(source, R.id.yg3, "field 'yg3'", CircleImageView.class);
    target.yg4 = Utils.findRequiredViewAsType(source, R.id.yg4, "field 'yg4'", CircleImageView.class);
    target.ygnum = Utils.findRequiredViewAsType(source, R.id.ygnum, "field 'ygnum'", TextView.class);
    target.ob1 = Utils.findRequiredViewAsType(source, R.id.ob1, "field 'ob1'", CircleImageView.class);
    target.ob2 = Utils.findRequiredViewAsType(source, R.id.ob2, "field 'ob2'", CircleImageView.class);
    target.ob3 = Utils.findRequiredViewAsType(source, R.id.ob3, "field 'ob3'", CircleImageView.class);
    target.ob4 = Utils.findRequiredViewAsType(source, R.id.ob4, "field 'ob4'", CircleImageView.class);
    target.obnum = Utils.findRequiredViewAsType(source, R.id.obnum, "field 'obnum'", TextView.class);
    target.og1 = Utils.findRequiredViewAsType(source, R.id.og1, "field 'og1'", CircleImageView.class);
    target.og2 = Utils.findRequiredViewAsType(source, R.id.og2, "field 'og2'", CircleImageView.class);
    target.og3 = Utils.findRequiredViewAsType(source, R.id.og3, "field 'og3'", CircleImageView.class);
    target.og4 = Utils.findRequiredViewAsType(source, R.id.og4, "field 'og4'", CircleImageView.class);
    target.ognum = Utils.findRequiredViewAsType(source, R.id.ognum, "field 'ognum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and all the writes below use the same reference.
    T target = this.target;
    // The end of this method sets target to null, so a second call throws here instead of failing
    // later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these lets the fragment outlive its view without holding the old hierarchy.
    // MomentFragment must not touch these fields after onDestroyView.
    target.bubbleBg1 = null;
    target.bubbleBg2 = null;
    target.bubbleBg3 = null;
    target.bubbleBg4 = null;
    target.youngGirlRl = null;
    target.youngBoyRl = null;
    target.oldGirlRl = null;
    target.oldBoyRl = null;
    target.yb1 = null;
    target.yb2 = null;
    target.yb3 = null;
    target.yb4 = null;
    target.ybnum = null;
    target.yg1 = null;
    target.yg2 = null;
    target.yg3 = null;
    target.yg4 = null;
    target.ygnum = null;
    target.ob1 = null;
    target.ob2 = null;
    target.ob3 = null;
    target.ob4 = null;
    target.obnum = null;
    target.og1 = null;
    target.og2 = null;
    target.og3 = null;
    target.og4 = null;
    target.ognum = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep a
    // listener that calls back into the fragment.
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131230976.setOnClickListener(null);
    view2131230976 = null;

    // Cleared last, after all the fields and listeners, so the guard above trips only once
    // everything has been released.
    this.target = null;
  }
}
