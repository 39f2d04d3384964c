/*
 * Measures frame rate from Choreographer frame callbacks and writes it as FPS text into every
 * TextView held in views. Once posted, doFrame works out frames per second from the gap since the
 * previous frame time, then posts itself again. It keeps running on each frame until stop removes
 * it. One shared instance comes from getInstance.
 */
package com.lenovo.club.app.util;

import android.app.Activity;
import android.view.Choreographer;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

/**
 * Android 渲染机制
 * 系统为什么每隔16.6ms（VSync信号间隔）发出一个VSYNC，这是由刷新频率60HZ决定的，
 * 1000/60=16.6，因此系统每隔16.6毫秒要发出一个VSYNC信号。
 * 这样做既能保持较高的刷新的频率而又不至于太高，从而兼顾了电量以及卡顿的问题。
 * <p>
 * 本类在每次 VSYNC 回调中计算 FPS，并显示到已登记的 TextView 上。
 */
public class ChoreographerHelper implements Choreographer.FrameCallback {

    private static final String TAG = "ChoreographerHelper";

    /**
     * 最小帧耗时
     */
    private static final long MIN_FRAME_TIME = 16 * 3 * 1000000; // 3帧
    /**
     * 最大帧耗时
     */
    private static final long MAX_FRAME_TIME = 16 * 60 * 1000000; // 60帧
    private Choreographer mChoreographer;

    private boolean mStarted;
    private long mLastTime;

    /**
     * Lazily created singleton, guarded by the synchronized getInstance.
     */
    private static ChoreographerHelper mChoreographerHelper;

    private HashMap<Integer, TextView> views = new HashMap();

    private float mTvWidth;

    private float mScaledDensity;

    private ChoreographerHelper() {
        // Choreographer.getInstance returns the instance for the calling thread's Looper, so the
        // first getInstance call must come from a Looper thread.
        mChoreographer = Choreographer.getInstance();
    }

    public static synchronized ChoreographerHelper getInstance() {
        if (mChoreographerHelper == null) {
            mChoreographerHelper = new ChoreographerHelper();
        }
        return mChoreographerHelper;
    }

    // VSync垂直同步信号
    @Override
    public void doFrame(long frameTimeNanos) {
        // The first frame after creation only records its time, because there is no earlier frame
        // to measure from.
        if (mLastTime != 0) {
            long elapsedFrameTime = frameTimeNanos - mLastTime;
            // Guards the division below against a zero gap.
            if (elapsedFrameTime == 0) {
                return;
            }
            // Nanoseconds per second divided by the gap, using integer division. A 16,666,667 ns
            // gap gives 59, and a 33,333,333 ns gap gives 30.
            String fps = String.valueOf(1000000000L / elapsedFrameTime);
            notifyDataSetChanged(fps);
        }
        // Choreographer 注册内置的 FrameCallback，因为Choreographer是一个单例所以，
        // 我们需要在处理完一次回调之后再次注册一次。
        mLastTime = frameTimeNanos;
        Choreographer.getInstance().postFrameCallback(this);
        Runtime.getRuntime().maxMemory();
    }

    public void start() {

    }

    /**
     * 可以看到，我们这里调用 Choreographer.removeFrameCallback来实现停止注册回调。
     */
    public void stop() {
        mStarted = false;
        // mLastTime is kept, so if callbacks are posted again, the first reported gap spans the
        // pause.
        mChoreographer.removeFrameCallback(this);
    }

    public void registerListener(Fragment fragment) {
        registerListener(fragment.getActivity());
    }

    public void registerListener(Activity activity) {

    }

    public void unRegisterListener(Activity activity) {

    }

    public void unRegisterListener(Fragment fragment) {
        unRegisterListener(fragment.getActivity());
    }

    public void notifyDataSetChanged(String fps) {
        for (TextView tv : views.values()) {
            tv.setText("FPS：" + fps);
        }
    }

}
