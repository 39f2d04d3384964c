/*
 * Downloads one APK over HttpURLConnection on a worker thread into the app's download folder and
 * posts each stage to the registered ICallbackResult callbacks on the main thread. The URL and
 * title come from the start or bind intent. DownloadBinder.addCallback registers listeners and
 * DownloadBinder.start begins the download; after success or failure the service stops itself.
 */
package com.lenovo.club.app.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.ICallbackResult;
import com.lenovo.club.app.service.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Downloads the new version's APK (extras "download_url" and "title") and reports start, progress
 * in percent, the saved file's path or the failure to the callbacks added through DownloadBinder,
 * on the main thread. Started in the background it runs as a foreground service.
 */
public class DownloadService extends Service {

    private static final String TAG = "DownloadService";
    private static final String CHANNEL_ID = "lenovo_download";
    private static final int NOTIFY_ID = 0x2105;

    private final DownloadBinder mBinder = new DownloadBinder();
    /**
     * Copy-on-write, so the posted loops can iterate while addCallback or onUnbind changes the
     * list.
     */
    private final List<ICallbackResult> mCallbacks = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mDownloadUrl;
    private String mTitle;
    /**
     * volatile because download sets it on the caller's thread and the worker thread clears it.
     */
    private volatile boolean mDownloading;

    @Override
    public IBinder onBind(Intent intent) {
        readExtras(intent);
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Dropped callbacks get no further results, so a download still running reports to nobody
        // unless callbacks are added again.
        mCallbacks.clear();
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        readExtras(intent);
        // Foreground only from API 26, the level that buildNotification's NotificationChannel
        // needs; older versions just run as a started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFY_ID, buildNotification());
        }
        return START_NOT_STICKY;
    }

    private void readExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra("download_url");
        // An empty or missing URL keeps the earlier URL and title; the title changes only together
        // with a new URL.
        if (!TextUtils.isEmpty(url)) {
            mDownloadUrl = url;
            mTitle = intent.getStringExtra("title");
        }
    }

    private Notification buildNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String name = getResources().getString(R.string.app_name);
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
        channel.setSound(null, null);
        manager.createNotificationChannel(channel);
        return new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo_small)
                .setContentTitle(TextUtils.isEmpty(mTitle) ? name : mTitle)
                .build();
    }

    private void download() {
        if (mDownloading) {
            return;
        }
        // With no URL, each callback gets onDownloadFail and the service stops without starting a
        // thread.
        if (TextUtils.isEmpty(mDownloadUrl)) {
            post(() -> {
                for (ICallbackResult callback : mCallbacks) {
                    callback.onDownloadFail();
                }
            });
            finish();
            return;
        }
        mDownloading = true;
        // Copied before the thread starts, so a later readExtras cannot change this download's
        // source.
        final String url = mDownloadUrl;
        // Saved as the title plus .apk, or as update.apk when there is no title. FileOutputStream
        // overwrites any file left by an earlier download.
        final File apk = new File(getApkDir(), (TextUtils.isEmpty(mTitle) ? "update" : mTitle) + ".apk");
        post(() -> {
            for (ICallbackResult callback : mCallbacks) {
                callback.onDownloadStart();
            }
        });
        new Thread(() -> {
            boolean ok = false;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                // This is -1 when the server sends no length; then no progress is posted, only the
                // start and the final result.
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    long read = 0;
                    int lastProgress = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        read += n;
                        if (total > 0) {
                            // Percent of bytes so far, rounded down. With total 1,000,000, read
                            // 8,192 gives 0 and read 16,384 gives 1. A post happens only when this
                            // value changes.
                            final int progress = (int) (read * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                post(() -> {
                                    for (ICallbackResult callback : mCallbacks) {
                                        callback.onDownloadProgress(progress);
                                    }
                                });
                            }
                        }
                    }
                }
                // Reached only when reading, writing and closing both streams all succeed; any
                // exception skips it and is logged.
                ok = true;
            } catch (Exception e) {
                Logger.debug(TAG, "download failed: " + e.getMessage());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            final boolean success = ok;
            post(() -> {
                for (ICallbackResult callback : mCallbacks) {
                    if (success) {
                        callback.onDownloadSuccess(apk.getAbsolutePath());
                    } else {
                        callback.onDownloadFail();
                    }
                }
            });
            // Main-thread posts run in order, so callbacks get the result before the posted
            // stopForeground and stopSelf run.
            mDownloading = false;
            finish();
        }, TAG).start();
    }

    private File getApkDir() {
        File dir = getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private void post(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    private void finish() {
        mMainHandler.post(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(true);
            }
            stopSelf();
        });
    }

    public class DownloadBinder extends Binder {

        public void addCallback(ICallbackResult callback) {
            // null is ignored, and a callback already present (by equals) is not added twice.
            if (callback != null && !mCallbacks.contains(callback)) {
                mCallbacks.add(callback);
            }
        }

        /**
         * Returns at once; the network and file work runs on its own thread.
         */
        public void start() {
            download();
        }
    }
}
