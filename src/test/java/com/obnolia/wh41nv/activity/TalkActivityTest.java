/*
 * Robolectric tests for TalkActivity opened through jump with moment id 9001. setUp writes the
 * author 101, the moment with 4 likes and a comment on another moment 9002 in one Realm
 * transaction, then starts the screen. The tests check the shown name and content, that a like
 * updates both the view and the stored moment, and the report toast. They also check the comment
 * dialog's refusal of blank text, the stored comment with the logged-in user's id, and the listed
 * row with its floor label and author name.
 */
package com.obnolia.wh41nv.activity;

import static com.obnolia.wh41nv.TestSupport.click;
import static com.obnolia.wh41nv.TestSupport.login;
import static com.obnolia.wh41nv.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.model.CommentModel;
import com.obnolia.wh41nv.model.MomentModel;
import com.obnolia.wh41nv.model.UserModel;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A moment's detail with like, comments and report. */
@RunWith(RobolectricTestRunner.class)
public class TalkActivityTest {
    /**
     * One Realm instance for the whole test instance, used for seeding and for reading back what
     * the taps wrote.
     */
    private final Realm realm = Realm.getDefaultInstance();
    private TalkActivity activity;

    @Before
    public void setUp() {
        login(1001, "13800000007");
        // Realm's createObject needs an open transaction, so all seed objects are written inside
        // one.
        realm.beginTransaction();
        UserModel author = realm.createObject(UserModel.class);
        author.setId(101);
        author.setName("阿杰");
        MomentModel moment = realm.createObject(MomentModel.class);
        moment.setId(9001);
        moment.setUserId(101);
        moment.setContent("今天天气真好");
        moment.setLike(4);
        // A comment on moment 9002 must not appear in 9001's list; the dialog test expects zero
        // items at first.
        CommentModel other = realm.createObject(CommentModel.class);
        other.setaId(9002);
        other.setComment("别的动态");
        realm.commitTransaction();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The rows are seeded before jump so the screen finds them when it is created.
        TalkActivity.jump(host, 9001);
        activity = next(host, TalkActivity.class);
    }

    /**
     * Queried again on each call, so it returns the like count the tap wrote.
     */
    private MomentModel moment() {
        return realm.where(MomentModel.class).equalTo("id", 9001L).findFirst();
    }

    @Test
    public void showsMomentLikesAndReports() {
        assertEquals("阿杰", activity.nameTv.getText().toString());
        assertEquals("今天天气真好", activity.contentTv.getText().toString());
        assertEquals("4", activity.like.getText().toString());
        click(activity.likeLl);
        // One tap raises the count from 4 to 5, in the view and in Realm alike.
        assertEquals("5", activity.like.getText().toString());
        assertEquals(5, moment().getLike());

        ShadowToast.reset();
        click(activity.jubao);
        assertEquals("举报成功！我们会及时进行处理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentDialogRefusesEmptyAndStoresAndListsText() {
        assertEquals(0, activity.tRlv.getAdapter().getItemCount());
        click(activity.chatLl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("评论", ((TextView) dialog.findViewById(R.id.titleTv)).getText().toString());
        EditText contentEt = dialog.findViewById(R.id.contentEt);
        View okBtn = dialog.findViewById(R.id.okBtn);

        // Both empty and whitespace-only text get the same toast, keep the dialog open and store
        // nothing.
        for (String blank : new String[]{"", "   "}) {
            contentEt.setText(blank);
            ShadowToast.reset();
            click(okBtn);
            assertEquals("不能保存空字符！", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
            assertEquals(0, realm.where(CommentModel.class).equalTo("aId", 9001L).findAll().size());
        }

        // The text is trimmed before it is stored, and the accepted comment closes the dialog.
        contentEt.setText(" 说得好 ");
        click(okBtn);
        assertFalse(dialog.isShowing());
        CommentModel comment = realm.where(CommentModel.class).equalTo("aId", 9001L).findFirst();
        assertEquals("说得好", comment.getComment());
        // The stored comment carries the logged-in user's id, 1001.
        assertEquals(1, realm.where(CommentModel.class).equalTo("aId", 9001L).equalTo("userId", 1001L).findAll().size());

        View row = onlyRow(activity);
        assertEquals("说得好", ((TextView) row.findViewById(R.id.commentTv)).getText().toString());
        // The first row's floor label is 1, and a comment by the logged-in user shows that user's
        // stored nickname.
        assertEquals("1楼", ((TextView) row.findViewById(R.id.numTv)).getText().toString());
        assertEquals("我", ((TextView) row.findViewById(R.id.nameTv)).getText().toString());
    }

    @Test
    public void commentShowsItsAuthor() {
        // Adds a comment by the author and opens a new TalkActivity, because the one from setUp
        // loaded its list before this row existed.
        realm.beginTransaction();
        CommentModel byAuthor = realm.createObject(CommentModel.class);
        byAuthor.setaId(9001);
        byAuthor.setUserId(101);
        byAuthor.setComment("谢谢");
        realm.commitTransaction();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TalkActivity.jump(host, 9001);
        View row = onlyRow(next(host, TalkActivity.class));
        assertEquals("阿杰", ((TextView) row.findViewById(R.id.nameTv)).getText().toString());
    }

    /**
     * Measures and lays the list out at a fixed size so its rows get bound as children, asserts
     * that exactly one row exists and returns it.
     */
    private static View onlyRow(TalkActivity activity) {
        activity.tRlv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        activity.tRlv.layout(0, 0, 1080, 4000);
        assertEquals(1, activity.tRlv.getChildCount());
        return activity.tRlv.getChildAt(0);
    }
}
