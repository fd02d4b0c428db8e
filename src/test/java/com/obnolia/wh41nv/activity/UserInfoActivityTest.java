/*
 * Exercises another user's profile screen under Robolectric, reading results back from the same
 * Realm the screen writes to. setUp seeds two users and three moments. open() launches the screen
 * through its static jump from a bare host Activity, then forces a layout so the list rows exist.
 * One test walks likes, opening a moment, opening chat and the report toast. The other checks that
 * each opening adds 3 to a stored care percentage for the visited user, capped at 100.
 */
package com.obnolia.wh41nv.activity;

import static com.obnolia.wh41nv.TestSupport.click;
import static com.obnolia.wh41nv.TestSupport.login;
import static com.obnolia.wh41nv.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.model.CareModel;
import com.obnolia.wh41nv.model.MomentModel;
import com.obnolia.wh41nv.model.UserModel;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Another user's profile. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    /**
     * All Realm instances share one static store, so this handle sees whatever the screen writes.
     */
    private final Realm realm = Realm.getDefaultInstance();

    @Before
    public void setUp() {
        // User 1001 becomes the viewer, which is why the care rows counted later carry userId
        // 1001.
        login(1001, "13800000006");
        // createObject throws IllegalStateException outside a transaction, so all seeding sits
        // between begin and commit.
        realm.beginTransaction();
        // Users 101 and 102 are the two profiles visited; 102 exists to prove moments and care are
        // kept per user.
        for (long id : new long[]{101, 102}) {
            UserModel user = realm.createObject(UserModel.class);
            user.setId(id);
            user.setName("用户" + id);
            user.setGender(1);
        }
        // Moments 9001 and 9003 belong to 101 and are inserted around 102's moment. The profile
        // list must therefore filter by owner and keep insertion order: 9001 on row 0, 9003 on row
        // 1. 9001 starts at 2 likes, so one click should give 3.
        moment(9001, 101, "第一条", 2);
        moment(9002, 102, "别人的", 0);
        moment(9003, 101, "第二条", 0);
        realm.commitTransaction();
    }

    /**
     * Must run inside the caller's open transaction; type and colorType are fixed at 1 for every
     * seeded moment.
     */
    private void moment(long id, long userId, String content, int like) {
        MomentModel moment = realm.createObject(MomentModel.class);
        moment.setId(id);
        moment.setUserId(userId);
        moment.setContent(content);
        moment.setLike(like);
        moment.setType(1);
        moment.setColorType(1);
    }

    /**
     * jump needs an Activity to start from, so a throwaway host is set up; next() then yields the
     * started screen as the instance under test.
     */
    private static UserInfoActivity open(long id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfoActivity.jump(host, id);
        UserInfoActivity activity = next(host, UserInfoActivity.class);
        layout(activity);
        return activity;
    }

    private static void layout(UserInfoActivity activity) { // lays the rows out, as the screen would
        // RecyclerView attaches children only after measure and layout, and 4000 px is tall enough
        // that both rows exist, so child index equals adapter position.
        activity.uRlv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        activity.uRlv.layout(0, 0, 1080, 4000);
    }

    /**
     * Child index matches adapter position only because the list is never scrolled.
     */
    private static String rowText(UserInfoActivity activity, int row, int id) {
        return ((TextView) activity.uRlv.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Matches on toUserId alone, which works because only viewer 1001 creates care rows here;
     * findFirst returns null and this throws if the screen stored none.
     */
    private int percent(long toUserId) {
        return realm.where(CareModel.class).equalTo("toUserId", toUserId).findFirst().getPercent();
    }

    @Test
    public void showsMomentsLikesOpensMomentAndChatAndReports() {
        UserInfoActivity activity = open(101);
        assertEquals("用户101", activity.nameTv.getText().toString());
        // Two children, not three, shows 102's moment was left out.
        assertEquals(2, activity.uRlv.getChildCount());
        assertEquals("第一条", rowText(activity, 0, R.id.contentTv));
        assertEquals("第二条", rowText(activity, 1, R.id.contentTv));
        assertEquals("2", rowText(activity, 0, R.id.like));

        // The like area of row 0 must raise moment 9001 in the store from 2 to 3. After re-layout
        // the row shows 3, while 9003 stays at 0.
        click(activity.uRlv.getChildAt(0).findViewById(R.id.likeLl));
        // Re-layout rebinds the row so its text reflects the stored count.
        layout(activity);
        assertEquals(3, realm.where(MomentModel.class).equalTo("id", 9001L).findFirst().getLike());
        assertEquals("3", rowText(activity, 0, R.id.like));
        assertEquals(0, realm.where(MomentModel.class).equalTo("id", 9003L).findFirst().getLike());

        // Clicking row 1 itself, not its like area, opens moment 9003 with the id under "id".
        click(activity.uRlv.getChildAt(1));
        // getNextStartedActivity consumes the intent, so the later call sees only the chat intent.
        Intent talk = shadowOf(activity).getNextStartedActivity();
        assertNotNull(talk);
        assertEquals(TalkActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals(9003L, talk.getLongExtra("id", -1));

        click(activity.chatRl);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chat);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(101L, chat.getLongExtra("toUserId", -1));

        // Clears earlier toasts so the latest one can only come from the report click.
        ShadowToast.reset();
        click(activity.jubao);
        assertEquals("举报成功！我们会及时进行处理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachVisitRaisesCareByThreeUpTo100() {
        // The first visit creates one care row at 3; the size check proves the viewer has exactly
        // one row so far.
        open(101);
        assertEquals(3, percent(101));
        assertEquals(1, realm.where(CareModel.class).equalTo("userId", 1001L).findAll().size());
        open(101);
        assertEquals(6, percent(101));
        open(102); // another user has its own care
        // 102 starts at 3 while 101 stays at 6, so the percentage is kept per visited user.
        assertEquals(3, percent(102));
        assertEquals(6, percent(101));

        // Setting 98 directly reaches the cap in one visit: 98 + 3 = 101 becomes 100, and the next
        // visit stays at 100 instead of 103.
        realm.beginTransaction();
        realm.where(CareModel.class).equalTo("toUserId", 101L).findFirst().setPercent(98);
        realm.commitTransaction();
        open(101);
        assertEquals(100, percent(101));
        open(101);
        assertEquals(100, percent(101));
        // Visits update the existing row rather than adding new ones.
        assertEquals(1, realm.where(CareModel.class).equalTo("toUserId", 101L).findAll().size());
    }
}
