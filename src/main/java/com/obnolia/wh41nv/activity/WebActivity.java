/*
 * Displays a web page inside the app. jump puts the address in the "url" extra and starts this
 * screen, and onCreate inflates activity_web and loads that extra into its WebView. The backTv
 * view closes the screen.
 */
package com.obnolia.wh41nv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obnolia.wh41nv.R;

/**
 * Shows the page at the "url" extra.
 */
public class WebActivity extends AppCompatActivity {

    /**
     * Callers pass the whole address, and it is read back under the same "url" key in onCreate.
     */
    public static void jump(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView webView = findViewById(R.id.webView);
        // Links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        findViewById(R.id.backTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends only this screen, so the user is back on whichever screen called jump.
                finish();
            }
        });
    }
}
