/*
 * WebViewClient that loads each requested link inside the same WebView and returns true, so no
 * other app handles it.
 */
package com.soltevel.thiefapps.simulator.module;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ourWebView extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

}
