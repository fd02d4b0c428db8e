/*
 * Shows a background image and nine emoji buttons. Tapping an emoji opens ShareActivity for a
 * result, with that emoji's number from 1 to 9 as the "type" extra. When ShareActivity returns
 * RESULT_OK for request 11, this screen closes as well. The back button just finishes.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obnolia.wh41nv.R;

public class MoodActivity extends AppCompatActivity {
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.bgIv)
    ImageView bgIv;
    @BindView(R.id.emoji1)
    TextView emoji1;
    @BindView(R.id.emoji2)
    TextView emoji2;
    @BindView(R.id.emoji3)
    TextView emoji3;
    @BindView(R.id.emoji4)
    TextView emoji4;
    @BindView(R.id.emoji5)
    TextView emoji5;
    @BindView(R.id.emoji6)
    TextView emoji6;
    @BindView(R.id.emoji7)
    TextView emoji7;
    @BindView(R.id.emoji8)
    TextView emoji8;
    @BindView(R.id.emoji9)
    TextView emoji9;
    /**
     * Created once in onCreate and reused for every emoji tap, so each putExtra("type", n)
     * overwrites the value from an earlier tap.
     */
    private Intent intent;

    /**
     * Starts this screen with no extras.
     */
    public static void jump(Context context) {
        context.startActivity(new Intent(context, MoodActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the views by id
        // in the content view.
        setContentView(R.layout.activity_mood);
        ButterKnife.bind(this);
        intent = new Intent(this, ShareActivity.class);

        initView();
    }

    private void initView() {
        // Loads the background image from a remote address into bgIv with Glide. Glide ties the
        // request to this activity's lifecycle.
        Glide.with(this).load("http://files.example//subpackage/upload/1-1/15713653204964284.png").into(bgIv);
    }

    @OnClick({R.id.backTv, R.id.emoji1, R.id.emoji2, R.id.emoji3, R.id.emoji4, R.id.emoji5, R.id.emoji6, R.id.emoji7, R.id.emoji8, R.id.emoji9})
    public void onViewClicked(View view) {
        // All ten ids arrive through the single @OnClick handler. Ids not listed in the switch do
        // nothing.
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.emoji1:
                // For example, tapping emoji3 sends type 3 with request code 11. onActivityResult
                // matches that code.
                intent.putExtra("type", 1);
                startActivityForResult(intent, 11);
                break;
            case R.id.emoji2:
                intent.putExtra("type", 2);
                startActivityForResult(intent, 11);
                break;
            case R.id.emoji3:
                intent.putExtra("type", 3);
                startActivityForResult(intent, 11);
                break;
            case R.id.emoji4:
                intent.putExtra("type", 4);
                startActivityForResult(intent, 11);
                break;
            case R.id.emoji5:
                intent.putExtra("type", 5);
                startActivityForResult(intent, 11);
                break;
            case R.id.emoji6:
                intent.putExtra("type", 6);
                startActivityForResult(intent, 11);
                break;
            case R.id.emoji7:
                intent.putExtra("type", 7);
                startActivityForResult(intent, 11);
                break;
            case R.id.emoji8:
                intent.putExtra("type", 8);
                startActivityForResult(intent, 11);
                break;
            case R.id.emoji9:
                intent.putExtra("type", 9);
                startActivityForResult(intent, 11);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel or any other result code the screen stays open, so the user can pick another
        // emoji.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
