/*
 * Sends a tick about every 1.5 seconds to registered observers. A java.util.Timer thread only
 * posts an empty message to a Handler on the main looper, and that handler reads the current time
 * and passes it to each observer, so the observer callbacks run on the main thread. The timer
 * starts through onStart or when the screen listener reports on and unlocked, and it is cancelled
 * on any other screen report. Event objects join in their constructors and leave in cancel.
 */
package com.lenovo.club.app.pageinfo.chuda.maxtime;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lenovo.safeenv.BackgroundScreenListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DownTimerHelper implements BackgroundScreenListener.Observer {
    private static volatile DownTimerHelper instance;

    private String TAG = getClass().getSimpleName();

    private Timer mTimer;
    /**
     * This is a plain ArrayList with no locking; null and duplicate listeners are rejected on
     * register.
     */
    private List<Observer> listeners = new ArrayList<>();

    private long mCurrentTime;

    /**
     * The Handler is bound to the main looper, so ticks are handled there whichever thread posts
     * them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            notifyDataSetChanged();
            return true;
        }
    });
    private DownTimerHelper() {
        // The helper registers with the screen listener once, when the singleton is created, so
        // that screen changes can start and stop the timer.
        BackgroundScreenListener.getInstance().registerListener(this);
    }

    public static DownTimerHelper getInstance() {
        if (instance == null) {
            synchronized (DownTimerHelper.class) {
                if (instance == null) {
                    instance = new DownTimerHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 设置监听器，状态变化时回调
     */
    public void registerListener(Observer listener) {
        if (listener == null) {
            return;
        }
        // contains uses equals, so an equal listener is not added a second time.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void unregisterListener(Observer listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }


    /**
     * 秒钟变化时回调
     */
    public interface Observer {
        void notifyDataSetChanged(long currentTime);
    }


    public void onStart() {
        mCurrentTime = System.currentTimeMillis();

        // Any earlier timer is cancelled so that repeated onStart calls do not stack two tick
        // sources.
        if (mTimer != null) { mTimer.cancel(); }

        mTimer = new Timer();
        // With delay 0 and period 1500 ms, the first tick comes at once and the next ones about
        // 1500 ms apart.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }, 0, 1500);
    }

    private void notifyDataSetChanged() {

        // The time is read when the main thread handles the message, not when the timer fired.
        mCurrentTime = System.currentTimeMillis();

        for (Observer listener : listeners) {
            listener.notifyDataSetChanged(mCurrentTime);
        }
    }

    @Override
    public void notifyDataSetChanged(boolean isOn, boolean isHideScreen) {
        // Only on and unlocked together restart the timer. While it is stopped, observers stay
        // registered but get no ticks, and their elapsed time still counts the locked period when
        // ticks resume.
        if (isOn && isHideScreen) { //开机，解锁
            if (mTimer != null) { mTimer.cancel(); }
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }, 0, 1500);
        } else { //关机，锁屏
            if (mTimer != null) { mTimer.cancel(); }
        }

    }

}
