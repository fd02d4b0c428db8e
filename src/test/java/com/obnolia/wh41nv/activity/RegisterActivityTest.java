/*
 * Robolectric tests of RegisterActivity started through jump with a fixed phone. The first test
 * fills the form one field at a time and taps finish after each step, so the expected toasts fix
 * the validation order. It then checks the stored owner, the current user and the start of
 * MainActivity. The second test covers a cancelled head pick and a phone that already has a user,
 * which is reused without being changed.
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
import android.content.Intent;
import android.net.Uri;

import com.obnolia.wh41nv.model.UserModel;
import com.obnolia.wh41nv.utils.UserUtil;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The full registration form. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * No user has this phone until a test stores one, so queries on it show what registration
     * wrote.
     */
    private static final String PHONE = "13800000003";

    private RegisterActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RegisterActivity.jump(host, PHONE);
        return next(host, RegisterActivity.class);
    }

    /**
     * Taps finish with a fresh toast record and asserts the given toast and that the screen stays
     * open.
     */
    private static void refuses(RegisterActivity activity, String toast) {
        ShadowToast.reset();
        click(activity.finishTv);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** Clicks the head picker, checks it asks the system for an image and answers it. */
    private static void pickHead(RegisterActivity activity, int resultCode) {
        click(activity.cameraRl);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(1010, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // The returned data URI's path is what gets stored as headUrl; passing the result code
        // lets a cancelled pick carry the same data.
        shadowOf(activity).receiveResult(pick.intent, resultCode,
                new Intent().setData(Uri.parse("file:///sdcard/head.png")));
    }

    @Test
    public void formRefusesInOrderThenSavesOwnerAndOpensMain() {
        login(1001, "13900000001"); // one owner already stored
        UserUtil.setUser(null);
        // The expected new id 1002 is one above the id 1001 stored by login.
        RegisterActivity activity = open();

        refuses(activity, "请添加头像");
        pickHead(activity, Activity.RESULT_OK);
        // A whitespace-only nickname is refused like an empty one.
        activity.nickEt.setText("   ");
        refuses(activity, "请输入昵称");
        activity.nickEt.setText("小明");
        refuses(activity, "请输入年龄");
        // An age that is not a number gets its own toast, which differs from the one for an empty
        // age.
        activity.ageEt.setText("1a");
        refuses(activity, "请输入正确的年龄");
        activity.ageEt.setText("25");
        refuses(activity, "请输入地址");
        activity.addressEt.setText("上海");
        // girlTv sets gender 2 on the stored user.
        click(activity.girlTv);
        click(activity.finishTv);

        // The query matches every entered field, so a row that held only the phone would not be
        // found.
        UserModel user = Realm.getDefaultInstance().where(UserModel.class).equalTo("phone", PHONE)
                .equalTo("name", "小明").equalTo("age", 25).equalTo("address", "上海").findFirst();
        assertNotNull(user);
        assertEquals(1002, user.getId());
        assertEquals(2, user.getGender());
        assertTrue(user.isOwner());
        assertEquals("/sdcard/head.png", user.getHeadUrl());
        assertEquals(PHONE, UserUtil.getUser().getPhone());
        assertTrue(activity.isFinishing());
        next(activity, MainActivity.class);
    }

    @Test
    public void cancelledPickStillRefusesAndExistingPhoneIsReusedUnchanged() {
        // User 9 already owns this phone; the later checks show that the form's values are not
        // written onto it.
        login(9, PHONE);
        UserUtil.setUser(null);
        RegisterActivity activity = open();
        activity.nickEt.setText("小明");
        activity.ageEt.setText("25");
        activity.addressEt.setText("上海");

        // A cancelled result leaves the head unset even though the data carries a URI, so finish
        // is still refused.
        pickHead(activity, Activity.RESULT_CANCELED);
        refuses(activity, "请添加头像");
        pickHead(activity, Activity.RESULT_OK);
        click(activity.finishTv);

        List<UserModel> users = Realm.getDefaultInstance().where(UserModel.class).equalTo("phone", PHONE).findAll();
        assertEquals(1, users.size());
        assertEquals(9, users.get(0).getId());
        assertEquals("我", users.get(0).getName());
        assertEquals(9, UserUtil.getUser().getId());
        next(activity, MainActivity.class);
    }
}
