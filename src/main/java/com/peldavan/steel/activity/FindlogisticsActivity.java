/*
 * Shows the logistics page at STEConstants.URL_FINDLOGISTICS in a WebView with JavaScript and
 * cookies enabled. Every navigation the page attempts is redirected back to that same URL. A
 * JavaScript bridge registered as bindJs lets the page close this activity or open LoginActivity.
 */
package com.peldavan.steel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.peldavan.steel.R;
import com.peldavan.steel.utils.STEConstants;

/**
 * 查询物流
 */
public class FindlogisticsActivity extends Activity {
    private WebView news_webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsdetail);
        news_webview = (WebView) findViewById(R.id.news_webview);

        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookie control on the WebView exists only from API 21; older versions fall
        // back to accepting cookies globally.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.setAcceptThirdPartyCookies(news_webview, true);
        } else {
            cookieManager.setAcceptCookie(true);
        }

        CookieManager.setAcceptFileSchemeCookies(true);
        WebSettings settings = news_webview.getSettings();
        settings.setJavaScriptEnabled(true);
        news_webview.loadUrl(STEConstants.URL_FINDLOGISTICS);

        news_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The requested url is ignored and the fixed URL reloaded, so links cannot take
                // the WebView to another page.
                view.loadUrl(STEConstants.URL_FINDLOGISTICS);
                return true;
            }
        });
        // The page reaches these methods through the global name bindJs; on API 17 and above only
        // methods annotated with @JavascriptInterface are callable.
        news_webview.addJavascriptInterface(new JavaScriptInterface(), "bindJs");

    }

    private class JavaScriptInterface {
        @JavascriptInterface
        public void b() {
            finish();
        }

        @JavascriptInterface
        public void appLogin() {
            Intent intent = new Intent(FindlogisticsActivity.this,
                    LoginActivity.class);
            FindlogisticsActivity.this.startActivity(intent);
        }


    }
}
