/* Stand-in for cn.jpush.android.api.BasicPushNotificationBuilder (push SDK, not served): the status bar icon of push notifications. */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
    }
}
