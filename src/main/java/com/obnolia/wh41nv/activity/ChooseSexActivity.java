/*
 * Asks for a gender and then creates or reuses a user for the phone number passed in the launch
 * intent. Tapping either image marks it as the pick by enlarging it and stores the choice in
 * gender: 1 or 2, with 0 meaning nothing is chosen yet. On next, the screen looks up a UserModel
 * by phone and creates one with default name, sign and avatar if none exists. It then hands the
 * phone to UserUtil.setUser, opens MainActivity and closes itself.
 */
package com.obnolia.wh41nv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.model.UserModel;
import com.obnolia.wh41nv.utils.UserUtil;

import io.realm.Realm;

/**
 * Description: 选择性别
 */
public class ChooseSexActivity extends AppCompatActivity {

    @BindView(R.id.boyIv)
    ImageView boyIv;
    @BindView(R.id.girlIv)
    ImageView girlIv;
    @BindView(R.id.nextTv)
    TextView nextTv;

    private Realm realm;
    private String phone;
    /**
     * 0 means no pick yet; next refuses to continue until a tap sets it to 1 or 2.
     */
    private int gender = 0;

    /**
     * The phone passed here is the only key used later to find or create the user.
     */
    public static void jump(Context context, String phone) {
        Intent intent = new Intent(context, ChooseSexActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_sex);
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        phone = getIntent().getStringExtra("phone");
        Glide.with(this)
                .load("http://cdn.example//subpackage/upload/1-1/1571124204911945.png")
                .into(boyIv);
        Glide.with(this)
                .load("http://cdn.example//subpackage/upload/1-1/15711242053599703.png")
                .into(girlIv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate.
        realm.close();
    }

    @OnClick({R.id.boyIv, R.id.girlIv, R.id.nextTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.boyIv:
                // The tapped image is scaled to 1.2 and the other is reset to 1, so only the
                // latest pick stands out.
                boyIv.setScaleX(1.2f);
                boyIv.setScaleY(1.2f);
                girlIv.setScaleX(1f);
                girlIv.setScaleY(1f);
                gender = 1;

                break;
            case R.id.girlIv:
                boyIv.setScaleX(1f);
                boyIv.setScaleY(1f);
                girlIv.setScaleX(1.2f);
                girlIv.setScaleY(1.2f);
                gender = 2;

                break;
            case R.id.nextTv:
                // Only the gender is checked here; the phone is used as received.
                if (gender == 0) {
                    Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A user already stored with this phone keeps its saved gender; the pick applies
                // only when a new user is created.
                UserModel user = realm.where(UserModel.class)
                        .equalTo("phone", phone)
                        .findFirst();
                if (user == null) {
                    // The new id is the count of stored users taken before the insert; for
                    // example, with 4 users saved the new one gets id 4, and the very first user
                    // gets 0.
                    int count = realm.where(UserModel.class).findAll().size();
                    realm.beginTransaction();
                    UserModel userModel = realm.createObject(UserModel.class);
                    userModel.setId(count);
                    userModel.setName("新用户");
                    userModel.setSign("未设置签名");
                    userModel.setPhone(phone);
                    userModel.setGender(gender);
                    userModel.setOwner(true);
                    userModel.setHeadUrl("http://cdn.example//subpackage/upload/1-1/15711900775394710.png");
                    realm.commitTransaction();
                }
                // Runs whether the user was found or just created, passing the phone rather than
                // the object.
                UserUtil.setUser(phone);
                MainActivity.jump(this);
                // Finishing removes this screen, so going back from MainActivity does not return
                // here.
                finish();

                break;
        }
    }
}
