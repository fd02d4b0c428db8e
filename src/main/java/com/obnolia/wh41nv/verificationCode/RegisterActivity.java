/*
 * Login screen driven by a phone number and a six-digit SMS code. Taps are dispatched in
 * onViewClicked, which clears the phone, sends a code, toggles agreement, opens the policy pages
 * or calls login. login checks agreement, an eleven-digit phone and a six-digit code before asking
 * the server to verify. On a 200 reply, the phone goes to the activity package's RegisterActivity
 * when register was pressed. Otherwise it goes to MainActivity if Realm already holds a user with
 * that phone, or to ChooseSexActivity if not, and this screen then finishes. Rejected input and
 * failed requests show a short toast.
 */
package com.obnolia.wh41nv.verificationCode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.activity.ChooseSexActivity;
import com.obnolia.wh41nv.activity.MainActivity;
import com.obnolia.wh41nv.activity.WebActivity;
import com.obnolia.wh41nv.model.NetWordResult;
import com.obnolia.wh41nv.model.UserModel;
import com.obnolia.wh41nv.utils.UserUtil;

import io.reactivex.functions.Consumer;
import io.realm.Realm;

/**
 * Login with phone number and SMS code. A known phone goes on to MainActivity, a new one to
 * ChooseSexActivity (login) or to the full registration form (register).
 */
public class RegisterActivity extends AppCompatActivity {
    TextView checkTv;
    TextView yhxy;
    TextView yszc;
    TextView title;
    EditText edit_account;
    TextView n1;
    TextView n2;
    TextView n3;
    TextView n4;
    TextView n5;
    TextView n6;
    TextView get_verification;
    TextView tv_register;
    EditText edit_verification;
    TextView clean;
    LinearLayout nAll;
    CardView rCv;
    TextView tv_login;
    CardView lCv;
    LinearLayout pLl;

    /**
     * True once the user agrees to the user agreement and the privacy policy.
     */
    private boolean agree = false;

    public static void jump(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Each box shows one digit of the code typed into edit_verification.
        edit_verification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The six boxes mirror the typed code: with 123 typed, n1 to n3 show 1, 2 and 3,
                // and n4 to n6 are cleared.
                TextView[] boxes = {n1, n2, n3, n4, n5, n6};
                for (int i = 0; i < boxes.length; i++) {
                    // Characters past the sixth appear in no box. The length itself is checked
                    // only in login.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
            }
        });
    }

    /**
     * Dispatches on the clicked view's id. Ids not listed here do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clean:
                edit_account.setText("");
                break;
            case R.id.get_verification:
                // isPhone has already shown its own toast, so returning needs no further message.
                if (!isPhone()) {
                    return;
                }
                // Shows the server's msg whatever the reply code, so a refusal and a success both
                // show up as text. The Observable already delivers on the main thread, so the
                // toast is safe to show from here.
                VerificationCode.send(this, phone()).subscribe(new Consumer<NetWordResult>() {
                    @Override
                    public void accept(NetWordResult result) {
                        toast(result.getMsg());
                    }
                }, error());
                break;
            case R.id.n1:
            case R.id.n2:
            case R.id.n3:
            case R.id.n4:
            case R.id.n5:
            case R.id.n6:
                // Tapping any digit box moves focus to edit_verification, where the digits are
                // actually typed.
                edit_verification.requestFocus();
                break;
            case R.id.checkTv:
                // Each tap flips agree. login refuses to go on while it is false.
                agree = !agree;
                checkTv.setText(agree ? "☑" : "☐");
                break;
            case R.id.yhxy:
                // Opens the user agreement page in WebActivity. yszc below opens the privacy
                // policy the same way.
                WebActivity.jump(this, "https://static.moments.example/version/yonghuxieyi.html?name=");
                break;
            case R.id.yszc:
                WebActivity.jump(this, "https://static.moments.example/version/yinsi.html?name=");
                break;
            case R.id.tv_login:
            case R.id.tv_register:
                // Both buttons share login, and only the flag differs: it decides whether a
                // verified phone goes to the full registration form.
                login(view.getId() == R.id.tv_register);
                break;
        }
    }

    /**
     * Asks the server to check the code, then logs in or registers the phone.
     */
    private void login(final boolean register) {
        // Checks run in a fixed order (agreement, then phone, then code), so the user sees only
        // the first problem. The first toast asks the user to read and accept the agreement and
        // the policy.
        if (!agree) {
            toast("请先阅读并同意用户协议和隐私政策");
            return;
        }
        if (!isPhone()) {
            return;
        }
        final String code = edit_verification.getText().toString().trim();
        // The code is trimmed first, so " 123456 " passes while 12345 gets a toast. Only the
        // length is checked, so letters are not rejected here.
        if (code.length() != 6) {
            toast("请输入6位验证码");
            return;
        }
        // Captured before the request, so the callback uses the number that was verified even if
        // the field is edited while waiting.
        final String phone = phone();
        VerificationCode.check(this, phone, code).subscribe(new Consumer<NetWordResult>() {
            @Override
            public void accept(NetWordResult result) {
                // Any code other than 200 is a refusal: the server's msg is shown and the screen
                // stays open.
                if (result.getCode() != 200) {
                    toast(result.getMsg());
                    return;
                }
                if (register) {
                    // Register always leads to the full form, even for a phone that Realm already
                    // knows.
                    com.obnolia.wh41nv.activity.RegisterActivity.jump(RegisterActivity.this, phone);
                } else if (Realm.getDefaultInstance().where(UserModel.class).equalTo("phone", phone).findFirst() != null) {
                    UserUtil.setUser(phone);
                    MainActivity.jump(RegisterActivity.this);
                } else {
                    // An unknown phone is not given to UserUtil here. ChooseSexActivity receives
                    // it instead.
                    ChooseSexActivity.jump(RegisterActivity.this, phone);
                }
                // Reached by every branch after a 200 reply, so pressing back later does not
                // return to this login screen.
                finish();
            }
        }, error());
    }

    private String phone() {
        return edit_account.getText().toString().trim();
    }

    private boolean isPhone() {
        // Requires exactly eleven digits and nothing else, so a leading + or inner spaces fail.
        // Outer spaces were already trimmed by phone().
        if (!phone().matches("\\d{11}")) {
            toast("请输入11位手机号");
            return false;
        }
        return true;
    }

    /**
     * One handler for every failed request, including no network, HTTP errors and unreadable
     * replies. It shows a generic network-error toast and leaves the screen as it was.
     */
    private Consumer<Throwable> error() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                toast("网络错误，请稍后再试");
            }
        };
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
