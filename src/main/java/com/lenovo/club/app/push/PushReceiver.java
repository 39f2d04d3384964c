/*
 * Turns an incoming broadcast into a custom notification and, for one push type, an in-app
 * broadcast. onReceive acts only when the "action" extra is 10001. It parses the payload as JSON
 * into PushContent and lets isPush decide from the type and two AppContext settings whether to
 * notify. For type "3" it also forwards the content through sendMsgBroadcast, along with the id
 * that showMsgNotification returns.
 */
package com.lenovo.club.app.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.push.model.PushContent;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.EmojiHelper;

public class PushReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		// 10003 and any other action value do nothing.
		switch (extras.getInt("action")) {
			case 10001:
				byte[] buf = extras.getByteArray("payload");
				if (null != buf) {
					String payload = new String(buf);
					Logger.debug("测试push的额外推送内容","payload: " + payload);
					PushContent _push= new Gson().fromJson(payload, PushContent.class);
					int notificationID = -1;
					if (isPush(_push.getType())) {
						notificationID = showMsgNotification(context, _push);
					}
					// Type "3" always passes isPush, so the id sent here is the posted
					// notification's id and never the -1 default.
					if (_push.getType().equals("3")) {
						sendMsgBroadcast(context, _push, notificationID);
					}
				}
				break;
			case 10003:
				break;
		}
	}
	private boolean isPush(String action) {
		// Types "0" and "1" notify only while their setting is true, and a missing setting counts
		// as true; "3" always notifies and any other type never does.
		return (action.equals("0") && AppContext.get("KEY_NOTIFICATION_REPLY", true))
				|| (action.equals("1") && AppContext.get("KEY_NOTIFICATION_SYS_MSG", true)) || action.equals("3");
	}

	private int mNotification;

	private int showMsgNotification(Context context, PushContent content) {
		NotificationManager _notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The receiver's hash code serves as both notification id and PendingIntent request code,
		// so a later notify with the same value replaces this notification.
		mNotification = hashCode();
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		RemoteViews contentRV = new RemoteViews(context.getPackageName(),
				R.layout.notification_message_show);
		contentRV.setTextViewText(R.id.tv_push_message_title, content.getTitle());
		// Emoji are replaced first and the result is parsed as HTML, so markup in the pushed text
		// is rendered as styled text.
		CharSequence contentCs = Html.fromHtml(EmojiHelper
				.replaceEmoji(context, content.getContent()));
		contentRV.setTextViewText(R.id.tv_push_message_content, contentCs);
		builder.setContent(contentRV).setContentIntent(getDefaultIntent(context, 0))
				.setAutoCancel(true)
				.setWhen(System.currentTimeMillis()) // 通知时间
				.setDefaults(0)
                .setOngoing(false)
				.setPriority(Notification.PRIORITY_MAX);
		Intent _intent = new Intent(context, MainActivity.class);
		_intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		Bundle bundle = new Bundle();
		bundle.putString("redirectType", content.getType());
		// Only type "1" carries the full PushContent; other types give MainActivity just the
		// redirect type.
		if (content.getType().equals("1"))
			bundle.putSerializable("BUNDLE_KEY_PUSH_CONTENT", content);
		_intent.putExtra("BUNDLE_KEY_REDIRECT_TYPE", bundle);
		PendingIntent _resultPendingIntent = PendingIntent.getActivity(context, mNotification,
				_intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Replaces the content intent set on the builder above, so a tap opens MainActivity with
		// the redirect bundle.
		builder.setContentIntent(_resultPendingIntent);
		Notification notification = builder.build();
		if (Build.VERSION.SDK_INT< Build.VERSION_CODES.LOLLIPOP) {
			notification.icon = R.drawable.notify_icon_low_version;
		} else {
			notification.icon = R.drawable.notify_icon;
		}
		// Assigning flags directly overwrites whatever the builder set, leaving only auto-cancel.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.contentView = contentRV;
		_notificationManager.notify(mNotification, notification);
		return mNotification;
	}

	private PendingIntent getDefaultIntent(Context context, int flags) {
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, new Intent(), flags);
		return pendingIntent;
	}

	/**
	 * 发送推送内容
	 * @param context
	 * @param push
	 * @param notificationID
	 */
	private void sendMsgBroadcast(Context context, PushContent push, int notificationID) {
		Intent intent = new Intent("com.lenovo.club.action.SEND_MESSAGE");
		// Setting the package limits delivery to receivers inside this app.
		intent.setPackage(context.getPackageName());
		Bundle _args_bundle = new Bundle();
		_args_bundle.putSerializable("BUNDLE_KEY_PUSH_CONTENT", push);
		_args_bundle.putInt("BUNDLE_KEY_PUSH_NOTIFICATION_ID", notificationID);
		intent.putExtra("BUNDLE_KEY_ARGS", _args_bundle);
		context.sendBroadcast(intent);
	}
}
