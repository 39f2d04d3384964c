/*
 * Runs an Alipay payment off the main thread and turns the SDK's result into an in-app broadcast.
 * getInstance creates one shared instance, and initAliPay must store an Activity before pay or
 * getSDKVersion are used. pay starts a new thread that calls PayTask.payV2 and posts the result
 * map to mHandler. handleMessage maps resultStatus to a success, cancel or failure intent sent
 * through LocalBroadcastManager.
 */
package com.lenovo.club.app.page.shopcart.alipay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.sdk.app.PayTask;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.service.utils.Logger;

import java.util.Map;

/**
 *
 * 支付宝支付处理
 */

public class AlipayHandler {

    /**
     * Value of Message.what that pay sets and handleMessage switches on to find the payment
     * result.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_CHECK_FLAG = 2;
    /**
     * Shared by every caller of the singleton and replaced by each initAliPay call; it is read on
     * the payment thread.
     */
    private Activity mActivity;
    private static AlipayHandler instance;

    private AlipayHandler() {

    }

    /**
     * Synchronized so that concurrent first calls still create a single instance; mHandler is
     * built here too, on the calling thread.
     */
    public static synchronized AlipayHandler getInstance() {
        if (instance == null) {
            instance = new AlipayHandler();
        }

        return instance;
    }

    /**
     * 支付宝相关参数初始化
     *
     * @param activity
     */
    public void initAliPay(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 支付宝支付.
     *
     * @param payInfo 支付信息
     */
    public void pay(final String payInfo) {
        // If mActivity is null or finishing when the thread runs, nothing is posted, so no pay
        // broadcast of any kind is sent.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                if(mActivity!=null){
                    if(!mActivity.isFinishing()){
                        PayTask alipay = new PayTask(mActivity);
                        // payV2 blocks until the payment flow returns, which is why it runs on its
                        // own thread.
                        Map<String, String> result = alipay.payV2(payInfo, true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        // Delivers the result map to mHandler, so handleMessage runs on mHandler's
                        // Looper thread, not the payment thread.
                        mHandler.sendMessage(msg);
                    }
                }

            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 获取支付宝 SDK 版本号.
     */
    public void getSDKVersion() {
        // Needs initAliPay to have been called, since PayTask is built from mActivity.
        PayTask payTask = new PayTask(mActivity);
        String version = payTask.getVersion();

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the singleton.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    Logger.debug("native_pay","支付宝支付："+resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent("INTENT_ACTION_PAY_SUCCESS");
                        // Each branch restricts the intent to the app's package; receivers must be
                        // registered with LocalBroadcastManager to get it.
                        intent.setPackage("com.lenovo.club.app");
                        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);

                    } else if (TextUtils.equals(resultStatus, "6001")) { // 判断resultStatus 为“6001”则代表取消支付

                        Intent intent = new Intent("INTENT_ACTION_PAY_CANCEL");
                        intent.setPackage("com.lenovo.club.app");
                        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 8000 也按支付成功处理
                        Intent intent = new Intent("INTENT_ACTION_PAY_SUCCESS");
                        intent.setPackage("com.lenovo.club.app");
                        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    } else {
                        // 其他值就判断为支付失败

                        Intent intent = new Intent("INTENT_ACTION_PAY_FAILURE");
                        intent.setPackage("com.lenovo.club.app");
                        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
