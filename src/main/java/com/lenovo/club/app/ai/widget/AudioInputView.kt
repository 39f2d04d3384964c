package com.lenovo.club.app.ai.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ViewInputAudioBinding
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.RecordUtil
import com.lenovo.club.app.util.SpeechInterface
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice

/**
 * Hold-to-talk voice input panel: it reacts to press, cancel and release events from its
 * SoundWaveView, and receives recognition events from RecordUtil through SpeechInterface. Results
 * and mode switches go out through OnResultCallBack.
 */
class AudioInputView : FrameLayout, SpeechInterface {

    private val TAG = "AudioInputView"
    /**
     * Assigned in initView during construction, so it is set before any listener or
     * SpeechInterface method can run.
     */
    lateinit var mVB: ViewInputAudioBinding
    private var mTips: TextView? = null
    private var mRvBtn: RelativeLayout? = null
    private var mSv: SoundWaveView? = null
    private var ivTextInput: ImageView? = null
    private var mContent: TextView? = null
    private var mRedDrawable: Drawable? = null
    private var mBlueDrawable: Drawable? = null
    private var mDarkDrawable: Drawable? = null
    /**
     * Holds the latest recognized text from speechText. onCancel, resetView and speechClose clear
     * it. onSend uses it to decide whether to send, and sendText falls back to it when no text is
     * passed in.
     */
    private var mText = ""
    /**
     * Set true in startSpeech, and false when recording is cancelled or released or when
     * speechClose or speechFailure runs.
     */
    private var isRecording = false
    private var mPlusFuncState = false
    private var callBack: OnResultCallBack? = null
    private var mCountDownTimer: CountDownTimer? = null
    private var ivAudioScrollBottom: ImageView? = null
    /**
     * Wall-clock millis taken when the press starts. onCancel sets it to 0, and onSend subtracts
     * it from the current time to get how long the button was held.
     */
    private var downTime: Long = 0



