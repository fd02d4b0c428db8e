/*
 * Wires the share screen's views into a ShareActivity. The constructor looks up each view by id in
 * source, casts it to its field type and stores it on the target. For eighteen of those views it
 * also attaches a debouncing click listener that forwards to target.onViewClicked; contentEt,
 * labelTv and emojiTv are only looked up and get no listener. Each clickable view is also kept in
 * a private field here so that unbind can detach its listener later. unbind may run at most once
 * after the constructor: it clears the target's 21 view fields, removes every listener and drops
 * the target.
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

/**
 * Generic over T so one binding serves ShareActivity and any subclass of it. The target's view
 * fields and onViewClicked must be reachable from this package, because they are assigned and
 * called directly.
 */
public class ShareActivity_ViewBinding<T extends ShareActivity> implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects a second
     * call.
     */
    protected T target;
    /**
     * Each of these eighteen fields holds one clickable view, kept only so unbind can remove its
     * listener. The anonymous listeners capture the constructor's target parameter rather than
     * this field, so nulling this.target alone would not release them.
     */
    private View view2131230765;
    private View view2131230761;
    private View view2131231036;
    private View view2131230899;
    private View view2131230900;
    private View view2131230901;
    private View view2131230902;
    private View view2131230903;
    private View view2131230904;
    private View view2131230905;
    private View view2131230906;
    private View view2131230907;
    private View view2131230908;
    private View view2131230806;
    private View view2131230807;
    private View view2131230808;
    private View view2131230809;
    private View view2131230810;

    /**
     * Must run on the main thread, as the annotation marks, because it reads views and sets
     * listeners on them; source is the view tree in which every id is searched.
     */
    @UiThread
    public ShareActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused scratch variable: each clickable view is fetched once, cast into the target
        // field, then kept in its own field and given a listener, with no second lookup.
        View view;
        // Throws IllegalStateException, naming the field and method from this description, if the
        // id is absent from source. A layout change that removes the view therefore fails here at
        // bind time, not later through a null field.
        view = Utils.findRequiredView(source, R.id.bgColorTv, "field 'bgColorTv' and method 'onViewClicked'");
        // castView throws IllegalStateException when the found view is not a TextView, for example
        // if the layout turns it into an ImageView.
        target.bgColorTv = Utils.castView(view, R.id.bgColorTv, "field 'bgColorTv'", TextView.class);
        view2131230765 = view;
        // DebouncingOnClickListener drops a click that arrives before the re-enable it posts after
        // the previous click has run. That gate is shared by all such listeners, so a fast tap on
        // shareTv and then on backTv yields only the first call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor funnels into the same onViewClicked and
                // passes the clicked view, so one method sees which of the eighteen was tapped.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast for views that need no listener,
        // so no extra field is kept for them.
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
        target.labelTv = Utils.findRequiredViewAsType(source, R.id.labelTv, "field 'labelTv'", TextView.class);
        // Same lookup, cast, remember and listen sequence as bgColorTv. Adding another clickable
        // view means repeating all four steps plus the two matching lines in unbind.
        view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
        target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
        view2131230761 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareTv, "field 'shareTv' and method 'onViewClicked'");
        target.shareTv = Utils.castView(view, R.id.shareTv, "field 'shareTv'", TextView.class);
        view2131231036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.emojiTv = Utils.findRequiredViewAsType(source, R.id.emojiTv, "field 'emojiTv'", TextView.class);
        // label1 to label9 follow the same sequence one after another, and each forwards to the
        // same handler, so telling them apart is left to onViewClicked.
        view = Utils.findRequiredView(source, R.id.label1, "field 'label1' and method 'onViewClicked'");
        target.label1 = Utils.castView(view, R.id.label1, "field 'label1'", TextView.class);
        view2131230899 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.label2, "field 'label2' and method 'onViewClicked'");
        target.label2 = Utils.castView(view, R.id.label2, "field 'label2'", TextView.class);
        view2131230900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.label3, "field 'label3' and method 'onViewClicked'");
        target.label3 = Utils.castView(view, R.id.label3, "field 'label3'", TextView.class);
        view2131230901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.label4, "field 'label4' and method 'onViewClicked'");
        target.label4 = Utils.castView(view, R.id.label4, "field 'label4'", TextView.class);
        view2131230902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.label5, "field 'label5' and method 'onViewClicked'");
        target.label5 = Utils.castView(view, R.id.label5, "field 'label5'", TextView.class);
        view2131230903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.label6, "field 'label6' and method 'onViewClicked'");
        target.label6 = Utils.castView(view, R.id.label6, "field 'label6'", TextView.class);
        view2131230904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.label7, "field 'label7' and method 'onViewClicked'");
        target.label7 = Utils.castView(view, R.id.label7, "field 'label7'", TextView.class);
        view2131230905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.label8, "field 'label8' and method 'onViewClicked'");
        target.label8 = Utils.castView(view, R.id.label8, "field 'label8'", TextView.class);
        view2131230906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.label9, "field 'label9' and method 'onViewClicked'");
        target.label9 = Utils.castView(view, R.id.label9, "field 'label9'", TextView.class);
        view2131230907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.labelMore, "field 'labelMore' and method 'onViewClicked'");
        // labelMore is the only clickable view cast to RelativeLayout instead of TextView;
        // changing its layout type means changing this class argument and the target field
        // together.
        target.labelMore = Utils.castView(view, R.id.labelMore, "field 'labelMore'", RelativeLayout.class);
        view2131230908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // color1 to color5 repeat the same sequence and, like the labels, share the one handler.
        view = Utils.findRequiredView(source, R.id.color1, "field 'color1' and method 'onViewClicked'");
        target.color1 = Utils.castView(view, R.id.color1, "field 'color1'", TextView.class);
        view2131230806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.color2, "field 'color2' and method 'onViewClicked'");
        target.color2 = Utils.castView(view, R.id.color2, "field 'color2'", TextView.class);
        view2131230807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.color3, "field 'color3' and method 'onViewClicked'");
        target.color3 = Utils.castView(view, R.id.color3, "field 'color3'", TextView.class);
        view2131230808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.color4, "field 'color4' and method 'onViewClicked'");
        target.color4 = Utils.castView(view, R.id.color4, "field 'color4'", TextView.class);
        view2131230809 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.color5, "field 'color5' and method 'onViewClicked'");
        target.color5 = Utils.castView(view, R.id.color5, "field 'color5'", TextView.class);
        view2131230810 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * CallSuper obliges any subclass that overrides unbind to call this version, so the listener
     * removal still happens.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since this.target is only null once a previous call has
        // finished.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields lets the activity drop its references to the view tree;
        // ShareActivity code that reads them after unbind will find null.
        target.bgColorTv = null;
        target.contentEt = null;
        target.labelTv = null;
        target.backTv = null;
        target.shareTv = null;
        target.emojiTv = null;
        target.label1 = null;
        target.label2 = null;
        target.label3 = null;
        target.label4 = null;
        target.label5 = null;
        target.label6 = null;
        target.label7 = null;
        target.label8 = null;
        target.label9 = null;
        target.labelMore = null;
        target.color1 = null;
        target.color2 = null;
        target.color3 = null;
        target.color4 = null;
        target.color5 = null;

        // Each stored view has its listener removed before its field is cleared, because the
        // listener still holds the target captured in the constructor.
        view2131230765.setOnClickListener(null);
        view2131230765 = null;
        view2131230761.setOnClickListener(null);
        view2131230761 = null;
        view2131231036.setOnClickListener(null);
        view2131231036 = null;
        view2131230899.setOnClickListener(null);
        view2131230899 = null;
        view2131230900.setOnClickListener(null);
        view2131230900 = null;
        view2131230901.setOnClickListener(null);
        view2131230901 = null;
        view2131230902.setOnClickListener(null);
        view2131230902 = null;
        view2131230903.setOnClickListener(null);
        view2131230903 = null;
        view2131230904.setOnClickListener(null);
        view2131230904 = null;
        view2131230905.setOnClickListener(null);
        view2131230905 = null;
        view2131230906.setOnClickListener(null);
        view2131230906 = null;
        view2131230907.setOnClickListener(null);
        view2131230907 = null;
        view2131230908.setOnClickListener(null);
        view2131230908 = null;
        view2131230806.setOnClickListener(null);
        view2131230806 = null;
        view2131230807.setOnClickListener(null);
        view2131230807 = null;
        view2131230808.setOnClickListener(null);
        view2131230808 = null;
        view2131230809.setOnClickListener(null);
        view2131230809 = null;
        view2131230810.setOnClickListener(null);
        view2131230810 = null;

        // Cleared last; from here on the guard above rejects any further unbind call.
        this.target = null;
    }
}
