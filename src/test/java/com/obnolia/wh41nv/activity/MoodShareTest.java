/*
 * Robolectric tests of posting a mood. setUp opens MoodActivity from MainActivity's add view, and
 * an emoji tap starts ShareActivity for a result. The helper builds ShareActivity from the
 * recorded intent and, after share or back, hands ShareActivity's result code back to
 * MoodActivity. The checks cover the MomentModel rows written to Realm (trimmed content, emoji
 * type, colour and id) and that MoodActivity finishes only after a successful share.
 */
package com.obnolia.wh41nv.activity;

import static com.obnolia.wh41nv.TestSupport.click;
import static com.obnolia.wh41nv.TestSupport.login;
import static com.obnolia.wh41nv.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnolia.wh41nv.model.MomentModel;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoodShareTest {
    /**
     * One MoodActivity takes every emoji tap and result within a test, including several shares in
     * a row.
     */
    private MoodActivity mood;

    @Before
    public void setUp() {
        login(1, "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.addv);
        mood = next(main, MoodActivity.class);
    }

    /** Taps the emoji and opens the ShareActivity it asked for with request code 11. */
    private ShareActivity share(View emoji, int type) {
        click(emoji);
        // Robolectric records the intent instead of starting the activity; building ShareActivity
        // from that intent keeps its type extra.
        ShadowActivity.IntentForResult started = shadowOf(mood).getNextStartedActivityForResult();
        assertEquals(ShareActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(11, started.requestCode);
        assertEquals(type, started.intent.getIntExtra("type", 0));
        return Robolectric.buildActivity(ShareActivity.class, started.intent).setup().get();
    }

    /** Hands ShareActivity's result back to MoodActivity. */
    private void returnResult(ShareActivity share) {
        assertTrue(share.isFinishing());
        // Robolectric matches the recorded intent to find the request, so MoodActivity's
        // onActivityResult gets request code 11 along with ShareActivity's result code.
        shadowOf(mood).receiveResult(share.getIntent(), shadowOf(share).getResultCode(), null);
    }

    /**
     * Depth-first search that checks the root before its children and returns the first TextView
     * whose text equals the given string, or null if none matches; it finds a label in the dialog
     * without view ids.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void postsMoodWithColourAndLabel() {
        ShareActivity share = share(mood.emoji3, 3);
        click(share.color2);
        // label1 sets the label text; the choice made in the dialog later replaces it, and the
        // last choice is the one shown.
        click(share.label1);
        assertEquals("追剧", share.labelTv.getText().toString());

        click(share.labelMore);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View labels = dialog.getWindow().getDecorView();
        assertTrue(dialog.isShowing());
        click(find(labels, "健身"));
        assertEquals("健身", share.labelTv.getText().toString());
        // Choosing a label in the more-labels dialog also closes the dialog.
        assertFalse(dialog.isShowing());

        share.contentEt.setText(" 今天不错 ");
        click(share.shareTv);
        // Found by userId 1, the user logged in by setUp.
        MomentModel moment = Realm.getDefaultInstance().where(MomentModel.class).equalTo("userId", 1L).findFirst();
        assertNotNull(moment);
        assertEquals("今天不错", moment.getContent());
        assertEquals(3, moment.getType());
        assertEquals(2, moment.getColorType());
        // The first stored moment gets id 0, and the second test shows the next one gets 1.
        assertEquals(0, moment.getId());
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        returnResult(share);
        assertTrue(mood.isFinishing());
    }

    @Test
    public void refusesEmptyTextDefaultsColourCountsIdsAndCancelKeepsMood() {
        ShareActivity share = share(mood.emoji1, 1);
        share.contentEt.setText("  ");
        ShadowToast.reset();
        click(share.shareTv);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Blank content stores no moment at all.
        assertEquals(0, Realm.getDefaultInstance().where(MomentModel.class).findAll().size());
        // After back, MoodActivity receives the result and stays open, unlike after a share.
        click(share.backTv);
        returnResult(share);
        assertFalse(mood.isFinishing());

        // Two shares in a row through emoji9, each with a new ShareActivity built from
        // MoodActivity's request.
        for (String text : new String[]{"一", "二"}) {
            share = share(mood.emoji9, 9);
            share.contentEt.setText(text);
            click(share.shareTv);
        }
        MomentModel second = Realm.getDefaultInstance().where(MomentModel.class).equalTo("content", "二").findFirst();
        assertEquals(1, second.getId());
        // No colour view was tapped, so 4 is the colour this screen stored without a choice.
        assertEquals(4, second.getColorType());
        assertEquals(9, second.getType());
    }
}
