/*
 * Robolectric tests for ChatActivity that drive it through its jump helpers and the data stored in
 * Realm. Each test logs in user 1 as the owner, opens chats from a plain host activity, and
 * follows the started intent with TestSupport.next. The tests check the header name, whether the
 * input bar shows, and what sending stores in ChatModel and MessageModel. They also check the ids
 * those records get and what the message list shows after a real measure and layout.
 */
package com.obnolia.wh41nv.activity;

import static com.obnolia.wh41nv.TestSupport.click;
import static com.obnolia.wh41nv.TestSupport.login;
import static com.obnolia.wh41nv.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.model.ChatModel;
import com.obnolia.wh41nv.model.MessageModel;
import com.obnolia.wh41nv.model.UserModel;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private Activity host;

    @Before
    public void setUp() {
        login(1, "13800000001");
        // A bare Activity acts as the caller, so the intents that ChatActivity's helpers start can
        // be read from its shadow.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Stores another user, as visiting a profile does. */
    static void storeUser(long id, String name) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        UserModel user = realm.createObject(UserModel.class);
        user.setId(id);
        user.setName(name);
        user.setGender(2);
        realm.commitTransaction();
    }

    /** Opens the chat with this user through ChatActivity.jump. */
    private ChatActivity open(long toUserId) {
        // jump only starts an intent from host. next then builds the ChatActivity from that intent
        // and checks its class.
        ChatActivity.jump(host, toUserId);
        return next(host, ChatActivity.class);
    }

    private ChatActivity openSystem() {
        ChatActivity.systemMessageJump(host, true);
        return next(host, ChatActivity.class);
    }

    /** The texts of the rows' views with this id, after laying the list out. */
    static List<String> rowTexts(RecyclerView rv, int id) {
        // Measures and lays the list out at 1080 by 1920 px so the RecyclerView creates its row
        // views. Without this, getChildCount would still be 0.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View view = rv.getChildAt(i).findViewById(id);
            // isShown drops views that are hidden themselves or sit in a hidden parent, so only
            // texts actually on screen are collected.
            if (view != null && view.isShown()) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Counts the records of cls whose long field equals value. The system-chat test uses it to
     * prove that reopening adds no duplicates.
     */
    private static long count(Class<? extends io.realm.RealmObject> cls, String field, long value) {
        return Realm.getDefaultInstance().where(cls).equalTo(field, value).findAll().size();
    }

    @Test
    public void sendsMessageToStoredUser() {
        storeUser(7, "小红");
        ChatActivity chat = open(7);
        assertEquals("小红", chat.nameTv.getText().toString());
        assertEquals(View.VISIBLE, chat.sendRl.getVisibility());

        // Only spaces: the send must be refused with a toast that input cannot be empty, and
        // nothing may be stored.
        chat.sendEt.setText("   ");
        // Cleared so that the toast checked next can only come from this click.
        ShadowToast.reset();
        click(chat.sendTv);
        assertEquals("输入不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Realm.getDefaultInstance().where(MessageModel.class).findAll().size());

        // Surrounding spaces must be trimmed: both the stored content and the shown row hold the
        // text without them.
        chat.sendEt.setText(" 你好 ");
        click(chat.sendTv);
        // The chat is found by the owner's id 1, the id that login stored in setUp.
        ChatModel chatModel = Realm.getDefaultInstance().where(ChatModel.class).equalTo("userId", 1L).findFirst();
        assertNotNull(chatModel);
        assertEquals(7, chatModel.getToUserId());
        MessageModel message = Realm.getDefaultInstance().where(MessageModel.class)
                .equalTo("chatId", chatModel.getId()).equalTo("content", "你好").findFirst();
        assertNotNull(message);
        assertEquals(1, message.getUserId());
        // The chat's lastChatId must point at the message just sent.
        assertEquals(message.getId(), chatModel.getLastChatId());
        assertEquals("", chat.sendEt.getText().toString());
        // A sent message is shown in the right-hand bubble of its row.
        assertEquals(Arrays.asList("你好"), rowTexts(chat.cRlv, R.id.rightContentTv));
    }

    @Test
    public void unknownUserClosesTheChat() {
        // No user 99 is stored, so the screen must finish at once without creating a chat record.
        assertTrue(open(99).isFinishing());
        assertEquals(0, Realm.getDefaultInstance().where(ChatModel.class).findAll().size());
    }

    @Test
    public void chatAndMessageIdsCountStoredRecordsAndReopeningKeepsTheChat() {
        storeUser(7, "小红");
        storeUser(8, "小明");
        ChatActivity first = open(7);
        first.sendEt.setText("一");
        click(first.sendTv);
        ChatActivity second = open(8);
        second.sendEt.setText("二");
        click(second.sendTv);

        Realm realm = Realm.getDefaultInstance();
        // Expected ids: the chat with user 7 gets 500 and the next chat gets 501. The two messages
        // get 2000 and 2001, one after the other, even though they belong to different chats.
        assertEquals(500, realm.where(ChatModel.class).equalTo("toUserId", 7L).findFirst().getId());
        ChatModel chat8 = realm.where(ChatModel.class).equalTo("toUserId", 8L).findFirst();
        assertEquals(501, chat8.getId());
        assertEquals(2000, realm.where(MessageModel.class).equalTo("content", "一").findFirst().getId());
        assertEquals(2001, realm.where(MessageModel.class).equalTo("content", "二").findFirst().getId());
        // The second chat's lastChatId follows its own message, 2001, and not the first chat's.
        assertEquals(2001, chat8.getLastChatId());

        // Opening user 7 again must reuse the stored chat: there are still two chats, and its one
        // earlier message is listed.
        ChatActivity again = open(7);
        assertEquals(2, realm.where(ChatModel.class).findAll().size());
        assertEquals(Arrays.asList("一"), rowTexts(again.cRlv, R.id.rightContentTv));
    }

    @Test
    public void systemMessagesShowWelcomeOnceWithoutInput() {
        ChatActivity chat = openSystem();
        assertEquals("系统消息", chat.nameTv.getText().toString());
        // The system chat hides the input bar and shows a single welcome row in the left-hand
        // bubble.
        assertEquals(View.GONE, chat.sendRl.getVisibility());
        assertEquals(Arrays.asList("一起玩耍吧~"), rowTexts(chat.cRlv, R.id.leftContentTv));

        // Opening a second time must add nothing: exactly one user, one chat and one message each
        // carry id 10000.
        openSystem();
        assertEquals(1, count(UserModel.class, "id", 10000));
        assertEquals(1, count(ChatModel.class, "id", 10000));
        assertEquals(1, count(MessageModel.class, "id", 10000));
    }
}
