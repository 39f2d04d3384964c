/*
 * Collects image heights reported for a banner and, once no new height has arrived for
 * delayMillis, sets the banner's height to the smallest height collected. Each addTempHeight
 * restarts a main-thread timer, applyImmediately applies at once, and clear cancels any pending
 * apply and forgets the heights. The list is not emptied after applying, so later heights are
 * compared against all earlier ones until clear is called.
 */
package com.lenovo.club.app.widget.indicator.banner

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

/**
 * [BannerHeightHelper] 用于管理并智能设置 Banner 的高度
 * @param bannerView 需要设置高度的 Banner View (实现 Layout)
 * @param delayMillis 延迟设置高度的时间（毫秒），默认 50ms
 * @param callback 高度设置完成后的回调
 */
class BannerHeightHelper(
    private val bannerView: View,
    private val delayMillis: Long = 50L,
    private val callback: ((height: Int) -> Unit)? = null
) {
    /** 收集所有加载到的图片高度 **/
    private val imageHeightSizes = mutableListOf<Int>()
    /**
     * Bound to the main looper, so the delayed apply runs on the UI thread, where layout params
     * are changed.
     */
    private val handler = Handler(Looper.getMainLooper())
    // 维护一个 Runnable 以便能撤销之前的延迟设置
    private var pendingRunnable: Runnable? = null

    /**
     * 增加一个临时高度
     */
    fun addTempHeight(height: Int) {
        // Zero or negative heights are not recorded, but they still restart the timer.
        if (height > 0) {
            imageHeightSizes.add(height)
        }
        scheduleApply() // 尝试延迟设置
    }

    /**
     * 立即设置高度
     */
    fun applyImmediately() {
        cancelPending()
        performApply()
    }

    /**
     * 清除记录
     */
    fun clear() {
        cancelPending()
        imageHeightSizes.clear()
    }

    private fun cancelPending() {
        pendingRunnable?.let { handler.removeCallbacks(it) }
        pendingRunnable = null
    }

    /**
     * 延迟调度设置高度
     * 如果在 delayMillis 内有新的高度加入，则重新计时
     */
    private fun scheduleApply() {
        // Restarting on every call debounces the apply. With a 50 ms delay, heights added at 0 ms
        // and 30 ms are applied once, at about 80 ms.
        cancelPending() // 撤销之前的任务
        val runnable = Runnable {
            performApply()
        }
        pendingRunnable = runnable
        handler.postDelayed(runnable, delayMillis)
    }

    /**
     * 用于在收集完成后，实际设置的高度
     * 取收集到的“最小高度”。
     */
    private fun performApply() {
        pendingRunnable = null
        // Nothing has been collected, so the banner keeps its current size and the callback is not
        // invoked.
        if (imageHeightSizes.isEmpty()) return

        // 取最小高度
        var finalHeight = Int.MAX_VALUE
        // Example: collected heights 400, 320 and 360 give a final height of 320.
        for (height in imageHeightSizes) {
            if (height < finalHeight)
                finalHeight = height
        }

        if (finalHeight == Int.MAX_VALUE) return // 没有有效高度

        setBannerLayoutParam(finalHeight)
    }

    /**
     * 设置 Banner 布局
     */
    private fun setBannerLayoutParam(finalHeight: Int) {
        // Existing params are reused to keep their width and other settings; without them, the
        // banner gets full width.
        val lp = bannerView.layoutParams
        if (lp != null) {
            lp.height = finalHeight
            bannerView.layoutParams = lp
        } else {
            bannerView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                finalHeight
            )
        }
        // Invoked only after the new height has been set on the view.
        callback?.invoke(finalHeight)
    }
}
