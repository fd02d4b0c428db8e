/*
 * Shows one stored moment with its author, like count and comment list, and lets the user like it,
 * comment on it or report it. jump starts the screen with the moment id as an extra. onCreate
 * binds the views, reads the id, opens a Realm instance and calls initView, which loads the
 * moment, its author and its comments. That one Realm instance is shared by initView, the click
 * handler and the comment adapter until onDestroy closes it. Likes and new comments are written
 * inside Realm transactions.
 */
package com.obnolia.wh41nv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.model.CommentModel;
import com.obnolia.wh41nv.model.MomentModel;
import com.obnolia.wh41nv.model.UserModel;
import com.obnolia.wh41nv.utils.ScreenUtil;
import com.obnolia.wh41nv.utils.SpacesItemDecoration;
import com.obnolia.wh41nv.utils.UserUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

public class TalkActivity extends AppCompatActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate; they are package-visible so the
     * binding class can assign them.
     */
    @BindView(R.id.tLl)
    LinearLayout tLl;
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.headCiv)
    CircleImageView headCiv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.jubao)
    TextView jubao;
    @BindView(R.id.emojiTv)
    TextView emojiTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.tRlv)
    RecyclerView tRlv;
    @BindView(R.id.like)
    TextView like;
    @BindView(R.id.likeLl)
    LinearLayout likeLl;
    @BindView(R.id.chatLl)
    LinearLayout chatLl;
    /**
     * Moment id from the launching intent, or -1 if the extra was absent; it is also the value
     * written into each new comment's aId.
     */
    private long id;
    /**
     * Opened in onCreate and closed in onDestroy. Every query and write here, including those made
     * while comment rows are drawn, must happen between the two.
     */
    private Realm realm;
    private MomentModel momentModel;
    private CommentAdapter commentAdapter;

    public static void jump(Context context, long id) {
        Intent intent = new Intent(context, TalkActivity.class);
        // The key "id" and the long type must match the getLongExtra call in onCreate, or the
        // screen falls back to -1.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk);
        // Must come after setContentView so the views exist to bind, and before initView, which
        // uses them.
        ButterKnife.bind(this);

        id = getIntent().getLongExtra("id", -1);
        realm = Realm.getDefaultInstance();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    private void initView() {
        momentModel = realm.where(MomentModel.class).equalTo("id", id).findFirst();
        UserModel userModel = realm.where(UserModel.class).equalTo("id", momentModel.getUserId()).findFirst();
        Glide.with(this).load(userModel.getHeadUrl()).into(headCiv);
        nameTv.setText(userModel.getName());
        contentTv.setText(momentModel.getContent());
        // Appending an empty string turns the count into text; an int passed straight to setText
        // would be read as a string resource id.
        like.setText(momentModel.getLike() + "");
        tRlv.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(tRlv);
        tRlv.setAdapter(commentAdapter);
        int spacingInPixels = ScreenUtil.dip2px(this, 15);
        int verticalSpace = ScreenUtil.dip2px(this, 15);
        tRlv.addItemDecoration(new SpacesItemDecoration(spacingInPixels, verticalSpace));
        // Comments belong to this moment through their aId field, which the comment dialog sets to
        // this same id.
        commentAdapter.setData(realm.where(CommentModel.class).equalTo("aId", id).findAll());

    }
  @OnClick({R.id.backTv,  R.id.jubao,  R.id.likeLl, R.id.chatLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.likeLl:
                // Realm only allows changes to a managed object inside a transaction. The count is
                // read and incremented within it, so a count of 4 becomes 5 and is stored on
                // commit, and the label below then shows the committed value.
                realm.beginTransaction();
                momentModel.setLike(momentModel.getLike() + 1);
                realm.commitTransaction();
                like.setText(momentModel.getLike() + "");
                break;
            case R.id.chatLl:
                // Inflating with tLl as parent without attaching gives the dialog layout proper
                // layout params; setView then hands the view to the dialog.
                View commentView = LayoutInflater.from(this).inflate(R.layout.dialog_edit, tLl, false);
                TextView titleTv = commentView.findViewById(R.id.titleTv);
                EditText contentEt = commentView.findViewById(R.id.contentEt);
                Button okBtn = commentView.findViewById(R.id.okBtn);
                // Created before the OK listener so that the listener can dismiss it; a new dialog
                // is built on every tap of chatLl.
                AlertDialog alertDialog = new AlertDialog.Builder(this).setView(commentView).create();
                titleTv.setText("评论");
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Whitespace-only text counts as empty: a toast is shown and the method
                        // returns with the dialog still open and nothing written.
                        if (contentEt.getText().toString().trim().equals("")) {
                            Toast.makeText(TalkActivity.this, "不能保存空字符！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        realm.beginTransaction();
                        // createObject needs the open transaction, and the new comment's fields
                        // are all filled before the commit stores it.
                        CommentModel model = realm.createObject(CommentModel.class);
                        model.setaId(id);
                        model.setComment(contentEt.getText().toString().trim());
                        // The author is the current user from UserUtil; fillData later looks up
                        // this id to show the author's name and avatar.
                        model.setUserId(UserUtil.getUser().getId());
                        realm.commitTransaction();
                        alertDialog.dismiss();
                        // Reloads this moment's comments so that the new one appears in the list.
                        commentAdapter.setData(realm.where(CommentModel.class).equalTo("aId", id).findAll());
                    }
                });
                alertDialog.show();
                break;
            case R.id.jubao:
                // Only shows a confirmation toast; nothing is stored or sent.
                Toast.makeText(this, "举报成功！我们会及时进行处理", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * An inner rather than static class, so fillData can use the activity's realm and context.
     * Each row shows the comment's author, its floor number and its text.
     */
    class CommentAdapter extends BGARecyclerViewAdapter<CommentModel> {

        public CommentAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_comment);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, CommentModel model) {
            CircleImageView headCiv = helper.getView(R.id.headCiv);
            // The comment's author, who may be another user than the one logged in.
            UserModel userModel = realm.where(UserModel.class).equalTo("id", model.getUserId()).findFirst();
            Glide.with(TalkActivity.this).load(userModel.getHeadUrl()).into(headCiv);
            helper.setText(R.id.nameTv, userModel.getName());
            // position + 1 is added as numbers before the suffix string is appended, so the first
            // row, at position 0, reads 1 followed by the suffix.
            helper.setText(R.id.numTv, position + 1 + "楼");
            helper.setText(R.id.commentTv, model.getComment());
        }
    }
}
