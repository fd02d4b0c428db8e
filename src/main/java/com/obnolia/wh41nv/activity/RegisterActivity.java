/*
 * Collects a new user's avatar, gender, nickname, age and address for the phone number passed in
 * the start intent. The avatar comes from a single-image Matisse picker, and its returned path
 * both previews in headCiv and sets the head flag. Pressing finish validates the inputs in order
 * and stops at the first failure with a toast. If Realm has no user for that phone, it creates an
 * owner record. In every successful case it passes the phone to UserUtil.setUser, opens
 * MainActivity and closes this screen.
 */
package com.obnolia.wh41nv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.model.UserModel;
import com.obnolia.wh41nv.utils.Glide4Engine;
import com.obnolia.wh41nv.utils.UserUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class RegisterActivity extends AppCompatActivity {
    @BindView(R.id.cameraRl)
    RelativeLayout cameraRl;
    @BindView(R.id.headCiv)
    CircleImageView headCiv;
    @BindView(R.id.boyTv)
    TextView boyTv;
    @BindView(R.id.girlTv)
    TextView girlTv;
    @BindView(R.id.nickEt)
    EditText nickEt;
    @BindView(R.id.finishTv)
    TextView finishTv;
    @BindView(R.id.ageEt)
    EditText ageEt;
    @BindView(R.id.addressEt)
    EditText addressEt;
    /**
     * Defaults to 1, the same value the boy button sets, so finishing without a gender tap stores
     * 1.
     */
    private int gender = 1;
    private String phone;
    private Realm realm;
    /**
     * Becomes true only after the picker returns a path, and finish refuses to continue while it
     * is false, so headPath is set whenever a record is saved.
     */
    private boolean head = false;
    private String headPath;

    public static void jump(Context context, String phone) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Realm instance is opened in initView during onCreate, so this close matches that
        // open.
        realm.close();
    }

    private void initView() {
        // Opened here and kept for the activity's lifetime, and all queries and the write
        // transaction below use it.
        realm = Realm.getDefaultInstance();
        phone = getIntent().getStringExtra("phone");
    }

    @OnClick({R.id.cameraRl, R.id.finishTv, R.id.boyTv, R.id.girlTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cameraRl:
                // maxSelectable(1) is why onActivityResult reads only the first path. Request code
                // 1010 must match the check there.
                Matisse.from(this).choose(MimeType.ofImage())
                        .showSingleMediaType(true)
                        .maxSelectable(1)
                        .imageEngine(new Glide4Engine()).forResult(1010);
                break;
            case R.id.boyTv:
                boyTv.setBackgroundResource(R.drawable.bg_register_boy);
                girlTv.setBackgroundResource(R.drawable.bg_register);
                gender = 1;
                break;
            case R.id.girlTv:
                girlTv.setBackgroundResource(R.drawable.bg_register_girl);
                boyTv.setBackgroundResource(R.drawable.bg_register);
                gender = 2;
                break;
            case R.id.finishTv:
                // The checks run in order: avatar, nickname, age text, age parse, then address.
                // Each failure shows a toast and returns without saving.
                if (!head) {
                    Toast.makeText(this, "请添加头像", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (nickEt.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ageEt.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入年龄", Toast.LENGTH_SHORT).show();
                    return;
                }
                int age;
                try {
                    // Parses the trimmed text, so " 25 " gives 25. Text that is not an int, or a
                    // number outside int range, throws and shows the age error.
                    age = Integer.parseInt(ageEt.getText().toString().trim());
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "请输入正确的年龄", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (addressEt.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An existing user with this phone is reused as it stands; none of the entered
                // values are written to it.
                UserModel userModel = realm.where(UserModel.class).equalTo("phone", phone).findFirst();
                if (userModel == null) {
                    RealmResults<UserModel> userModels = realm.where(UserModel.class).equalTo("isOwner", true).findAll();
                    // The id is 1001 plus the current number of owner users. With two owners
                    // stored, the new user gets 1003.
                    int id = 1001;
                    if (userModels != null && userModels.size() > 0) {
                        id = id + userModels.size();
                    }
                    // All field sets happen inside one transaction, so the new object becomes
                    // visible only at commitTransaction.
                    realm.beginTransaction();
                    UserModel user = realm.createObject(UserModel.class);
                    user.setId(id);
                    user.setName(nickEt.getText().toString().trim());
                    user.setPhone(phone);
                    user.setGender(gender);
                    user.setOwner(true);
                    user.setHeadUrl(headPath);
                    user.setAge(age);
                    user.setAddress(addressEt.getText().toString().trim());
                    realm.commitTransaction();
                }
                // This runs for both new and existing users, before MainActivity opens and this
                // screen finishes.
                UserUtil.setUser(phone);
                MainActivity.jump(this);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves head false and the earlier avatar, if any, unchanged.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            List<String> result = Matisse.obtainPathResult(data);
            Glide.with(RegisterActivity.this).load(result.get(0)).into(headCiv);
            headPath = result.get(0);
            head = true;
        }
    }
}
