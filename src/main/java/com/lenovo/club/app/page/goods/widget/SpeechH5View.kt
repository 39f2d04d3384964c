/*
 * Implements a press-to-talk voice input panel. Its inner SoundH5View button reports press, slide
 * and release events, and this view starts, cancels or finishes recognition through the RecordUtil
 * singleton. RecordUtil reports back through the SpeechInterface overrides, such as speechText,
 * speechTip, sendText, speechFailure and speechClose, and these update the tip line, the
 * transcript and the background. Final text reaches the host through OnResultCallBack. The
 * overrides share a few fields: mText holds the latest recognized text, downTime holds the press
 * time and mVersion chooses the colors and drawables. The view registers with RecordUtil only
 * while it is attached to a window, and setCallBack must be called before a press for the host to
 * hear anything.
 */
package com.lenovo.club.app.page.goods.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.RecordUtil
import com.lenovo.club.app.util.SpeechInterface
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.SoundH5View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Takes a Context, and optionally attributes and a style, because it is built both from code and
 * from XML. The two secondary constructors below pass null attributes and a default style of 0.
 */
class SpeechH5View(
    private val context: Context, attrs: AttributeSet?,
    defStyleAttr: Int
) :
    FrameLayout(context, attrs, defStyleAttr), SpeechInterface {
    private val TAG = "SpeechH5View"
    /**
     * Latest recognized text. speechText overwrites it, and sendText falls back to it when the
     * final text is empty. A send with an empty value is rejected.
     */
    private var mText = ""
    private var isRecording = false
    private var callBack: OnResultCallBack? = null
    private var mRootView: RelativeLayout? = null
    private var mBlueDrawable: Drawable? = null
    private var mDarkDrawable: Drawable? = null
    private var mRedDrawable: Drawable? = null
    private var mSearchAudioIngDrawable: Drawable? = null
    private var mTips: TextView? = null
    private var mSv: com.lenovo.club.app.widget.SoundH5View? = null //语音按钮
    private var ivTextInput: ImageView? = null //键盘输入
    private var mContent: TextView? = null
    private var mRvBtn: RelativeLayout? = null
    /**
     * Holds one of the UI_VERSION_* constants, and 0 until setVersionUI is called. Each visual
     * branch tests this field, so 0 gets the non-version-1 colors and the search drawable while
     * recording.
     */
    private var mVersion = 0
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Wall-clock time of the press in milliseconds, used by onSend to measure how long the button
     * was held. onCancel sets it back to 0.
     */
    private var downTime: Long = 0

    init {
        initView()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        // The panel's height is scaled from the blue drawable's aspect ratio, so without that
        // drawable the view falls back to normal FrameLayout measuring.
        if (mBlueDrawable == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Height-to-width ratio of the drawable. For example, a 360x200 drawable gives 0.555.
        val ratio =
            mBlueDrawable!!.intrinsicHeight.toFloat() / mBlueDrawable!!.intrinsicWidth.toFloat()
        val widthPadding = paddingStart + paddingEnd
        val allowedDrawableWidth = widthSize - widthPadding
        val desireDrawableWidth: Int
        // Under AT_MOST or EXACTLY the panel fills the offered width minus padding, clamped at 0.
        // With UNSPECIFIED it uses the drawable's own width.
        desireDrawableWidth = if (widthMode == View.MeasureSpec.AT_MOST || widthMode == View.MeasureSpec.EXACTLY) {
            allowedDrawableWidth.coerceAtLeast(0)
        } else {
            mBlueDrawable!!.intrinsicWidth
        }
        val heightPadding = paddingTop + paddingBottom
        val desireDrawableHeight: Int
        // If the height is not fixed, it follows the width so the background keeps its shape. For
        // example, 1080 px wide, no padding and ratio 0.555 gives about 600 px.
        desireDrawableHeight = if (heightMode == View.MeasureSpec.EXACTLY) {
            (View.MeasureSpec.getSize(heightMeasureSpec) -
                    heightPadding)
        } else {
            ((desireDrawableWidth * ratio).toInt())
        }
        val desiredWidth: Int =
            desireDrawableWidth + widthPadding
        val desiredHeight: Int = desireDrawableHeight + heightPadding
        // Children are measured to exactly the computed panel size, so the inflated layout fills
        // the area the background covers.
        measureChildren(
            View.MeasureSpec.makeMeasureSpec(
                desiredWidth,
                View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(
                desiredHeight, View.MeasureSpec.EXACTLY
            )
        )
        setMeasuredDimension(
            resolveSizeAndState(desiredWidth, widthMeasureSpec, 0),
            resolveSizeAndState(desiredHeight, heightMeasureSpec, 0)
        )
    }

    private fun initView() {
        Logger.debug(TAG, "initView")
        // Inflates with attachToRoot true, so the returned view is this FrameLayout and the
        // lookups below search its new children.
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_webview_audio, this, true)
        mRootView = rootView.findViewById<View>(R.id.rv_audio_view) as RelativeLayout?
        mTips = rootView.findViewById<View>(R.id.tv_audio_tips) as TextView?
        mRvBtn = rootView.findViewById<View>(R.id.rl_audio_btn) as RelativeLayout?
        mSv = rootView.findViewById<View>(R.id.sv_audio_btn) as com.lenovo.club.app.widget.SoundH5View?
        ivTextInput = rootView.findViewById<View>(R.id.iv_text_input) as ImageView?
        mContent = rootView.findViewById<View>(R.id.tv_audio_text) as TextView?
        setVersionUI(mVersion)
        mBlueDrawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_ai_audio_ing, null)
        mDarkDrawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_dark_ai_audio_ing, null)
        mRedDrawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_ai_audio_cancel, null)
        mSearchAudioIngDrawable =
            ResourcesCompat.getDrawable(resources, R.drawable.bg_ai_search_audio_ing, null)
        // The keyboard icon hides the whole panel and asks the host to switch to text input.
        ivTextInput?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isRecording = false
                visibility = View.GONE
                if (callBack != null) {
                    callBack!!.onSwitchInputMode()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        mSv?.setStatusChangeListener(object : SoundH5View.OnStatusChangeListener {
            // Press start: the keyboard icon is hidden, the press time is recorded, the host is
            // told, and recording starts through RecordUtil.
            override fun onStartRecord() {
                if (ivTextInput != null) {
                    ivTextInput!!.visibility = View.GONE
                }
                downTime = System.currentTimeMillis()
                if (callBack != null) {
                    callBack!!.onStartSpeech()
                }
                startSpeech()
            }

            // Slide-away cancel. It cancels recognition and the countdown, clears both the shown
            // and the stored text, resets the button and closes the RecordUtil socket, so nothing
            // from this press is sent.
            override fun onCancel() {
                ivTextInput?.visibility = View.VISIBLE
                Logger.debug(TAG, "onCancel")
                if (callBack != null) {
                    callBack!!.onEndSpeech()
                }
                cancelSpeech()
                mCountDownTimer?.cancel()
                downTime = 0
                mContent?.text = ""
                mText = ""
                mSv?.resetStatus()
                RecordUtil.getInstance()?.stopSocket()
            }

            override fun onStatusChange(status: Int) {
                // The status codes come from SoundH5View. 0 restores the plain idle bar, 1 shows
                // the recording background for the current version, and 2 shows the red background
                // with a release-to-cancel tip.
                when (status) {
                    0 -> {
                        mContent?.visibility = View.GONE
                        mTips?.visibility = View.GONE
                        // Clearing the background removes any recording or red drawable from an
                        // earlier press.
                        background = null
                        mRvBtn?.setBackgroundColor(
                            if (mVersion == UI_VERSION_1) resources.getColor(R.color.eef6f9) else resources.getColor(
                                R.color.white
                            )
                        )
                    }
                    1 -> {
                        mContent?.visibility = View.VISIBLE
                        mTips?.visibility = View.VISIBLE
                        mTips?.text = "松开发送，上滑取消"
                        mTips?.setTextColor(
                            if (mVersion == UI_VERSION_1) resources.getColor(R.color.c5878C8) else resources.getColor(
                                R.color.c4e1646
                            )
                        )
                        background = when (mVersion) {
                            UI_VERSION_1 -> mBlueDrawable
                            UI_VERSION_2 -> mDarkDrawable
                            else -> mSearchAudioIngDrawable
                        }
                        mRvBtn?.setBackgroundColor(resources.getColor(android.R.color.transparent))
                    }
                    2 -> {
                        mContent?.visibility = View.VISIBLE
                        mTips?.visibility = View.VISIBLE
                        mTips?.text = "松手取消发送"
                        mTips?.setTextColor(resources.getColor(R.color.ff4848))
                        background = mRedDrawable
                        mRvBtn?.setBackgroundColor(resources.getColor(android.R.color.transparent))
                    }
                }
            }

            override fun onSending() {
                Logger.debug(TAG, "onSending")
            }

            // Release to send. Recognition and the countdown are stopped first, then the hold time
            // decides whether the result is kept.
            override fun onSend() {
                if (callBack != null) {
                    callBack!!.onEndSpeech()
                }
                cancelSpeech()
                if (null != mCountDownTimer) {
                    mCountDownTimer!!.cancel()
                }
                Logger.debug(TAG, "onSend")
                val holdTime = System.currentTimeMillis() - downTime
                Logger.debug(TAG, "tv.getText(): " + mContent?.getText())
                // A press shorter than one second is discarded even if text arrived. For example,
                // pressing at t=5000 and releasing at t=5800 gives 800 ms, so the view resets and
                // a toast is shown.
                if (holdTime < 1000) {
                    resetView()
                    Logger.debug(TAG, "时间太短放弃发送")
                    mSv?.resetStatus()
                    RecordUtil.getInstance()?.stopSocket()
                    AppContext.showToast("未识别到文字", Gravity.CENTER)
                } else {
                    // A long enough press with no recognized text is also dropped, and the socket
                    // is closed.
                    if (StringUtils.isEmpty(mText)) {
                        resetView()
                        mSv?.resetStatus()
                        RecordUtil.getInstance()?.stopSocket()
                        AppContext.showToast("未识别到文字", Gravity.CENTER)
                        return
                    }
                    mTips?.text = "发送中..."
                    // With text present, only an end flag is sent. The final result is expected to
                    // come back through sendText, which resets the view.
                    RecordUtil.getInstance()?.sendEndFlag()
                }
            }
        })
    }

    /**
     * 调整按钮视图的大小和填充
     *
     * @param width 宽度，需大于0
     * @param height 语音按钮的高度
     * @param bottom 底边距
     */
    fun adjustButtonView(width: Float, height: Float, bottom: Float) {
        // Does nothing unless all three values are positive. Values are in dp and are converted
        // with the screen density.
        if (width > 0 && height > 0 && bottom > 0) {
            val buttonPaddingBottom = (bottom * TDevice.getDensity(context)).toInt()
            mRvBtn?.setPadding(0, 0, 0, buttonPaddingBottom)
            val paddingPX = (0 * TDevice.getDensity(context)).toInt()
            // Adds 4 dp to the requested height. For example, height 40 at density 2 gives
            // (40+4)*2 = 88 px, and bottom 10 gives 20 px of bottom padding, so the container
            // becomes 108 px tall.
            val voiceHeightPX = ((height + 1f * 4) * TDevice.getDensity(context)).toInt()
            mSv?.layoutParams?.height = voiceHeightPX
            // The container height includes the bottom padding, so the padded space does not
            // shrink the button.
            mRvBtn?.layoutParams?.height = voiceHeightPX + paddingPX + buttonPaddingBottom
            ivTextInput?.layoutParams?.height = voiceHeightPX
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // RecordUtil keeps a list of listeners, so this view gets recognition callbacks only while
        // attached. Detaching removes it again and stops the countdown so it cannot fire onto a
        // detached view.
        RecordUtil.getInstance()?.addSpeechInterface(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mCountDownTimer?.cancel()
        RecordUtil.getInstance()?.removeSpeechInterface(this)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    private fun startSpeech() {
        Logger.debug(TAG, "startSpeech: ")
        // Passes this view as the receiver of the recording task, so the SpeechInterface overrides
        // below are called for this press.
        RecordUtil.getInstance()?.startRecTasks(this)
        isRecording = true
        mContent?.text = "正在倾听"
        mTips?.setTextColor(
            if (mVersion == UI_VERSION_1) resources.getColor(R.color.c5878C8) else resources.getColor(
                R.color.c4e1646
            )
        )
        mSv?.visibility = View.VISIBLE
    }

    fun cancelSpeech() {
        RecordUtil.getInstance()?.cancelSpeechTasks()
        isRecording = false
    }

    /**
     * 释放资源
     */
    private fun releaseSpeech() {
        Logger.debug(TAG, "releaseSpeech: ")
        RecordUtil.getInstance()?.release()
        isRecording = false
    }

    /**
     * Final result delivery. An empty result falls back to the last partial text in mText. The
     * view and button are then reset, whatever the callback does.
     */
    override fun sendText(text: String?) {
        if (StringUtils.isEmpty(text)) {
            if (callBack != null) {
                callBack!!.onResult(mText)
            }
        } else {
            if (callBack != null) {
                callBack!!.onResult(text)
            }
        }
        resetView()
        mSv?.resetStatus()
    }

    /**
     * Returns the panel to its idle look and clears both the shown and the stored text, so the
     * next press starts with nothing.
     */
    private fun resetView() {
        mContent?.visibility = View.GONE
        mTips?.visibility = View.GONE
        background = null
        mRvBtn?.setBackgroundColor(
            if (mVersion == UI_VERSION_1) resources.getColor(R.color.eef6f9) else resources.getColor(
                R.color.white
            )
        )
        ivTextInput?.visibility = View.VISIBLE
        mContent?.text = ""
        mText = ""
        mTips?.text = ""
    }

    /**
     * Connection-closed path. It stops recognition and the countdown, shows a red error state and
     * resets the button, but keeps the error text visible until the next press.
     */
    override fun speechClose() {
        Logger.debug(TAG, "speechClose: ")
        cancelSpeech()
        if (null != mCountDownTimer) {
            mCountDownTimer!!.cancel()
        }
        mTips?.text = "网络错误，请重试"
        mText = ""
        mTips?.setTextColor(resources.getColor(R.color.bg_red_e2))
        background = mRedDrawable
        mRvBtn?.setBackgroundColor(resources.getColor(android.R.color.transparent))
        mContent?.text = "请重新开始"
        isRecording = false
        mSv?.resetStatus()
    }

    /**
     * Failed-recognition path. It does the same as speechClose, but with a different tip and
     * without clearing mText.
     */
    override fun speechFailure() {
        Logger.debug(TAG, "speechFailure: ")
        cancelSpeech()
        if (null != mCountDownTimer) {
            mCountDownTimer!!.cancel()
        }
        mTips?.text = "没听清"
        mTips?.setTextColor(resources.getColor(R.color.bg_red_e2))
        background = mRedDrawable
        mRvBtn?.setBackgroundColor(resources.getColor(android.R.color.transparent))
        mContent?.text = "请重新开始"
        isRecording = false
        mSv?.resetStatus()
    }

    override fun speechTip(tip: RecordUtil.AudioText?) {
        Logger.debug(TAG, "speechTip: " + tip?.tip_message)
        // The tip type decides where the message goes. "listening" and "not_understand" replace
        // the transcript area, "count_down" goes to the tip line in red and starts the stop timer,
        // and any other type is ignored.
        when (tip?.tip_type) {
            "listening" -> {
                mContent?.text = tip?.tip_message
            }
            "count_down" -> {
                mTips?.text = tip?.tip_message
                mTips?.setTextColor(resources.getColor(R.color.bg_red_e2))
                startCountdown()
            }
            "not_understand" -> {
                mContent?.text = tip?.tip_message
            }
        }
    }

    private fun startCountdown() {
        // Any running timer is cancelled first, so repeated count_down tips restart the timer
        // instead of running two at once.
        mCountDownTimer?.cancel()
        // Nine seconds with one-second ticks. The shown number is the whole seconds left plus one,
        // so with 8999 ms left it shows 9.
        mCountDownTimer = object : CountDownTimer(9000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                Logger.debug(TAG, "millisUntilFinished: $millisUntilFinished")
                mTips?.text = (millisUntilFinished / 1000 + 1).toString() + "秒后将停止录音"
            }

            override fun onFinish() {
                // When the timer ends, the button is made to send as if released, which leads to
                // onSend.
                mSv?.forceSend()
            }
        }
        mCountDownTimer?.start()
    }

    override fun speechText(text: String?) {
        // A null partial result is stored as empty, so sendText and onSend treat it as nothing
        // recognized.
        mText = text ?: ""
        mContent?.text = text

        val textView = mContent
        if (textView != null) {
            // Posted so that the TextView has laid out the new text before its lines are measured.
            // A null layout means it is not measured yet, so no scroll is done.
            textView.post(Runnable {
                val layout = textView.layout ?: return@Runnable
                val lineCount = layout.lineCount.takeIf { it > 3 }
                if (lineCount != null) {
                    // When there are more than 3 lines, it scrolls so that the last line's bottom
                    // sits at the bottom of the box. For example, 5 lines whose last bottom is 250
                    // px, in a 150 px box with 20 px of padding, scrolls to 120.
                    val scrollAmount = (layout.getLineBottom(lineCount - 1) - textView.height
                            + textView.compoundPaddingBottom + textView.compoundPaddingTop)
                    //使用ScrollTo
                    textView.scrollTo(0, scrollAmount)
                }
            })
        }
    }

    /**
     * The audio buffer and the int argument are not read. Each chunk only drives the button's
     * sound animation.
     */
    override fun speechVoice(buffer: ByteArray, arg1: Int) {
        mSv?.putValue()
    }

    private fun getShort(argB1: Byte, argB2: Byte): Short {
        return (argB1.toInt() or (argB2.toInt() shl 8)).toShort()
    }

    /**
     * Only one callback is held, and a later call replaces the earlier one.
     */
    fun setCallBack(callBack: OnResultCallBack) {
        this.callBack = callBack
    }

    /**
     * Host-side listener. onStartSpeech and onEndSpeech bracket a press, with onEndSpeech coming
     * on both send and cancel. onResult carries the final text, and onSwitchInputMode comes from
     * the keyboard icon.
     */
    interface OnResultCallBack {
        /**
         * 识别结果回调
         */
        fun onResult(result: String?)
        fun onStartSpeech()
        fun onEndSpeech()
        fun onSwitchInputMode()
    }

    /**
     * 设置语音控件的样式版本
     */
    fun setVersionUI(version: Int) {
        // Stored before styling, because the status, recording and reset code all read mVersion
        // later to choose colors.
        mVersion = version
        mSv?.setVersionUI(version)
        when (mVersion) {
            UI_VERSION_1 -> {
                mRvBtn?.setBackgroundColor(resources.getColor(R.color.eef6f9))
                ivTextInput?.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.iv_audio_txt_input, null)
                )
            }
            UI_VERSION_2 -> {
                mRvBtn?.setBackgroundColor(resources.getColor(R.color.white))
                ivTextInput?.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.iv_dark_audio_txt_input,
                        null
                    )
                )
            }
            // The search style shows no keyboard icon image.
            UI_VERSION_SEARCH -> {
                mRvBtn?.setBackgroundColor(resources.getColor(R.color.white))
                ivTextInput?.setImageDrawable(null)
            }
        }
    }

    /**
     * Values accepted by setVersionUI. Any other value leaves the container color and icon
     * unchanged there.
     */
    companion object {
        // 蓝底样式
        const val UI_VERSION_1 = 1

        const val UI_VERSION_2 = 2

        const val UI_VERSION_SEARCH = 3 //搜索框的语音样式
    }
}
