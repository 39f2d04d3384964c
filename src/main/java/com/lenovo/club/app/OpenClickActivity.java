/*
 * Handles a tap on a push notification. It reads the JPush message JSON from the launching
 * intent's data URI, or from the "JMessageExtra" extra when the URI is missing or empty. It then
 * reports the open to JPush with the message id and platform byte, logs a summary, and passes the
 * n_extras string to JPushMessageHandler.openClick. The activity has no UI of its own and finishes
 * after handling, whether or not parsing succeeds. onCreate opens an ApmNodeManager node that
 * onResume closes, and onNewIntent forwards later intents to PushAutoTrackHelper.
 */
package com.lenovo.club.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager;
import com.lenovo.club.app.jpush.util.JPushMessageHandler;
import com.lenovo.club.app.service.utils.Logger;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickActivity extends Activity {
    private static final String TAG = "OpenClickActivity";
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Opens the APM node that recordNodeEnd in onResume closes with the same first two
        // arguments; it runs before super.onCreate, so the measured span includes the whole
        // creation.
        ApmNodeManager.INSTANCE.recordNodeStart(1005, -996, 200,
                "com/lenovo/club/app/OpenClickActivity","onCreate","(Landroid/os/Bundle;)V",this);
        super.onCreate(savedInstanceState);
        handleOpenClick();
    }

    /**
     * 打开通知的点击事件处理
     */
    private void handleOpenClick() {
        String data = null;
        try {
            //从 Intent 的 data 中获取 jpush 信息
            if (getIntent().getData() != null) {
                // The data URI takes precedence; the extras string below is read only when the URI
                // is absent or its text is empty.
                data = getIntent().getData().toString();
            }
            //data 为空时从 extras 中获取 jpush 信息
            if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
                data = getIntent().getExtras().getString("JMessageExtra");
            }

        } catch (Exception e) {
            // finish only marks the activity to close; execution continues, and data keeps
            // whatever value it had when the exception was thrown.
            finish();
        }

        // With a missing or empty payload, nothing is parsed, reported or opened, and the activity
        // just finishes.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String msgId = jsonObject.optString(KEY_MSGID);
                // optInt returns 0 when rom_type is absent, and getPushSDKName reports that as
                // jpush; the cast keeps the low byte, so a value of 2 stays 2.
                byte platform = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);
                String title = jsonObject.optString(KEY_TITLE);
                String content = jsonObject.optString(KEY_CONTENT);
                // optString yields an empty string when n_extras is missing, and openClick then
                // receives that empty string.
                String extras = jsonObject.optString(KEY_EXTRAS);
                StringBuilder sb = new StringBuilder();
                sb.append("msgId:").append(String.valueOf(msgId));
                sb.append("\ntitle:").append(String.valueOf(title));
                sb.append("\ncontent:").append(String.valueOf(content));
                sb.append("\nextras:").append(String.valueOf(extras));
                sb.append("\nplatform:").append(getPushSDKName(platform));

                //上报点击
                JPushInterface.reportNotificationOpened(this, msgId, platform);

                Logger.info(TAG, "用户点击打开的通知: ==>" + sb);
                //最后处理消息数据
                JPushMessageHandler.openClick(this, extras, true, "clickPushNotification");
            } catch (JSONException e) {
                // Malformed JSON is only logged: no open is reported to JPush and no handler runs,
                // but the finish below still executes.
                Log.w(TAG, "parse notification error");
            }
        }
        // Reached after both a successful open and a parse failure, so the activity does not stay
        // on screen.
        finish();
    }

    /**
     * 获取推送平台名称
     */
    private String getPushSDKName(byte value) {
        // Codes without a case, such as 7 or anything above 8, fall through the switch and keep
        // this jpush default.
        String platformStr = "jpush";
        switch (value) {
            //jpush
            case 0:
                break;
            //华为
            case 2:
                platformStr = "huawei";
                break;
            //小米
            case 1:
                platformStr = "xiaomi";
                break;
            //OPPO
            case 4:
                platformStr = "oppo";
                break;
            //FCM
            case 8:
                platformStr = "fcm";
                break;
            //魅族
            case 3:
                platformStr = "meizu";
                break;
            //vivo
            case 5:
                platformStr = "vivo";
                break;
            //asus
            case 6:
                platformStr = "asus";
                break;
        }
        return platformStr;
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to an existing instance only goes to the analytics tracker; it is
        // not parsed or reported the way the launching intent is.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        ApmNodeManager.INSTANCE.recordNodeEnd(1005,
                -996,
                "com/lenovo/club/app/OpenClickActivity","onResume","()V",this);
        ApmNodeManager.INSTANCE.recordNodeEnd(1001,
                -998,
                "com/lenovo/club/app/OpenClickActivity","onResume","()V",this);
    }
}
