/*
 * Shows a screen of four tappable groups, each with a background bubble, four round avatars and a
 * count label, and opens MomentActivity with a number for the tapped group. onCreateView inflates
 * the layout, binds the annotated fields through ButterKnife, stores the container's context and
 * then fills the views in initView. onDestroyView releases the bindings. The bound view fields can
 * be used only between those two calls, because unbinding sets them back to null.
 */
package com.obnolia.wh41nv.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.activity.MomentActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;

public class MomentFragment extends Fragment {
    /**
     * Taken from the container in onCreateView and used for every Glide load and for
     * MomentActivity.jump. It stays null until onCreateView has run.
     */
    private Context context;
    /**
     * Handle returned by ButterKnife.bind. Calling unbind on it nulls every bound field and
     * removes the four click listeners, and a second unbind throws IllegalStateException.
     */
    Unbinder unbinder;
    /**
     * The four background images. initView loads the same remote picture into each of them.
     */
    @BindView(R.id.bubbleBg1)
    ImageView bubbleBg1;
    @BindView(R.id.bubbleBg2)
    ImageView bubbleBg2;
    @BindView(R.id.bubbleBg3)
    ImageView bubbleBg3;
    @BindView(R.id.bubbleBg4)
    ImageView bubbleBg4;
    /**
     * The four group containers. Each is wired to onViewClicked, which turns it into a number for
     * MomentActivity.jump.
     */
    @BindView(R.id.youngGirlRl)
    RelativeLayout youngGirlRl;
    @BindView(R.id.youngBoyRl)
    RelativeLayout youngBoyRl;
    @BindView(R.id.oldGirlRl)
    RelativeLayout oldGirlRl;
    @BindView(R.id.oldBoyRl)
    RelativeLayout oldBoyRl;
    /**
     * Four round image views and a count label for one group. initView loads one avatar URL into
     * each image and writes a random count ending in "+" into the label. The other three groups
     * below follow the same pattern.
     */
    @BindView(R.id.yb1)
    CircleImageView yb1;
    @BindView(R.id.yb2)
    CircleImageView yb2;
    @BindView(R.id.yb3)
    CircleImageView yb3;
    @BindView(R.id.yb4)
    CircleImageView yb4;
    @BindView(R.id.ybnum)
    TextView ybnum;
    @BindView(R.id.yg1)
    CircleImageView yg1;
    @BindView(R.id.yg2)
    CircleImageView yg2;
    @BindView(R.id.yg3)
    CircleImageView yg3;
    @BindView(R.id.yg4)
    CircleImageView yg4;
    @BindView(R.id.ygnum)
    TextView ygnum;
    @BindView(R.id.ob1)
    CircleImageView ob1;
    @BindView(R.id.ob2)
    CircleImageView ob2;
    @BindView(R.id.ob3)
    CircleImageView ob3;
    @BindView(R.id.ob4)
    CircleImageView ob4;
    @BindView(R.id.obnum)
    TextView obnum;
    @BindView(R.id.og1)
    CircleImageView og1;
    @BindView(R.id.og2)
    CircleImageView og2;
    @BindView(R.id.og3)
    CircleImageView og3;
    @BindView(R.id.og4)
    CircleImageView og4;
    @BindView(R.id.ognum)
    TextView ognum;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it, so the fragment framework can attach the
        // returned view itself.
        View v=getLayoutInflater().inflate(R.layout.fragment_moment,container,false);
        // Binding has to come before initView, because initView writes to the bound fields and
        // would find them null otherwise.
        unbinder=ButterKnife.bind(this,v);
        // The context has to be stored before initView, which passes it to every Glide call.
        context=container.getContext();
        initView();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the fragment does not keep the destroyed view hierarchy. From
        // here until the next onCreateView, every bound view field is null.
        unbinder.unbind();
    }

    private void initView() {
        // Each Glide call starts its own asynchronous load tied to the given context. All four
        // bubbles use one URL.
        Glide.with(context).load("http://files.example//subpackage/upload/1-1/15711268757643437.png").into(bubbleBg1);
        Glide.with(context).load("http://files.example//subpackage/upload/1-1/15711268757643437.png").into(bubbleBg2);
        Glide.with(context).load("http://files.example//subpackage/upload/1-1/15711268757643437.png").into(bubbleBg3);
        Glide.with(context).load("http://files.example//subpackage/upload/1-1/15711268757643437.png").into(bubbleBg4);
        // Random "online" counts shown on each group's bubble
        Random rand=new Random();
        // nextInt(n) returns 0 to n-1, so each count lies between 50 and 49+n: obCount 50–199,
        // ogCount 50–169, ybCount 50–189 and ygCount 50–159. For example, nextInt(150) returning
        // 149 gives 199, which is shown as "199+".
        int obCount=rand.nextInt(150)+50;
        int ogCount=rand.nextInt(120)+50;
        int ybCount=rand.nextInt(140)+50;
        int ygCount=rand.nextInt(110)+50;
        // No count is stored, so new values are drawn every time the view is rebuilt and the
        // labels change each time.
        obnum.setText(obCount+"+");
        ognum.setText(ogCount+"+");
        ybnum.setText(ybCount+"+");
        ygnum.setText(ygCount+"+");
        // Each of the sixteen avatar views gets its own fixed URL and loads on its own, so one
        // failed load does not stop the others.
        Glide.with(context).load("http://images.example/avatar_yb1.jpg").into(yb1);
        Glide.with(context).load("http://avatars.example/avatar_yb2.jpg").into(yb2);
        Glide.with(context).load("http://images.example/avatar_yb3.jpg").into(yb3);
        Glide.with(context).load("http://avatars.example/avatar_yb4.jpg").into(yb4);
        Glide.with(context).load("http://images.example/avatar_yg1.jpg").into(yg1);
        Glide.with(context).load("http://images.example/avatar_yg2.jpg").into(yg2);
        Glide.with(context).load("https://avatars.example/avatar_yg3.jpg").into(yg3);
        Glide.with(context).load("http://avatars.example/avatar_yg4.jpg").into(yg4);
        Glide.with(context).load("http://images.example/avatar_ob1.jpg").into(ob1);
        Glide.with(context).load("http://avatars.example/avatar_ob2.jpg").into(ob2);
        Glide.with(context).load("http://avatars.example/avatar_ob3.jpg").into(ob3);
        Glide.with(context).load("http://avatars.example/avatar_ob4.jpg").into(ob4);
        Glide.with(context).load("http://images.example/avatar_og1.jpg").into(og1);
        Glide.with(context).load("http://images.example/avatar_og2.jpg").into(og2);
        Glide.with(context).load("http://avatars.example/avatar_og3.jpg").into(og3);
        Glide.with(context).load("http://images.example/avatar_og4.jpg").into(og4);
    }

    /**
     * Clicks arrive through the debounced listeners set in MomentFragment_ViewBinding. The switch
     * sends youngBoyRl as 1, youngGirlRl as 2, oldBoyRl as 3 and oldGirlRl as 4, and any other id
     * does nothing.
     */
    @OnClick({R.id.youngGirlRl, R.id.youngBoyRl, R.id.oldGirlRl, R.id.oldBoyRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.youngGirlRl:
                MomentActivity.jump(context,2);
                break;
            case R.id.youngBoyRl:
                MomentActivity.jump(context,1);
                break;
            case R.id.oldGirlRl:
                MomentActivity.jump(context,4);
                break;
            case R.id.oldBoyRl:
                MomentActivity.jump(context,3);
                break;
        }
    }

}
