package com.lenovo.club.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.service.utils.Logger;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.net.URI;

public class URLWhiteListHelper {
    private static final String TAG = "URLWhiteListHelper";

    public static boolean isAvailable(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        URI uri = null;
        try {
            uri = URI.create(url);
            String host = uri.getHost();
            if (StringUtils.isEmpty(host)) {
                return false;
            }
            return Switch.isLenovoDomain(host);
        } catch (Exception e) {
            return false;
        }
    }

    public static String filterFileScheme(String url, String defUrl) {
        if (StringUtils.isEmpty(url)) {
            return defUrl;
        }
        String[] fileSchems = new String[]{
                "file://",
                "javascript:",
                "intent:",
                "content:",
                "sms:",
                "tel:",
                "mailto:",
                "geo:",
                "market:"
        };
        for (String fileSchem : fileSchems) {
            if (url.startsWith(fileSchem)) {
                return defUrl;
            }
        }
        return url;
    }

    public static String filterFileShceme(String url, String defUrl) {
        if (StringUtils.isEmpty(url)) {
            return defUrl;
        }
        String fileSchem = "file://";
        return url.startsWith(fileSchem) ? defUrl : url;
    }

    public static String filterUrl(String url, String baseHost, String defUrl) {
        if (StringUtils.isEmpty(url)) {
            return defUrl;
        }
        Uri uri = Uri.parse(url);
        if (uri.getHost() == null) {
            return defUrl;
        }
        if (uri.getHost().equals(baseHost) || uri.getHost().endsWith("." + baseHost)) {
            return url;
        }
        return defUrl;
    }

    public static void openExternalUrlByBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            AppContext.showToastOnResumedActivity("暂不支持此链接");
            return;
        }
        if (!(context instanceof Activity)) {
            AppContext.showToastOnResumedActivity("暂不支持此链接");
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            AppContext.showToastOnResumedActivity("暂不支持此链接");
            return;
        }
        activity.runOnUiThread(() -> DialogHelp.getConfirmDialog(activity, "暂不支持此链接，是否使用浏览器打开？", (dialog, which) -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            } catch (Exception e) {
                Logger.error(TAG, "Failed to open URL in browser: " + url, e);
                try {
                    DialogHelp.getMessageDialog(activity, "未检测到相关浏览器,请安装后重试.").create().show();
                } catch (Exception dialogException) {
                    Logger.error(TAG, "Failed to show error dialog", dialogException);
                }
            }
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);


        }).show());

    }
}
