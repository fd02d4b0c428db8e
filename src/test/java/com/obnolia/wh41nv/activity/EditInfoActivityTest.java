/*
 * Robolectric tests for EditInfoActivity, each built on a user stored by login. Tapping a row
 * opens a dialog that takes text or a gender button, and an accepted value only updates that row's
 * text view. The values reach the UserModel the test holds only when save is tapped, which also
 * finishes the screen, while back finishes without writing anything. The head row starts an image
 * picker only after read-storage permission has been granted.
 */
package com.obnolia.wh41nv.activity;

import static com.obnolia.wh41nv.TestSupport.click;
import static com.obnolia.wh41nv.TestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditInfoActivityTest {
    /**
     * The user that login returned; the tests read its fields after the screen finishes to see
     * what was written.
     */
    private UserModel user;
    private EditInfoActivity edit;

    @Before
    public void setUp() {
        // Login runs before the activity is built so the screen loads this user; its stored
        // nickname is the one the empty-text test expects to stay shown.
        user = login(1, "13800000001");
        edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
    }

    /** Opens the dialog behind this row, types the text and taps its button. */
    private Dialog type(android.view.View row, String text, int button) {
        click(row);
        // The latest dialog is the one the row click just opened; a null text skips typing, which
        // suits the gender dialog that only has buttons.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (text != null) {
            ((EditText) dialog.findViewById(R.id.contentEt)).setText(text);
        }
        // Resetting here means a toast check after this call sees only what the button tap
        // produced.
        ShadowToast.reset();
        click(dialog.findViewById(button));
        // Returned so callers can check isShowing: a closed dialog means the input was accepted,
        // an open one means it was refused.
        return dialog;
    }

    @Test
    public void editsHeadNickSignGenderAndSaves() {
        // Granted before the click; without it the picker is not started, as the second test
        // checks.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(edit.headRl);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // The request code for the picker result; receiveResult returns a file URI whose path is
        // stored as headUrl after save.
        assertEquals(1003, pick.requestCode);
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/new.png")));

        // Leading and trailing spaces are trimmed before the value is shown and later saved.
        assertFalse(type(edit.nickRl, " 新名 ", R.id.okBtn).isShowing());
        assertEquals("新名", edit.nickTv.getText().toString());
        assertFalse(type(edit.signRl, " 天天开心 ", R.id.okBtn).isShowing());
        assertEquals("天天开心", edit.signTv.getText().toString());
        // The girl button shows its label at once and is saved as gender 2.
        assertFalse(type(edit.genderRl, null, R.id.girlBtn).isShowing());
        assertEquals("女", edit.genderTv.getText().toString());

        click(edit.save);
        assertTrue(edit.isFinishing());
        assertEquals("新名", user.getName());
        assertEquals("天天开心", user.getSign());
        assertEquals(2, user.getGender());
        assertEquals("/sdcard/new.png", user.getHeadUrl());
    }

    @Test
    public void refusesEmptyTextAndPickerWithoutPermission() {
        click(edit.headRl);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // Passes when nothing was started for a result, or when what was started is not the
        // content picker.
        assertTrue(pick == null || !Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction()));

        // A whitespace-only nickname and an empty sign keep their dialogs open, each with its own
        // toast.
        assertTrue(type(edit.nickRl, "  ", R.id.okBtn).isShowing());
        assertEquals("不能保存空字符！", ShadowToast.getTextOfLatestToast());
        assertTrue(type(edit.signRl, "", R.id.okBtn).isShowing());
        assertEquals("请输入签名！", ShadowToast.getTextOfLatestToast());
        assertEquals("我", edit.nickTv.getText().toString());
    }

    @Test
    public void backWithoutSaveChangesNothing() {
        // These edits reach the row views, but back discards them: name and gender keep their
        // login values and sign stays null.
        type(edit.nickRl, "新名", R.id.okBtn);
        type(edit.genderRl, null, R.id.girlBtn);
        click(edit.backTv);
        assertTrue(edit.isFinishing());
        assertEquals("我", user.getName());
        assertEquals(1, user.getGender());
        assertNull(user.getSign());
    }
}
