/*
 * Lets the user compose a new moment. onCreate reads the type extra to pick the emoji background
 * and fills the nine quick label views from the labels array. onViewClicked then takes a
 * background colour choice, which sets colorType, or a label, picked directly or from a
 * bottom-anchored LabelDialog. On share, non-empty trimmed content is saved as a new MomentModel
 * in the default Realm with the current user's id, type and colorType, and the activity finishes
 * with RESULT_OK.
 */
package com.obnolia.wh41nv.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnolia.wh41nv.R;
import com.obnolia.wh41nv.model.MomentModel;
import com.obnolia.wh41nv.utils.UserUtil;
import com.obnolia.wh41nv.view.LabelDialog;

import io.realm.Realm;
import io.realm.RealmResults;

public class ShareActivity extends AppCompatActivity {

    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.shareTv)
    TextView shareTv;
    @BindView(R.id.emojiTv)
    TextView emojiTv;
    @BindView(R.id.bgColorTv)
    TextView bgColorTv;
    @BindView(R.id.color1)
    TextView color1;
    @BindView(R.id.color2)
    TextView color2;
    @BindView(R.id.color3)
    TextView color3;
    @BindView(R.id.color4)
    TextView color4;
    @BindView(R.id.color5)
    TextView color5;
    @BindView(R.id.label1)
    TextView label1;
    @BindView(R.id.label2)
    TextView label2;
    @BindView(R.id.label3)
    TextView label3;
    @BindView(R.id.label4)
    TextView label4;
    @BindView(R.id.label5)
    TextView label5;
    @BindView(R.id.label6)
    TextView label6;
    @BindView(R.id.label7)
    TextView label7;
    @BindView(R.id.label8)
    TextView label8;
    @BindView(R.id.label9)
    TextView label9;
    @BindView(R.id.labelMore)
    RelativeLayout labelMore;
    @BindView(R.id.labelTv)
    TextView labelTv;
    @BindView(R.id.contentEt)
    EditText contentEt;

    /**
     * The nine quick label views show indices 1 to 9; this file never reads index 0 or indices
     * from 10 onward.
     */
    private String[] labels = new String[]{"干杯", "追剧", "电影", "看书", "加班", "出差", "生病", "失眠", "做饭", "躺尸", "健身", "出去浪", "学习", "单恋", "堵车", "吐槽", "追星", "做白日梦", "充电", "撸猫", "吃货"};

    /**
     * type comes from the launching intent and is stored on the saved moment; colorType starts at
     * 4, matching color4, and changes when a colour view is tapped.
     */
    private int type;
    private int colorType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);

        // A missing extra gives 0, which, like any value outside 1 to 9, falls to default and
        // leaves emojiTv's background as the layout set it; type 3, for example, shows emoji3.
        type = getIntent().getIntExtra("type", 0);
        colorType = 4;

        switch (type) {
            case 1:
                emojiTv.setBackgroundResource(R.mipmap.emoji1);
                break;
            case 2:
                emojiTv.setBackgroundResource(R.mipmap.emoji2);
                break;
            case 3:
                emojiTv.setBackgroundResource(R.mipmap.emoji3);
                break;
            case 4:
                emojiTv.setBackgroundResource(R.mipmap.emoji4);
                break;
            case 5:
                emojiTv.setBackgroundResource(R.mipmap.emoji5);
                break;
            case 6:
                emojiTv.setBackgroundResource(R.mipmap.emoji6);
                break;
            case 7:
                emojiTv.setBackgroundResource(R.mipmap.emoji7);
                break;
            case 8:
                emojiTv.setBackgroundResource(R.mipmap.emoji8);
                break;
            case 9:
                emojiTv.setBackgroundResource(R.mipmap.emoji9);
                break;
            default:
                break;
        }

        // label1 shows labels[1], not labels[0]. onViewClicked uses the same offset, so each
        // view's text matches the label it selects.
        label1.setText(labels[1]);
        label2.setText(labels[2]);
        label3.setText(labels[3]);
        label4.setText(labels[4]);
        label5.setText(labels[5]);
        label6.setText(labels[6]);
        label7.setText(labels[7]);
        label8.setText(labels[8]);
        label9.setText(labels[9]);
    }


    @OnClick({R.id.backTv, R.id.shareTv, R.id.color1, R.id.color2, R.id.color3, R.id.color4, R.id.color5, R.id.label1, R.id.label2, R.id.label3, R.id.label4, R.id.label5, R.id.label6, R.id.label7, R.id.label8, R.id.label9, R.id.labelMore, R.id.bgColorTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.shareTv:
                // Whitespace-only input counts as empty: the toast shows and the method returns
                // before Realm is opened, so nothing is saved and the screen stays open.
                if (contentEt.getText().toString().trim().equals("")) {
                    Toast.makeText(ShareActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                Realm realm = Realm.getDefaultInstance();
                // The new id is the number of moments already stored; with three saved moments the
                // new one gets id 3.
                RealmResults<MomentModel> results = realm.where(MomentModel.class).findAll();
                int size = results.size();
                // The count is taken before beginTransaction, and createObject and every setter
                // run inside the transaction, because Realm allows writes to managed objects only
                // during an open write transaction.
                realm.beginTransaction();
                MomentModel momentModel = realm.createObject(MomentModel.class);
                momentModel.setId(size);
                momentModel.setLike(0);
                momentModel.setContent(contentEt.getText().toString().trim());
                // Requires a current user from UserUtil; the moment is stored under that user's
                // id.
                momentModel.setUserId(UserUtil.getUser().getId());
                momentModel.setType(type);
                momentModel.setColorType(colorType);
                realm.commitTransaction();
                // The instance from getDefaultInstance is closed right after commit, and RESULT_OK
                // tells the caller a moment was added.
                realm.close();
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.color1:
                // Each colour view records colorType and previews the matching drawable on
                // bgColorTv, so the stored number and the preview stay in step.
                colorType = 1;
                bgColorTv.setBackgroundResource(R.drawable.bg_content1);
                break;
            case R.id.color2:
                colorType = 2;
                bgColorTv.setBackgroundResource(R.drawable.bg_content2);
                break;
            case R.id.color3:
                colorType = 3;
                bgColorTv.setBackgroundResource(R.drawable.bg_content3);
                break;
            case R.id.color4:
                colorType = 4;
                bgColorTv.setBackgroundResource(R.drawable.bg_content4);
                break;
            case R.id.color5:
                colorType = 5;
                bgColorTv.setBackgroundResource(R.drawable.bg_content5);
                break;
            case R.id.label1:
                // Each quick label view copies the same labels entry it displays into labelTv.
                labelTv.setText(labels[1]);
                break;
            case R.id.label2:
                labelTv.setText(labels[2]);
                break;
            case R.id.label3:
                labelTv.setText(labels[3]);
                break;
            case R.id.label4:
                labelTv.setText(labels[4]);
                break;
            case R.id.label5:
                labelTv.setText(labels[5]);
                break;
            case R.id.label6:
                labelTv.setText(labels[6]);
                break;
            case R.id.label7:
                labelTv.setText(labels[7]);
                break;
            case R.id.label8:
                labelTv.setText(labels[8]);
                break;
            case R.id.label9:
                labelTv.setText(labels[9]);
                break;
            case R.id.labelMore:
                // A new dialog view and AlertDialog are built on each tap; both are final so the
                // listener below can reach them.
                final LabelDialog labelDialog = new LabelDialog(ShareActivity.this);
                final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(labelDialog).create();//创建对话框
                alertDialog.getWindow().setBackgroundDrawableResource(R.color.t);
                // Bottom gravity, zero decor padding and a width set to the display width make the
                // dialog span the full screen width along the bottom edge.
                alertDialog.getWindow().setGravity(Gravity.BOTTOM);
                alertDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                Display display = this.getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
                WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();//获取对话框当前的参数值
                params.width = display.getWidth(); //宽度设置为屏幕
                alertDialog.getWindow().setAttributes(params);//设置生效
                // Choosing a label in the dialog puts that string in labelTv and closes the
                // dialog.
                labelDialog.onClickListener(new LabelDialog.onItemClickListener() {
                    @Override
                    public void onClick(String s) {
                        labelTv.setText(s);
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
                break;
            default:
                break;
        }
    }
}
