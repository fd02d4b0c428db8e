/*
 * Wires the talk screen's views into a TalkActivity. The constructor looks up eleven views by id
 * in source and stores them on the target. It gives backTv, jubao, likeLl and chatLl a debouncing
 * listener that calls target.onViewClicked, matching the ids in that method's OnClick annotation.
 * unbind, allowed only once, clears those fields, removes the four listeners and drops the target.
 */
package com.obnolia.wh41nv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.wh41nv.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TalkActivity_ViewBinding<T extends TalkActivity> implements Unbinder {

    /**
     * Null only after unbind has run; unbind checks it to reject a second call.
     */
    protected T target;
    /**
     * The four clickable views, kept so unbind can remove their listeners, which hold the target
     * captured by the constructor.
     */
    private View view2131230761;
    private View view2131230896;
    private View view2131230917;
    private View view2131230795;

    @UiThread
    public TalkActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails with IllegalStateException at bind time if the layout lacks the id or the view is
        // not of the given class.
        target.tLl = Utils.findRequiredViewAsType(source, R.id.tLl, "field 'tLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
        target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
        view2131230761 = view;
        // All four listeners call the same onViewClicked, which picks the action by the clicked
        // view's id. A click that arrives before the previous click's posted re-enable is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.headCiv = Utils.findRequiredViewAsType(source, R.id.headCiv, "field 'headCiv'", CircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jubao, "field 'jubao' and method 'onViewClicked'");
        target.jubao = Utils.castView(view, R.id.jubao, "field 'jubao'", TextView.class);
        view2131230896 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.emojiTv = Utils.findRequiredViewAsType(source, R.id.emojiTv, "field 'emojiTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
        target.tRlv = Utils.findRequiredViewAsType(source, R.id.tRlv, "field 'tRlv'", RecyclerView.class);
        // like only receives the count text; the like action itself is bound to likeLl below.
        target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", TextView.class);
        view = Utils.findRequiredView(source, R.id.likeLl, "field 'likeLl' and method 'onViewClicked'");
        target.likeLl = Utils.castView(view, R.id.likeLl, "field 'likeLl'", LinearLayout.class);
        view2131230917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chatLl, "field 'chatLl' and method 'onViewClicked'");
        target.chatLl = Utils.castView(view, R.id.chatLl, "field 'chatLl'", LinearLayout.class);
        view2131230795 = view;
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
        // A second unbind throws here rather than working on views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // TalkActivity's fields are null after this, so its code must not touch them once unbind
        // has run.
        target.tLl = null;
        target.backTv = null;
        target.headCiv = null;
        target.nameTv = null;
        target.jubao = null;
        target.emojiTv = null;
        target.contentTv = null;
        target.tRlv = null;
        target.like = null;
        target.likeLl = null;
        target.chatLl = null;

        // Detaches each listener so that the views no longer hold the captured target.
        view2131230761.setOnClickListener(null);
        view2131230761 = null;
        view2131230896.setOnClickListener(null);
        view2131230896 = null;
        view2131230917.setOnClickListener(null);
        view2131230917 = null;
        view2131230795.setOnClickListener(null);
        view2131230795 = null;

        // Cleared last, marking this binding as used up.
        this.target = null;
    }
}
