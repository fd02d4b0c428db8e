/*
 * Shows the signed-in user's profile page: header and placeholder images, avatar, name, signature,
 * gender badge, that user's moments read from Realm, and avatars of up to three followed users.
 * onCreateView binds the layout through ButterKnife, keeps the container's context and calls
 * initView, which reloads everything from UserUtil and Realm. onResume calls initView again
 * whenever user is already set, so each return to the foreground refreshes the page. The inner
 * adapter renders each MomentModel row and reports taps back to this fragment, which either adds a
 * like in a Realm transaction or opens a conversation screen.
 */
package com.obnolia.wh41nv.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.activity.CareActivity;
import com.obnolia.wh41nv.activity.EditInfoActivity;
import com.obnolia.wh41nv.activity.SettingActivity;
import com.obnolia.wh41nv.activity.TalkActivity;
import com.obnolia.wh41nv.model.CareModel;
import com.obnolia.wh41nv.model.MomentModel;
import com.obnolia.wh41nv.model.UserModel;
import com.obnolia.wh41nv.utils.UserUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Registers itself as both listeners on its own adapter in initView; both callbacks index
 * userInfoAdapter.getData() with the adapter position they receive.
 */
public class MyFragment extends Fragment implements BGAOnItemChildClickListener, BGAOnRVItemClickListener {


