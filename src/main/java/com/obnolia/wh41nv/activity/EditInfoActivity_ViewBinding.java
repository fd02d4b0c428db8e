/*
 * Wires the views of EditInfoActivity for ButterKnife: the constructor looks up each bound view in
 * the inflated layout, assigns it to the activity's field, and gives the six clickable ones a
 * listener that forwards to onViewClicked. References to those six clickable views are kept in
 * fields so that unbind can detach their listeners. unbind then nulls every field it set and
 * clears its own target, so a second call fails instead of running on cleared state.
 */
package com.obnolia.wh41nv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.wh41nv.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditInfoActivity_ViewBinding<T extends EditInfoActivity> implements Unbinder {
    protected T target;

    /**
     * One field per clickable view, set in the constructor and cleared in unbind; views without a
     * click handler are not kept here.
     */
    private View view2131230761;
    private View view2131230878;
    private View view2131230955;
    private View view2131230864;
    private View view2131231041;
    private View view2131231009;


    @UiThread
    public EditInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from source, and the string describes the
        // field and method for that error; the view is found once and then cast, so the same
        // instance gets both the field and the listener.
        view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
        target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
        view2131230761 = view;
        // Filters rapid repeated clicks before handing the view to onViewClicked, which tells the
        // rows apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are fetched and cast in one step.
        target.headCiv = Utils.findRequiredViewAsType(source, R.id.headCiv, "field 'headCiv'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.headRl, "field 'headRl' and method 'onViewClicked'");
        target.headRl = Utils.castView(view, R.id.headRl, "field 'headRl'", RelativeLayout.class);
        view2131230878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.nickTv = Utils.findRequiredViewAsType(source, R.id.nickTv, "field 'nickTv'", TextView.class);
        target.nickGo = Utils.findRequiredViewAsType(source, R.id.nick_go, "field 'nickGo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nickRl, "field 'nickRl' and method 'onViewClicked'");
        target.nickRl = Utils.castView(view, R.id.nickRl, "field 'nickRl'", RelativeLayout.class);
        view2131230955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.genderTv = Utils.findRequiredViewAsType(source, R.id.genderTv, "field 'genderTv'", TextView.class);
        target.genderGo = Utils.findRequiredViewAsType(source, R.id.gender_go, "field 'genderGo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.genderRl, "field 'genderRl' and method 'onViewClicked'");
        target.genderRl = Utils.castView(view, R.id.genderRl, "field 'genderRl'", RelativeLayout.class);
        view2131230864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The activity also uses eLl as the parent when inflating its dialogs.
        target.eLl = Utils.findRequiredViewAsType(source, R.id.eLl, "field 'eLl'", LinearLayout.class);
        target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
        target.signGo = Utils.findRequiredViewAsType(source, R.id.sign_go, "field 'signGo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.signRl, "field 'signRl' and method 'onViewClicked'");
        target.signRl = Utils.castView(view, R.id.signRl, "field 'signRl'", RelativeLayout.class);
        view2131231041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        view2131231009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws rather than touching
        // views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops the activity's references to its views.
        target.backTv = null;
        target.headCiv = null;
        target.headRl = null;
        target.nickTv = null;
        target.nickGo = null;
        target.nickRl = null;
        target.genderTv = null;
        target.genderGo = null;
        target.genderRl = null;
        target.eLl = null;
        target.signTv = null;
        target.signGo = null;
        target.signRl = null;
        target.save = null;

        // Each listener captures target, so clearing it cuts the link from the view back to the
        // activity before the stored view is dropped.
        view2131230761.setOnClickListener(null);
        view2131230761 = null;
        view2131230878.setOnClickListener(null);
        view2131230878 = null;
        view2131230955.setOnClickListener(null);
        view2131230955 = null;
        view2131230864.setOnClickListener(null);
        view2131230864 = null;
        view2131231041.setOnClickListener(null);
        view2131231041 = null;
        view2131231009.setOnClickListener(null);
        view2131231009 = null;

        this.target = null;
    }
}
