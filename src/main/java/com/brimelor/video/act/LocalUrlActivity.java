/*
 * Shows a web page under a title bar. start packs the title and url into an intent, and initViews
 * reads them back to fill the title view and load the WebView. The remaining overrides give the
 * base activity its layout and status-bar settings.
 */
package com.brimelor.video.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brimelor.video.R;

import app.handler.LocalUrlBackClick;
import app.util.ViewUtils;

/**
 * A titled page showing an asset page or a URL; extras "title" and "msg" (the url).
 */
public class LocalUrlActivity extends BaseActivity {

    /**
     * The url goes under "msg", the key that initViews reads it back from.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, LocalUrlActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("msg", url);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        // The back button gets a debounced listener through ViewUtils, so rapid repeated taps are
        // filtered out.
        ViewUtils.setOnClick(findViewById(R.id.back_btn), new LocalUrlBackClick(this));
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        // links open in this page, not in a browser
        webView.setWebViewClient(new WebViewClient());
        // The page loads as soon as the views are set up, using the url passed in by start.
        webView.loadUrl(getIntent().getStringExtra("msg"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_url;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }
}
