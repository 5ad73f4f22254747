// Stand-in for the ad SDK's in-app browser (the served SDK holds other classes under these names):
// a WebView that reports progress and page events to its listener.
package com.facebook.ads.internal.view.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class f extends WebView {
    public f(Context context, final f$a listener) {
        super(context);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.a(url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                listener.b(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.c(url);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                listener.a(progress);
            }
        });
    }
}
