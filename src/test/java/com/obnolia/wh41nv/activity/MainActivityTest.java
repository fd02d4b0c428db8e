/*
 * Robolectric tests for MainActivity, built after a login in setUp. They check that each tab view
 * leaves exactly one fragment visible and that the add view starts MoodActivity. The moment tab's
 * four bubbles must start MomentActivity with type extras 1 to 4 and show bounded counts. A
 * recreated activity must still show a single tab and pass a settings result on to the profile
 * tab, and the bubble tab's help dialog must close on dismiss.
 */
package com.obnolia.wh41nv.activity;

import static com.obnolia.wh41nv.TestSupport.click;
import static com.obnolia.wh41nv.TestSupport.login;
import static com.obnolia.wh41nv.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.fragment.BubbleFragment;
import com.obnolia.wh41nv.fragment.MessageFragment;
import com.obnolia.wh41nv.fragment.MomentFragment;
import com.obnolia.wh41nv.fragment.MyFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main tabs, the moment tab's bubbles and the bubble tab's help dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Built fresh in setUp; the recreate test replaces it with the recreated instance so that
     * assertOnlyVisible inspects that one.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        login(1001, "13800000004");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Collects the simple class names of every visible fragment and compares them as a list
     * string. Two visible fragments fail, and so does a duplicate after recreation:
     * "[MomentFragment, MomentFragment]" is not "[MomentFragment]".
     */
    private void assertOnlyVisible(Class<? extends Fragment> expected) {
        List<String> visible = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                visible.add(fragment.getClass().getSimpleName());
            }
        }
        assertEquals("[" + expected.getSimpleName() + "]", visible.toString());
    }

    @Test
    public void tabsShowOneFragmentAtATimeAndAddOpensMood() {
        assertOnlyVisible(MomentFragment.class);
        click(activity.bubbleLl);
        assertOnlyVisible(BubbleFragment.class);
        click(activity.messageLl);
        assertOnlyVisible(MessageFragment.class);
        click(activity.myLl);
        assertOnlyVisible(MyFragment.class);
        // Tapping the tab that is already shown must not hide it.
        click(activity.myLl); // tapping the active tab keeps it shown
        assertOnlyVisible(MyFragment.class);
        click(activity.momentLl);
        assertOnlyVisible(MomentFragment.class);

        click(activity.addLl);
        next(activity, MoodActivity.class);
    }

    @Test
    public void recreatedScreenHoldsOneSetOfTabs() {
        // This test keeps its own controller rather than the setUp activity, because recreate has
        // to be called on the controller.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().myLl);
        // Opening settings from the profile tab records the request code, so the same code can be
        // delivered to the recreated activity.
        click(controller.get().findViewById(R.id.settingTv));
        int settings = shadowOf(controller.get()).getNextStartedActivityForResult().requestCode;
        // Recreation rebuilds the activity and restores its fragments from saved state; adding new
        // tab fragments on top of the restored ones would leave two visible.
        activity = controller.recreate().get();
        assertOnlyVisible(MomentFragment.class);
        click(activity.messageLl);
        assertOnlyVisible(MessageFragment.class);
        // the restored profile tab still takes the settings screen's logout
        shadowOf(activity).callOnActivityResult(settings, Activity.RESULT_OK, null);
        // Delivering that result makes the recreated activity finish.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void momentBubblesOpenTheirGroupAndShowCounts() {
        // Bubble order matches the type extra: index i must send type i + 1, so oldBoyRl sends 3.
        int[] bubbles = {R.id.youngBoyRl, R.id.youngGirlRl, R.id.oldBoyRl, R.id.oldGirlRl};
        for (int i = 0; i < bubbles.length; i++) {
            click(activity.findViewById(bubbles[i]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertNotNull(intent);
            assertEquals(MomentActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i + 1, intent.getIntExtra("type", 0));
        }
        // The count views follow the same group order as the bubbles.
        for (int id : new int[]{R.id.ybnum, R.id.ygnum, R.id.obnum, R.id.ognum}) {
            String count = ((TextView) activity.findViewById(id)).getText().toString();
            // Each count is digits followed by '+', such as "73+"; dropping the last character
            // gives 73, which must lie in [50, 200).
            assertTrue(count, count.matches("\\d+\\+"));
            int n = Integer.parseInt(count.substring(0, count.length() - 1));
            assertTrue(count, n >= 50 && n < 200);
        }
    }

    @Test
    public void helpDialogOpensAndDismissCloses() {
        // Switches to the bubble tab first, so the help view tapped is the one that tab shows.
        click(activity.bubbleLl);
        click(activity.findViewById(R.id.helpTv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        assertTrue(dialog.isShowing());
        // The dismiss view belongs to the dialog's own layout, so it is looked up on the dialog
        // and not on the activity.
        View dismiss = dialog.findViewById(R.id.dismissTv);
        click(dismiss);
        assertFalse(dialog.isShowing());
    }
}
