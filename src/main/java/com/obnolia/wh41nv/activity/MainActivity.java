/*
 * Hosts four tab fragments in the mFl container and switches between them from a bottom bar.
 * initView builds the four fragments, reuses any that the fragment manager restored, and shows the
 * first one, while lastFragment records which index is visible. Each tab click restyles the bar,
 * then calls switchFragment with the old and new index, which hides the old fragment, adds the new
 * one on first use and shows it. The add entry opens MoodActivity without changing tabs.
 */
package com.obnolia.wh41nv.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.fragment.BubbleFragment;
import com.obnolia.wh41nv.fragment.MessageFragment;
import com.obnolia.wh41nv.fragment.MomentFragment;
import com.obnolia.wh41nv.fragment.MyFragment;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.momentIconTv)
    TextView momentIconTv;
    @BindView(R.id.momentTv)
    TextView momentTv;
    @BindView(R.id.momentLl)
    LinearLayout momentLl;
    @BindView(R.id.bubbleIconTv)
    TextView bubbleIconTv;
    @BindView(R.id.bubbleTv)
    TextView bubbleTv;
    @BindView(R.id.bubbleLl)
    LinearLayout bubbleLl;
    @BindView(R.id.messageIconTv)
    TextView messageIconTv;
    @BindView(R.id.messageTv)
    TextView messageTv;
    @BindView(R.id.messageLl)
    LinearLayout messageLl;
    @BindView(R.id.myIconTv)
    TextView myIconTv;
    @BindView(R.id.myTv)
    TextView myTv;
    @BindView(R.id.myLl)
    LinearLayout myLl;
    @BindView(R.id.addv)
    TextView addv;
    @BindView(R.id.addLl)
    LinearLayout addLl;
    @BindView(R.id.bottomLl)
    LinearLayout bottomLl;
    @BindView(R.id.mFl)
    FrameLayout mFl;

    /**
     * Index order is 0 moment, 1 bubble, 2 message, 3 my, matching the indices used by
     * onViewClicked; after a restore, initView may put restored instances here, so the array
     * rather than the four typed fields holds the fragments in use.
     */
    private Fragment[] fragments;
    /**
     * Always an index from 0 to 3 into fragments; the click handler passes it to switchFragment as
     * the fragment to hide.
     */
    private int lastFragment;//用于记录上个选择的Fragment
    private MomentFragment momentFragment;
    private BubbleFragment bubbleFragment;
    private MessageFragment messageFragment;
    private MyFragment myFragment;

    public static void jump(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        momentFragment = new MomentFragment();
        bubbleFragment = new BubbleFragment();
        messageFragment = new MessageFragment();
        myFragment = new MyFragment();
        fragments = new Fragment[]{momentFragment, bubbleFragment, messageFragment, myFragment};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After a rotation or process restore the manager brings back the tabs it held. They take
        // the places of the fresh ones and are hidden, so each tab stays one fragment and the
        // moment tab is the one shown.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Matching is by exact class, so a restored fragment of any other class is left alone;
            // for example, a restored BubbleFragment takes slot 1 and is hidden, and the isAdded
            // check later keeps it from being added twice when that tab is chosen.
            for (int i = 0; i < fragments.length; i++) {
                if (fragment.getClass() == fragments[i].getClass()) {
                    fragments[i] = fragment;
                    transaction.hide(fragment);
                }
            }
        }
        // After a restore the moment fragment is already added, and adding a fragment twice fails,
        // so only a fresh one is added.
        if (!fragments[0].isAdded()) {
            transaction.add(R.id.mFl, fragments[0]);
        }
        transaction.show(fragments[0]).commit();
        // On a fresh start only the first fragment is added. The others are added the first time they are
        // selected, in switchFragment.
        lastFragment = 0;
    }

    // 切换Fragment
    private void switchFragment(int lastFragment, int index) {
        // Hide and show go in one transaction; when lastFragment equals index, as on tapping the
        // current tab, the fragment is hidden and then shown again, so it stays visible.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[lastFragment]);//隐藏上个Fragment
        // Fragments are added on first selection and afterwards only hidden and shown, so each
        // keeps its view and state between switches.
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.mFl, fragments[index]);
        }
        transaction.show(fragments[index]);//显示当前选中的Fragment
        // commitAllowingStateLoss does not throw if the activity state has already been saved; the
        // switch may then be lost on restore, and initView then shows tab 0.
        transaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.momentLl, R.id.bubbleLl, R.id.messageLl, R.id.myLl, R.id.addLl, R.id.addv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.momentLl:
                // Each tab sets its own icon to the pressed image and its text to #FFFFFF, and
                // resets the other three to the normal icon and #6F7696.
                momentIconTv.setBackgroundResource(R.mipmap.message_p);
                bubbleIconTv.setBackgroundResource(R.mipmap.bubble_n);
                messageIconTv.setBackgroundResource(R.mipmap.message_n);
                myIconTv.setBackgroundResource(R.mipmap.my_n);
                momentTv.setTextColor(Color.parseColor("#FFFFFF"));
                bubbleTv.setTextColor(Color.parseColor("#6F7696"));
                messageTv.setTextColor(Color.parseColor("#6F7696"));
                myTv.setTextColor(Color.parseColor("#6F7696"));
                // switchFragment needs the old value of lastFragment as the fragment to hide, so
                // the field is updated only after the call.
                switchFragment(lastFragment, 0);
                lastFragment = 0;
                break;
            case R.id.bubbleLl:
                momentIconTv.setBackgroundResource(R.mipmap.message_n);
                bubbleIconTv.setBackgroundResource(R.mipmap.bubble_p);
                messageIconTv.setBackgroundResource(R.mipmap.message_n);
                myIconTv.setBackgroundResource(R.mipmap.my_n);
                momentTv.setTextColor(Color.parseColor("#6F7696"));
                bubbleTv.setTextColor(Color.parseColor("#FFFFFF"));
                messageTv.setTextColor(Color.parseColor("#6F7696"));
                myTv.setTextColor(Color.parseColor("#6F7696"));
                switchFragment(lastFragment, 1);
                lastFragment = 1;
                break;
            case R.id.messageLl:
                momentIconTv.setBackgroundResource(R.mipmap.message_n);
                bubbleIconTv.setBackgroundResource(R.mipmap.bubble_n);
                messageIconTv.setBackgroundResource(R.mipmap.message_p);
                myIconTv.setBackgroundResource(R.mipmap.my_n);
                momentTv.setTextColor(Color.parseColor("#6F7696"));
                bubbleTv.setTextColor(Color.parseColor("#6F7696"));
                messageTv.setTextColor(Color.parseColor("#FFFFFF"));
                myTv.setTextColor(Color.parseColor("#6F7696"));
                switchFragment(lastFragment, 2);
                lastFragment = 2;
                break;
            case R.id.myLl:

                momentIconTv.setBackgroundResource(R.mipmap.message_n);
                bubbleIconTv.setBackgroundResource(R.mipmap.bubble_n);
                messageIconTv.setBackgroundResource(R.mipmap.message_n);
                myIconTv.setBackgroundResource(R.mipmap.my_p);
                momentTv.setTextColor(Color.parseColor("#6F7696"));
                bubbleTv.setTextColor(Color.parseColor("#6F7696"));
                messageTv.setTextColor(Color.parseColor("#6F7696"));
                myTv.setTextColor(Color.parseColor("#FFFFFF"));
                switchFragment(lastFragment, 3);
                lastFragment = 3;
                break;
            // Both the add container and its icon open MoodActivity; lastFragment and the bar are
            // left unchanged.
            case R.id.addLl:
            case R.id.addv:
                MoodActivity.jump(this);
                break;
        }
    }
}
