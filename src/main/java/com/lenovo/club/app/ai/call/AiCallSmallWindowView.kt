/*
 * Floats over the current activity's root as the window of a call run by TrtcAiCallManagerCenter.
 * init attaches the view, adds a change listener and registers with SmallWindowManager, and reset
 * undoes all three. Every exit ends in reset: the cancel button, a tap that opens the full page,
 * onExit from the call manager, and close from the window manager.
 */
package com.lenovo.club.app.ai.call

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lenovo.club.app.AppManager
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.call.trtc.manage.TrtcAiCallManagerCenter
import com.lenovo.club.app.databinding.ViewAiCallSmallWindowBinding
import com.lenovo.club.app.util.activityRoot
import com.lenovo.club.app.widget.small_window.IWindow
import com.lenovo.club.app.widget.small_window.SmallWindowManager
import com.lenovo.club.app.widget.small_window.WindowType
import java.util.Locale

/**
 * The floating window of a running AI voice call: it shows how long the call has lasted, opens
 * the full call page on a tap and ends the call with its cancel button.
 */
@SuppressLint("ViewConstructor")
class AiCallSmallWindowView(private val mActivity: Activity) : FrameLayout(mActivity), IWindow {

    private val mBinding: ViewAiCallSmallWindowBinding =
        ViewAiCallSmallWindowBinding.inflate(LayoutInflater.from(mActivity), this)

    /**
     * Kept in a field so that reset removes the same instance that init added.
     */
    private val mChangeListener = object : TrtcAiCallManagerCenter.OnChangeListenerAdapter() {
        override fun onTimeTick4SmallWindow(timeGap: Int) {
            // timeGap is in seconds and is shown as minutes:seconds. For example, 125 shows 02:05,
            // and 3725 shows 62:05 because minutes are not capped at 59.
            mBinding.tvCallTime.text = String.format(Locale.getDefault(), "%02d:%02d", timeGap / 60, timeGap % 60)
        }

        override fun onExit(exitWhenResume: Boolean, tipMsg: String) {
            reset()
        }
    }

    init {
        // Stops the call first and then removes the window.
        mBinding.ivCancel.setOnClickListener {
            TrtcAiCallManagerCenter.stopAiCall()
            reset()
        }
        // The window is removed before the full call page starts, and startByState runs after
        // that.
        setOnClickListener {
            // Prefers the activity on top, which can differ from the one the window was built
            // with, and falls back to mActivity when there is none.
            val activity = AppManager.getAppManager().currentActivity() ?: mActivity
            reset()
            AiCallActivity.start(activity, AiCallActivity.BOOT_TYPE_TRTC)
            TrtcAiCallManagerCenter.startByState()
        }
    }

    /**
     * Shows the window over the current page (openSmallWindowMode is one of
     * TrtcAiCallManagerCenter.OPEN_SMALL_WINDOW_MODE_*: at once, after a short delay, or faded in).
     */
    fun init(openSmallWindowMode: Int) {
        // Attaches to the activity on top, so the window can be shown over a page other than the
        // one it was created on.
        val activity = AppManager.getAppManager().currentActivity() ?: mActivity
        (parent as? ViewGroup)?.removeView(this)
        // Pinned to the bottom-right corner, offset by the space_12 and space_107 dimensions.
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END).apply {
            rightMargin = resources.getDimensionPixelSize(R.dimen.space_12)
            bottomMargin = resources.getDimensionPixelSize(R.dimen.space_107)
        }
        // Wrapped in a lambda so that the attach can run now or after the delay.
        val attach = {
            activity.activityRoot().addView(this, lp)
            if (openSmallWindowMode == TrtcAiCallManagerCenter.OPEN_SMALL_WINDOW_MODE_NEED_ANIM) {
                // Starts fully transparent and fades in over 300 ms.
                alpha = 0f
                animate().alpha(1f).setDuration(300).start()
            }
        }
        // In delay mode the attach waits 300 ms, but the listener and registration below are done
        // at once.
        if (openSmallWindowMode == TrtcAiCallManagerCenter.OPEN_SMALL_WINDOW_MODE_NEED_DELAY) {
            postDelayedOnRoot(activity, attach)
        } else {
            attach()
        }
        TrtcAiCallManagerCenter.addOnChangeListener(mChangeListener)
        SmallWindowManager.registerWindow(this)
    }

    /**
     * Posted on the activity root, so the block runs on the main thread.
     */
    private fun postDelayedOnRoot(activity: Activity, block: () -> Unit) {
        activity.activityRoot().postDelayed({ block() }, 300)
    }

    /**
     * Detaching is skipped when the view has no parent, so reset can be called repeatedly.
     */
    fun reset() {
        TrtcAiCallManagerCenter.removeOnChangeListener(mChangeListener)
        (parent as? ViewGroup)?.removeView(this)
        SmallWindowManager.unregisterWindow(this)
    }

    /**
     * True when the touch falls on this window, so a popup over the page lets it through; the
     * popup is then dismissed with followDismissBlock.
     */
    fun checkEventIntercepted(event: MotionEvent, followDismissBlock: () -> Unit): Boolean {
        // A hidden or detached window never takes the touch.
        if (!isShown) return false
        val rect = Rect()
        // The global visible rect uses screen coordinates, so it is compared with the event's raw
        // X and Y.
        getGlobalVisibleRect(rect)
        if (rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            followDismissBlock()
            return true
        }
        return false
    }

    /**
     * Lists the live-stream and video-call window types as excluded alongside this one.
     */
    override fun getWindowType(): Int = WindowType.TYPE_AI_CALL

    override fun getExcludeWindowTypes(): List<Int>? = listOf(WindowType.TYPE_LIVE_STREAM, WindowType.TYPE_VIDEO_CALL)

    /**
     * Behaves the same as the cancel button: it ends the call and then removes the window.
     */
    override fun close() {
        TrtcAiCallManagerCenter.stopAiCall()
        reset()
    }
}
