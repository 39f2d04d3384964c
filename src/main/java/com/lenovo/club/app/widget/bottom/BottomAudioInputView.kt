/*
 * A hold-to-talk voice input panel shown at the bottom of a screen. The sound wave button reports
 * press, cancel, send and status changes through its listener. The panel then starts or cancels
 * recognition on the RecordUtil singleton, which calls back through the SpeechInterface methods
 * with partial text, tips, audio buffers, errors and final text. The result reaches the host
 * through OnResultCallBack. The panel registers with RecordUtil on attach and unregisters on
 * detach, and its handlers share mText, isRecording, downTime and mCountDownTimer.
 */
package com.lenovo.club.app.widget.bottom

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ViewBottomInputAudioBinding
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.RecordUtil
import com.lenovo.club.app.util.SpeechInterface
import com.lenovo.club.app.util.StringUtils

class BottomAudioInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SpeechInterface {

    private val TAG = "BottomAudioInputView"

    /**
     * Assigned in initView from the init block, so it is ready once construction finishes.
     */
    lateinit var mVB: ViewBottomInputAudioBinding

    /**
     * Background for the canceling and error states; its aspect ratio also sets the panel height
     * while recording.
     */
    private var mRedDrawable: Drawable? = null
    /**
     * Slideshow of four frames that animates behind the panel only while recording.
     */
    private var mDarkDrawable: Drawable? = null
    private var mTips: TextView? = null
    private var mSv: BottomSoundWaveView? = null
    private var mContent: TextView? = null
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Latest recognized text from speechText. onSend checks it to decide whether anything was
     * heard, and sendText falls back to it.
     */
    private var mText: String = ""

    init {
        initView()
    }

