/*
 * Gets the foreground activity from AppManager and places a full-screen
 * BottomFullScreenAudioInputView over it. The recognized text or a cancel is reported through a
 * SpeechRecognition callback. With overlay permission the view goes into a WindowManager overlay
 * window sized to the real display; otherwise it is added to the activity's decor view. In both
 * cases the view removes itself from its container when a result or a cancel arrives. Recording
 * starts one second after the view is attached, and one shared instance is exposed through the
 * companion object.
 */
package com.lenovo.club.app.util

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout

import com.lenovo.club.app.AppManager
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.widget.bottom.BottomFullScreenAudioInputView

import play.club.gallery.utils.HandlerUtils

import kotlin.LazyThreadSafetyMode

/**
 * Shows a full-screen speech input view: as a system overlay when the overlay permission
 * is granted, otherwise on top of the current activity's decor view.
 */
class AddSpeechRecognitionViewHelper private constructor() {

    /**
     * Receives the outcome of one speech session; the activity passed back is the one that was in
     * front when the view was added.
     */
    interface SpeechRecognition {
        fun onAudioInputCompete(currentActivity: Activity, result: String)
        fun onCancelSpeech()
    }

    /**
     * Returns without showing anything when there is no current activity; otherwise each call
     * builds a fresh view with its own callback.
     */
    fun addSpeechRecognitionView(callback: SpeechRecognition) {
        val currentActivity = AppManager.getAppManager().currentActivity()
        Logger.debug(TAG, "addSpeechRecognitionView, activity=${currentActivity}")
        if (currentActivity == null) return
        if (PermissionUtils.isSystemAlertWindowPermissionGranted(currentActivity)) {
            val windowManager =
                currentActivity.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // The window covers the whole physical display because its size comes from getRealSize
            // rather than the usable app area, and FLAG_LAYOUT_NO_LIMITS lets it extend past
            // screen decorations; FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the
            // windows behind it.
            val layoutParams = WindowManager.LayoutParams().apply {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                flags =
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                width = point.x
                height = point.y
                gravity = Gravity.TOP
                format = PixelFormat.TRANSLUCENT
            }
            val view = BottomFullScreenAudioInputView(currentActivity)
            view.setCallBack(object : BottomFullScreenAudioInputView.OnResultCallBack {
                override fun onResult(result: String) {
                    Logger.debug(TAG, "result")
                    // The overlay is removed before the caller is notified, so the caller gets the
                    // result with the input view already gone.
                    windowManager.removeView(view)
                    callback.onAudioInputCompete(currentActivity, result)
                }

                override fun onStartSpeech() {
                    Logger.debug(TAG, "onStartSpeech")
                }

                override fun onCancelSpeech() {
                    Logger.debug(TAG, "onEndSpeech")
                    // Unlike onResult, this path notifies the caller first and only then removes
                    // the view.
                    callback.onCancelSpeech()
                    windowManager.removeView(view)
                }

            })
            // TYPE_APPLICATION_OVERLAY requires API 26 or later, and the permission check above is
            // what selects this branch.
            windowManager.addView(view, layoutParams)
            HandlerUtils.getMainHandler().postDelayed({
                // Start recording one second after the view has been added
                view.onStartRecord()
            }, 1000)

        } else {
            // Without overlay permission the view lives inside the activity's own window, so it
            // goes away together with that activity.
            val view = BottomFullScreenAudioInputView(currentActivity)
            view.setCallBack(object : BottomFullScreenAudioInputView.OnResultCallBack {
                override fun onResult(result: String) {
                    Logger.debug(TAG, "result")
                    (currentActivity.window.decorView as? FrameLayout)?.removeView(view)
                    callback.onAudioInputCompete(currentActivity, result)
                }

                override fun onStartSpeech() {
                    Logger.debug(TAG, "onStartSpeech")
                }

                override fun onCancelSpeech() {
                    Logger.debug(TAG, "onEndSpeech")
                    callback.onCancelSpeech()
                    (currentActivity.window.decorView as? FrameLayout)?.removeView(view)
                }

            })
            // MATCH_PARENT in both directions makes the input view fill the entire decor view.
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            (currentActivity.window.decorView as? FrameLayout)?.addView(view, layoutParams)
            Logger.debug(TAG, "addSpeechRecognitionView, addView BottomFullScreenAudioInputView")
            // The one-second delay counts from the moment the task is posted to the main handler,
            // not from the first time the view is drawn.
            HandlerUtils.getMainHandler().postDelayed({
                // Start recording one second after the view has been added
                view.onStartRecord()
            }, 1000)
        }
    }

    companion object {
        private const val TAG = "AddSpeechRecognitionViewHelper"

        /**
         * Created on first access under a lock, so concurrent first calls all receive the same
         * instance.
         */
        private val _instance: AddSpeechRecognitionViewHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AddSpeechRecognitionViewHelper()
        }

        @JvmStatic
        val instance: AddSpeechRecognitionViewHelper
            get() = _instance
    }
}
