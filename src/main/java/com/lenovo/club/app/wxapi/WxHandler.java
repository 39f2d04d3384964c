/*
 * Starts a WeChat payment from a JSON order string. A lazily created shared instance holds the SDK
 * handle. initWX builds the handle and registers it with the configured app id. startPay then
 * checks that the client is installed, parses the order into a PayReq and sends it. Failures
 * before sending are reported through the same local failure broadcast that the payment result
 * activity uses.
 */
package com.lenovo.club.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.util.ThirdSDKHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class WxHandler {
    private static WxHandler instance;
    private IWXAPI api;
    private Activity mActivity;

    /**
     * Synchronized so concurrent first callers still share one instance.
     */
    public synchronized static WxHandler getInstance() {
        if (instance == null) {
            instance = new WxHandler();
        }
        return instance;
    }

    public void initWX(Activity activity, String payInfo) {
        String app_id = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
        // With no app id nothing is sent and no failure is broadcast, and any earlier handle is
        // kept.
        if (TextUtils.isEmpty(app_id)) return;
        // A new handle replaces the previous one on each call, built on the application context
        // rather than the activity.
        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), null);
        api.registerApp(app_id);
        startPay(payInfo);
    }

    private void startPay(String payInfo) {
        //检测微信是否安装
        if (!api.isWXAppInstalled()) {
            AppContext.showToast("您尚未安装微信客户端");
            Intent intent = new Intent("INTENT_ACTION_PAY_FAILURE");
            intent.setPackage("com.lenovo.club.app");
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            return;
        }
        try {
            if (!TextUtils.isEmpty(payInfo)) {
                // All seven keys are required; a missing one throws, is caught, and a failure
                // is broadcast.
                JSONObject json = new JSONObject(payInfo);
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = json.getString("package");
                req.sign = json.getString("sign");
                api.sendReq(req);
            } else {
                // An empty order only shows a toast; no broadcast is sent, so listeners hear
                // nothing.
                AppContext.showToast("订单信息有误!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent("INTENT_ACTION_PAY_FAILURE");
            intent.setPackage("com.lenovo.club.app");
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
        }
    }

    public boolean check() {
        // api is set only by initWX, so calling this earlier throws NullPointerException.
        return api.getWXAppSupportAPI() >= 570425345;
    }
}
