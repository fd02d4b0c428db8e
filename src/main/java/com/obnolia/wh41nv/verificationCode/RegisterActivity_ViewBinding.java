/*
 * Wires the views of a registration screen into the fields of a RegisterActivity and routes their
 * clicks to its onViewClicked method. The constructor looks up every view by id inside the given
 * root view, casts it to the declared widget type and stores it on the activity. For each
 * clickable view it also keeps its own reference and installs a listener. unbind reverses all of
 * this: it clears the activity's fields and detaches every listener, and it may run only once per
 * binding.
 */
package com.obnolia.wh41nv.verificationCode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.wh41nv.R;

/**
 * The type parameter lets subclasses of RegisterActivity reuse this binding, since only fields and
 * the click method declared on RegisterActivity are touched.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, and that null is what makes a second unbind
   * call throw.
   */
  protected T target;

  /**
   * Each of the thirteen View fields keeps one clickable view, so unbind can remove its listener
   * even after the activity's own field has been cleared.
   */
  private View checkTvView;

  private View yhxyView;

  private View yszcView;

  private View n1View;

  private View n2View;

  private View n3View;

  private View n4View;

  private View n5View;

  private View n6View;

  private View getVerificationView;

  private View tvRegisterView;

  private View cleanView;

  private View tvLoginView;

  /**
   * Must run on the main thread after the activity's layout is inflated, because every id is
   * looked up beneath source.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names both
    // the field and the method so that the error message says which binding failed.
    view = Utils.findRequiredView(source, R.id.checkTv, "field 'checkTv' and method 'onViewClicked'");
    // castView narrows the generic View to TextView and fails with the field name in its message
    // if the layout declares a different widget type.
    target.checkTv = Utils.castView(view, R.id.checkTv, "field 'checkTv'", TextView.class);
    checkTvView = view;
    // The debouncing listener drops a click that arrives while another bound click is still being
    // handled. This means quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen clickable views share one handler, so onViewClicked must tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxy, "field 'yhxy' and method 'onViewClicked'");
    target.yhxy = Utils.castView(view, R.id.yhxy, "field 'yhxy'", TextView.class);
    yhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "field 'yszc' and method 'onViewClicked'");
    target.yszc = Utils.castView(view, R.id.yszc, "field 'yszc'", TextView.class);
    yszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in a single call and are not kept here,
    // because unbind has no listener to remove from them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edit_account = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'edit_account'", EditText.class);
    // The views n1 through n6 are bound the same way as the others, each with its own stored view
    // and its own listener feeding the shared handler.
    view = Utils.findRequiredView(source, R.id.n1, "field 'n1' and method 'onViewClicked'");
    target.n1 = Utils.castView(view, R.id.n1, "field 'n1'", TextView.class);
    n1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.n2, "field 'n2' and method 'onViewClicked'");
    target.n2 = Utils.castView(view, R.id.n2, "field 'n2'", TextView.class);
    n2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.n3, "field 'n3' and method 'onViewClicked'");
    target.n3 = Utils.castView(view, R.id.n3, "field 'n3'", TextView.class);
    n3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.n4, "field 'n4' and method 'onViewClicked'");
    target.n4 = Utils.castView(view, R.id.n4, "field 'n4'", TextView.class);
    n4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.n5, "field 'n5' and method 'onViewClicked'");
    target.n5 = Utils.castView(view, R.id.n5, "field 'n5'", TextView.class);
    n5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.n6, "field 'n6' and method 'onViewClicked'");
    target.n6 = Utils.castView(view, R.id.n6, "field 'n6'", TextView.class);
    n6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The order of lookups follows no dependency, because each lookup reads only source, so
    // reordering them changes only which missing view is reported first.
    view = Utils.findRequiredView(source, R.id.get_verification, "field 'get_verification' and method 'onViewClicked'");
    target.get_verification = Utils.castView(view, R.id.get_verification, "field 'get_verification'", TextView.class);
    getVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onViewClicked'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edit_verification = Utils.findRequiredViewAsType(source, R.id.edit_verification, "field 'edit_verification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClicked'");
    target.clean = Utils.castView(view, R.id.clean, "field 'clean'", TextView.class);
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // nAll, rCv, lCv and pLl are containers rather than text widgets, so they are cast to
    // LinearLayout or CardView.
    target.nAll = Utils.findRequiredViewAsType(source, R.id.nAll, "field 'nAll'", LinearLayout.class);
    target.rCv = Utils.findRequiredViewAsType(source, R.id.rCv, "field 'rCv'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lCv = Utils.findRequiredViewAsType(source, R.id.lCv, "field 'lCv'", CardView.class);
    target.pLl = Utils.findRequiredViewAsType(source, R.id.pLl, "field 'pLl'", LinearLayout.class);
  }

  /**
   * The CallSuper annotation means an overriding unbind must call this one, or the activity's
   * fields and the listeners stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of dereferencing the cleared view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing all twenty activity fields stops later code in the activity from reaching views
    // that belong to a layout that is gone.
    target.checkTv = null;
    target.yhxy = null;
    target.yszc = null;
    target.title = null;
    target.edit_account = null;
    target.n1 = null;
    target.n2 = null;
    target.n3 = null;
    target.n4 = null;
    target.n5 = null;
    target.n6 = null;
    target.get_verification = null;
    target.tv_register = null;
    target.edit_verification = null;
    target.clean = null;
    target.nAll = null;
    target.rCv = null;
    target.tv_login = null;
    target.lCv = null;
    target.pLl = null;

    // Removing each listener drops the anonymous inner class, which holds the activity, so the
    // views no longer keep the activity reachable.
    checkTvView.setOnClickListener(null);
    checkTvView = null;
    yhxyView.setOnClickListener(null);
    yhxyView = null;
    yszcView.setOnClickListener(null);
    yszcView = null;
    n1View.setOnClickListener(null);
    n1View = null;
    n2View.setOnClickListener(null);
    n2View = null;
    n3View.setOnClickListener(null);
    n3View = null;
    n4View.setOnClickListener(null);
    n4View = null;
    n5View.setOnClickListener(null);
    n5View = null;
    n6View.setOnClickListener(null);
    n6View = null;
    getVerificationView.setOnClickListener(null);
    getVerificationView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;

    // Cleared last, after every step that reads target has finished, so the guard above sees null
    // only once unbinding is complete.
    this.target = null;
  }
}
