/*
 * Draws a row of rounded vertical bars as a voice-input wave and turns a press-and-hold gesture
 * into record, cancel and send events. While recording, a caller calls putValue() repeatedly.
 * Every fourth call refills three random scale lists and invalidates, and onDraw turns those lists
 * into bar heights. While any list is empty, onDraw draws flat bars instead. onTouchEvent moves
 * mStatus between the STATUS_ constants and reports each change to the listener. After a send the
 * view stays in STATUS_SENDING, where a new press only reports onSending, until resetStatus() is
 * called.
 */
package com.lenovo.club.app.widget.bottom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.lenovo.club.app.R
import com.lenovo.club.app.service.utils.Logger

open class BottomSoundWaveView : View {
    private var mStatusChangeListener: OnStatusChangeListener? = null
    /**
     * Holds the current STATUS_ value; it only decides which listener events fire, since onDraw
     * draws the same wave for all four states.
     */
    private var mStatus = STATUS_DEFAULT

    /**
     * True only from an accepted ACTION_DOWN until ACTION_UP, ACTION_CANCEL, resetStatus() or
     * forceSend(); MOVE, UP and CANCEL do nothing while it is false.
     */
    private var isSpeaking = false
    /**
     * Counts putValue() calls since the last UP or CANCEL; only multiples of WAVE_FREQUENCY
     * redraw.
     */
    private var mWaveCount = 0

    /**
     * fullValue caps the centre bar's height, minValue is the base height every bar starts from,
     * and leftPadding is kept clear at both ends of the row.
     */
    private var fullValue = 0
    private var minValue = 0
    private var leftPadding = 0
    /**
     * Bar count is computed from the measured width the first time putValue() or drawWave() sees
     * it at zero and is then cached, so a later resize does not change it.
     */
    private var maxLineCount = 0

    /**
     * The three edge paints colour the first three and last three bars; paintLine colours all the
     * others.
     */
    private var paint0Line: Paint? = null
    private var paint1Line: Paint? = null
    private var paint2Line: Paint? = null
    private var paintLine: Paint? = null

    private val line0Color = 0x66FFFFFF
    private val line1Color = -0x4c000001
    private val line2Color = -0x33000001
    private var lineColor = -0x1

    /**
     * These are replaced by pixel values from dp2px() in init().
     */
    private var lineWidth = 2.85f
    private var lineSpace = 3.56f
    private var lineRadius = 2f

    /**
     * Each list holds one Math.random() value in [0, 1) per bar, and all three are refilled
     * together to maxLineCount entries. mWaveScale scales every bar; mOddScale and mEvenScale set
     * the base height of even- and odd-indexed bars respectively.
     */
    private val mWaveScale: MutableList<Double> = ArrayList()
    private val mOddScale: MutableList<Double> = ArrayList()
    private val mEvenScale: MutableList<Double> = ArrayList()

    // Waves are regenerated on every WAVE_FREQUENCY-th call to putValue()
    private val WAVE_FREQUENCY = 4

    /**
     * onStatusChange receives one of the STATUS_ constants and is reported before the matching
     * onSend or onCancel.
     */
    interface OnStatusChangeListener {
        fun onStartRecord()
        fun onSending()
        fun onCancel()
        fun onSend()
        fun onStatusChange(status: Int)
    }

    constructor(context: Context) : super(context) {
        onFinishInflate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * Must run before onFinishInflate() builds the paints, because the paints copy lineWidth and
     * lineColor; for inflated views the framework calls onFinishInflate() after the constructor,
     * so that order holds. Index 0 of the WaveView styleable supplies the bar colour.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val array = getContext().obtainStyledAttributes(attrs, R.styleable.WaveView)
        lineColor = array.getColor(0, -0x1)
        leftPadding = context.getResources().getDimensionPixelOffset(R.dimen.space_72)
        fullValue = context.getResources().getDimensionPixelOffset(R.dimen
            .space_36)
        minValue = context.getResources().getDimensionPixelOffset(R.dimen
            .space_8)
        lineWidth = dp2px(context, 2.85f)
        lineSpace = dp2px(context, 3.56f)
        lineRadius = dp2px(context, 2.00f)
        array.recycle()
    }

    /**
     * Adds 0.5 as if rounding but returns the unrounded float, e.g. 2.85 dp at density 3 gives
     * 9.05 px.
     */
    private fun dp2px(context: Context, dpValue: Float): Float {
        val scale = context.getResources().getDisplayMetrics().density
        return dpValue * scale + 0.5f
    }

