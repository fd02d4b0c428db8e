/*
 * Lists the logged-in user's chats below a fixed system-message row. initView opens a Realm kept
 * until onDestroyView and wraps MessageAdapter in its header-and-footer adapter. It adds the
 * hand-built header row and loads the ChatModel rows whose userId matches UserUtil's user.
 * onResume reruns that query, and fillData looks up each chat's partner and last message through
 * the same Realm. Tapping a chat opens ChatActivity for its partner, and tapping the header opens
 * the system-message screen.
 */
package com.obnolia.wh41nv.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.activity.ChatActivity;
import com.obnolia.wh41nv.model.ChatModel;
import com.obnolia.wh41nv.model.MessageModel;
import com.obnolia.wh41nv.model.UserModel;
import com.obnolia.wh41nv.utils.UserUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageFragment extends Fragment implements BGAOnRVItemClickListener {

    @BindView(R.id.mRlv)
    RecyclerView mRlv;
    Unbinder unbinder;
    private MessageAdapter messageAdapter;
    /**
     * Opened in initView and closed in onDestroyView; fillData and onResume both query through it,
     * so it must be open whenever rows bind.
     */
    private Realm realm;
    private UserModel user;
    private Context context;

    @Override
    public void onResume() {
        super.onResume();
        // Repeats initData's query so chats created while the fragment was paused appear on
        // return.
        if (messageAdapter != null) {
            user = UserUtil.getUser();
            RealmResults<ChatModel> chats = realm.where(ChatModel.class)
                    .equalTo("userId", user.getId())
                    .findAll();
            messageAdapter.setData(chats);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = getLayoutInflater().inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        context = container.getContext();
        initView();
        return rootView;
    }

    private void initView() {
        realm = Realm.getDefaultInstance();

        mRlv.setLayoutManager(new LinearLayoutManager(context));
        messageAdapter = new MessageAdapter(mRlv);
        // The RecyclerView gets the wrapper adapter, not messageAdapter itself, so the header row
        // added in initSystemMessage shows above the chats.
        mRlv.setAdapter(messageAdapter.getHeaderAndFooterAdapter());
        messageAdapter.setOnRVItemClickListener(this);

        initSystemMessage();
        initData();
    }

    private void initData() {
        user = UserUtil.getUser();
        // Only chats whose userId equals the logged-in user's id are listed.
        RealmResults<ChatModel> chats = realm.where(ChatModel.class)
                .equalTo("userId", user.getId())
                .findAll();
        messageAdapter.setData(chats);
    }

    private void initSystemMessage() {
        // Inflated from item_message like a normal row but filled by hand. timeTv is left unset.
        View systemMessage = getLayoutInflater().inflate(R.layout.item_message, mRlv, false);
        TextView nameTv = systemMessage.findViewById(R.id.nameTv);
        TextView recordTv = systemMessage.findViewById(R.id.recordTv);
        CircleImageView logo = systemMessage.findViewById(R.id.headCiv);
        String url = "http://cdn.example//subpackage/upload/100-25/15694857522868014.png";
        Glide.with(context)
                .load(url)
                .into(logo);

        nameTv.setText("系统消息");
        recordTv.setText("一起玩耍吧...");
        // The header is not a ChatModel row, so it gets its own click listener instead of going
        // through onRVItemClick.
        messageAdapter.addHeaderView(systemMessage);
        systemMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.systemMessageJump(context,true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Closed after unbinding; fillData queries this instance, so no row may bind after this.
        realm.close();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Opens the chat with the partner stored as the row's toUserId.
        ChatActivity.jump(context, messageAdapter.getData().get(position).getToUserId());
    }


    class MessageAdapter extends BGARecyclerViewAdapter<ChatModel> {
        public MessageAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_message);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, ChatModel model) {
            // Two lookups run for each bound row: toUser's fields are read without a null check,
            // while a missing last message is handled below.
            UserModel toUser = realm.where(UserModel.class)
                    .equalTo("id", model.getToUserId())
                    .findFirst();
            MessageModel message = realm.where(MessageModel.class)
                    .equalTo("id", model.getLastChatId())
                    .findFirst();
            CircleImageView logo = helper.getView(R.id.headCiv);
            Glide.with(context)
                    .load(toUser.getHeadUrl())
                    .into(logo);
            helper.setText(R.id.nameTv, toUser.getName());
            // No gender icon is shown for id 10000. Row views are reused, so each branch sets or
            // clears what an earlier chat left in them.
            if (toUser.getId() != 10000) {
                helper.setBackgroundRes(R.id.genderTv, toUser.getGender() == 1 ? R.mipmap.boy : R.mipmap.girl);
            } else {
                helper.setBackgroundRes(R.id.genderTv, 0);
            }

            // Without a matching last message, the record text and time are left empty.
            if (message != null) {
                helper.setText(R.id.recordTv, message.getContent());
                // Example: text shaped like yyyy-MM-dd HH:mm:ss is 19 characters long, so
                // substring(5, 16) keeps MM-dd HH:mm and drops the year and the seconds.
                String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(message.getCreateTime()));
                helper.setText(R.id.timeTv, date.substring(5, date.length() - 3));
            } else {
                helper.setText(R.id.recordTv, "");
                helper.setText(R.id.timeTv, "");
            }
        }
    }
}
