/*
 * Floats over the current activity's root for the call instance named by mInstanceKey, looked up
 * each time through VoleManager.getInstance. init attaches and registers the view once, subscribes
 * it to the instance's sub-window state and starts local video in a new TextureView. reset
 * reverses these steps. A tap hands over to the instance's smallWindowOpenMainDisplay, and the
 * instance closes the window through switchToMainPreviewFromSubWindow.
 */
package com.lenovo.club.app.ai.call.volcengine

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lenovo.club.app.AppManager
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.call.volcengine.manage.VoleManager
import com.lenovo.club.app.ai.call.volcengine.manage.listener.VoleSubStateListener
import com.lenovo.club.app.ai.call.volcengine.manage.sub.VoleSubOperateInterface
import com.lenovo.club.app.databinding.ViewAiVoleCallSmallWindowBinding
import com.lenovo.club.app.util.activityRoot
import com.lenovo.club.app.widget.small_window.IWindow
import com.lenovo.club.app.widget.small_window.SmallWindowManager
import com.lenovo.club.app.widget.small_window.WindowType
import com.ss.bytertc.engine.VideoCanvas

/**
 * The floating window of a running AI video call: it shows the local camera picture, and a tap
 * brings the call's full page back (the window then closes).
 */
@SuppressLint("ViewConstructor")
class VoleSmallWindowView(private val mActivity: Activity) : FrameLayout(mActivity), IWindow,
    VoleSubStateListener {

    private val mBinding: ViewAiVoleCallSmallWindowBinding =
        ViewAiVoleCallSmallWindowBinding.inflate(LayoutInflater.from(mActivity), this)
    /**
     * Stays empty until init or setInstanceKey runs.
     */
    private var mInstanceKey: String = ""

    init {
        setOnClickListener {
            val activity = AppManager.getAppManager().currentActivity() ?: mActivity
            subOperator()?.smallWindowOpenMainDisplay(mInstanceKey, activity)
        }
    }

    fun setInstanceKey(instanceKey: String) {
        mInstanceKey = instanceKey
    }

    /**
     * Looked up on every use. A key with no instance, or an instance that is not a
     * VoleSubOperateInterface, makes each call through it do nothing.
     */
    private fun subOperator(): VoleSubOperateInterface? =
        VoleManager.getInstance(mInstanceKey) as? VoleSubOperateInterface

    /**
     * Shows the window over the current page and renders the local camera into it.
     */
    fun init(instanceKey: String) {
        mInstanceKey = instanceKey
        val activity = AppManager.getAppManager().currentActivity() ?: mActivity
        // A repeated init does not add or register the view twice. It still re-subscribes and
        // restarts the local video.
        if (parent == null) {
            val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END).apply {
                rightMargin = resources.getDimensionPixelSize(R.dimen.space_12)
                bottomMargin = resources.getDimensionPixelSize(R.dimen.space_107)
            }
            activity.activityRoot().addView(this, lp)
            SmallWindowManager.registerWindow(this)
        }
        subOperator()?.addSubStateListener(this)
        subOperator()?.smallWindowStateChange(true, this)
        // A new TextureView is made on each init, and any previous one is removed first.
        val textureView = TextureView(context)
        mBinding.viewDisplayCard.removeAllViews()
        mBinding.viewDisplayCard.addView(textureView)
        // Uses the key passed in and no cast, so local video starts even when the sub-operator
        // lookup gives null.
        VoleManager.getInstance(instanceKey)?.startLocalVideoCanvas(VideoCanvas().apply {
            renderView = textureView
            renderMode = 1
        })
    }

    /**
     * Unsubscribes and reports the window closed before clearing the display and detaching the
     * view.
     */
    fun reset() {
        subOperator()?.removeSubStateListener(this)
        subOperator()?.smallWindowStateChange(false, this)
        mBinding.viewDisplayCard.removeAllViews()
        (parent as? ViewGroup)?.removeView(this)
        SmallWindowManager.unregisterWindow(this)
    }

    override fun getSubType(): Int = 1

    /**
     * The call's full page took the picture back: the window goes away.
     */
    override fun switchToMainPreviewFromSubWindow() {
        reset()
    }

    override fun getWindowType(): Int = WindowType.TYPE_VIDEO_CALL

    override fun getExcludeWindowTypes(): List<Int>? = listOf(WindowType.TYPE_LIVE_STREAM, WindowType.TYPE_AI_CALL)

    override fun close() {
        // Stops the call for this instance key before removing the window.
        VoleManager.stopAiCall(mInstanceKey, true)
        reset()
    }
}