    @BindView(R.id.bgIv)
    ImageView bgIv;
    @BindView(R.id.settingTv)
    TextView settingTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.genderTv)
    TextView genderTv;
    @BindView(R.id.editTv)
    TextView editTv;
    @BindView(R.id.signTv)
    TextView signTv;
    @BindView(R.id.img1)
    CircleImageView img1;
    @BindView(R.id.img2)
    CircleImageView img2;
    @BindView(R.id.img3)
    CircleImageView img3;
    @BindView(R.id.careRl)
    RelativeLayout careRl;
    @BindView(R.id.noneIv)
    ImageView noneIv;
    @BindView(R.id.none)
    LinearLayout none;
    @BindView(R.id.headCiv)
    CircleImageView headCiv;
    @BindView(R.id.mRlv)
    RecyclerView mRlv;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only valid
     * between those two calls.
     */
    Unbinder unbinder;
    private UserInfoAdapter userInfoAdapter;
    /**
     * Taken from the container in onCreateView, then used for every Glide load and every screen
     * launch.
     */
    private Context context;
    /**
     * Stays null until the first initView, which is what the check in onResume relies on.
     */
    private UserModel user;

    @Override
    public void onResume() {
        super.onResume();

        // onCreateView runs initView before the first onResume, so the refresh runs here on every
        // resume after that.
        if (user != null) {
            initView();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = getLayoutInflater().inflate(R.layout.fragment_my, container, false);
        // Must come before initView, which writes to the bound fields.
        unbinder = ButterKnife.bind(this, view);
        context = container.getContext();
        initView();
        return view;
    }


    private void initView() {
        // Read again on every call, so profile changes saved through UserUtil show up on the next
        // refresh.
        user = UserUtil.getUser();
        Glide.with(context).load("http://files.example//subpackage/upload/1-1/15711394635742136.png").into(noneIv);
        Glide.with(context).load("http://files.example//subpackage/upload/1-1/15711910648653018.png").into(bgIv);
        Glide.with(context).load(user.getHeadUrl()).into(headCiv);
        nameTv.setText(user.getName());
        signTv.setText(user.getSign());
        // A gender of 1 selects the boy badge; every other value, including 0, selects the girl
        // badge.
        genderTv.setBackgroundResource(user.getGender() == 1 ? R.mipmap.boy : R.mipmap.girl);

        mRlv.setLayoutManager(new LinearLayoutManager(context));
        // Each call builds a new adapter and replaces the previous one, so listeners and data are
        // set up again on every refresh.
        userInfoAdapter = new UserInfoAdapter(mRlv);
        userInfoAdapter.setOnRVItemClickListener(this);
        mRlv.setAdapter(userInfoAdapter);
        userInfoAdapter.setOnItemChildClickListener(this);


        Realm realm = Realm.getDefaultInstance();
        // Filters moments by the current user's id; the result is a live Realm collection and is
        // given to the adapter directly.
        RealmResults<MomentModel> realmResults = realm.where(MomentModel.class).equalTo("userId", UserUtil.getUser().getId()).findAll();
        // When there are no moments, only the placeholder is shown, and the adapter keeps whatever
        // data it already had.
        if (realmResults.size() <= 0) {
            none.setVisibility(View.VISIBLE);
        } else {
            none.setVisibility(View.GONE);
            userInfoAdapter.setData(realmResults);
        }
        // Each CareModel row owned by the current user names a followed user through toUserId.
        List<CareModel> list = realm.where(CareModel.class).equalTo("userId", UserUtil.getUser().getId()).findAll();


        // Avatars fill from the right: the first follow goes to img3, the second to img2 and the
        // third to img1, and any beyond three are ignored. For example, two follows fill img3 and
        // img2 and leave img1 unchanged. With zero follows, no image is touched.
        if (list.size() == 1) {
            // Resolves the followed user's id to a UserModel row so its avatar URL can be loaded.
            UserModel u = realm.where(UserModel.class).equalTo("id", list.get(0).getToUserId()).findFirst();
            Glide.with(context).load(u.getHeadUrl()).into(img3);

        } else if (list.size() == 2) {

            UserModel u1 = realm.where(UserModel.class).equalTo("id", list.get(0).getToUserId()).findFirst();
            Glide.with(context).load(u1.getHeadUrl()).into(img3);

            UserModel u2 = realm.where(UserModel.class).equalTo("id", list.get(1).getToUserId()).findFirst();
            Glide.with(context).load(u2.getHeadUrl()).into(img2);

        } else if (list.size() >= 3) {

            UserModel u1 = realm.where(UserModel.class).equalTo("id", list.get(0).getToUserId()).findFirst();
            Glide.with(context).load(u1.getHeadUrl()).into(img3);

            UserModel u2 = realm.where(UserModel.class).equalTo("id", list.get(1).getToUserId()).findFirst();
            Glide.with(context).load(u2.getHeadUrl()).into(img2);

            UserModel u3 = realm.where(UserModel.class).equalTo("id", list.get(2).getToUserId()).findFirst();
            Glide.with(context).load(u3.getHeadUrl()).into(img1);

        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references held by the fragment so they do not outlive the destroyed
        // view hierarchy.
        unbinder.unbind();
    }

    /**
     * The three ids are wired by MyFragment_ViewBinding, and the switch picks the action from the
     * clicked view's id.
     */
    @OnClick({R.id.editTv, R.id.settingTv, R.id.careRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.editTv:
                EditInfoActivity.jump(context);
                break;
            case R.id.settingTv:
                // Request code 121 is the value onActivityResult checks for.
                startActivityForResult(new Intent(context, SettingActivity.class), 121);
                break;
            case R.id.careRl:
                CareActivity.jump(context);
                break;
        }
    }

    @Override
    public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
        // setItemChildListener registers only likeLl, so this is the only child view whose clicks
        // reach here.
        if (R.id.likeLl == view.getId()) {
            Realm realm = Realm.getDefaultInstance();
            long id = userInfoAdapter.getData().get(position).getId();
            // Looks up the row again by id in this Realm instance so that the write happens on an
            // object managed by the transaction opened next.
            MomentModel m = realm.where(MomentModel.class).equalTo("id", id).findFirst();
            // Realm only allows changes to managed objects inside a write transaction, and
            // commitTransaction persists the incremented count.
            realm.beginTransaction();
            m.setLike(m.getLike()+1);
            realm.commitTransaction();
            // Rebinds every row so fillData reads the new like count.
            userInfoAdapter.notifyDataSetChanged();
            // Closes the instance opened at the top of this method.
            realm.close();
        }
    }

    @Override
    public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
        // Passes the tapped moment's id to the conversation screen.
        TalkActivity.jump(context, userInfoAdapter.getData().get(position).getId());
    }

    // Closes the host activity when the settings screen returns RESULT_OK.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 121 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    /**
     * Binds MomentModel rows to the item_usercircle layout, covering time, content, like count,
     * mood icon and content background.
     */
    class UserInfoAdapter extends BGARecyclerViewAdapter<MomentModel> {

        public UserInfoAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_usercircle);
        }

        @Override
        protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
            super.setItemChildListener(helper, viewType);
            // Makes taps on likeLl reach the fragment's onItemChildClick, together with the
            // adapter position.
            helper.setItemChildClickListener(R.id.likeLl);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, MomentModel model) {
            // Formats the current clock time, not a field of the model, and keeps the first ten
            // characters, which form the yyyy-MM-dd part.
            helper.setText(R.id.timeTv, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())).substring(0, 10));
            helper.setText(R.id.contentTv, model.getContent());
            helper.setText(R.id.like, model.getLike() + "");
            // Types 1 through 9 each select the matching emoji drawable; any other value sets no
            // background.
            switch (model.getType()) {
                case 1:
                    helper.setBackgroundRes(R.id.emojiTv, R.mipmap.emoji1);
                    break;
                case 2:
                    helper.setBackgroundRes(R.id.emojiTv, R.mipmap.emoji2);
                    break;
                case 3:
                    helper.setBackgroundRes(R.id.emojiTv, R.mipmap.emoji3);
                    break;
                case 4:
                    helper.setBackgroundRes(R.id.emojiTv, R.mipmap.emoji4);
                    break;
                case 5:
                    helper.setBackgroundRes(R.id.emojiTv, R.mipmap.emoji5);
                    break;
                case 6:
                    helper.setBackgroundRes(R.id.emojiTv, R.mipmap.emoji6);
                    break;
                case 7:
                    helper.setBackgroundRes(R.id.emojiTv, R.mipmap.emoji7);
                    break;
                case 8:
                    helper.setBackgroundRes(R.id.emojiTv, R.mipmap.emoji8);
                    break;
                case 9:
                    helper.setBackgroundRes(R.id.emojiTv, R.mipmap.emoji9);
                    break;
            }

            // Color types 1 through 5 each select a content background drawable; any other value
            // sets none.
            switch (model.getColorType()) {
                case 1:
                    helper.setBackgroundRes(R.id.contentTv, R.drawable.bg_content1);
                    break;
                case 2:
                    helper.setBackgroundRes(R.id.contentTv, R.drawable.bg_content2);
                    break;
                case 3:
                    helper.setBackgroundRes(R.id.contentTv, R.drawable.bg_content3);
                    break;
                case 4:
                    helper.setBackgroundRes(R.id.contentTv, R.drawable.bg_content4);
                    break;
                case 5:
                    helper.setBackgroundRes(R.id.contentTv, R.drawable.bg_content5);
                    break;
            }
        }
    }
}
