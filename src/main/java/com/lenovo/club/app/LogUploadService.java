/*
 * Uploads the local log file once per start command and then stops itself. onStartCommand hands
 * off to onHandleIntent, which stops at once for a missing or empty log and deletes a log of 1 MiB
 * or more without sending it. Otherwise it sends the file with the unique key and the logged-in
 * user id. The response handler's callbacks then delete the file on success and stop the service.
 */
package com.lenovo.club.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lenovo.club.app.api.MyResponseHandler;
import com.lenovo.club.app.api.SDKHttpMyResponse;
import com.lenovo.club.app.api.remote.LenovoClubApi;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.FileUtil;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.UniqueKeyUtils;
import com.lenovo.club.commons.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.io.FileNotFoundException;

public class LogUploadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns no binder; the service only works when started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start is reported to the analytics helper before the upload work runs.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        onHandleIntent();
        return super.onStartCommand(intent, flags, startId);
    }

    private void onHandleIntent() {
        Logger.debug("info",getClass().getSimpleName() + "---onStartCommand()");
        final File log = FileUtil.getLogFile("LenovoLog.txt");
        if (log.exists() && log.length() > 0) {
            // The limit is 1024*1024 = 1,048,576 bytes. A 2 MB log is deleted instead of uploaded,
            // and the service stops.
            if(log.length() >= 1024*1024){
                log.delete();
                stopSelf();
                return;
            }
            String unicKey = UniqueKeyUtils.getUniqueKey();
            // Stays 0 when no user is logged in or the stored uid is empty.
            long userId = 0;
            if (LoginUtils.isLogined(this)) {
                String uid = AppContext.getInstance().getLoginUid();
                if (!StringUtils.isEmpty(uid)) {
                    userId = Long.parseLong(uid);
                }
            }
            try {
                MyResponseHandler responseHandler = new MyResponseHandler() {
                    @Override
                    public void onSuccess(SDKHttpMyResponse httpResponse) {
                        Logger.debug("info", "LogUploadService---onSuccess()");
                        // The file is deleted only after a successful upload; on failure it stays
                        // on disk, so the next start can send it again.
                        log.delete();
                        stopSelf();
                    }
                    @Override
                    public void onFailure(SDKHttpMyResponse httpResponse, Throwable error) {
                        error.printStackTrace();
                        Logger.debug("info",  "LogUploadService---onFailure()");
                        Logger.debug("info", "LogUploadService---byte" + (httpResponse != null ? httpResponse.getBody() : ""));
                        Logger.debug("info", "LogUploadService---statusCode ->" + (httpResponse != null ? httpResponse.getCode() : -1));
                        Logger.debug("info", "LogUploadService---Throwable() ->" + error.toString());
                        stopSelf();
                    }
                };

                // Stopping the service is left to the handler's callbacks, which run when the
                // request completes.
                LenovoClubApi.uploadLog(unicKey, userId, log, responseHandler);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
                stopSelf();
            }
        } else {
            stopSelf();
        }
    }
}