    /**
     * Both shorter constructors delegate to the three-argument one, so initView runs exactly once
     * however the view is created.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initView()
    }

    private fun initView() {
        Logger.debug(TAG, "initView")
        // Because attachToRoot is true, the inflated layout becomes a child of this FrameLayout.
        // Its padding, background and height are changed later in place of this view's own.
        val layout = ViewInputAudioBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        mVB = layout

        // The views are looked up by id and kept in nullable fields. The text-input icon is also
        // reached as mVB.ivTextInput, which is why later code sets visibility on both references.
        mTips = layout.root.findViewById(R.id.tv_audio_tips)
        mRvBtn = layout.root.findViewById(R.id.rl_audio_btn)
        mSv = layout.root.findViewById(R.id.sv_audio_btn)
        ivTextInput = layout.root.findViewById(R.id.iv_text_input)
        ivAudioScrollBottom = layout.root.findViewById(R.id.iv_audio_scroll_bottom)
        ivTextInput!!.setImageDrawable(context.resources.getDrawable(R.drawable.ic_ai_conver_to_text_input))
        mContent = layout.root.findViewById(R.id.tv_audio_text)
        mBlueDrawable = context.resources.getDrawable(R.drawable.bg_ai_audio_ing)
        mDarkDrawable = context.resources.getDrawable(R.drawable.bg_dark_ai_audio_ing)
        mRedDrawable = context.resources.getDrawable(R.drawable.bg_ai_audio_cancel)
        // If a callback exists and onSwitchInputMode returns true, the panel clears its flags and
        // hides itself. If there is no callback or it returns false, only a log line is written.
        ivTextInput?.let {
            it.setOnClickListener {
                callBack?.let {
                    if (it.onSwitchInputMode()) {
                        mPlusFuncState = false
                        isRecording = false
                        visibility = GONE
                        return@setOnClickListener
                    }
                }
                Logger.debug(TAG, "onSwitchInputMode error, c=${callBack}")
            }
        }


        mVB.ivFunCamera.setOnClickListener {
            callBack?.onCamera()
        }

        // SoundWaveView drives the gesture. onStartRecord fires on press, onCancel or onSend on
        // release, and onStatusChange while the finger moves.
        mSv?.let {
            it.setStatusChangeListener(object : SoundWaveView.OnStatusChangeListener {

                override fun onStartRecord() {
                    ivTextInput?.let {
                        it.visibility = GONE
                    }
                    mVB.ivTextInput.visibility = GONE
                    mPlusFuncState = false
                    // The press time is recorded before recognition starts, so the duration check
                    // in onSend covers the whole hold.
                    downTime = System.currentTimeMillis()
                    callBack?.onStartSpeech()
                    startSpeech()
                }

                // Undoes a recording. It restores the text-input icon, notifies the callback,
                // stops recognition and the countdown, clears the press time and text, resets the
                // wave view and stops RecordUtil's socket.
                override fun onCancel() {
                    ivTextInput?.let {
                        it.visibility = VISIBLE
                    }
                    mVB.ivTextInput.visibility = VISIBLE
                    callBack?.onCancelSpeech()
                    Logger.debug(TAG, "onCancel")
                    cancelSpeech()
                    mCountDownTimer?.cancel()
                    downTime = 0
                    mContent?.let {
                        it.text = ""
                    }
                    mText = ""
                    mSv?.let {
                        it.resetStatus()
                    }
                    RecordUtil.getInstance()?.stopSocket()
                }

                // Recognition tasks and the countdown are stopped first, and then the held time
                // decides the outcome. For example, a press at 10000 ms released at 10600 ms gives
                // 600, which is below 1000, so the view is reset and a toast shows.
                override fun onSend() {
                    callBack?.onCancelSpeech()
                    cancelSpeech()
                    mCountDownTimer?.cancel()
                    Logger.debug(TAG, "onSend")
                    // 判断时间，过短不发送
                    val time = System.currentTimeMillis() - downTime
                    Logger.debug(TAG, "tv.getText(): " + mContent?.text)
                    if (time < 1000) {
                        // 已经取消掉了
                        resetView()
                        Logger.debug(TAG, "时间太短放弃发送")
                        mSv?.let {
                            it.resetStatus()
                        }
                        RecordUtil.getInstance()?.stopSocket()
                        AppContext.showToast("未识别到文字", Gravity.CENTER)
                    } else {
                        // A hold long enough with no recognized text is discarded the same way as
                        // a too-short one.
                        if (StringUtils.isEmpty(mText)) {
                            resetView()
                            mSv?.let {
                                it.resetStatus()
                            }
                            RecordUtil.getInstance()?.stopSocket()
                            AppContext.showToast("未识别到文字", Gravity.CENTER)
                        } else {
                            // The view stays expanded with the sending tip. resetView runs only
                            // once sendText is called.
                            mTips?.let {
                                it.text = "发送中..."
                            }
                            // 发送消息到服务端
                            RecordUtil.getInstance()?.sendEndFlag()
                        }
                    }
                }

                override fun onSending() {
                    Logger.debug(TAG, "onSending")
                }

                // Status 0 collapses the panel to wrap-content with no background and unpins the
                // wave view from the parent bottom. Status 1 expands it with the dark background.
                // Status 2 switches to the red background and cancel tip but keeps the current
                // height. Any other value changes nothing.
                override fun onStatusChange(status: Int) {
                    when (status) {
                        0 -> {
                            mContent?.let {
                                it.visibility = GONE
                            }
                            mTips?.let {
                                it.visibility = GONE
                            }
                            mVB.root.background = null
                            mVB.root.setPadding(0, 0, 0, 0)
                            mVB.root.layoutParams?.let {
                                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                mVB.root.layoutParams = it
                            }
                            mSv?.let {
                                if (it.layoutParams is RelativeLayout.LayoutParams) {
                                    val params = it.layoutParams as RelativeLayout.LayoutParams
                                    params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                    it.layoutParams = params
                                }
                            }
                        }
                        1 -> {
                            mContent?.let {
                                it.visibility = VISIBLE
                            }
                            mTips?.let {
                                it.visibility = VISIBLE
                                it.text = "松开发送，上滑取消"
                                it.setTextColor(context.resources.getColor(R.color.c4e1646))
                            }
                            mVB.root.background = mDarkDrawable
                            mVB.root.setPadding(0, context.resources.getDimensionPixelOffset(R.dimen.space_30), 0, 0)
                            mBlueDrawable?.let { drawable ->
                                val aspectRatio: Float = drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth
                                val newHeight = (mVB.root.width * aspectRatio).toInt()
                                mVB.root.layoutParams?.let {
                                    it.height = newHeight
                                    mVB.root.layoutParams = it
                                }
                            }
                            mSv?.let {
                                if (it.layoutParams is RelativeLayout.LayoutParams) {
                                    val params = it.layoutParams as RelativeLayout.LayoutParams
                                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                    it.layoutParams = params
                                }
                            }
                        }
                        2 -> {
                            mContent?.let {
                                it.visibility = VISIBLE
                            }
                            mTips?.let {
                                it.visibility = VISIBLE
                                it.text = "松手取消发送"
                                it.setTextColor(context.resources.getColor(R.color.ff4848))
                            }
                            mVB.root.background = mRedDrawable
                            mVB.root.setPadding(0, context.resources.getDimensionPixelOffset(R.dimen.space_30), 0, 0)
                            mSv?.let {
                                if (it.layoutParams is RelativeLayout.LayoutParams) {
                                    val params = it.layoutParams as RelativeLayout.LayoutParams
                                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                    it.layoutParams = params
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Returns to the collapsed idle look, like status 0, and also restores the text-input icon and
     * clears all text. It does not touch the wave view's alignment or the recording tasks, so
     * callers reset those separately.
     */
    private fun resetView() {
        mContent?.let {
            it.visibility = GONE
        }
        mTips?.let {
            it.visibility = GONE
        }
        mVB.root.background = null
        mVB.root.layoutParams?.let {
            it.height = LayoutParams.WRAP_CONTENT
            mVB.root.layoutParams = it
        }
        mVB.root.setPadding(0, 0, 0, 0)
        ivTextInput?.let {
            it.visibility = VISIBLE
        }
        mVB.ivTextInput.visibility = VISIBLE
        mPlusFuncState = false
        mContent?.let {
            it.text = ""
        }
        mText = ""
        mTips?.let {
            it.text = ""
        }
    }

