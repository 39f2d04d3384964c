/*
 * Exposes checkout entry points to page JavaScript through the WebView bridge, each choosing
 * between the native settlement screen and a web fallback. Every entry moves to the UI thread,
 * records a click event built from the WebView's current URL and title, then asks
 * CheckCheckoutSwitchHelper whether native checkout is on. The answer is stored in the shared
 * static Switch.checkoutStatus. When it is on, the order parameters are packed into a Bundle and
 * MALL_SETTLEMENT_NEW_PAGE is opened. When it is off, the WebView loads the fallback URL the page
 * supplied. The two older overloads take separate string arguments, while toAppCheckout takes one
 * JSON object.
 */
package com.lenovo.club.app.page.mallweb.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.page.goods.widget.DetailCallback;
import com.lenovo.club.app.page.mall.cashier.GoCashierHelper;
import com.lenovo.club.app.page.mallweb.bean.CheckoutBean;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.CheckCheckoutSwitchHelper;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.app.util.UIHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

/**
 * Bridge object whose annotated public methods page script can call; mWebView and mActivity are
 * inherited from the base class that the constructor feeds.
 */
public class CheckOutJavaScriptInterface extends JavaScriptInterface {

    private static final String TAG = "CheckOutJavaScriptInterface";

    public CheckOutJavaScriptInterface(WebView webView, Activity activity, DetailCallback
            cb, GoCashierHelper.CashInfoListener listener) {
        super(webView, activity, cb, listener);
    }

