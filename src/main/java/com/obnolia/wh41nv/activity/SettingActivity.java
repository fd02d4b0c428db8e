/*
 * Settings screen. After ButterKnife binds its views, onViewClicked dispatches by view id to close
 * the screen, open the user agreement or privacy policy page in WebActivity, or move to a
 * registration screen while returning RESULT_OK to the caller.
 */
package com.obnolia.wh41nv.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnolia.wh41nv.R;

public class SettingActivity extends AppCompatActivity {

    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.userAgreementRl)
    RelativeLayout userAgreementRl;
    @BindView(R.id.privacyPolicyRl)
    RelativeLayout privacyPolicyRl;
    @BindView(R.id.quitTv)
    TextView quitTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must follow setContentView, since binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.backTv, R.id.privacyPolicyRl, R.id.quitTv, R.id.userAgreementRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.privacyPolicyRl:
                WebActivity.jump(SettingActivity.this, "https://static.moments.example/version/yinsi.html?name=");
                break;
            case R.id.quitTv:
                // Fully qualified because this package has its own RegisterActivity; this picks
                // the one in verificationCode. setResult runs before finish so the caller receives
                // RESULT_OK when this activity closes.
                com.obnolia.wh41nv.verificationCode.RegisterActivity.jump(SettingActivity.this);
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.userAgreementRl:
                WebActivity.jump(SettingActivity.this, "https://static.moments.example/version/yonghuxieyi.html?name=");
                break;
        }
    }
}