    /** 按传入的dp值调整按钮栏的高度和底部间距，任一值不大于0时不处理 **/
    fun adjustButtonView(width: Float, height: Float, bottom: Float) {
        // The width is only checked here and is not used afterwards.
        if (width <= 0 || height <= 0 || bottom <= 0) {
            return
        }
        val topPaddingPx = context.resources.getDimensionPixelOffset(R.dimen.space_10)
        val bottomPaddingPx: Int = (bottom * TDevice.getDensity(context)).toInt()
        mRvBtn?.let {
            it.setPadding(0, topPaddingPx, 0, bottomPaddingPx)
        }
        // Worked example: height 40 dp at density 3 gives (40 + 4) × 3 = 132 px. With bottom 10 dp
        // (30 px), the button bar becomes 132 + space_10 + 30 px tall.
        val txtHeightPx = ((height + 4f) * TDevice.getDensity(context)).toInt()
        mSv?.let {
            it.layoutParams?.let {
                // 录音按钮暂设置为等高
                it.height =  txtHeightPx
            }
        }
        mRvBtn?.let {
            it.layoutParams?.let {
                it.height = txtHeightPx + topPaddingPx + bottomPaddingPx
            }
        }

        ivTextInput?.run {
            this.layoutParams?.let {
                it.height = txtHeightPx
            }
        }
    }

