package com.obnolia.wh41nv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obnolia.wh41nv.model.UserModel;
import com.obnolia.wh41nv.utils.UserUtil;

import io.realm.Realm;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/**
 * Helpers the tests share: a logged-in user, clicks, waiting for replies and following screens.
 */
public class TestSupport {

    /**
     * Stores an owner user with this phone and makes it the current one, as a finished login does.
     */
    public static UserModel login(long id, String phone) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        UserModel user = realm.createObject(UserModel.class);
        user.setId(id);
        user.setPhone(phone);
        user.setName("我");
        user.setGender(1);
        user.setOwner(true);
        realm.commitTransaction();
        UserUtil.setUser(phone);
        return user;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks and lets the main thread run, which also lets ButterKnife take the next click.
     */
    public static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /**
     * Runs the main thread until the condition holds, for replies from the server.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /**
     * Opens the screen that the activity started last, as Android would, and checks its class.
     */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
