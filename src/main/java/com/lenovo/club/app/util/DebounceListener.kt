/*
 * Click listener that calls the abstract onClick only when more than interval ms of
 * elapsedRealtime have passed since the last accepted click. Every click, suppressed or not, still
 * goes to trackViewOnClick.
 */
package com.lenovo.club.app.util

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

abstract class DebounceListener(interval:Long):View.OnClickListener {

    /**
     * This starts at 0, so the first click passes once uptime exceeds the interval.
     */
    private var lastClickTime:Long = 0
    private var mInterval:Long = 0
    init {
        mInterval = interval
    }

    override fun onClick(v: View?) {
        val currentTimeStamp = SystemClock.elapsedRealtime()
        if (currentTimeStamp - lastClickTime > mInterval) {
            //处理点击事件
            onClick()
            //保证点击时间间隔大于 mInterval
            lastClickTime = currentTimeStamp;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    abstract fun onClick()
}
