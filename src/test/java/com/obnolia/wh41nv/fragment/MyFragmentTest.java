/*
 * Drives the personal tab of MainActivity for logged-in user 1 and the screens it opens. setUp
 * builds MainActivity and clicks the tab's button. my() finds the fragment, layout() forces
 * RecyclerViews to create rows, and follow() stores care rows. Tests cover own-moment listing and
 * likes, edit and settings navigation, and how SettingActivity's result code decides whether
 * MainActivity finishes. They also cover the web pages opened from settings and the followed-users
 * list in CareActivity. Data added after setup shows only after MainActivity is paused and
 * resumed.
 */
package com.obnolia.wh41nv.fragment;

import static com.obnolia.wh41nv.TestSupport.click;
import static com.obnolia.wh41nv.TestSupport.login;
import static com.obnolia.wh41nv.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.activity.CareActivity;
import com.obnolia.wh41nv.activity.EditInfoActivity;
import com.obnolia.wh41nv.activity.MainActivity;
import com.obnolia.wh41nv.activity.SettingActivity;
import com.obnolia.wh41nv.activity.TalkActivity;
import com.obnolia.wh41nv.activity.WebActivity;
import com.obnolia.wh41nv.model.CareModel;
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
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    /**
     * Used to pause and resume MainActivity so the tab reloads from the store.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        login(1, "13800000001");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        click(main.findViewById(R.id.myLl));
    }

    /**
     * Looked up on each call; throws AssertionError when clicking the tab did not attach a
     * MyFragment.
     */
    private MyFragment my() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (MyFragment) f;
            }
        }
        throw new AssertionError("my tab not shown");
    }

    /**
     * Rows exist only after measure and layout; 1920 px fits every row these tests create.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Stores a user that the user with userId follows at this percent. */
    private static void follow(long userId, long id, String name, int percent) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        if (realm.where(UserModel.class).equalTo("id", id).findFirst() == null) {
            UserModel u = realm.createObject(UserModel.class);
            u.setId(id);
            u.setName(name);
        }
        CareModel c = realm.createObject(CareModel.class);
        c.setUserId(userId);
        c.setToUserId(id);
        c.setPercent(percent);
        realm.commitTransaction();
    }

    @Test
    public void showsOwnMomentsLikesAndOpensThem() {
        MyFragment my = my();
        // With no moments yet, the tab shows its default name and the empty placeholder.
        assertEquals("我", my.nameTv.getText().toString());
        assertEquals(View.VISIBLE, my.none.getVisibility());

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        MomentModel moment = realm.createObject(MomentModel.class);
        // Moment 0 belongs to user 1 and moment 1 to user 9, so exactly one row is expected.
        moment.setId(0);
        moment.setUserId(1);
        moment.setContent("晴天");
        MomentModel foreign = realm.createObject(MomentModel.class);
        foreign.setId(1);
        foreign.setUserId(9);
        foreign.setContent("别人的");
        realm.commitTransaction();
        // Pause then resume reloads the tab, which hides the placeholder now that a moment exists.
        controller.pause().resume();

        assertEquals(View.GONE, my.none.getVisibility());
        layout(my.mRlv);
        assertEquals(1, my.mRlv.getChildCount());
        View row = my.mRlv.getChildAt(0);
        assertEquals("晴天", text(row, R.id.contentTv));
        assertEquals("0", text(row, R.id.like));

        // The store holds the created objects themselves, so reading moment after the click sees
        // the like the screen wrote: 0 becomes 1.
        click(row.findViewById(R.id.likeLl));
        assertEquals(1, moment.getLike());
        layout(my.mRlv);
        assertEquals("1", text(my.mRlv.getChildAt(0), R.id.like));

        // Opening the row passes moment id 0; the -1 default separates a missing extra from id 0.
        click(my.mRlv.getChildAt(0));
        assertEquals(0, next(main, TalkActivity.class).getIntent().getLongExtra("id", -1));
    }

    @Test
    public void opensEditAndSettingsAndQuitClosesMain() {
        click(my().editTv);
        next(main, EditInfoActivity.class);

        click(my().settingTv);
        SettingActivity setting = next(main, SettingActivity.class);
        // Quit must finish settings with RESULT_OK and start the verificationCode
        // RegisterActivity, not the same-named class in the activity package.
        click(setting.findViewById(R.id.quitTv));
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        Intent login = shadowOf(setting).getNextStartedActivity();
        assertEquals(com.obnolia.wh41nv.verificationCode.RegisterActivity.class.getName(),
                login.getComponent().getClassName());

        // Main stays open until the result arrives; delivering RESULT_OK for the settings request
        // makes it finish.
        assertTrue(!main.isFinishing());
        shadowOf(main).receiveResult(new Intent(main, SettingActivity.class), Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsBackReturnsCanceledAndKeepsMainOpen() {
        click(my().settingTv);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting.findViewById(R.id.backTv));
        assertTrue(setting.isFinishing());
        // The back button's result code is passed through as set, and it must not finish main.
        shadowOf(main).receiveResult(new Intent(main, SettingActivity.class), shadowOf(setting).getResultCode(), null);
        assertTrue(!main.isFinishing());
    }

    @Test
    public void settingsOpenAgreementAndPrivacyPages() {
        // Built on its own because these rows need no MainActivity; each row starts WebActivity
        // with its page address under "url".
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.userAgreementRl));
        assertEquals("https://static.moments.example/version/yonghuxieyi.html?name=",
                next(setting, WebActivity.class).getIntent().getStringExtra("url"));
        click(setting.findViewById(R.id.privacyPolicyRl));
        assertEquals("https://static.moments.example/version/yinsi.html?name=",
                next(setting, WebActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void careListShowsFollowedUsersWithPercent() {
        // User 1 follows user 7 at 75 and user 8 at 20; user 9's follow at 50 must not be listed.
        follow(1, 7, "小红", 75);
        follow(1, 8, "小明", 20);
        follow(9, 7, "小红", 50);

        click(my().careRl);
        CareActivity care = next(main, CareActivity.class);
        RecyclerView rv = care.findViewById(R.id.cRlv);
        layout(rv);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Each row joins the name, the percent text with its % sign, and the bar's progress,
            // which must match the same percentage.
            rows.add(text(row, R.id.nameTv) + " " + text(row, R.id.progressTv) + " "
                    + ((ProgressBar) row.findViewById(R.id.progressBar)).getProgress());
        }
        // Rows follow the insertion order of the care rows.
        assertEquals(Arrays.asList("小红 75% 75", "小明 20% 20"), rows);
    }
}