    private fun initView() {
        Logger.debug(TAG, "initView")
        // Inflated with attachToParent true, so the binding root becomes this FrameLayout's child.
        mVB = ViewBottomInputAudioBinding.inflate(LayoutInflater.from(context), this, true)
        mVB.root.apply {
            mTips = findViewById(R.id.tv_audio_tips)
            mSv = findViewById(R.id.sv_audio_btn)
            mContent = findViewById(R.id.tv_audio_text)
        }

        // Later code reaches it through an as? cast, so start and stop run only when the builder
        // returns a SlideshowDrawable.
        mDarkDrawable = SlideshowDrawable.Builder(context)
            .addImageResource(R.drawable.bg_bottom_audio_input_1)
            .addImageResource(R.drawable.bg_bottom_audio_input_2)
            .addImageResource(R.drawable.bg_bottom_audio_input_3)
            .addImageResource(R.drawable.bg_bottom_audio_input_4)
            .build()

        mRedDrawable = context.resources.getDrawable(R.drawable.bg_bottom_audio_input_cancel)

        mSv?.setStatusChangeListener(object : BottomSoundWaveView.OnStatusChangeListener {

            override fun onStartRecord() {
                // Press time kept so onSend can measure how long the button was held.
                downTime = System.currentTimeMillis()
                callBack?.onStartSpeech()
                startSpeech()
            }

            // Full abort: stops recognition, the countdown and the socket, clears both text
            // holders and returns the wave button to its idle status.
            override fun onCancel() {
                callBack?.onCancelSpeech()
                Logger.debug(TAG, "onCancel")
                cancelSpeech()
                mCountDownTimer?.cancel()
                downTime = 0
                mContent?.text = ""
                mText = ""
                mSv?.resetStatus()
                RecordUtil.getInstance()?.stopSocket()
            }

            override fun onSend() {
                // 录音终止
                cancelSpeech()
                mCountDownTimer?.cancel()
                Logger.debug(TAG, "onSend")
                // Hold duration in milliseconds. For example, a press at 10,000 ms released at
                // 10,800 gives 800, which is below 1000 and is discarded.
                val l = System.currentTimeMillis() - downTime
                Logger.debug(TAG, "tv.getText(): " + mContent?.text)
                // Both rejection branches deliver onResult("") after a toast. Only the last branch
                // keeps the panel open, and it calls no onResult here.
                if (l < 1000) {
                    resetView()
                    Logger.debug(TAG, "时间太短放弃发送")
                    mSv?.resetStatus()
                    RecordUtil.getInstance()?.stopSocket()
                    AppContext.showToast("未识别到文字", Gravity.CENTER)
                    callBack?.onResult("")
                } else if (StringUtils.isEmpty(mText)) {
                    resetView()
                    mSv?.resetStatus()
                    RecordUtil.getInstance()?.stopSocket()
                    AppContext.showToast("未识别到文字", Gravity.CENTER)
                    callBack?.onResult("")
                } else {
                    // sendText is the method of this class that delivers a non-empty result and
                    // then resets the panel.
                    mTips?.text = "发送中..."
                    // 发送最后一帧
                    RecordUtil.getInstance()?.sendEndFlag()
                }
            }

            override fun onSending() {
                Logger.debug(TAG, "onSending")
            }

            // 0, 1 and 2 are the default, recording and canceling states, as the log labels show;
            // other values change nothing.
            override fun onStatusChange(status: Int) {
                when (status) {
                    0 -> {
                        Logger.debug(TAG, "STATUS_DEFAULT: ")
                        mContent?.visibility = View.GONE
                        mTips?.visibility = View.GONE
                        mVB.root.background = null
                        (mDarkDrawable as? SlideshowDrawable)?.apply {
                            // 停止动画
                            if (isRunning) {
                                stop()
                            }
                        }
                        // Collapses the panel to wrap its content and releases the button from the
                        // bottom edge, undoing the recording layout.
                        mVB.root.setPadding(0, 0, 0, 0)
                        mVB.root.layoutParams?.apply {
                            height = LayoutParams.WRAP_CONTENT
                            mVB.root.layoutParams = this
                        }
                        (mSv?.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                            removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            mSv?.layoutParams = this
                        }
                    }
                    1 -> {
                        Logger.debug(TAG, "STATUS_RECORDING: ")
                        mContent?.visibility = View.VISIBLE
                        mTips?.visibility = View.VISIBLE
                        mTips?.text = "松开发送，上滑取消"
                        mTips?.setTextColor(context.resources.getColor(R.color.c4e1646))
                        mVB.root.background = mDarkDrawable
                        // 启动动画
                        (mDarkDrawable as? SlideshowDrawable)?.apply {
                            setVisible(true, true)
                            start()
                        }
                        mVB.root.setPadding(0, context.resources.getDimensionPixelOffset(R.dimen.space_30), 0, 0)
                        mRedDrawable?.apply {
                            // 缩放比例
                            val ceil = intrinsicHeight * 1f / intrinsicWidth
                            val height = (mVB.root.measuredWidth * ceil).toInt()
                            mVB.root.layoutParams?.apply {
                                this.height = height
                                mVB.root.layoutParams = this
                            }
                            Logger.debug(TAG, "rootP mVB.root.measuredWidth(): ${mVB.root.measuredWidth}")
                            Logger.debug(TAG, "rootP height: $height")
                        }
                        (mSv?.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                            // Keeps the button at the bottom of the now taller panel.
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            mSv?.layoutParams = this
                        }
                    }
                    // The panel height is left unchanged here, so it keeps the height set when
                    // recording began.
                    2 -> {
                        Logger.debug(TAG, "STATUS_CANCELING: ")
                        mContent?.visibility = View.VISIBLE
                        mTips?.visibility = View.VISIBLE
                        mTips?.text = "松手取消发送"
                        mTips?.setTextColor(context.resources.getColor(R.color.ff4848))
                        mVB.root.background = mRedDrawable
                        (mDarkDrawable as? SlideshowDrawable)?.apply {
                            // 停止动画
                            if (isRunning) {
                                stop()
                            }
                        }
                        mVB.root.setPadding(0, context.resources.getDimensionPixelOffset(R.dimen.space_30), 0, 0)
                        (mSv?.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            mSv?.layoutParams = this
                        }
                    }
                }
            }
        })
    }

    fun getBottomSoundWaveView(): BottomSoundWaveView? {
        return mSv
    }