    fun visibleBottomScrollButton(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button takes up no layout space.
        ivAudioScrollBottom!!.visibility = if (visible) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * The view is registered with the RecordUtil singleton only while it is attached to a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        RecordUtil.getInstance()?.addSpeechInterface(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RecordUtil.getInstance()?.removeSpeechInterface(this)
        // Cancelling here stops the countdown from ticking or calling forceSend after the view is
        // detached.
        mCountDownTimer?.cancel()
    }

    /**
     * This view is passed to startRecTasks. Recognition progress then comes back through the
     * SpeechInterface overrides below.
     */
    private fun startSpeech() {
        Logger.debug(TAG, "startSpeech: ")
        RecordUtil.getInstance()?.startRecTasks(this)
        isRecording = true
        mContent?.let {
            it.text = "正在倾听"
        }
        mTips?.let {
            it.setTextColor(context.resources.getColor(R.color.c4e1646))
        }
        mSv?.let {
            it.visibility = VISIBLE
        }
    }

    /**
     * Stops recognition tasks and the recording flag only. It leaves the UI as it is.
     */
    fun cancelSpeech() {
        RecordUtil.getInstance()?.cancelSpeechTasks()
        isRecording = false
    }

    private fun releaseSpeech() {
        Logger.debug(TAG, "releaseSpeech: ")
        RecordUtil.getInstance()?.release()
        isRecording = false
    }

    /**
     * An empty incoming text falls back to the last partial result in mText. Afterwards the panel
     * and the wave view are reset to idle.
     */
    override fun sendText(text: String?) {
        if (StringUtils.isEmpty(text)) {
            callBack?.onResult(mText)
        } else {
            callBack?.onResult(text)
        }
        resetView()
        mSv?.let {
            it.resetStatus()
        }
    }

    /**
     * Leaves the panel expanded in the red error state, with the wave view reset so a new press
     * can start. Unlike speechFailure, it also clears mText.
     */
    override fun speechClose() {
        Logger.debug(TAG, "speechClose: ")
        cancelSpeech()
        mCountDownTimer?.cancel()
        mTips?.let {
            it.text = "网络错误，请重试"
        }
        mText = ""
        mTips?.let {
            it.setTextColor(context.resources.getColor(R.color.bg_red_e2))
        }
        mVB.root.background = mRedDrawable
        mVB.root.setPadding(0, context.resources.getDimensionPixelOffset(R.dimen.space_30), 0, 0)
        mContent?.let {
            it.text = "请重新开始"
        }
        isRecording = false
        mSv?.let {
            it.resetStatus()
        }
    }

    /**
     * Same error presentation as speechClose, but with a different tip, and mText is kept.
     */
    override fun speechFailure() {
        Logger.debug(TAG, "speechFailure: ")
        cancelSpeech()
        mCountDownTimer?.cancel()
        mTips?.let {
            it.text = "没听清"
        }
        mTips?.let {
            it.setTextColor(context.resources.getColor(R.color.bg_red_e2))
        }
        mVB.root.background = mRedDrawable
        mVB.root.setPadding(0, context.resources.getDimensionPixelOffset(R.dimen.space_30), 0, 0)
        mContent?.let {
            it.text = "请重新开始"
        }
        isRecording = false
        mSv?.let {
            it.resetStatus()
        }
    }

    override fun speechTip(tip: RecordUtil.AudioText?) {
        Logger.debug(TAG, "speechTip: ${tip?.tip_message}")
        // A null tip or an unknown tip_type is ignored. Inside the branches, tip is known to be
        // non-null because tip_type matched a string.
        when (tip?.tip_type) {
            "listening" -> {
                mContent?.let {
                    it.text = tip.tip_message
                }
            }
            "count_down" -> {
                mTips?.let {
                    it.text = tip.tip_message
                }
                mTips?.let {
                    it.setTextColor(context.resources.getColor(R.color.bg_red_e2))
                }
                startCountdown()
            }
            "not_understand" -> {
                mContent?.let {
                    it.text = tip.tip_message
                }
            }
        }
    }

    /**
     * Any running timer is cancelled first, so repeated count_down tips restart the 9-second
     * window instead of stacking timers.
     */
    private fun startCountdown() {
        mCountDownTimer?.cancel()
        mCountDownTimer = object : CountDownTimer(9000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                Logger.debug(TAG, "millisUntilFinished: $millisUntilFinished")
                mTips?.let {
                    // For example, a tick at 8999 ms gives 8 + 1 = 9, and one at 999 ms gives 0 +
                    // 1 = 1, so the text counts down from 9 to 1.
                    it.text = "${millisUntilFinished / 1000 + 1}秒后将停止录音"
                }
            }

            // When the window ends, the wave view is asked to send through forceSend, with no
            // release from the user.
            override fun onFinish() {
                mSv?.let {
                    it.forceSend()
                }
            }
        }
        mCountDownTimer?.start()
    }

    /**
     * A null text is stored as an empty string, so the emptiness checks in onSend and sendText see
     * "".
     */
    override fun speechText(text: String?) {
        mText = text?.let {
            it -> it
        } ?:""
        mContent?.let {
            it.text = text
        }
        mContent?.let {
            // Posted so the TextView has laid out the new text before its line count and height
            // are read.
            it.post {
                val layout = it.layout
                if (null != layout) {
                    if (layout.lineCount <= 3) { // 高度没有超出，暂不滚动
                    } else {
                        // Scrolls so the last line sits at the bottom. For example, a last line
                        // ending at 300, a height of 200 and paddings of 10 and 10 give a scrollTo
                        // of 120.
                        it.scrollTo(
                            0,
                            layout.getLineBottom(layout.lineCount - 1) - it.height
                                    + it.compoundPaddingBottom
                                    + it.compoundPaddingTop
                        )
                    }
                }
            }
        }
    }

    /**
     * The audio buffer and length are not read. Each call just feeds one update to the wave
     * animation.
     */
    override fun speechVoice(buffer: ByteArray, len: Int) {
        mSv?.let {
            it.putValue()
        }
    }

    private fun getShort(argB1: Byte, argB2: Byte): Short {
        // Combines two bytes with the first as the low byte. For example, 0x34 and 0x12 give
        // 0x1234.
        return (argB1.toInt() or (argB2.toInt() shl 8)).toShort()
    }

    /**
     * Returning true from onSwitchInputMode lets the panel hide itself. The speech callbacks
     * bracket each press.
     */
    interface OnResultCallBack {
        fun onResult(result: String?)
        fun onSwitchInputMode(): Boolean
        fun onPlusCall(isOpen: Boolean): Boolean
        fun onStartSpeech()
        fun onCancelSpeech()
        fun onCamera()
    }

    /**
     * Replaces any earlier callback. Until this is called, every callback invocation is skipped by
     * the null-safe calls.
     */
    fun setCallBack(callBack: OnResultCallBack) {
        this.callBack = callBack
    }

}
