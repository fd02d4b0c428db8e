/*
 * Robolectric tests open ChooseSexActivity through its static jump helper with a fixed phone. They
 * tap the gender views and the next button, then check the Realm users stored under that phone and
 * the current user held by UserUtil. Each test first stores users through login and then clears
 * the current user, so the screen always starts with nobody set.
 */
package com.obnolia.wh41nv.activity;

import static com.obnolia.wh41nv.TestSupport.click;
import static com.obnolia.wh41nv.TestSupport.login;
import static com.obnolia.wh41nv.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.obnolia.wh41nv.model.UserModel;
import com.obnolia.wh41nv.utils.UserUtil;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Choosing the gender creates or reuses the user of the phone and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ChooseSexActivityTest {
    /**
     * No user has this phone until a test stores one, so usersWithPhone shows whether the screen
     * inserted a new row or reused an existing one.
     */
    private static final String PHONE = "13800000002";

    /**
     * Sets up a bare host Activity, lets jump start the screen from it, and returns the
     * ChooseSexActivity that next gives back for what the host started.
     */
    private ChooseSexActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChooseSexActivity.jump(host, PHONE);
        return next(host, ChooseSexActivity.class);
    }

    /**
     * Queries the default Realm on each call, so the result includes rows written by the preceding
     * taps.
     */
    private static List<UserModel> usersWithPhone() {
        return Realm.getDefaultInstance().where(UserModel.class).equalTo("phone", PHONE).findAll();
    }

    @Test
    public void refusesWithoutGenderThenCreatesCurrentOwnerAndOpensMain() {
        // Two users with other phones are stored first, which by the rule noted below gives the
        // new user id 2.
        login(7, "13900000007");
        login(8, "13900000008");
        // Clearing the current user means the later getUser check can only pass if the screen set
        // the user itself.
        UserUtil.setUser(null);
        ChooseSexActivity activity = open();

        ShadowToast.reset();
        // With no gender chosen, next must only show a toast: the screen does not finish, nothing
        // is started and no user is stored.
        click(activity.nextTv);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(usersWithPhone().isEmpty());

        click(activity.boyIv);
        click(activity.girlIv); // the last choice counts
        click(activity.nextTv);
        List<UserModel> users = usersWithPhone();
        assertEquals(1, users.size());
        UserModel user = users.get(0);
        assertEquals(2, user.getId()); // id = number of users before the insert
        assertEquals(2, user.getGender());
        assertTrue(user.isOwner());
        assertEquals(PHONE, UserUtil.getUser().getPhone());
        assertTrue(activity.isFinishing());
        next(activity, MainActivity.class);
    }

    @Test
    public void existingPhoneIsReusedNotDuplicated() {
        // The phone already belongs to user 5, whose stored gender is 1, as the later assert
        // shows.
        login(5, PHONE);
        UserUtil.setUser(null);
        ChooseSexActivity activity = open();
        // Choosing girl here does not overwrite the stored gender: the screen makes the existing
        // row the current user and inserts nothing.
        click(activity.girlIv);
        click(activity.nextTv);
        List<UserModel> users = usersWithPhone();
        assertEquals(1, users.size());
        assertEquals(5, users.get(0).getId());
        assertEquals(1, users.get(0).getGender()); // stored gender is left as it was
        assertEquals(5, UserUtil.getUser().getId());
        assertTrue(activity.isFinishing());
        next(activity, MainActivity.class);
    }
}