    /**
     * 重置界面
     */
    private fun resetView() {
        // Mirrors status 0 but also clears all text. It leaves the button's layout rule and status
        // alone, so callers call resetStatus themselves.
        mContent?.visibility = View.GONE
        mTips?.visibility = View.GONE
        mVB.root.background = null
        (mDarkDrawable as? SlideshowDrawable)?.apply {
            // 停止动画
            if (isRunning) {
                stop()
            }
        }
        mVB.root.layoutParams?.apply {
            height = LayoutParams.WRAP_CONTENT
            mVB.root.layoutParams = this
        }
        mVB.root.setPadding(0, 0, 0, 0)
        mContent?.text = ""
        mText = ""
        mTips?.text = ""
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with removeSpeechInterface on detach so the singleton does not keep calling a
        // detached view.
        val recordUtil = RecordUtil.getInstance()
        recordUtil?.addSpeechInterface(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the countdown so it cannot call forceSend after detach, and ends a running
        // recognition along with its socket.
        mCountDownTimer?.cancel()
        if (isRecording) {
            cancelSpeech()
            RecordUtil.getInstance()?.stopSocket()
        }
        val recordUtil = RecordUtil.getInstance()
        recordUtil?.removeSpeechInterface(this)
    }

    /**
     * 开始录音识别任务
     */
    private fun startSpeech() {
        Logger.debug(TAG, "startSpeech: ")
        val recordUtil = RecordUtil.getInstance()
        // Passes this view as the SpeechInterface for the new recognition session.
        recordUtil?.startRecTasks(this)
        isRecording = true
        mContent?.text = "正在倾听"
        mTips?.setTextColor(context.resources.getColor(R.color.c4e1646))
        mSv?.visibility = View.VISIBLE
    }

    /**
     * 停止录音识别任务
     */
    fun cancelSpeech() {
        // Called by cancel, send, both error handlers and detach. It only cancels the tasks and
        // clears isRecording; callers stop the socket themselves.
        val recordUtil = RecordUtil.getInstance()
        recordUtil?.cancelSpeechTasks()
        isRecording = false
    }

    /**
     * 释放录音
     */
    private fun releaseSpeech() {
        Logger.debug(TAG, "releaseSpeech: ")
        // Calls release on the singleton rather than only cancelling its tasks, and clears
        // isRecording.
        val instance = RecordUtil.getInstance()
        instance?.release()
        isRecording = false
    }

    /**
     * True only between startSpeech and the next cancel, release or error handler; detach reads it
     * to decide whether to stop recognition.
     */
    private var isRecording = false
    /**
     * Reset to 0 on cancel; a send without a new press would then measure from the epoch.
     */
    private var downTime: Long = 0
    private var callBack: OnResultCallBack? = null

    /**
     * An empty final text falls back to the accumulated partial text. For example, sendText("")
     * with mText "你好" delivers "你好". The panel and the button are then reset.
     */
    override fun sendText(text: String?) {
        if (StringUtils.isEmpty(text)) {
            callBack?.onResult(mText)
        } else {
            callBack?.onResult(text.orEmpty())
        }
        resetView()
        mSv?.resetStatus()
    }

    /**
     * Network-error state: red background and retry messages, with recognition stopped and mText
     * cleared. The host gets onCancelSpeech instead of a result, and the socket is not stopped
     * here.
     */
    override fun speechClose() {
        Logger.debug(TAG, "speechClose: ")
        cancelSpeech()
        mCountDownTimer?.cancel()
        mTips?.text = "网络错误，请重试"
        mText = ""
        mTips?.setTextColor(context.resources.getColor(R.color.bg_red_e2))
        mVB.root.background = mRedDrawable
        (mDarkDrawable as? SlideshowDrawable)?.apply {
            // 停止动画
            if (isRunning) {
                stop()
            }
        }
        mVB.root.setPadding(0, context.resources.getDimensionPixelOffset(R.dimen.space_30), 0, 0)
        mContent?.text = "请重新开始"
        isRecording = false
        mSv?.resetStatus()
        callBack?.onCancelSpeech()
    }

    /**
     * Same error display as speechClose with a different tip, but mText is not cleared here.
     */
    override fun speechFailure() {
        Logger.debug(TAG, "speechFailure: ")
        cancelSpeech()
        mCountDownTimer?.cancel()
        mTips?.text = "没听清"
        mTips?.setTextColor(context.resources.getColor(R.color.bg_red_e2))
        mVB.root.background = mRedDrawable
        (mDarkDrawable as? SlideshowDrawable)?.apply {
            // 停止动画
            if (isRunning) {
                stop()
            }
        }
        mVB.root.setPadding(0, context.resources.getDimensionPixelOffset(R.dimen.space_30), 0, 0)
        mContent?.text = "请重新开始"
        isRecording = false
        mSv?.resetStatus()
        callBack?.onCancelSpeech()
    }

    override fun speechTip(tip: RecordUtil.AudioText?) {
        Logger.debug(TAG, "speechTip: ${tip?.tip_message}")
        // A null tip and unknown tip types are ignored.
        when (tip?.tip_type) {
            "listening" -> {
                // 提示文字
                mContent?.text = tip?.tip_message
            }
            "not_understand" -> {
                // 没听清
                mContent?.text = tip?.tip_message
            }
            "count_down" -> {
                // 自动录音结束
                mTips?.text = tip?.tip_message
                mTips?.setTextColor(context.resources.getColor(R.color.bg_red_e2))
                // Replaces the static countdown tip with a ticking one.
                startCountdown()
            }
        }
    }

    /**
     * 录音倒计时，结束后强制发送
     */
    private fun startCountdown() {
        // Cancels any earlier timer so repeated count_down tips never run two timers at once.
        mCountDownTimer?.cancel()
        // Runs 9000 ms and ticks every 1000 ms.
        mCountDownTimer = object : CountDownTimer(1000 * 9.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Logger.debug(TAG, "millisUntilFinished: $millisUntilFinished")
                // Adding 1 rounds the remaining time up. For example, 8,990 ms left shows 9 and
                // 990 ms left shows 1.
                mTips?.text = (millisUntilFinished / 1000 + 1).toString() + "秒后将停止录音"
            }

            override fun onFinish() {
                // When time runs out the send is triggered through the wave button, the same as a
                // manual release.
                mSv?.forceSend()
            }
        }.start()
    }

