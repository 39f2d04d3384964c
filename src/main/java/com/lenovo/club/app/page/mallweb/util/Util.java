/*
 * Static helpers for mall web pages: dialing a number, applying fixed WebView settings, showing a
 * centered toast, and keeping a shared list of URL entries that getUrlForType searches by type.
 */
package com.lenovo.club.app.page.mallweb.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.lenovo.club.app.page.mallweb.bean.CommonUrlChildBean;

import java.util.List;

public class Util {
    /**
     * Shared by all callers; setCommonUrlDetail replaces it, and null means nothing is loaded.
     */
    public static List<CommonUrlChildBean> commonUrlDetail;

    public static void callContact(Activity activity, String mobile) {
        Uri uri = Uri.parse("tel:" + mobile);
        // ACTION_DIAL fills in the number without placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void setVewSettings(WebSettings settings) {
        if(settings==null){
            return;
        }

        // Pages always load from the network, and form data and passwords are not saved.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
    }


    public static void showToast(Context context, String string) {
        Toast toast = Toast.makeText(context.getApplicationContext(), string, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    public static void setCommonUrlDetail(List<CommonUrlChildBean> commonUrlDetail) {
        Util.commonUrlDetail = commonUrlDetail;
    }

    /**
     * Returns the URL of the first non-null entry whose type matches: its release URL when the
     * platform is "1", otherwise its UAT URL. Returns null for a null or empty list, or when
     * nothing matches.
     */
    public static String getUrlForType(String type) {

        if (commonUrlDetail == null) {
            return null;
        }
        if (commonUrlDetail == null || commonUrlDetail.size() == 0) {
            return null;
        }

        for (CommonUrlChildBean t : commonUrlDetail) {
            if (t != null) {
                if (t.getType().equals(type)) {
                    if (t.getPlatform().equals("1")) {
                        return t.getReleaseUrl();
                    } else {
                        return t.getUatUrl();
                    }
                }
            }
        }
        return null;

    }
}
