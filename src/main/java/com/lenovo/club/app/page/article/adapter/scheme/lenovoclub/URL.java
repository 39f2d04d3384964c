/*
 * Opens a web address embedded after urlPath= in the URI query, and records a monitoring event
 * first. Addresses that URLWhiteListHelper does not accept are sent to the external browser
 * instead of the in-app mall web view.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.util.URLWhiteListHelper;

public class URL extends AbsEvent {

    @Override
    public boolean doEvent(Context context, View parent, Uri uri, Object data, String sourceActionLog) {
        try {
            String query = uri.getQuery();
            if (!TextUtils.isEmpty(query) && query.contains("urlPath=")) {
                String[] urlPathSplitArr = query.split("urlPath=");
                if (urlPathSplitArr.length > 1) {
                    doMonitor(context, parent, uri, urlPathSplitArr[1], sourceActionLog);
                    if(!URLWhiteListHelper.isAvailable(urlPathSplitArr[1])){
                        URLWhiteListHelper.openExternalUrlByBrowser(context,urlPathSplitArr[1]);
                        // False here means the in-app page was not opened, even though the browser
                        // was asked to open the address.
                        return false;
                    }

                    UIHelper.openMallWeb(context, urlPathSplitArr[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void doMonitor(Context context, View parent, Uri uri, String scheme , String sourceActionLog){

        Uri targetUri = Uri.parse(scheme);
        String targetQuery = targetUri.getQuery();
        // An event is recorded only when the target's own query carries pageid, with the full
        // incoming URI as its description; the example target above records pageid 4.
        if (!TextUtils.isEmpty(targetQuery) && targetQuery.contains("pageid=")) {
            String params = targetUri.getQueryParameter("pageid");
            ClubMonitor.getMonitorInstance().eventSkipWhiteListAction(params, EventType.COLLECTION,"desc="+uri.toString(),true);
        }
    }
}
