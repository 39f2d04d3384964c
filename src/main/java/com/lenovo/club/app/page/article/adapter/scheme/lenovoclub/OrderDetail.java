/*
 * Opens the order detail page for the orderCode query parameter, but first requires login. Every
 * other query parameter is forwarded to the page. Returns false when the order code is missing or
 * any step throws.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.UIHelper;

import java.util.HashMap;

public class OrderDetail extends AbsEvent {
    @Override
    public boolean doEvent(Context context, View parent, Uri uri, Object data, String sourceActionLog) {
        // Without login, a login request is sent as a local broadcast tagged with the source
        // action, and true is returned so the link counts as handled though no order page opens.
        if (!LoginUtils.isLogined(context)) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE",sourceActionLog);
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            return true;
        }
        try {
            String orderCodeStr = uri.getQueryParameter("orderCode");
            if (orderCodeStr == null || TextUtils.isEmpty(orderCodeStr)) {
                return false;
            }
            HashMap<String, String> jsonMap = new HashMap<>();
            // Extra parameters become the "json" map; for example ?orderCode=123&from=push yields
            // orderCode "123" and json {from=push}. A repeated key keeps only its first value,
            // since getQueryParameter returns the first.
            for (String key : uri.getQueryParameterNames()) {
                if (!"orderCode".equals(key)) {
                    try {
                        jsonMap.put(key, uri.getQueryParameter(key));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("orderCode", orderCodeStr);
            // The map is attached only when non-empty, so a link with a bare orderCode sends no
            // "json" entry.
            if (!jsonMap.isEmpty()) {
                bundle.putSerializable("json", jsonMap);
            }
            UIHelper.showSimpleBack(context, SimpleBackPage.ORDER_DETAIL, bundle);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
