/*
 * Routes an order-list scheme to the my-order screen. A logged-out user gets only a login
 * broadcast that carries the page type and the source page. Otherwise a non-empty orderTypes query
 * parameter leads to doOrderType, which also stores that value under KEY_ORDER_TAB, and anything
 * else leads to doOrderList. Both helpers map the tab query parameter to KEY_ORDER_PAGE, open the
 * same screen and return true.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;

/**
 * 订单列表
 */

public class OrderList extends AbsEvent {

    @Override
    public boolean doEvent(Context context, View webView, Uri uri, Object bean, String sourcePage) {
        if (!LoginUtils.isLogined(context)) {
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            return true;
        }
        // For example, ?orderTypes=x&tab=2 takes doOrderType and opens the screen with
        // KEY_ORDER_TAB set to x and KEY_ORDER_PAGE set to 2.
        String orderTypes = uri.getQueryParameter("orderTypes");
        if (!StringUtils.isEmpty(orderTypes)) {//跳转哪个商城的订单页
            return doOrderType(context, orderTypes, uri);
        } else {//跳转我的页的订单列表
            return doOrderList(context, uri);
        }
    }

    private boolean doOrderList(Context context, Uri uri) {
        Bundle bundle = new Bundle();
        try {
            int tab = -1;
            // The tab is matched as an exact string, so only "0" to "3" set it and anything else,
            // such as "4" or " 1", leaves -1. When the parameter is missing, getQueryParameter
            // yields null, switching on null throws NullPointerException, and the catch below
            // still opens the screen.
            switch (uri.getQueryParameter("tab")) {
                case "0":
                    tab = 0;
                    break;
                case "1":
                    tab = 1;
                    break;
                case "2":
                    tab = 2;
                    break;
                case "3":
                    tab = 3;
                    break;
                default:
                    break;
            }
            // Only tabs 0 to 3 write KEY_ORDER_PAGE. For -1 the bundle carries no page key, which
            // leaves the choice of page to the order screen.
            switch (tab) {
                case 0:
                    bundle.putInt("KEY_ORDER_PAGE", 0);
                    break;
                case 1:
                    bundle.putInt("KEY_ORDER_PAGE", 1);
                    break;
                case 2:
                    bundle.putInt("KEY_ORDER_PAGE", 2);
                    break;
                case 3:
                    bundle.putInt("KEY_ORDER_PAGE", 3);
                    break;
                default:
                    break;
            }
            UIHelper.showSimpleBack(context, SimpleBackPage.MY_ORDER, bundle);
        } catch (Exception e) {
            e.printStackTrace();
            UIHelper.showSimpleBack(context, SimpleBackPage.MY_ORDER, bundle);
        }
        return true;
    }

    private boolean doOrderType(Context context, String orderTypes, Uri uri) {
        Bundle bundle = new Bundle();
        // KEY_ORDER_TAB is put before the try, so it reaches the fallback call even when reading
        // the tab throws.
        bundle.putString("KEY_ORDER_TAB", orderTypes);
        try {
            int tab = -1;
            // This is the same mapping as in doOrderList. A missing tab throws here and reaches
            // the catch with only KEY_ORDER_TAB in the bundle.
            switch (uri.getQueryParameter("tab")) {
                case "0":
                    tab = 0;
                    break;
                case "1":
                    tab = 1;
                    break;
                case "2":
                    tab = 2;
                    break;
                case "3":
                    tab = 3;
                    break;
                default:
                    break;
            }
            switch (tab) {
                case 0:
                    bundle.putInt("KEY_ORDER_PAGE", 0);
                    break;
                case 1:
                    bundle.putInt("KEY_ORDER_PAGE", 1);
                    break;
                case 2:
                    bundle.putInt("KEY_ORDER_PAGE", 2);
                    break;
                case 3:
                    bundle.putInt("KEY_ORDER_PAGE", 3);
                    break;
                default:
                    break;
            }
            UIHelper.showSimpleBack(context, SimpleBackPage.MY_ORDER, bundle);
        } catch (Exception e) {
            e.printStackTrace();
            UIHelper.showSimpleBack(context, SimpleBackPage.MY_ORDER, bundle);
        }
        return true;
    }

}
