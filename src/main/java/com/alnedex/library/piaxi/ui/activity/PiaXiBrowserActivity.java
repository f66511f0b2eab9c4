/*
 * Sets the layout and title bar through the base class, enables JavaScript on the WebView, and
 * loads the URL passed as extra browser_url. The title is left empty.
 */
package com.alnedex.library.piaxi.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alnedex.library.piaxi.R;

/**
 * Shows the page at extra browser_url inside the module.
 */
public class PiaXiBrowserActivity extends TitleBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = findViewById(R.id.piaxi_browser_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps loading inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("browser_url");
        // Without the extra, nothing is loaded and the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.piaxi_browser_activity;
    }

    @Override
    public String getTitleText() {
        return "";
    }
}
