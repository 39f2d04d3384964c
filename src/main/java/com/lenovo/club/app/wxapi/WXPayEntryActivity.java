/*
 * Receives payment results from the WeChat SDK, relays them as local broadcasts, then closes.
 * onCreate and onNewIntent hand the incoming intent to the SDK, which calls back onReq or onResp.
 * For type 5 responses, onResp maps the error code to a success, cancel or failure action. After
 * any response it finishes the activity. APM timing records a node start in onCreate and the
 * matching end in onResume.
 */
package com.lenovo.club.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.ThirdSDKHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Opens the timing node that onResume closes with the same 1005 and -996 pair.
        ApmNodeManager.INSTANCE.recordNodeStart(1005,-996,200,"com/lenovo/club/app/wxapi/WXPayEntryActivity","onCreate","(Landroid/os/Bundle;)V",this);
        super.onCreate(savedInstanceState);
        Logger.debug("WXPayEntryActivity","onCreate==");
        setContentView(R.layout.pay_result);
        String app_id = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
        // Without an app id, api stays null and the layout shows, but no result is handled or
        // broadcast; onNewIntent then skips handling too.
        if (TextUtils.isEmpty(app_id)) return;
        api = WXAPIFactory.createWXAPI(this, app_id);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ApmNodeManager.INSTANCE.recordNodeEnd(1005,-996,"com/lenovo/club/app/wxapi/WXPayEntryActivity","onResume","()V",this);
        ApmNodeManager.INSTANCE.recordNodeEnd(1001,-998,"com/lenovo/club/app/wxapi/WXPayEntryActivity","onResume","()V",this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Stored so later getIntent calls see the newest intent.
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.debug("native_pay", "微信支付：" + resp.getType());
        // Only responses of type 5 broadcast anything; other types just close the activity.
        if (resp.getType() == 5) {
            // errCode is compared as text: 0 maps to success, -2 to cancel, and any other value to
            // failure.
            if (String.valueOf(resp.errCode).equals("0")) {
                Intent intent = new Intent("INTENT_ACTION_PAY_SUCCESS");
                intent.setPackage("com.lenovo.club.app");
                // LocalBroadcastManager delivers only to receivers registered in this process.
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            } else if (String.valueOf(resp.errCode).equals("-2")) {//用户取消微信支付
                Intent intent = new Intent("INTENT_ACTION_PAY_CANCEL");
                intent.setPackage("com.lenovo.club.app");
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            } else {
                Intent intent = new Intent("INTENT_ACTION_PAY_FAILURE");
                intent.setPackage("com.lenovo.club.app");
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            }
        }
        finish();
    }
}