    /**
     * Paints are created here after inflation, or by the single-argument constructor; drawWave
     * dereferences them with !!.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        paint0Line = Paint()
        paint0Line!!.setStrokeWidth(lineWidth)
        paint0Line!!.setAntiAlias(true)
        paint0Line!!.setColor(line0Color)
        paint1Line = Paint()
        paint1Line!!.setStrokeWidth(lineWidth)
        paint1Line!!.setAntiAlias(true)
        paint1Line!!.setColor(line1Color)
        paint2Line = Paint()
        paint2Line!!.setStrokeWidth(lineWidth)
        paint2Line!!.setAntiAlias(true)
        paint2Line!!.setColor(line2Color)
        paintLine = Paint()
        paintLine!!.setStrokeWidth(lineWidth)
        paintLine!!.setAntiAlias(true)
        paintLine!!.setColor(lineColor)
    }

    /**
     * Example: calls 1 to 3 only bump the counter; the 4th refills the lists with maxLineCount
     * random values and invalidates, and the 8th does so again.
     */
    fun putValue() {
        mWaveCount++
        if (maxLineCount == 0) {
            // Example: at density 2 a bar is 6.2 px wide with 7.62 px gaps, a 13.82 px step; with
            // a 1080 px width and 144 px padding, (1080 - 288) / 13.82 truncates to 57 bars.
            maxLineCount = ((measuredWidth - 2 * leftPadding) / (lineSpace + lineWidth)).toInt()
        }
        if (mWaveCount % WAVE_FREQUENCY == 0) {
            mWaveScale.clear()
            mOddScale.clear()
            mEvenScale.clear()
            for (i in 0 until maxLineCount) {
                mWaveScale.add(Math.random())
                mOddScale.add(Math.random())
                mEvenScale.add(Math.random())
            }
            invalidate()
        }
    }

    fun setStatusChangeListener(statusChangeListener: OnStatusChangeListener?) {
        this.mStatusChangeListener = statusChangeListener
    }

    /**
     * Returns to idle so the next press starts a new recording; it clears neither the wave lists
     * nor the counter and notifies no listener.
     */
    fun resetStatus() {
        mStatus = STATUS_DEFAULT
        isSpeaking = false
        invalidate()
    }

    /**
     * Enters STATUS_SENDING without a gesture, reporting onStatusChange before onSend, the same
     * order as a normal release.
     */
    fun forceSend() {
        mStatus = STATUS_SENDING
        isSpeaking = false
        invalidate()
        if (mStatusChangeListener != null) mStatusChangeListener!!.onStatusChange(mStatus)
        if (mStatusChangeListener != null) mStatusChangeListener!!.onSend()
    }