    /**
     * 语音转文字
     */
    override fun speechText(text: String?) {
        // Updated even for empty text, so an empty partial clears earlier text and a later onSend
        // reports nothing recognized.
        mText = text ?: ""
        if (StringUtils.isEmpty(text)) {
            return
        }
        mContent?.text = text
        // Posted so the TextView has laid out the new text before its lines are measured.
        mContent?.post {
            val layout = mContent?.layout
            if (layout != null) {
                val lines = layout.lineCount
                if (lines > 3) {
                    // Scrolls so the last line sits at the bottom. For example, with 5 lines whose
                    // last bottom is 250 px in a 150 px view plus 20 px of padding, it scrolls to
                    // 120.
                    val scrollAmount = layout.getLineBottom(lines - 1) - mContent!!.height
                    val padding = mContent!!.compoundPaddingBottom + mContent!!.compoundPaddingTop
                    mContent!!.scrollTo(0, scrollAmount + padding)
                }
            }
        }
    }

    override fun speechVoice(buffer: ByteArray, size: Int) {
        // 用来判断音量大小
        mSv?.putValue()
    }

    /**
     * Only one callback is kept; a new one replaces the old.
     */
    fun setCallBack(callBack: OnResultCallBack) {
        this.callBack = callBack
    }

    /**
     * onStartSpeech fires on press, onCancelSpeech on cancel and on both errors, and onResult
     * fires with the final text or with "" when a send is rejected.
     */
    interface OnResultCallBack {

        fun onStartSpeech()

        fun onCancelSpeech()

        fun onResult(result: String)
    }

    private fun getShort(argB1: Byte, argB2: Byte): Short {
        // Little-endian pair: the first byte is the low byte and the second is shifted into the
        // high byte. For example, 0x34 and 0x12 give 0x1234.
        return (argB1.toInt() or (argB2.toInt() shl 8)).toShort()
    }

}
