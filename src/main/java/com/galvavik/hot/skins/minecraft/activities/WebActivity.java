/*
 * Opens a bare WebView as the whole screen and, when asked for the privacy policy, fills it with
 * the HTML text from PrivatePolicy.
 */
package com.galvavik.hot.skins.minecraft.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.galvavik.hot.skins.minecraft.utils.htmls.PrivatePolicy;

/**
 * Shows a page in a WebView; the "type" extra "private" picks the privacy policy.
 */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);

        // Any other or missing type leaves the page blank.
        if ("private".equals(getIntent().getStringExtra("type"))) {
            webView.loadDataWithBaseURL(null, PrivatePolicy.getText(this), "text/html", "UTF-8", null);
        }
    }
}