    /**
     * Always returns true so the view keeps receiving the MOVE, UP and CANCEL events of each
     * gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        Logger.debug(TAG, "onTouchEvent")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Logger.debug(TAG, "onTouchEvent: MotionEvent.ACTION_DOWN")
                // A press while a send is pending only reports onSending; isSpeaking stays false,
                // so the rest of that gesture is ignored.
                if (mStatus == STATUS_SENDING) {
                    if (mStatusChangeListener != null) mStatusChangeListener!!.onSending()
                    return true
                }
                mStatus = STATUS_RECORDING
                isSpeaking = true
                if (mStatusChangeListener != null) mStatusChangeListener!!.onStartRecord()
                if (mStatusChangeListener != null) mStatusChangeListener!!.onStatusChange(mStatus)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                Logger.debug(TAG, "onTouchEvent: MotionEvent.ACTION_MOVE")
                if (!isSpeaking) return true
                // A negative y means the finger is above the view's top edge, which marks the
                // recording for cancellation; onStatusChange is sent on every such MOVE, not just
                // the first.
                if (event.getY().toInt() < 0) {
                    mStatus = STATUS_CANCELING
                    if (mStatusChangeListener != null) mStatusChangeListener!!.onStatusChange(mStatus)
                    invalidate()
                    return true
                }
                // Dragging back inside restores recording, notifying only on that transition.
                if (mStatus == STATUS_CANCELING) {
                    mStatus = STATUS_RECORDING
                    invalidate()
                    if (mStatusChangeListener != null) mStatusChangeListener!!.onStatusChange(mStatus)
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                Logger.debug(TAG, "onTouchEvent: MotionEvent.ACTION_UP")
                if (!isSpeaking) return true
                isSpeaking = false
                // Resetting the counter makes the next recording wait four putValue() calls before
                // its first redraw.
                mWaveCount = 0
                invalidate()
                // Releasing above the top edge cancels; any other release sends.
                if (event.getY() < 0) {
                    mStatus = STATUS_DEFAULT
                    if (mStatusChangeListener != null) mStatusChangeListener!!.onStatusChange(mStatus)
                    if (mStatusChangeListener != null) mStatusChangeListener!!.onCancel()
                } else {
                    mStatus = STATUS_SENDING
                    if (mStatusChangeListener != null) mStatusChangeListener!!.onStatusChange(mStatus)
                    if (mStatusChangeListener != null) mStatusChangeListener!!.onSend()
                }
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                Logger.debug(TAG, "onTouchEvent: MotionEvent.ACTION_CANCEL")
                if (!isSpeaking) return true
                // A system cancel is handled like a release above the view: back to idle, then
                // onCancel.
                mStatus = STATUS_DEFAULT
                isSpeaking = false
                mWaveCount = 0
                invalidate()
                if (mStatusChangeListener != null) mStatusChangeListener!!.onStatusChange(mStatus)
                if (mStatusChangeListener != null) mStatusChangeListener!!.onCancel()
                return true
            }
        }
        return true
    }

    protected override fun onDraw(canvas: Canvas) {
        // A value outside the four constants draws nothing.
        when (mStatus) {
            STATUS_DEFAULT -> drawWave(canvas)
            STATUS_RECORDING -> drawWave(canvas)
            STATUS_CANCELING -> drawWave(canvas)
            STATUS_SENDING -> drawWave(canvas)
        }
        super.onDraw(canvas)
    }

    private fun drawWave(canvas: Canvas) {
        if (maxLineCount == 0) {
            maxLineCount = ((measuredWidth - 2 * leftPadding) / (lineSpace + lineWidth)).toInt()
        }
        // This is the index of the centre bar, which alone uses the capped centre height; e.g. 57
        // bars gives index 28.
        val halfLineCount = maxLineCount / 2
        // Flat path: until putValue() fills the lists, each bar is minValue tall and centred
        // vertically.
        if (mWaveScale.isEmpty() || mOddScale.isEmpty() || mEvenScale.isEmpty()) {
            for (i in 0 until maxLineCount) {
                val start = leftPadding + i * (lineSpace + lineWidth)
                val end = start + lineWidth

                var top: Float
                var btm: Float
                top = ((measuredHeight - minValue) / 2).toFloat()
                btm = ((measuredHeight - minValue) / 2 + minValue).toFloat()

                // The first and last bars are tested before the next pair inward, so with very few
                // bars an index matching several tests takes the earliest paint.
                if (i == 0 || i == maxLineCount - 1) {
                    canvas.drawRoundRect(
                        start, top, end, btm,
                        lineRadius, lineRadius, paint0Line!!
                    )
                } else if (i == 1 || i == maxLineCount - 2) {
                    canvas.drawRoundRect(
                        start, top, end, btm,
                        lineRadius, lineRadius, paint1Line!!
                    )
                } else if (i == 2 || i == maxLineCount - 3) {
                    canvas.drawRoundRect(
                        start, top, end, btm,
                        lineRadius, lineRadius, paint2Line!!
                    )
                } else {
                    canvas.drawRoundRect(
                        start, top, end, btm,
                        lineRadius, lineRadius, paintLine!!
                    )
                }
            }
        } else {
            for (i in 0 until maxLineCount) {
                val start = leftPadding + i * (lineSpace + lineWidth)
                val end = start + lineWidth

                var top = 0f
                var btm = 0f
                if (i == halfLineCount) {
                    // The centre height runs from minValue + 2 to just under minValue + 30 before
                    // the cap; e.g. minValue 16 and scale 0.5 give 2 + 14 + 16 = 32, and anything
                    // above fullValue becomes fullValue.
                    var centerValue = 2 + 28 * mWaveScale[i] + minValue
                    if (centerValue > fullValue) {
                        centerValue = fullValue.toDouble()
                    }
                    // Integer division centres the bar; with a height of 100 and a 32 px bar, top
                    // is 34 and bottom 66.
                    top = ((measuredHeight - centerValue.toInt()) / 2).toFloat()
                    btm = top + centerValue.toInt()
                } else {
                    var otherValue = 0f
                    // Bars alternate by position between the mOddScale and mEvenScale branches.
                    if (i % 2 == 0) {
                        // Even-indexed bars add up to 11 px plus up to that much again from
                        // mWaveScale; e.g. scales 0.5 and 0.5 give 6 + 3 = 9 px above minValue.
                        val oddValue = (12 * mOddScale[i]).toInt()
                        otherValue = minValue + oddValue + (mWaveScale[i] * oddValue).toFloat()
                    } else {
                        // Odd-indexed bars add up to 14 px twice, so they stay below minValue +
                        // 28.
                        val evenValue = (15 * mEvenScale[i]).toInt()
                        otherValue = minValue + evenValue + (mWaveScale[i] * evenValue).toFloat()
                    }
                    top = (measuredHeight - otherValue) / 2f
                    btm = top + otherValue
                }

                if (i == 0 || i == maxLineCount - 1) {
                    canvas.drawRoundRect(
                        start, top, end, btm,
                        lineRadius, lineRadius, paint0Line!!
                    )
                } else if (i == 1 || i == maxLineCount - 2) {
                    canvas.drawRoundRect(
                        start, top, end, btm,
                        lineRadius, lineRadius, paint1Line!!
                    )
                } else if (i == 2 || i == maxLineCount - 3) {
                    canvas.drawRoundRect(
                        start, top, end, btm,
                        lineRadius, lineRadius, paint2Line!!
                    )
                } else {
                    canvas.drawRoundRect(
                        start, top, end, btm,
                        lineRadius, lineRadius, paintLine!!
                    )
                }
            }
        }
    }

    companion object {
        private const val TAG = "BottomSoundWaveView"

        /**
         * These values are held in mStatus and passed to onStatusChange.
         */
        const val STATUS_DEFAULT: Int = 0
        const val STATUS_RECORDING: Int = 1
        const val STATUS_CANCELING: Int = 2
        const val STATUS_SENDING: Int = 3
    }
}
