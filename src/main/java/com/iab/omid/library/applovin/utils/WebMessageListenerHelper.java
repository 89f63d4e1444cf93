/*
 * Adds and removes named web message listeners on a WebView by forwarding to static calls in
 * q2.d_2.
 */
package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import java.util.Set;

import r2.n_2;

public class WebMessageListenerHelper {

    public void addWebMessageListener(WebView webView, String str, Set<String> set, q2.d_2.a_2 listener) {
        q2.d_2.a(webView, str, set, listener);
    }

    public void removeWebMessageListener(WebView webView, String str) {
        int ignored = q2.d_2.a;
        // Removal throws UnsupportedOperationException whenever n_2.c.d() is false, so the WebView
        // is left untouched in that case.
        if (!n_2.c.d()) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        q2.d_2.b(webView).a.removeWebMessageListener(str);
    }
}
