/*
 * Drives the message tab inside MainActivity. setUp seeds a second user, one chat owned by
 * logged-in user 1 whose lastChatId points at a stored message, and a chat owned by user 9. It
 * then opens the tab by clicking its button. rows() lays out the tab's list and flattens each row
 * to "name|record", with a fixed system header first. Tests cover listing and opening chats, a
 * message sent in ChatActivity showing up after MainActivity is paused and resumed, and a reused
 * row clearing the previous chat's text.
 */
package com.obnolia.wh41nv.fragment;

import static com.obnolia.wh41nv.TestSupport.click;
import static com.obnolia.wh41nv.TestSupport.login;
import static com.obnolia.wh41nv.TestSupport.next;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.activity.ChatActivity;
import com.obnolia.wh41nv.activity.MainActivity;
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
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    /**
     * Kept so tests can pause and resume MainActivity; new data only shows in the tab after
     * resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // User 1 is the owner the chat list is expected to filter on.
        login(1, "13800000001");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        UserModel other = realm.createObject(UserModel.class);
        other.setId(7);
        other.setName("小红");
        other.setGender(2);
        ChatModel chat = realm.createObject(ChatModel.class);
        // Chat 500 links through lastChatId 2000 to message 2000, whose content becomes the row's
        // record text.
        chat.setId(500);
        chat.setUserId(1);
        chat.setToUserId(7);
        chat.setLastChatId(2000);
        MessageModel message = realm.createObject(MessageModel.class);
        message.setId(2000);
        message.setChatId(500);
        message.setUserId(1);
        message.setContent("晚上见");
        // another user's chat with the same person, not to be listed
        ChatModel foreign = realm.createObject(ChatModel.class);
        // Chat 501 belongs to user 9 with the same partner; a second partner row would appear if
        // the list ignored the owner.
        foreign.setId(501);
        foreign.setUserId(9);
        foreign.setToUserId(7);
        realm.commitTransaction();

        // setup() takes MainActivity through create, start and resume before the tab button is
        // clicked.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        click(main.findViewById(R.id.messageLl));
    }

    /**
     * Searched on each call; throws AssertionError if clicking the tab did not attach a
     * MessageFragment.
     */
    private RecyclerView list() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                return ((MessageFragment) f).mRlv;
            }
        }
        throw new AssertionError("message tab not shown");
    }

    /** "name|record" of each row, header first, after laying the list out. */
    private List<String> rows() {
        // Rows exist only after measure and layout. Every row, header included, must contain
        // nameTv and recordTv, or findViewById returns null and this throws.
        RecyclerView rv = list();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.nameTv)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.recordTv)).getText());
        }
        return rows;
    }

    /**
     * Reads the title of the ChatActivity most recently started from main.
     */
    private String chatTitle() {
        return ((TextView) next(main, ChatActivity.class).findViewById(R.id.nameTv)).getText().toString();
    }

    @Test
    public void listsOwnChatsUnderSystemHeaderAndOpensThem() {
        // Header first, then one row for chat 500 only.
        assertEquals(Arrays.asList("系统消息|一起玩耍吧...", "小红|晚上见"), rows());

        // The header row also opens ChatActivity, titled with the header's name.
        click(list().getChildAt(0));
        assertEquals("系统消息", chatTitle());

        // Child 1 is chat 500, so the started chat carries partner id 7 as toUserId.
        click(list().getChildAt(1));
        ChatActivity chat = next(main, ChatActivity.class);
        assertEquals(7, chat.getIntent().getLongExtra("toUserId", -1));
        assertEquals("小红", ((TextView) chat.findViewById(R.id.nameTv)).getText().toString());
    }

    @Test
    public void messageSentInChatShowsInTabOnReturn() {
        click(list().getChildAt(1));
        ChatActivity chat = next(main, ChatActivity.class);
        ((TextView) chat.findViewById(R.id.sendEt)).setText("明天见");
        // Pausing main before sending and resuming afterwards mirrors leaving for the chat screen
        // and coming back. The new text replaces the old record.
        controller.pause();
        click(chat.findViewById(R.id.sendTv));
        controller.resume();
        assertEquals(Arrays.asList("系统消息|一起玩耍吧...", "小红|明天见"), rows());
    }

    @Test
    public void reusedRowDropsAnEarlierChatsMessage() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Chat 502 has no lastChatId and no message, so its row has an empty record.
        ChatModel silent = realm.createObject(ChatModel.class);
        silent.setId(502);
        silent.setUserId(1);
        silent.setToUserId(7);
        realm.commitTransaction();
        // Pause and resume reload the list so chat 502 appears as a third row.
        controller.pause();
        controller.resume();
        assertEquals(Arrays.asList("系统消息|一起玩耍吧...", "小红|晚上见", "小红|"), rows());

        // the row that showed the first chat is reused for the chat with no message
        RecyclerView.ViewHolder reused = list().getChildViewHolder(list().getChildAt(1));
        // Binds position 2 into the holder that showed chat 500. Record and time must be blanked,
        // not left over from the earlier bind.
        list().getAdapter().bindViewHolder(reused, 2);
        assertEquals("", ((TextView) reused.itemView.findViewById(R.id.recordTv)).getText().toString());
        assertEquals("", ((TextView) reused.itemView.findViewById(R.id.timeTv)).getText().toString());
    }
}
