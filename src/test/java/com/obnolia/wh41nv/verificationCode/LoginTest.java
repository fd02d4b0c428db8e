/*
 * Exercises the phone-and-SMS-code login screen against a local AppServer started before each
 * test. typeCode fills the phone and requests a code. It waits until the server has recorded a
 * code and the sent toast has appeared, then types that code. Tests cover a known phone reaching
 * MainActivity, an unknown phone going to ChooseSexActivity or the register form, the input checks
 * that refuse login, and the agreement links.
 */
package com.obnolia.wh41nv.verificationCode;

import static com.obnolia.wh41nv.TestSupport.click;
import static com.obnolia.wh41nv.TestSupport.login;
import static com.obnolia.wh41nv.TestSupport.next;
import static com.obnolia.wh41nv.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.obnolia.wh41nv.activity.ChooseSexActivity;
import com.obnolia.wh41nv.activity.MainActivity;
import com.obnolia.wh41nv.activity.WebActivity;
import com.obnolia.wh41nv.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800000001";
    /**
     * Replaced whenever setUp runs, including when a test calls it again for a fresh screen.
     */
    private RegisterActivity activity;

    @Before
    public void setUp() {
        AppServer.start();
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    /**
     * Types the phone, asks for the code and types the code the SMS delivered.
     */
    private void typeCode(String phone) throws Exception {
        activity.edit_account.setText(phone);
        // Reset first so the wait cannot match a toast left from an earlier request.
        ShadowToast.reset();
        click(activity.get_verification);
        // The code request completes asynchronously, so it waits until both the server's code and
        // the toast exist before reading the code.
        waitFor(() -> AppServer.lastCode(phone) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        activity.edit_verification.setText(AppServer.lastCode(phone));
    }

    @Test
    public void knownPhoneLogsInToMain() throws Exception {
        // The phone becomes known, but the current user is then cleared, so the screen must really
        // log in; afterwards the user's phone is checked.
        login(1001, PHONE);
        UserUtil.setUser(null);
        typeCode(PHONE);
        // n6 shows the sixth character of the code: substring(5) of a six-digit code is its last
        // digit.
        assertEquals(AppServer.lastCode(PHONE).substring(5), activity.n6.getText().toString());
        // Ticks the agreement box, without which login is refused.
        click(activity.checkTv);
        click(activity.tv_login);
        waitFor(activity::isFinishing);
        next(activity, MainActivity.class);
        assertEquals(PHONE, UserUtil.getUser().getPhone());
    }

    @Test
    public void newPhoneGoesToChooseSexOrRegisterForm() throws Exception {
        typeCode(PHONE);
        click(activity.checkTv);
        click(activity.tv_login);
        waitFor(activity::isFinishing);
        ChooseSexActivity chooseSex = next(activity, ChooseSexActivity.class);
        assertEquals(PHONE, chooseSex.getIntent().getStringExtra("phone"));

        // A second setUp gives a fresh screen; the same still-unknown phone now takes the register
        // button path to the activity-package RegisterActivity.
        setUp();
        typeCode(PHONE);
        click(activity.checkTv);
        click(activity.tv_register);
        waitFor(activity::isFinishing);
        next(activity, com.obnolia.wh41nv.activity.RegisterActivity.class);
    }

    @Test
    public void refusesWithoutAgreementPhoneOrRightCode() throws Exception {
        // Checks come in order: agreement first, then an 11-digit phone, then a 6-digit code, and
        // only then the server's comparison.
        typeCode(PHONE);
        click(activity.tv_login);
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());

        click(activity.checkTv);
        activity.edit_account.setText("1380000");
        click(activity.tv_login);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());

        activity.edit_account.setText(PHONE);
        activity.edit_verification.setText("123");
        click(activity.tv_login);
        assertEquals("请输入6位验证码", ShadowToast.getTextOfLatestToast());

        // Picks a six-digit value that differs from the real code, so the server is sure to reject
        // it.
        String wrong = AppServer.lastCode(PHONE).equals("000000") ? "111111" : "000000";
        activity.edit_verification.setText(wrong);
        click(activity.tv_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code keeps the screen open and starts nothing.
        assertTrue(!activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void agreementPagesOpenInWebActivity() {
        // The two links open WebActivity with the agreement and privacy page addresses.
        click(activity.yhxy);
        assertEquals("https://static.moments.example/version/yonghuxieyi.html?name=",
                next(activity, WebActivity.class).getIntent().getStringExtra("url"));
        click(activity.yszc);
        assertEquals("https://static.moments.example/version/yinsi.html?name=",
                next(activity, WebActivity.class).getIntent().getStringExtra("url"));
    }
}
