/*
 * Shows one conversation and lets the current user add messages to it, all stored in a Realm
 * instance opened in initData and closed in onDestroy. It is launched in one of two ways. With a
 * toUserId, it finds or creates the ChatModel from the current user to that user. With the
 * systemMessage flag, it seeds a fixed user, chat and welcome message, each with id 10000, and
 * hides the input bar. initView lists every MessageModel whose chatId matches the chat. Sending
 * writes a new message, points the chat's lastChatId at it and reloads the list.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.model.ChatModel;
import com.obnolia.wh41nv.model.MessageModel;
import com.obnolia.wh41nv.model.UserModel;
import com.obnolia.wh41nv.utils.ScreenUtil;
import com.obnolia.wh41nv.utils.SpacesItemDecoration;
import com.obnolia.wh41nv.utils.UserUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Description: 聊天详情
 */
public class ChatActivity extends AppCompatActivity {
    private static final String TAG = "ChatActivity";

    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.cRlv)
    RecyclerView cRlv;
    @BindView(R.id.sendEt)
    EditText sendEt;
    @BindView(R.id.sendTv)
    TextView sendTv;
    @BindView(R.id.sendRl)
    RelativeLayout sendRl;

    /**
     * Opened at the top of initData on every launch, so onDestroy can close it even when initData
     * finishes the screen early.
     */
    private Realm realm;
    /**
     * The signed-in user; its id decides which side each message is drawn on and is stored as the
     * sender of new messages.
     */
    private UserModel user;
    /**
     * The other party of the chat, or the fixed id-10000 user in system mode.
     */
    private UserModel userModel;
    /**
     * The conversation whose id filters the message list and which takes each new message's id as
     * lastChatId.
     */
    private ChatModel chatModel;
    private ChatAdapter chatAdapter;
    private boolean systemMessage;

    /**
     * Opens a normal chat; the systemMessage extra is absent, so initData reads it as false.
     */
    public static void jump(Context context, long toUserId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("toUserId", toUserId);
        context.startActivity(intent);
    }

    /**
     * Only true selects system mode; false falls into the normal branch, where the missing
     * toUserId reads as -1.
     */
    public static void systemMessageJump(Context context, boolean systemMessage) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("systemMessage", systemMessage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        // initData must run first, because initView reads chatModel's id. initData finishes the
        // screen when the chat's user is unknown.
        initData();
        if (!isFinishing()) {
            initView();
        }
    }

    private void initData() {
        // Opened before any early return, because onDestroy closes it unconditionally.
        realm = Realm.getDefaultInstance();
        // Defaults to -1 when the extra is missing.
        long toUserId = getIntent().getLongExtra("toUserId", -1);
        user = UserUtil.getUser();
        systemMessage = getIntent().getBooleanExtra("systemMessage", false);
        if (systemMessage) {
            nameTv.setText("系统消息");
            sendRl.setVisibility(View.GONE);
            // One transaction wraps all three find-or-create steps, so the seeded user, chat and
            // welcome message are committed together.
            realm.beginTransaction();
            // Looking each row up by id 10000 first means the seeding writes only once; later
            // launches find the rows and leave them unchanged.
            userModel = realm.where(UserModel.class)
                    .equalTo("id", 10000)
                    .findFirst();
            if (userModel == null) {
                userModel = realm.createObject(UserModel.class);
                // 设置系统消息的头像和昵称，方便显示
                userModel.setId(10000);
                userModel.setHeadUrl("http://cdn.example//subpackage/upload/100-25/15694857522868014.png");
                userModel.setName("系统消息");

            }
            chatModel = realm.where(ChatModel.class)
                    .equalTo("id", 10000)
                    .findFirst();
            if (chatModel == null) {
                chatModel = realm.createObject(ChatModel.class);
                chatModel.setId(10000);
                chatModel.setUserId(userModel.getId());
                // The system chat runs from the id-10000 user to the current user, the reverse
                // direction of the chats created in the normal branch.
                chatModel.setToUserId(user.getId());
                chatModel.setCreateTime(System.currentTimeMillis());
            }
            // 没有欢迎语时创建一条
            MessageModel messageModel = realm.where(MessageModel.class)
                    .equalTo("id", 10000)
                    .findFirst();
            if (messageModel == null) {
                messageModel = realm.createObject(MessageModel.class);
                messageModel.setId(10000);
                messageModel.setUserId(userModel.getId());
                messageModel.setChatId(chatModel.getId());
                messageModel.setContent("一起玩耍吧~");
            }

            realm.commitTransaction();
        } else {
            // The input bar is shown explicitly only in normal chats; system mode hides it above.
            sendRl.setVisibility(View.VISIBLE);
            // If toUserId is -1 or unknown, there is no one to chat with and the screen closes.
            userModel = realm.where(UserModel.class)
                    .equalTo("id", toUserId)
                    .findFirst();
            if (userModel == null) {
                finish();
                return;
            }
            nameTv.setText(userModel.getName());
            // Matches only a chat stored with the current user as userId and this user as
            // toUserId; a chat stored with the two ids swapped is not matched.
            chatModel = realm.where(ChatModel.class)
                    .equalTo("userId", user.getId())
                    .equalTo("toUserId", userModel.getId())
                    .findFirst();
            if (chatModel == null) {
                // New chat ids are 500 plus the number of stored chats; for example, with 3 chats
                // saved the new one gets 503, and with none it gets 500.
                int chatCode = 500;
                if (realm.where(ChatModel.class).findAll() != null && realm.where(ChatModel.class).findAll().size() != 0) {
                    chatCode += realm.where(ChatModel.class).findAll().size();
                }
                // createObject and the setters must run inside a write transaction.
                realm.beginTransaction();
                chatModel = realm.createObject(ChatModel.class);
                chatModel.setId(chatCode);
                chatModel.setCreateTime(System.currentTimeMillis());
                chatModel.setUserId(user.getId());
                chatModel.setToUserId(userModel.getId());
                realm.commitTransaction();
            }
        }
    }

    /**
     * Relies on chatModel having been set by initData, which onCreate guarantees by calling this
     * only when the screen is not finishing.
     */
    private void initView() {
        cRlv.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new ChatAdapter(cRlv);
        cRlv.setAdapter(chatAdapter);
        int verticalSpacing = ScreenUtil.dip2px(this, 15);
        int horizontalSpacing = ScreenUtil.dip2px(this, 15);
        cRlv.addItemDecoration(new SpacesItemDecoration(horizontalSpacing, verticalSpacing));
        // Loads every message of this chat; in system mode this includes the seeded welcome
        // message.
        RealmResults<MessageModel> messageModels = realm.where(MessageModel.class)
                .equalTo("chatId", chatModel.getId())
                .findAll();
        chatAdapter.setData(messageModels);
    }

    @OnClick({R.id.backTv, R.id.sendTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.sendTv:
                // The text is trimmed, so input made only of spaces counts as empty and nothing is
                // written.
                String send = sendEt.getText().toString().trim();
                if (send.equals("")) {
                    Toast.makeText(this, "输入不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The transaction starts before the count, so the count and the insert happen
                // within the same write.
                realm.beginTransaction();
                // Message ids are 2000 plus the number of stored messages across all chats; for
                // example, with 5 messages saved the new one gets 2005.
                int messageCode = 2000;
                if (realm.where(MessageModel.class).findAll() != null && realm.where(MessageModel.class).findAll().size() != 0) {
                    messageCode += realm.where(MessageModel.class).findAll().size();
                }
                MessageModel messageModel = realm.createObject(MessageModel.class);
                messageModel.setId(messageCode);
                messageModel.setChatId(chatModel.getId());
                messageModel.setUserId(user.getId());
                messageModel.setContent(send);
                messageModel.setCreateTime(System.currentTimeMillis());

                // The chat's lastChatId is updated in the same transaction as the insert, so both
                // changes commit together.
                chatModel.setLastChatId(messageCode);
                realm.commitTransaction();

                // The results are re-queried and handed to the adapter so the new message appears;
                // the list then scrolls to the last position in those results.
                RealmResults<MessageModel> messageModels = realm.where(MessageModel.class)
                        .equalTo("chatId", chatModel.getId())
                        .findAll();
                chatAdapter.setData(messageModels);
                cRlv.scrollToPosition(messageModels.size() - 1);
                // The input is cleared only after the message has been committed.
                sendEt.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in initData; the adapter must not bind rows after this point.
        realm.close();
    }

    /**
     * Draws each MessageModel with the item_chat layout, placing it by sender.
     */
    class ChatAdapter extends BGARecyclerViewAdapter<MessageModel> {


        public ChatAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_chat);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, MessageModel model) {
            // Looks up the sender by the message's userId; in system mode the welcome message
            // resolves to the id-10000 user seeded in initData.
            UserModel fromUserModel = realm.where(UserModel.class)
                    .equalTo("id", model.getUserId())
                    .findFirst();
            // Messages from the current user use the right-hand views and all others use the
            // left-hand ones. Both branches set both visibilities because a recycled row may still
            // show the other side.
            if (user.getId() == model.getUserId()) {
                helper.setVisibility(R.id.leftMessage, View.GONE);
                helper.setVisibility(R.id.rightMessage, View.VISIBLE);
                helper.setText(R.id.rightContentTv, model.getContent());
                CircleImageView rightHeadCiv = helper.getView(R.id.rightHeadCiv);
                Glide.with(ChatActivity.this)
                        .load(fromUserModel.getHeadUrl())
                        .into(rightHeadCiv);
            } else {
                helper.setVisibility(R.id.leftMessage, View.VISIBLE);
                helper.setVisibility(R.id.rightMessage, View.GONE);
                helper.setText(R.id.leftContentTv, model.getContent());
                CircleImageView leftHeadCiv = helper.getView(R.id.leftHeadCiv);
                Glide.with(ChatActivity.this)
                        .load(fromUserModel.getHeadUrl())
                        .into(leftHeadCiv);
            }
        }
    }


}
