/*
 * Shows a full-screen voice input overlay that runs speech recognition through RecordUtil and
 * reports the recognized text to an OnResultCallBack. onStartRecord starts the recognition tasks,
 * shows the view and starts two SlideshowDrawable animations. RecordUtil then calls back through
 * SpeechInterface with partial text (speechText), tips (speechTip), a final result (sendText) or
 * errors (speechClose, speechFailure). Partial text is kept in mText, and two CountDownTimers end
 * the session by calling onSend. onSend either gives up with an empty result or asks RecordUtil to
 * send its end flag. The view is registered with RecordUtil only while it is attached to a window.
 */
package com.lenovo.club.app.widget.bottom

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.RecordUtil
import com.lenovo.club.app.util.SpeechInterface
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice

class BottomFullScreenAudioInputView : FrameLayout, SpeechInterface {

    private val context: Context

    /**
     * Both are built in initView as SlideshowDrawables but typed as Drawable, so each use checks
     * the type before starting or stopping the animation.
     */
    private var mBottomDrawable: Drawable? = null
    private var mFullDrawable: Drawable? = null

    private var mContent: TextView? = null
    private var mTips: TextView? = null

    /**
     * Start time of the current recording in epoch milliseconds. onStartRecord sets it, onCancel
     * resets it to 0, and onSend uses it to reject recordings shorter than one second.
     */
    private var downTime = 0L
    private var isRecording = false

