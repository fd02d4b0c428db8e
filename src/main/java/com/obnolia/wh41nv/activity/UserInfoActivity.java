/*
 * Shows one user's profile with that user's moments, and records each visit. onCreate reads the
 * user id that jump put in the intent. It loads the matching UserModel from a Realm held for the
 * activity's lifetime, fills the header views and binds that user's MomentModel results to the
 * inner adapter. It then raises a CareModel percent inside a write transaction. Tapping a moment
 * opens TalkActivity, tapping its like area adds one like, and the chat row opens ChatActivity for
 * the same user.
 */
package com.obnolia.wh41nv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.model.CareModel;
import com.obnolia.wh41nv.model.MomentModel;
import com.obnolia.wh41nv.model.UserModel;
import com.obnolia.wh41nv.utils.UserUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserInfoActivity extends AppCompatActivity implements BGAOnRVItemClickListener, BGAOnItemChildClickListener {
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.jubao)
    TextView jubao;
    @BindView(R.id.bgIv)
    ImageView bgIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.genderTv)
    TextView genderTv;
    @BindView(R.id.signTv)
    TextView signTv;
    @BindView(R.id.chatRl)
    RelativeLayout chatRl;
    @BindView(R.id.uRlv)
    RecyclerView uRlv;
    @BindView(R.id.headCiv)
    CircleImageView headCiv;

    /**
     * User id read from the "id" extra, or -1 when the extra is absent; it selects the profile,
     * the moments, the care record and the chat target.
     */
    private long id;
    /**
     * Opened in onCreate and closed in onDestroy; userModel and the moment results came from this
     * instance and are read through it until it closes.
     */
    private Realm realm;
    private UserModel userModel;
    private UserInfoAdapter userInfoAdapter;


    /**
     * Callers open the profile through here, so the extra key always matches what onCreate reads.
     */
    public static void jump(Context context, long id) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is null until initView runs; redrawing on return shows like counts changed
        // on other screens.
        if (userInfoAdapter != null) {
            userInfoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);
        id = getIntent().getLongExtra("id", -1L);

        // Must be opened before initView, which reads userModel and queries moments through this
        // instance.
        realm = Realm.getDefaultInstance();
        // findFirst gives null when no stored user has this id, and initView reads this object's
        // fields, so the id is expected to match a stored user.
        userModel = realm.where(UserModel.class)
                .equalTo("id", id)
                .findFirst();
        initView();

        // Each profile visit raises the care percent by 3, capped at 100
        final CareModel careModel = realm.where(CareModel.class)
                .equalTo("toUserId", id)
                .findFirst();
        // Realm accepts changes to managed objects only inside a write transaction, so both
        // branches sit between begin and commit.
        realm.beginTransaction();
        if (careModel == null) {
            // First visit: a new record starts at 3, with the logged-in user from UserUtil as its
            // owner.
            CareModel newCareModel = realm.createObject(CareModel.class);
            newCareModel.setUserId(UserUtil.getUser().getId());
            newCareModel.setToUserId(id);
            newCareModel.setPercent(3);
        } else {
            // Example: 50 becomes 53, while 98 gives 101, which fails the check below and stores
            // 100 instead.
            int percent = careModel.getPercent() + 3;
            if (percent < 100) {
                careModel.setPercent(percent);
            } else {
                careModel.setPercent(100);
            }
        }
        realm.commitTransaction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    private void initView() {
        Glide.with(this)
                .load("http://cdn.example//subpackage/upload/1-1/15711910648653018.png")
                .into(bgIv);
        Glide.with(this).load(userModel.getHeadUrl()).into(headCiv);
        nameTv.setText(userModel.getName());
        signTv.setText(userModel.getSign());
        // Gender 1 shows the boy icon, and any other value shows the girl icon.
        genderTv.setBackgroundResource(userModel.getGender() == 1 ? R.mipmap.boy : R.mipmap.girl);

        uRlv.setLayoutManager(new LinearLayoutManager(this));
        userInfoAdapter = new UserInfoAdapter(uRlv);
        // Lets onItemChildClick receive taps on the likeLl view that setItemChildListener makes
        // clickable.
        userInfoAdapter.setOnItemChildClickListener(this);
        uRlv.setAdapter(userInfoAdapter);

        // Moments are matched on their userId field against the profile id, and the results come
        // from the activity's Realm.
        RealmResults<MomentModel> moments = realm.where(MomentModel.class)
                .equalTo("userId", id)
                .findAll();
        userInfoAdapter.setData(moments);
        userInfoAdapter.setOnRVItemClickListener(this);
    }

    @OnClick({R.id.backTv, R.id.chatRl, R.id.jubao})
    public void onViewClicked(View view) {
        // One handler serves all three bound views and picks the action by the clicked view's id.
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.chatRl:
                ChatActivity.jump(UserInfoActivity.this, id);
                break;
            case R.id.jubao:
                // Only shows a toast; nothing is stored or sent.
                Toast.makeText(this, "举报成功！我们会及时进行处理", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Position indexes the adapter's data directly, because this RecyclerView gets the adapter
        // itself with no header views.
        TalkActivity.jump(this, userInfoAdapter.getData().get(position).getId());
    }


    /**
     * Binds each MomentModel to an item_usercircle row.
     */
    class UserInfoAdapter extends BGARecyclerViewAdapter<MomentModel> {
        public UserInfoAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_usercircle);
        }

        @Override
        protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
            super.setItemChildListener(helper, viewType);
            // Routes taps on the like area to the item-child listener instead of the whole-row
            // click.
            helper.setItemChildClickListener(R.id.likeLl);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, MomentModel model) {
            helper.setText(R.id.timeTv, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format
                    (new Date(System.currentTimeMillis())).substring(0, 10));
            helper.setText(R.id.contentTv, model.getContent());
            helper.setText(R.id.like, model.getLike() + "");
            // Types 1 to 9 pick an emoji background; any other value sets nothing, so a reused row
            // keeps its earlier one.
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
            // Color types 1 to 5 pick the content background drawable; other values leave the view
            // as it was.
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

    /**
     * Re-reads the tapped moment by id through a separate Realm instance. It increments the like
     * count in a transaction, then redraws the list before closing that instance.
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        if (R.id.likeLl == childView.getId()) {
            Realm realm = Realm.getDefaultInstance();
            long id = userInfoAdapter.getData().get(position).getId();
            MomentModel model = realm.where(MomentModel.class)
                    .equalTo("id", id)
                    .findFirst();
            realm.beginTransaction();
            model.setLike(model.getLike() + 1);
            realm.commitTransaction();
            // Rows show the new count only after this redraw.
            userInfoAdapter.notifyDataSetChanged();
            realm.close();
        }
    }
}
