/*
 * Lists the current user's CareModel records, one row per record. onCreate binds the views and
 * opens a Realm instance that stays open until onDestroy. initView then loads every CareModel
 * whose userId matches the current user and hands them to CareAdapter. For each row, CareAdapter
 * looks up the UserModel named by the record's toUserId through that same Realm instance, so the
 * instance must stay open while the list is shown. It then fills in that user's avatar and name
 * and a percent value.
 */
package com.obnolia.wh41nv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.model.CareModel;
import com.obnolia.wh41nv.model.UserModel;
import com.obnolia.wh41nv.utils.ScreenUtil;
import com.obnolia.wh41nv.utils.SpacesItemDecoration;
import com.obnolia.wh41nv.utils.UserUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Description: 关注的人
 */
public class CareActivity extends AppCompatActivity {

    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.cRlv)
    RecyclerView cRlv;

    /**
     * Opened in onCreate and closed in onDestroy; both initView and the adapter's fillData query
     * through it.
     */
    private Realm realm;
    private CareAdapter careAdapter;

    public static void jump(Context context) {
        context.startActivity(new Intent(context, CareActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_care);
        ButterKnife.bind(this);
        // Must be opened before initView, which reads from it straight away.
        realm = Realm.getDefaultInstance();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    private void initView() {
        cRlv.setLayoutManager(new LinearLayoutManager(this));
        careAdapter = new CareAdapter(cRlv);
        cRlv.setAdapter(careAdapter);
        // 15 dp converted to pixels for the current screen density; the same value is used for the
        // horizontal and vertical gaps between rows.
        int verticalSpacing = ScreenUtil.dip2px(this, 15);
        int horizontalSpacing = ScreenUtil.dip2px(this, 15);
        cRlv.addItemDecoration(new SpacesItemDecoration(horizontalSpacing, verticalSpacing));
        // The current user's id is the filter for which CareModel rows are listed.
        UserModel user = UserUtil.getUser();
        // When the user has no CareModel rows, the results are empty and the list shows nothing.
        RealmResults<CareModel> careModels = realm.where(CareModel.class)
                .equalTo("userId", user.getId())
                .findAll();
        careAdapter.setData(careModels);
    }

    @OnClick(R.id.backTv)
    public void onViewClicked() {
        finish();
    }

    /**
     * Binds one CareModel per row using the item_care layout and the activity's open Realm
     * instance.
     */
    class CareAdapter extends BGARecyclerViewAdapter<CareModel> {

        public CareAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_care);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, CareModel model) {
            // The Realm lookup runs each time a row is bound, not once for the whole list.
            UserModel toUserModel = realm.where(UserModel.class)
                    .equalTo("id", model.getToUserId())
                    .findFirst();
            CircleImageView headCiv = helper.getView(R.id.headCiv);
            Glide.with(CareActivity.this)
                    .load(toUserModel.getHeadUrl())
                    .into(headCiv);
            helper.setText(R.id.nameTv, toUserModel.getName());
            ProgressBar progressBar = helper.getView(R.id.progressBar);
            // One percent value drives both the bar and the label; for example, 40 sets the bar's
            // progress to 40 and the text to "40%".
            progressBar.setProgress(model.getPercent());
            helper.setText(R.id.progressTv, model.getPercent() + "%");
        }

    }
}