    /**
     * Fixed 9-second cap, started when a count_down tip arrives; onSend runs when it finishes.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Silence timer, restarted each time the partial text changes; onSend runs when it finishes.
     */
    private var mNoResponseCountDownTimer: CountDownTimer? = null
    /**
     * Silence window used after non-empty partial text; MAX_TIME_NO_RESPONSE is used instead when
     * the new partial text is empty or null.
     */
    private val TIME_NO_RESPONSE = 1500L
    private val MAX_TIME_NO_RESPONSE = 5000L
    /**
     * Latest partial recognition text. onSend treats empty as nothing recognized, and sendText
     * falls back to it when the final text is empty.
     */
    private var mText = ""
    /**
     * May stay null, in which case every notification is skipped.
     */
    private var callBack: OnResultCallBack? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.context = context
        // Focus is taken so this view receives key events and onKeyDown can close it on BACK.
        setFocusable(true)
        setFocusableInTouchMode(true)
        requestFocus()
        initView()
    }

    private fun initView() {
        Logger.debug(TAG, "initView")
        // Inflated with attachToRoot true, so rootView is this view and the lookups run on the
        // inflated children.
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_bottom_full_screen_input_audio, this, true)

        val view = rootView.findViewById<RelativeLayout>(R.id.rv_audio_view)
        mTips = rootView.findViewById(R.id.tv_audio_tips)
        mContent = rootView.findViewById(R.id.tv_audio_text)
        mFullDrawable = SlideshowDrawable.Builder(context)
            .addImageResource(R.drawable.bg_full_audio_input_1)
            .addImageResource(R.drawable.bg_full_audio_input_2)
            .addImageResource(R.drawable.bg_full_audio_input_3)
            .build()
        mBottomDrawable = SlideshowDrawable.Builder(context)
            .addImageResource(R.drawable.bg_bottom_audio_input_1)
            .addImageResource(R.drawable.bg_bottom_audio_input_2)
            .addImageResource(R.drawable.bg_bottom_audio_input_3)
            .addImageResource(R.drawable.bg_bottom_audio_input_4)
            .build()

        // The bottom panel height scales with screen width: a 1080-pixel-wide screen gives 1080 ×
        // 0.74666667 ≈ 806.4, truncated to 806 pixels.
        val positionHeight = (TDevice.getScreenWidth(context) * 0.74666667F).toInt()
        val layoutParams: ViewGroup.LayoutParams? = view.getLayoutParams()
        // The height is applied only when the panel already has layout params.
        if (layoutParams != null) {
            layoutParams.height = positionHeight
            view.setLayoutParams(layoutParams)
        }

        mTips?.setText("我在呢, 请说")
        rootView.findViewById<View>(R.id.v_audio_view).background = mFullDrawable
        view.background = mBottomDrawable

        // A tap anywhere on the overlay logs a close event and cancels the session.
        setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction("clickSpeechRecognitionAiAudioClose",
                EventType.Click,
                true)
            onCancel()
        }
    }

    /**
     * Entry point for a session. It records the start time, notifies the callback, starts
     * RecordUtil with this view as listener and shows the view, then starts both animations
     * through STATUS_RECORDING.
     */
    public fun onStartRecord() {
        downTime = System.currentTimeMillis()
        if (callBack!= null) {
            this.callBack!!.onStartSpeech()
        }
        startSpeech()
        onStatusChange(STATUS_RECORDING)
    }

    /**
     * User-initiated close. It stops the animations, reports onCancelSpeech, cancels recognition
     * and both timers, clears the time and text, hides the view and stops the RecordUtil socket.
     * No result is delivered.
     */
    private fun onCancel() {
        onStatusChange(STATUS_DEFAULT)
        if (callBack!= null) {
            this.callBack!!.onCancelSpeech()
        }
        Logger.debug(TAG, "onCancel")
        cancelSpeech()
        if (mCountDownTimer != null) mCountDownTimer!!.cancel()
        if (mNoResponseCountDownTimer != null) mNoResponseCountDownTimer!!.cancel()

        downTime = 0L
        if (mContent != null) mContent!!.text = ""
        mText = ""
        visibility = View.GONE
        RecordUtil.getInstance()?.stopSocket()
    }

    /**
     * 发送文本
     */
    public fun onSend() {
        // Recognition and both timers are stopped before any decision is made; STATUS_SENDING
        // itself changes nothing on screen.
        onStatusChange(STATUS_SENDING)
        cancelSpeech()
        if (mCountDownTimer != null) mCountDownTimer!!.cancel()
        if (mNoResponseCountDownTimer != null) mNoResponseCountDownTimer!!.cancel()
        Logger.debug(TAG, "onSend")
        // A recording started at 10000 and sent at 10800 gives a duration of 800, so it is dropped
        // with an empty result. After onCancel, downTime is 0, so the duration equals the current
        // time and this branch is skipped.
        val duration = System.currentTimeMillis() - downTime
        Logger.debug(TAG, "tv.getText(): " + mContent?.text)
        if (duration < 1000L) {
            resetView()
            Logger.debug(TAG, "时间太短放弃发送")
            visibility = View.GONE
            RecordUtil.getInstance()?.stopSocket()
            AppContext.showToast("未识别到文字", Gravity.CENTER)
            if (callBack!= null) {
                this.callBack!!.onResult("")
            }
        } else {
            // Long enough but nothing was recognized: the same empty result as a short press,
            // returned before the end flag is sent.
            if (StringUtils.isEmpty(mText)) {
                resetView()
                visibility = View.GONE
                RecordUtil.getInstance()?.stopSocket()
                AppContext.showToast("未识别到文字", Gravity.CENTER)
                if (callBack!= null) {
                    this.callBack!!.onResult("")
                }
                return
            }
            // The view is not hidden here; hiding happens in the SpeechInterface callbacks such as
            // sendText.
            RecordUtil.getInstance()?.sendEndFlag()
        }
    }

    /**
     * DEFAULT hides both text views and stops any running animation. RECORDING shows them and
     * restarts both animations. SENDING and any other value do nothing.
     */
    public fun onStatusChange(status: Int) {
        when (status) {
            STATUS_DEFAULT -> {
                Logger.debug(TAG, "STATUS_DEFAULT: ")

                if (mContent != null) mContent!!.visibility = View.GONE
                if (mTips != null) mTips!!.visibility = View.GONE

                val fullDrawable: SlideshowDrawable? = if(mFullDrawable is SlideshowDrawable) {
                    mFullDrawable as SlideshowDrawable
                } else {
                    null
                }
                if (fullDrawable!= null) {
                    if (fullDrawable.isRunning()) {
                        fullDrawable.stop()
                    }
                }

                val bottomDrawable: SlideshowDrawable? = if(mBottomDrawable is SlideshowDrawable) {
                    mBottomDrawable as SlideshowDrawable
                } else {
                    null
                }
                if (bottomDrawable!= null) {
                    if (bottomDrawable.isRunning()) {
                        bottomDrawable.stop()
                    }
                }
            }

            STATUS_RECORDING -> {
                Logger.debug(TAG, "STATUS_RECORDING: ")

                if (mContent != null) mContent!!.visibility = View.VISIBLE
                if (mTips != null) mTips!!.visibility = View.VISIBLE

                val fullDrawable: SlideshowDrawable? = if(mFullDrawable is SlideshowDrawable) {
                    mFullDrawable as SlideshowDrawable
                } else {
                    null
                }
                if (fullDrawable!= null) {
                    fullDrawable.setVisible(true, true)
                    fullDrawable.start()
                }

                val bottomDrawable: SlideshowDrawable? = if(mBottomDrawable is SlideshowDrawable) {
                    mBottomDrawable as SlideshowDrawable
                } else {
                    null
                }
                if (bottomDrawable!= null) {
                    bottomDrawable.setVisible(true, true)
                    bottomDrawable.start()
                }
            }
            STATUS_SENDING -> {
            }
        }
    }

    /**
     * Works like STATUS_DEFAULT but also clears the content text, tip text and mText. It neither
     * hides this view nor cancels the timers, so callers do those steps themselves.
     */
    private fun resetView() {
        if (mContent != null) mContent!!.visibility = View.GONE
        if (mTips != null) mTips!!.visibility = View.GONE

        val fullDrawable: SlideshowDrawable? = if(mFullDrawable is SlideshowDrawable) {
            mFullDrawable as SlideshowDrawable
        } else {
            null
        }
        if (fullDrawable!= null) {
            if (fullDrawable.isRunning()) {
                fullDrawable.stop()
            }
        }

        val bottomDrawable: SlideshowDrawable? = if(mBottomDrawable is SlideshowDrawable) {
            mBottomDrawable as SlideshowDrawable
        } else {
            null
        }
        if (bottomDrawable!= null) {
            if (bottomDrawable.isRunning()) {
                bottomDrawable.stop()
            }
        }

        if (mContent != null) mContent!!.text = ""
        mText = ""
        if (mTips != null) mTips!!.text = ""
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching unregisters the view and cancels both timers, so neither timer can call onSend
        // on a detached view.
        RecordUtil.getInstance()?.addSpeechInterface(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RecordUtil.getInstance()?.removeSpeechInterface(this)
        if (mCountDownTimer != null) mCountDownTimer!!.cancel()
        if (mNoResponseCountDownTimer != null) mNoResponseCountDownTimer!!.cancel()
    }

    /**
     * Resets the tip text, which speechClose or resetView may have changed. It also makes the view
     * visible again after an earlier session set it to GONE.
     */
    private fun startSpeech() {
        Logger.debug(TAG, "startSpeech: ")
        RecordUtil.getInstance()?.startRecTasks(this)
        isRecording = true
        mTips?.setText("我在呢, 请说")
        setVisibility(View.VISIBLE)
    }

    private fun cancelSpeech() {
        // Used by onCancel, onSend, speechClose and speechFailure; it stops the tasks without
        // calling RecordUtil.release.
        RecordUtil.getInstance()?.cancelSpeechTasks()
        isRecording = false
    }

    private fun releaseSpeech() {
        Logger.debug(TAG, "releaseSpeech: ")
        RecordUtil.getInstance()?.release()
        isRecording = false
    }

    /** * 按键监听 */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // BACK closes the overlay the same way a tap does and consumes the event; other keys fall
        // through to the default handling.
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                onCancel()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 两个字节拼成short
     * @param argB1 低位字节
     * @param argB2 高位字节
     * @return 拼接后的short值
     */
    private fun getShort(argB1: Byte, argB2: Byte): Short {
        return (argB1.toInt() or (argB2.toInt() shl 8)).toShort()
    }

    override fun speechVoice(buffer: ByteArray, size: Int) {
    }

    override fun sendText(text: String?) {
        // Null or empty final text falls back to the last partial text. For example, a partial
        // "hello" followed by an empty final delivers "hello". The view is then reset and hidden.
        if (StringUtils.isEmpty(text)) {
            if (callBack!= null) {
                this.callBack!!.onResult(mText)
            }
        } else {
            if (callBack!= null) {
                this.callBack!!.onResult(text!!)
            }
        }
        resetView()
        setVisibility(View.GONE)
    }

    /**
     * The connection has closed. This cancels recognition and the timers, drops the partial text,
     * stops the animations, hides the view and reports a cancel rather than a result. startSpeech
     * overwrites the tip set here on the next session, but not the content text.
     */
    override fun speechClose() {
        Logger.debug(TAG, "speechClose: ")
        cancelSpeech()
        if (mCountDownTimer != null) mCountDownTimer!!.cancel()
        if (mNoResponseCountDownTimer != null) mNoResponseCountDownTimer!!.cancel()

        mTips?.setText("网络错误，请重试")

        mText = ""
        val fullDrawable: SlideshowDrawable? = if(mFullDrawable is SlideshowDrawable) {
            mFullDrawable as SlideshowDrawable
        } else {
            null
        }
        if (fullDrawable!= null) {
            if (fullDrawable.isRunning()) {
                fullDrawable.stop()
            }
        }

        val bottomDrawable: SlideshowDrawable? = if(mBottomDrawable is SlideshowDrawable) {
            mBottomDrawable as SlideshowDrawable
        } else {
            null
        }
        if (bottomDrawable!= null) {
            if (bottomDrawable.isRunning()) {
                bottomDrawable.stop()
            }
        }

        mContent?.setText("请重新开始")
        isRecording = false
        setVisibility(View.GONE)
        if (callBack!= null) {
            this.callBack!!.onCancelSpeech()
        }
    }

    /**
     * Same as speechClose, except that the tip text and mText are left unchanged.
     */
    override fun speechFailure() {
        Logger.debug(TAG, "speechFailure: ")
        cancelSpeech()
        if (mCountDownTimer != null) mCountDownTimer!!.cancel()
        if (mNoResponseCountDownTimer != null) mNoResponseCountDownTimer!!.cancel()

        val fullDrawable: SlideshowDrawable? = if(mFullDrawable is SlideshowDrawable) {
            mFullDrawable as SlideshowDrawable
        } else {
            null
        }
        if (fullDrawable!= null) {
            if (fullDrawable.isRunning()) {
                fullDrawable.stop()
            }
        }

        val bottomDrawable: SlideshowDrawable? = if(mBottomDrawable is SlideshowDrawable) {
            mBottomDrawable as SlideshowDrawable
        } else {
            null
        }
        if (bottomDrawable!= null) {
            if (bottomDrawable.isRunning()) {
                bottomDrawable.stop()
            }
        }

        mContent?.setText("请重新开始")
        isRecording = false
        setVisibility(View.GONE)
        if (callBack!= null) {
            this.callBack!!.onCancelSpeech()
        }
    }

    override fun speechTip(tip: RecordUtil.AudioText?) {
        Logger.debug(TAG, "speechTip: " + tip?.tip_message)
        // Null tips are ignored. not_understand and listening replace the content text, count_down
        // starts the 9-second cap, and other types have no effect beyond the log line.
        if (tip == null) return
        when (tip.tip_type) {
            "not_understand" -> mContent?.setText(tip.tip_message)
            "listening" ->
                if (mContent != null) {
                    mContent!!.text = tip.tip_message
                }
            "count_down" -> startCountdown()
        }
    }

    private fun startNoResponseCountdown(text: String?) {
        // speechText calls this before storing the new value, so mText still holds the previous
        // partial text, and an identical repeat leaves the running timer alone. Example: after
        // partials "he" and then "hello", the session ends 1500 ms after "hello" unless different
        // text arrives.
        if (mText == text) return
        if (mNoResponseCountDownTimer != null) mNoResponseCountDownTimer!!.cancel()
        val time = if(StringUtils.isEmpty(text)) { MAX_TIME_NO_RESPONSE } else { TIME_NO_RESPONSE }

        mNoResponseCountDownTimer = object :
                CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Logger.debug(TAG, "millisUntilFinished: $millisUntilFinished")
            }

            override fun onFinish() {
                // onSend does the work; the status change after it has no effect.
                onSend()
                onStatusChange(STATUS_SENDING)
            }
        }.start()
    }

    private fun startCountdown() {
        // Each count_down tip restarts the 9-second cap from zero.
        if (mCountDownTimer != null) mCountDownTimer!!.cancel()
        mCountDownTimer = object : CountDownTimer(9000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Logger.debug(TAG, "millisUntilFinished: $millisUntilFinished")
            }

            override fun onFinish() {
                onStatusChange(STATUS_SENDING)
                onSend()
            }
        }.start()
    }

    override fun speechText(text: String?) {
        Logger.debug(TAG, "speechText: $text")
        startNoResponseCountdown(text)
        // Null is stored as empty, which onSend treats as nothing recognized.
        mText = text?:""
        if (StringUtils.isEmpty(text)) {
            return
        }
        mContent?.setText(text)
        // Posted so the layout for the new text exists before it is measured; if there is no
        // layout, nothing happens.
        mContent?.post(Runnable {
            val ml = mContent!!.layout ?: return@Runnable
            // Offset that brings the last line to the bottom of the view. With a last-line bottom
            // of 200, a height of 150 and paddings of 10 and 10, the offset is 200 − 150 + 10 + 10
            // = 70.
            val scrollY = ml
                    .getLineBottom(ml.lineCount - 1) - mContent!!.height + mContent!!
                    .getCompoundPaddingBottom() + mContent!!.getCompoundPaddingTop()

            // 超过三行时滚动到最后一行
            if (ml.lineCount > 3) {
                mContent!!.scrollTo(0, scrollY)
            }
        })
    }

    public fun setCallBack(callBack: OnResultCallBack) {
        this.callBack = callBack
    }

    /**
     * onStartSpeech comes from onStartRecord. onCancelSpeech comes from onCancel, speechClose and
     * speechFailure. onResult comes from onSend (empty string) or from sendText.
     */
    public interface OnResultCallBack {
        fun onResult(result: String)
        fun onStartSpeech()
        fun onCancelSpeech()
    }

    companion object {
        private const val TAG = "BottomFullScreenAudioInputView"
        /**
         * Values passed to onStatusChange; any other value is ignored there.
         */
        const val STATUS_DEFAULT = 0
        const val STATUS_RECORDING = 1
        const val STATUS_SENDING = 3
    }

}
