/*
 * Loop body for the five-minute probe: while armed, it calls PreService.probe with the SDK header
 * params and the name "probe", then sleeps five minutes. Any round that ends without a result,
 * whether the call threw or returned null, sends a local broadcast asking the app to refresh its
 * secret. The volatile isStill flag, set by taskReady and cleared by stopTask, is read once per
 * round. An interrupt during the sleep ends the loop at once.
 */
package com.lenovo.club.app.heart;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.service.config.HeaderParamsImpl;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.common.ProbeResult;
import com.lenovo.club.common.service.PreService;
import com.lenovo.club.commons.MatrixException;

public class ProbSecretRunnable implements Runnable {

    private volatile boolean isStill = false;

    private static final String TAG = "ProbSecretRunnable";

    private static final long INTERVAL = 1000 * 60 * 5;

    private Context mContext;

    public ProbSecretRunnable(Context context) {
        this.mContext = context;
    }

    public void taskReady() {
        this.isStill = true;
    }

    public void stopTask() {
        this.isStill = false;
    }

    public boolean isReady() {
        return this.isStill;
    }

    @Override
    public void run() {
        PreService preService = new PreService();
        ProbeResult result;
        while (isStill) {
            // Cleared at the start of each round so that a failure is not hidden by the previous
            // round's result.
            result = null;
            try {
                HeaderParamsImpl headerParams = SDKRequestConfig.getInstance().getSdkHederParams();
                result = preService.probe(headerParams, "probe");
            } catch (MatrixException e) {
                e.printStackTrace();
                Logger.debug(TAG, "ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
            } catch (Exception e) {
                Logger.debug("Error", "ErrorCode= " + 33333 + " ;Error_cn=" + "网络异常，请稍后再试...");
                e.printStackTrace();
            } finally {
                // Covers every outcome of the call, since finally runs after both a return and an
                // exception.
                if (result != null) {
                    Logger.debug(TAG, "收到探针消息，成功...");
                } else {
                    // ask the app to refresh its secret when the probe fails
                    Intent intent = new Intent("com.lenovo.club.action.REFRESH_SECRET");
                    intent.setPackage("com.lenovo.club.app");
                    // Sent through LocalBroadcastManager, so only receivers registered with it in
                    // this process get it, once per failed round, which is at most once every five
                    // minutes.
                    LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
                    Logger.debug(TAG, "探针调用失败, error....");
                }
            }

            try {
                Thread.sleep(INTERVAL);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and leaves the loop, so an interrupt ends the thread
                // without waiting for stopTask.
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

}
