/* Stand-in for cn.jpush.android.service.WakedResultReceiver (push SDK, not served): reports being woken by the SDK, which never happens here. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WakedResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onWake(int status) {
    }
}
