/*
 * Stand-in for com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop, the analytics SDK's web
 * view hooks, called beside the page loads (which the app makes itself). The JavaScript bridge is
 * off here (SAConfigOptions.enableJavaScriptBridge(false) in the app), so nothing is injected.
 */
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.view.View;

import java.util.Map;

public final class JSHookAop {
    private JSHookAop() {
    }

    public static void loadUrl(View webView, String url) {
    }

    public static void loadUrl(View webView, String url, Map<String, String> headers) {
    }

    public static void loadData(View webView, String data, String mimeType, String encoding) {
    }
}
