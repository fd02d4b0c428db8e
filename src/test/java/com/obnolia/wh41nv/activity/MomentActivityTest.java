/*
 * Robolectric tests against a stub server that is started before each test. They open
 * MomentActivity from a bubble on MainActivity and wait until the adapter has rows from the
 * server. The RecyclerView is then laid out by hand so its rows exist as child views that can be
 * read. The checks cover each type's title and names, and that tapping a row stores its user and
 * moment in Realm exactly once and starts UserInfoActivity with that user's id.
 */
package com.obnolia.wh41nv.activity;

import static com.obnolia.wh41nv.TestSupport.click;
import static com.obnolia.wh41nv.TestSupport.login;
import static com.obnolia.wh41nv.TestSupport.next;
import static com.obnolia.wh41nv.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.model.MomentModel;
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

import stubserver.AppServer;

/** The group moment list from the server, and opening a row's profile. */
@RunWith(RobolectricTestRunner.class)
public class MomentActivityTest {

    @Before
    public void setUp() {
        // The stub server has to be running before any activity asks it for the list.
        AppServer.start();
        login(1001, "13800000005");
    }

    /** Opens the list from the moment tab's bubble and waits until its rows are laid out. */
    private static MomentActivity open(int type) throws Exception {
        // Going through MainActivity's bubble makes the intent carry the type extra exactly as the
        // app builds it, 1 to 4 in bubble order.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] bubbles = {R.id.youngBoyRl, R.id.youngGirlRl, R.id.oldBoyRl, R.id.oldGirlRl};
        click(main.findViewById(bubbles[type - 1]));
        MomentActivity activity = next(main, MomentActivity.class);
        // The list fills asynchronously, so the test waits until the adapter reports at least one
        // item before reading rows.
        waitFor(() -> activity.mRlv.getAdapter().getItemCount() > 0);
        // Robolectric does not lay views out by itself; measuring and laying out a fixed 1080 by
        // 8000 area binds the rows as children, which getChildAt needs.
        activity.mRlv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        activity.mRlv.layout(0, 0, 1080, 8000);
        return activity;
    }

    /**
     * Reads each laid-out row's name view in display order, so the list shows the order the
     * adapter kept.
     */
    private static List<String> shownNames(MomentActivity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.mRlv.getChildCount(); i++) {
            names.add(((TextView) activity.mRlv.getChildAt(i).findViewById(R.id.nameTv)).getText().toString());
        }
        return names;
    }

    @Test
    public void eachTypeListsItsSexAndAgeGroupUnderItsTitle() throws Exception {
        String[] titles = {"少男", "少女", "剩男", "剩女"};
        // Each group holds one sex, in ascending age. The young groups' ages are all below 30 and
        // the old groups' all above 30, so the list must filter by both sex and age and keep the
        // server's order.
        List<List<String>> groups = Arrays.asList(
                Arrays.asList("阿杰", "大伟", "浩然"),    // sex 1, ages 19 24 28
                Arrays.asList("小雨", "晓晴", "思琪"),    // sex 2, ages 18 22 27
                Arrays.asList("老陈", "志强", "建国"),    // sex 1, ages 32 36 40
                Arrays.asList("婉婷", "雅丽", "秀英"));   // sex 2, ages 31 35 39
        for (int type = 1; type <= 4; type++) {
            // A fresh MainActivity and MomentActivity per type, so one type's list cannot leak
            // into the next.
            MomentActivity activity = open(type);
            assertEquals(titles[type - 1], activity.titleTv.getText().toString());
            assertEquals(groups.get(type - 1), shownNames(activity));
        }
    }

    @Test
    public void tappingARowStoresUserAndMomentOnceAndOpensProfile() throws Exception {
        // Type 4 list; child index 1 is its second row.
        MomentActivity activity = open(4);
        Realm realm = Realm.getDefaultInstance();
        // The second tap checks that tapping again starts the profile again but does not duplicate
        // the stored rows: each id still has exactly one row.
        for (int tap = 0; tap < 2; tap++) {
            if (tap > 0) {
                Thread.sleep(1100); // the list drops a second tap within a second, as after a double tap
            }
            click(activity.mRlv.getChildAt(1)); // 雅丽, user 110, moment 9010
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertNotNull("tap " + tap, intent);
            assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(110L, intent.getLongExtra("id", -1));
            assertEquals(1, realm.where(UserModel.class).equalTo("id", 110L).findAll().size());
            assertEquals(1, realm.where(MomentModel.class).equalTo("id", 9010L).findAll().size());
        }
        // The stored user and moment copy the server's fields; only the sign is checked for
        // presence, and type and colour only for their ranges 1 to 9 and 1 to 5, since those
        // values are not pinned.
        UserModel user = realm.where(UserModel.class).equalTo("id", 110L).findFirst();
        assertEquals("雅丽", user.getName());
        assertEquals(2, user.getGender());
        assertEquals("http://images.example/face_110.png", user.getHeadUrl());
        assertNotNull(user.getSign());
        MomentModel moment = realm.where(MomentModel.class).equalTo("id", 9010L).findFirst();
        assertEquals(110, moment.getUserId());
        assertEquals("花园里的月季开了。", moment.getContent());
        assertTrue(moment.getType() >= 1 && moment.getType() <= 9);
        assertTrue(moment.getColorType() >= 1 && moment.getColorType() <= 5);
    }
}
