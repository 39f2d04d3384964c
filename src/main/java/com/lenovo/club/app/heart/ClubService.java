/*
 * Android Service that runs two probe loops on their own threads: a ProbRunnable that sleeps one
 * minute between rounds and a ProbSecretRunnable that sleeps five. onCreate builds both runnables
 * and registers for foreground/background changes. onBind and onRebind arm the runnables, and the
 * binder's startThread hands the device number to ProbRunnable and launches the threads. A
 * foreground change flagged firstChange replaces the runnables with fresh, armed ones on new
 * threads. Any other change disarms them, as do low memory and destroy. loopsStarted is the shared
 * flag that stops startThread from spawning duplicate loops.
 */
package com.lenovo.club.app.heart;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.safeenv.BackgroundScreenListener;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ClubService extends Service implements BackgroundScreenListener.Observer {
    private static final String TAG = "ClubService";
    private MyBinder iBinder = new MyBinder();
    private ProbRunnable task;
    private ProbSecretRunnable secretTask;
    /**
     * Last device number given to startThread, kept so that runnables recreated in
     * notifyDataSetChanged can be given it.
     */
    private volatile String uploadDeviceNum;
    /**
     * Set by startThread and by the foreground restart; cleared by the background branch and
     * onLowMemory, but not by onDestroy.
     */
    private volatile boolean loopsStarted;

    @Override
    public IBinder onBind(Intent intent) {
        Logger.debug(TAG, "onBind");
        // Arms the runnables; without this, threads started by startThread would see isStill false
        // and exit at once.
        task.taskReady();
        secretTask.taskReady();
        return iBinder;
    }

    @Override
    public void onCreate() {
        Logger.debug(TAG, "onCreate");
        // The runnables must exist before onBind, which calls taskReady on them.
        task = new ProbRunnable(this);
        secretTask = new ProbSecretRunnable(this);
        super.onCreate();
        BackgroundScreenListener.getInstance().registerListener(this);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onRebind(Intent intent) {
        Logger.debug(TAG, "onRebind");
        task.taskReady();
        secretTask.taskReady();
        super.onRebind(intent);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        PushAutoTrackHelper.onServiceStart(this, intent, startId);
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        Logger.debug(TAG, "onDestroy");
        // Only clears the flags: a loop thread finishes its current probe and sleep before it sees
        // the change and exits.
        task.stopTask();
        secretTask.stopTask();
        super.onDestroy();
        BackgroundScreenListener.getInstance().unregisterListener(this);
    }

    @Override
    public void onLowMemory() {
        Logger.debug(TAG, "onLowMemory");
        task.stopTask();
        secretTask.stopTask();
        // Clearing this lets a later startThread launch threads again, but those threads exit at
        // once unless taskReady is called first through onBind, onRebind or a foreground change.
        loopsStarted = false;
        super.onLowMemory();
    }

    public class MyBinder extends Binder{

        public ClubService getService(){
            return ClubService.this;
        }
        /**
         * Starts the threads only when no loop is running yet, so the runnables never run twice.
         */
        public void startThread(String deviceNum) {
            uploadDeviceNum = deviceNum;
            // Runs on every call, even when the loops are already running, so the running
            // ProbRunnable's traffic baseline is reset to the new device number.
            task.allowUploadTraffic(deviceNum);
            if (loopsStarted) return;
            loopsStarted = true;
            new Thread(task).start();
            new Thread(secretTask).start();
        }
    }

    @Override
    public void notifyDataSetChanged(boolean isForeground, boolean firstChange) {
        // Old loops exit only after their current sleep, up to 1 or 5 minutes. Fresh runnables let
        // them die while new ones run. The new ProbRunnable gets the device number last passed to
        // startThread, if any.
        if (isForeground && firstChange) {
            task.stopTask();
            secretTask.stopTask();
            task = new ProbRunnable(this);
            secretTask = new ProbSecretRunnable(this);
            if (uploadDeviceNum != null) {
                task.allowUploadTraffic(uploadDeviceNum);
            }
            task.taskReady();
            secretTask.taskReady();
            loopsStarted = true;
            new Thread(task).start();
            new Thread(secretTask).start();
        } else {
            // Only disarms the loops; the next startThread can launch threads, but they exit at
            // once while the runnables stay disarmed.
            task.stopTask();
            secretTask.stopTask();
            loopsStarted = false;
        }
    }
}
