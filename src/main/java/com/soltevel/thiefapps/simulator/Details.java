/*
 * Builds the article screen from two extras that the starting intent carries: the title and the
 * HTML body.
 */
package com.soltevel.thiefapps.simulator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.soltevel.thiefapps.simulator.module.ourWebView;

/**
 * Shows one article: the "title" extra as the screen's title and the "detail" HTML in a WebView
 * that opens tapped links in place.
 */
public class Details extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.setWebViewClient(new ourWebView());
        // With a null base URL, relative links have no site to resolve against, so links in the
        // HTML need full addresses.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("detail"), "text/html", "UTF-8", null);
    }
}
