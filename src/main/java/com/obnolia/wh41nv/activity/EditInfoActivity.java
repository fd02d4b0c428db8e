/*
 * Lets the logged-in user edit a profile's avatar, nickname, gender and signature, and writes the
 * result to Realm only when save is tapped. initView copies the current values from
 * UserUtil.getUser() into the headPath, name, gender and sign fields and shows them. Each row's
 * click in onViewClicked opens a picker or a dialog that changes only those fields and their
 * labels. The avatar row starts an image picker with request code 1003, and onActivityResult,
 * matching that code, takes the chosen path. Save copies all four fields onto the user inside one
 * Realm transaction and finishes, so leaving by back or the system button discards the edits.
 */
package com.obnolia.wh41nv.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.model.UserModel;
import com.obnolia.wh41nv.utils.Glide4Engine;
import com.obnolia.wh41nv.utils.UserUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.util.List;

import rx.functions.Action1;

public class EditInfoActivity extends AppCompatActivity {
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.headCiv)
    CircleImageView headCiv;
    @BindView(R.id.headRl)
    RelativeLayout headRl;
    @BindView(R.id.nickTv)
    TextView nickTv;
    @BindView(R.id.nick_go)
    TextView nickGo;
    @BindView(R.id.nickRl)
    RelativeLayout nickRl;
    @BindView(R.id.genderTv)
    TextView genderTv;
    @BindView(R.id.gender_go)
    TextView genderGo;
    @BindView(R.id.genderRl)
    RelativeLayout genderRl;
    @BindView(R.id.eLl)
    LinearLayout eLl;
    @BindView(R.id.signTv)
    TextView signTv;
    @BindView(R.id.sign_go)
    TextView signGo;
    @BindView(R.id.signRl)
    RelativeLayout signRl;
    @BindView(R.id.save)
    TextView save;

    /**
     * Current user from UserUtil; its setters are called only inside the save transaction.
     */
    private UserModel user;
    /**
     * Taken in initView and closed in onDestroy, so it lives as long as the screen.
     */
    private Realm realm;

    /**
     * Pending edits: seeded from user in initView, changed by the dialogs and the picker, and
     * copied to user only on save, so until then the stored user is unchanged.
     */
    private String headPath;
    private String name;
    private int gender;
    private String sign;

    /**
     * 静态方法，跳转页面
     *
     * @param context
     */
    public static void jump(Context context) {
        Intent intent = new Intent(context, EditInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editinfo);
        // Binding must come before initView, which writes into the bound views; the generated
        // EditInfoActivity_ViewBinding also attaches the click listeners that reach onViewClicked.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the instance taken in initView; Realm counts instances per thread, so each
        // getDefaultInstance needs a matching close.
        realm.close();
    }

    private void initView() {
        realm = Realm.getDefaultInstance();
        //获取当前登录用户
        user = UserUtil.getUser();
        //初始化各项数据
        headPath = user.getHeadUrl();
        name = user.getName();
        gender = user.getGender();
        sign = user.getSign();
        // Glide loads the stored head URL or path into the round avatar; onActivityResult makes
        // the same call for a newly picked file.
        Glide.with(this).load(headPath).into(headCiv);
        nickTv.setText(user.getName());
        // Gender 1 shows 男 and any other value, including the 2 set by the gender dialog, shows 女.
        genderTv.setText(user.getGender() == 1 ? "男" : "女");
        signTv.setText(user.getSign());
    }

    @OnClick({R.id.backTv, R.id.headRl, R.id.nickRl, R.id.genderRl, R.id.signRl, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.headRl:
                //申请权限
                RxPermissions.getInstance(this).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    // Single-image picker; 1003 must match the request code
                                    // checked in onActivityResult, or the chosen image is never
                                    // applied.
                                    Matisse.from(EditInfoActivity.this)
                                            .choose(MimeType.ofImage())
                                            .showSingleMediaType(true)
                                            .maxSelectable(1)
                                            .imageEngine(new Glide4Engine())
                                            .forResult(1003);
                                }
                            }
                        });
                break;
            case R.id.nickRl:

                /***********自定义AlertDialog*************/
                final View modifyView = LayoutInflater.from(this).inflate(R.layout.dialog_edit, eLl, false);
                TextView titleTv = modifyView.findViewById(R.id.titleTv);
                //得到输入控件
                final EditText nickEt = modifyView.findViewById(R.id.contentEt);
                Button button = modifyView.findViewById(R.id.okBtn);
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setView(modifyView);
                //创建弹出的窗口
                final AlertDialog alertDialog = alertBuilder.create();
                titleTv.setText("修改昵称");
                button.setOnClickListener(new View.OnClickListener() {
                    //重写按钮的监听事件，实现用户点击按钮后弹出的自定义窗口消失
                    @Override
                    public void onClick(View v) {
                        // Input is trimmed before the check, so whitespace-only text such as "  "
                        // counts as empty and the dialog stays open with a toast.
                        if (nickEt.getText().toString().trim().equals("")) {
                            Toast.makeText(EditInfoActivity.this, "不能保存空字符！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        nickTv.setText(nickEt.getText().toString().trim());
                        name = nickEt.getText().toString().trim();
                        alertDialog.dismiss();
                    }

                });
                alertDialog.show();
                break;
            case R.id.genderRl:
                // Same pattern as the nickname dialog, but with two buttons that set gender to 1
                // or 2 directly; closing the dialog otherwise leaves gender as it was.
                final View genderView = LayoutInflater.from(this).inflate(R.layout.dialog_gender, eLl, false);
                Button boyBtn = genderView.findViewById(R.id.boyBtn);
                Button girlBtn = genderView.findViewById(R.id.girlBtn);
                AlertDialog.Builder genderBuilder = new AlertDialog.Builder(this);
                genderBuilder.setView(genderView);
                final AlertDialog genderDialog = genderBuilder.create();
                boyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gender = 1;
                        genderTv.setText("男");
                        genderDialog.dismiss();
                    }
                });
                girlBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gender = 2;
                        genderTv.setText("女");
                        genderDialog.dismiss();
                    }
                });
                genderDialog.show();
                break;
            case R.id.signRl:
                // Reuses the dialog_edit layout with another title; the same trim-and-reject-empty
                // rule applies to the signature.
                final View signView = LayoutInflater.from(this).inflate(R.layout.dialog_edit, eLl, false);
                TextView signTitleTv = signView.findViewById(R.id.titleTv);
                final EditText signEt = signView.findViewById(R.id.contentEt);
                Button signOkBtn = signView.findViewById(R.id.okBtn);
                AlertDialog.Builder signBuilder = new AlertDialog.Builder(this);
                signBuilder.setView(signView);
                final AlertDialog signDialog = signBuilder.create();
                signTitleTv.setText("修改签名");
                signOkBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (signEt.getText().toString().trim().equals("")) {
                            Toast.makeText(EditInfoActivity.this, "请输入签名！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        sign = signEt.getText().toString().trim();
                        signTv.setText(signEt.getText().toString().trim());
                        signDialog.dismiss();
                    }
                });
                signDialog.show();
                break;
            case R.id.save:
                // The four setters run between beginTransaction and commitTransaction, so they are
                // committed as one write; rows the user never touched still hold the values read
                // in initView and are written back unchanged.
                realm.beginTransaction();
                user.setHeadUrl(headPath);
                user.setName(name);
                user.setGender(gender);
                user.setSign(sign);
                realm.commitTransaction();
                // Finishing right after the commit returns to the caller with the stored user
                // already updated.
                finish();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //头像修改结果
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            //获取路径
            List<String> pathList = Matisse.obtainPathResult(data);
            // The picker allows one image, so the first path is the pick; headPath reaches the
            // user only when save is tapped.
            headPath = pathList.get(0);
            Glide.with(this).load(pathList.get(0)).into(headCiv);
        }
    }
}