    /**
     * 跳转去App订单提交填写地址页面
     */
    @JavascriptInterface
    @Deprecated
    public void doAppNewSettlement(final String buyType, final String token, final long tokenTimeStamp,
                                   final String defaultPayment, final String toAppUrl, final String consigneeId, final String itemId
    ) {
        // Bridge methods are invoked on a WebView background thread, so the work is posted to the
        // UI thread, where the WebView getters and the navigation below must run.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.debug("JavascriptInterface", "doAppSettlement:buyType=" + buyType + ",tokenTimeStamp=" + tokenTimeStamp + ",defaultPayment=" + defaultPayment + ",toAppUrl=" + toAppUrl+ ",consigneeId=" + consigneeId + ",itemId=" + itemId);
                // The event describes the page the user is leaving, so it is built from the
                // WebView's current URL and title before any navigation happens.
                EventInfo eventInfo = EventCompat.creatSettlementWapEventInfo(mWebView.getUrl(),
                        mWebView.getTitle());
                new ClickEvent(eventInfo).pushEvent();

                // The switch is queried on every call rather than read from Switch.checkoutStatus,
                // and the answer is written back to that static flag for other readers.
                new CheckCheckoutSwitchHelper().checkoutSwitch(new CheckCheckoutSwitchHelper.Callback() {
                    @Override
                    public void onCheckoutSwitch(boolean isOpen, String msg) {
                        Switch.checkoutStatus = isOpen;
                        Logger.info(TAG, "Switch.checkoutStatus：" + Switch.checkoutStatus);
                        if (isOpen) {
                            // The Bundle keys must match what the settlement page reads; a null
                            // argument is stored as a null string value under its key.
                            Bundle args = new Bundle();
                            args.putString("buyType", buyType);
                            args.putString("defaultPayment", defaultPayment);
                            args.putString("consigneeId", consigneeId);
                            args.putString("itemId", itemId);
                            UIHelper.showSimpleBack(mActivity, SimpleBackPage.MALL_SETTLEMENT_NEW_PAGE, args);
                        } else {
                            Logger.debug(TAG, "toAppUrl：" + toAppUrl);
                            // isNetworkUrl accepts only http and https addresses, so a null, empty
                            // or custom-scheme fallback is ignored and the current page stays
                            // shown.
                            if (URLUtil.isNetworkUrl(toAppUrl)) {
                                mWebView.loadUrl(toAppUrl);
                                // The same URL is also passed to the analytics library's JS bridge
                                // hook, after the load call.
                                JSHookAop.loadUrl(mWebView, toAppUrl);
                            }
                        }
                    }
                });

            }
        });
    }
    /**
     * 跳转去App订单提交填写地址页面
     */
    @JavascriptInterface
    @Deprecated
    public void doAppNewSettlement(final String buyType, final String token, final long tokenTimeStamp, final String defaultPayment, final String toAppUrl) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.debug("JavascriptInterface", "doAppSettlement:buyType=" + buyType + ",tokenTimeStamp=" + tokenTimeStamp + ",defaultPayment=" + defaultPayment + ",toAppUrl=" + toAppUrl);
                EventInfo eventInfo = EventCompat.creatSettlementWapEventInfo(mWebView.getUrl(),
                        mWebView.getTitle());
                new ClickEvent(eventInfo).pushEvent();

                new CheckCheckoutSwitchHelper().checkoutSwitch(new CheckCheckoutSwitchHelper.Callback() {
                    @Override
                    public void onCheckoutSwitch(boolean isOpen, String msg) {
                        Switch.checkoutStatus = isOpen;
                        Logger.info(TAG, "Switch.checkoutStatus：" + Switch.checkoutStatus);
                        if (isOpen) {
                            Bundle args = new Bundle();
                            args.putString("buyType", buyType);
                            args.putString("defaultPayment", defaultPayment);
                            UIHelper.showSimpleBack(mActivity, SimpleBackPage.MALL_SETTLEMENT_NEW_PAGE, args);
                        } else {
                            Logger.debug(TAG, "toAppUrl：" + toAppUrl);
                            if (URLUtil.isNetworkUrl(toAppUrl)) {
                                mWebView.loadUrl(toAppUrl);
                                JSHookAop.loadUrl(mWebView, toAppUrl);
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * 跳转去原生订单提交
     */
    @JavascriptInterface
    public void toAppCheckout(final String bean) {
        Logger.debug(TAG, "toAppCheckout:" + bean);
        // Parsing happens on the bridge thread before any UI work; if the JSON yields null, the
        // call does nothing: no event is logged and no page changes.
        final CheckoutBean checkoutBean = GsonTools.changeGsonToBean(bean, CheckoutBean.class);
        if (checkoutBean != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventInfo eventInfo = EventCompat.creatSettlementWapEventInfo(mWebView.getUrl(),
                            mWebView.getTitle());
                    new ClickEvent(eventInfo).pushEvent();

                    new CheckCheckoutSwitchHelper().checkoutSwitch(new CheckCheckoutSwitchHelper.Callback() {
                        @Override
                        public void onCheckoutSwitch(boolean isOpen, String msg) {
                            Switch.checkoutStatus = isOpen;
                            Logger.info(TAG, "Switch.checkoutStatus：" + Switch.checkoutStatus);
                            if (isOpen) {
                                // Each CheckoutBean field is copied under its own name, with
                                // activityType stored as an int and isXiaoshidaDeliveryType as a
                                // boolean, so the settlement page must read those two with the
                                // matching typed getters.
                                Bundle args = new Bundle();
                                args.putInt("activityType", checkoutBean.activityType);
                                args.putString("buyType", checkoutBean.buyType);
                                args.putString("defaultPayment", checkoutBean.defaultPayment);
                                args.putString("selectedCouponId", checkoutBean.selectedCouponId);
                                args.putString("consigneeId", checkoutBean.consigneeId);
                                args.putString("itemId", checkoutBean.itemId);
                                args.putString("lecooCode", checkoutBean.lecooCode);
                                args.putString("goodsNum", checkoutBean.goodsNum);

                                args.putBoolean("isXiaoshidaDeliveryType", checkoutBean.isXiaoshidaDeliveryType);
                                args.putString("lbsAddr", checkoutBean.lbsAddr);
                                args.putString("lbsCode", checkoutBean.lbsCode);
                                args.putString("lbsRegion", checkoutBean.lbsRegion);
                                UIHelper.showSimpleBack(mActivity, SimpleBackPage.MALL_SETTLEMENT_NEW_PAGE, args);
                            } else {
                                Logger.debug(TAG, "toAppUrl：" + checkoutBean.toAppUrl);
                                // The fallback URL comes from the same parsed bean, so JSON
                                // without toAppUrl gives null here and, with the switch closed,
                                // the WebView stays where it is.
                                String toAppUrl = checkoutBean.toAppUrl;
                                if (URLUtil.isNetworkUrl(toAppUrl)) {
                                    mWebView.loadUrl(toAppUrl);
                                    JSHookAop.loadUrl(mWebView, toAppUrl);
                                }
                            }
                        }
                    });

                }
            });
        }
    }
}
