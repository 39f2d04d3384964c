/*
 * Handles JPush broadcast intents by branching on the intent action. A registration ID is saved to
 * AppContext and SDKRequestConfig and set as an analytics profile property. A custom message is
 * handed through two nested enqueue callbacks, then parsed into a JPushAlertBean and shown by one
 * of two helpers depending on overlay permission. An opened notification passes its EXTRA string
 * to JPushMessageHandler, and the remaining actions are only logged. Any exception during handling
 * is caught and printed, so a bad broadcast ends quietly inside onReceive.
 */
package com.lenovo.club.app.jpush.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.jpush.CustomPushMessageHelper;
import com.lenovo.club.app.jpush.JPushMessageHandler;
import com.lenovo.club.app.jpush.NoCustomPushMessageHelper;
import com.lenovo.club.app.jpush.bean.JPushAlertBean;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.AIPerceptionHelper;
import com.lenovo.club.app.util.JPushEnqueueHelper;
import com.lenovo.club.app.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
   private static final String TAG = "JIGUANG-Example";
   /**
    * Built lazily on the first custom message shown without overlay permission, then reused for
    * later messages handled by this receiver instance.
    */
   private CustomPushMessageHelper mShowMsgHelper;

   @Override
   public void onReceive(final Context context, Intent intent) {
      // The analytics push hook gets the raw broadcast before any parsing here that could throw.
      PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
      try {
         final Bundle bundle = intent.getExtras();
         // printBundle runs for every action and reads the bundle's keys, so a broadcast with no
         // extras throws at this point and ends in the catch below.
         Logger.info( TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
         if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            // The registration ID is stored under the same key name the SDK uses in the bundle,
            // and is then also given to the request config as the rid.
            AppContext.set("cn.jpush.android.REGISTRATION_ID", regId);
            Logger.info(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            SDKRequestConfig.getInstance().setRid(regId);
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("app_push_id", regId);
            ShenCeHelper.profileSet(properties);
         } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // The bundle and context are final so both callbacks can read them whenever they run:
            // the outer callback goes to AIPerceptionHelper, and when it runs it hands the parsing
            // and display to JPushEnqueueHelper.
            AIPerceptionHelper.Companion.getInstance().enqueueMessage(new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  JPushEnqueueHelper.Companion.getInstance().enqueueMessage(new Function0<Unit>() {
                     @Override
                     public Unit invoke() {
                        String extras = bundle.getString("cn.jpush.android.EXTRA");
                        Logger.debug(TAG, "接收消息 extra---> " + extras);
                        // The bean comes from the EXTRA JSON, then content, title and message id
                        // are overwritten from their own bundle fields.
                        JPushAlertBean messageBean = GsonTools.changeGsonToBean(extras, JPushAlertBean.class);
                        messageBean.setContent(bundle.getString("cn.jpush.android.MESSAGE"));
                        messageBean.setTitle(bundle.getString("cn.jpush.android.TITLE"));
                        messageBean.setMsgId(bundle.getString("cn.jpush.android.MSG_ID"));

                        // With overlay permission, a new NoCustomPushMessageHelper on the
                        // application context is created for each message, shows it, and registers
                        // lifecycle callbacks; without it, the shared mShowMsgHelper built from
                        // the receiver context is used.
                        if (PermissionUtils.isSystemAlertWindowPermissionGranted(context)) {
                           NoCustomPushMessageHelper helper = new NoCustomPushMessageHelper(AppContext.context());
                           helper.showMessage(messageBean, context);
                           helper.registerActivityLifecycleCallbacks(AppContext.context());
                        } else {
                           if (mShowMsgHelper == null) {
                              mShowMsgHelper = new CustomPushMessageHelper(context);
                           }
                           mShowMsgHelper.showMessage(messageBean);
                        }
                        // Java must return a value for Kotlin's Function0<Unit>, and null is
                        // accepted here.
                        return null;
                     }
                  });
                  return null;
               }
            });

         } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.info( TAG, "[MyReceiver] 接收到推送下来的通知");
            // Bundle.getInt yields 0 when the key is absent.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Logger.info( TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
         } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.info( TAG, "[MyReceiver] 用户点击打开了通知");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Logger.debug(TAG, "打开自定义通知栏 extra---> " + extras);
            JPushMessageHandler.openClick(context, extras, true, "clickPushNotification");
         } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Logger.info( TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

         } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // False is used when the extra is missing.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Logger.info( TAG, "[MyReceiver]" + intent.getAction() + " connected state change to "
                  + connected);
         } else {
            Logger.info( TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   // 打印所有的 intent extra 数据
   private static String printBundle(Bundle bundle) {
      // Builds one newline-prefixed "key:…, value:…" line per bundle key. The notification ID and
      // connection flag are read with their typed getters. EXTRA is expanded into one line per
      // JSON key, for example {"a":"1"} gives "key:cn.jpush.android.EXTRA, value: [a - 1]". An
      // empty EXTRA is logged and skipped. A JSON error drops only the EXTRA lines, and the other
      // keys are still printed.
      StringBuilder sb = new StringBuilder();
      for (String key : bundle.keySet()) {
         if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
            sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
         } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
            sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
         } else if (key.equals("cn.jpush.android.EXTRA")) {
            if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
               Logger.error(TAG, "This message has no Extra data");
               continue;
            }

            try {
               JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
               Iterator<String> it = json.keys();

               while (it.hasNext()) {
                  String myKey = it.next();
                  sb.append("\nkey:" + key + ", value: [" +
                        myKey + " - " +json.optString(myKey) + "]");
               }
            } catch (JSONException e) {
               Logger.error(TAG, "Get message extra JSON error!");
            }

         } else {
            sb.append("\nkey:" + key + ", value:" + bundle.get(key));
         }
      }
      return sb.toString();
   }

}
