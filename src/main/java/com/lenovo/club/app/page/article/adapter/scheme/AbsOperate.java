/*
 * Base class for handlers tied to one URI scheme; the constructor stores the scheme and derives
 * the prefix "scheme:". belongsTo tests a URI against that prefix, and crop strips it after
 * validation. checkParams turns an "a=1&b=2" style string into a map for subclasses, which
 * implement operate.
 */
package com.lenovo.club.app.page.article.adapter.scheme;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.search.Banner;

import java.util.HashMap;
import java.util.Locale;

public abstract class AbsOperate {
    public String TAG = getClass().getSimpleName();
    private String scheme;
    private String uriPrefix;

    public AbsOperate(String scheme) {
        this.scheme = scheme;
        // For a scheme "demo", the prefix is "demo:".
        this.uriPrefix = scheme + ":";
    }

    public abstract boolean operate(Context context, View view, Banner banner, String data);

    public String crop(String uri) {

        if (StringUtils.isEmpty(uri)) {
            return "";
        }
        // A non-matching URI is logged and yields "", the same result as an empty URI.
        if (!belongsTo(uri)) {
            Logger.error(IllegalArgumentException.class.getSimpleName(), String.format(
                    "URI [%1$s] doesn't have expected scheme [%2$s]", uri, scheme));
            return "";
        }

        // "demo:page?id=1" becomes "page?id=1".
        return uri.substring(uriPrefix.length());
    }

    public boolean belongsTo(String uri) {
        // Only the URI is lowercased, using the US locale; the prefix is compared exactly as it
        // was built. A null URI would throw here, which crop avoids by checking for empty first.
        return uri.toLowerCase(Locale.US).startsWith(uriPrefix);
    }

    /**
     * Each pair is split at its first '=' and later duplicate keys overwrite earlier ones. For
     * example, "a=1&b=x=y" gives {a=1, b=x=y}, and "a&b" gives an empty map while "a" alone
     * returns null.
     */
    public HashMap<String, String> checkParams(String params) {
        HashMap<String, String> mapParams = new HashMap<>();
        try {
            if (TextUtils.isEmpty(params)) {
                return mapParams;
            }
            if (params.contains("&")) {
                String[] pars = params.split("&");
                if (pars.length > 0) {
                    for (String p : pars) {
                        if (!TextUtils.isEmpty(p) && p.contains("=")) {
                            mapParams.put(p.substring(0, p.indexOf("=")), p.substring(p.indexOf("=") + 1));
                        }
                    }
                }
            } else if (params.contains("=")) {
                mapParams.put(params.substring(0, params.indexOf("=")), params.substring(params.indexOf("=") + 1));
            } else {

                return null;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapParams;
    }
}
