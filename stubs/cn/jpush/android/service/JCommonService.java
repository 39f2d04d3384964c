/* Stand-in for cn.jpush.android.service.JCommonService (push SDK, not served): the SDK's service; here it does nothing and binds nothing. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
