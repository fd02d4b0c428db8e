/*
 * Binds the main screen's content frame, its five bottom tabs, the bottom bar and the addv view to
 * fields on a MainActivity using ButterKnife, and forwards clicks on the five tab layouts and addv
 * to one shared handler. The constructor fills every field and attaches the listeners. unbind
 * later clears those fields and detaches each listener, and it may run only once. Each clickable
 * view is kept in its own field so that unbind can reach it after the activity's references are
 * nulled.
 */
package com.obnolia.wh41nv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.wh41nv.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value is how unbind detects that it was
   * already called.
   */
  protected T target;

  /**
   * These six view fields exist only so unbind can remove the click listeners; nothing else reads
   * them.
   */
  private View momentLlClickView;

  private View bubbleLlClickView;

  private View addLlClickView;

  private View messageLlClickView;

  private View myLlClickView;

  private View addvClickView;

  /**
   * Must run on the UI thread because it touches views and sets listeners, and source must already
   * contain every id below.
   */
  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is absent or the view has another type, and
    // the quoted text names the field in that error.
    target.mFl = Utils.findRequiredViewAsType(source, R.id.mFl, "field 'mFl'", FrameLayout.class);
    target.momentIconTv = Utils.findRequiredViewAsType(source, R.id.momentIconTv, "field 'momentIconTv'", TextView.class);
    target.momentTv = Utils.findRequiredViewAsType(source, R.id.momentTv, "field 'momentTv'", TextView.class);
    // The view is looked up untyped first so the same reference serves the cast, the saved click
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.momentLl, "field 'momentLl' and method 'onViewClicked'");
    target.momentLl = Utils.castView(view, R.id.momentLl, "field 'momentLl'", LinearLayout.class);
    momentLlClickView = view;
    // All six listeners call the same target.onViewClicked, so that method has to tell the tabs
    // and addv apart by the clicked view's id. DebouncingOnClickListener filters rapid repeat
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bubbleIconTv = Utils.findRequiredViewAsType(source, R.id.bubbleIconTv, "field 'bubbleIconTv'", TextView.class);
    target.bubbleTv = Utils.findRequiredViewAsType(source, R.id.bubbleTv, "field 'bubbleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bubbleLl, "field 'bubbleLl' and method 'onViewClicked'");
    target.bubbleLl = Utils.castView(view, R.id.bubbleLl, "field 'bubbleLl'", LinearLayout.class);
    bubbleLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other tabs, only the addLl container itself is bound here, with no icon or label
    // views.
    view = Utils.findRequiredView(source, R.id.addLl, "field 'addLl' and method 'onViewClicked'");
    target.addLl = Utils.castView(view, R.id.addLl, "field 'addLl'", LinearLayout.class);
    addLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.messageIconTv = Utils.findRequiredViewAsType(source, R.id.messageIconTv, "field 'messageIconTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'messageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.messageLl, "field 'messageLl' and method 'onViewClicked'");
    target.messageLl = Utils.castView(view, R.id.messageLl, "field 'messageLl'", LinearLayout.class);
    messageLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myIconTv = Utils.findRequiredViewAsType(source, R.id.myIconTv, "field 'myIconTv'", TextView.class);
    target.myTv = Utils.findRequiredViewAsType(source, R.id.myTv, "field 'myTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myLl, "field 'myLl' and method 'onViewClicked'");
    target.myLl = Utils.castView(view, R.id.myLl, "field 'myLl'", LinearLayout.class);
    myLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bottomLl and mFl are bound for the activity's use but get no listener, so unbind only nulls
    // them.
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottomLl, "field 'bottomLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addv, "field 'addv' and method 'onViewClicked'");
    target.addv = Utils.castView(view, R.id.addv, "field 'addv'", TextView.class);
    addvClickView = view;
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
    // Clearing this.target before touching any view makes a second call fail here rather than on
    // already-nulled click fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFl = null;
    target.momentIconTv = null;
    target.momentTv = null;
    target.momentLl = null;
    target.bubbleIconTv = null;
    target.bubbleTv = null;
    target.bubbleLl = null;
    target.addLl = null;
    target.messageIconTv = null;
    target.messageTv = null;
    target.messageLl = null;
    target.myIconTv = null;
    target.myTv = null;
    target.myLl = null;
    target.bottomLl = null;
    target.addv = null;

    // Detaching each listener releases its anonymous class, which holds the activity through the
    // captured target, and then the field is dropped.
    momentLlClickView.setOnClickListener(null);
    momentLlClickView = null;
    bubbleLlClickView.setOnClickListener(null);
    bubbleLlClickView = null;
    addLlClickView.setOnClickListener(null);
    addLlClickView = null;
    messageLlClickView.setOnClickListener(null);
    messageLlClickView = null;
    myLlClickView.setOnClickListener(null);
    myLlClickView = null;
    addvClickView.setOnClickListener(null);
    addvClickView = null;
  }
}
