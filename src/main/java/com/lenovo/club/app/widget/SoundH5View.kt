/*
 * Draws a press-and-hold voice button that shows centred text while idle and a row of animated
 * bars while a finger is down, and reports each gesture through OnStatusChangeListener.
 * onTouchEvent moves mStatus between default, recording, canceling and sending and swaps the
 * background drawable, and onDraw picks the face to paint from mStatus. The host animates the bars
 * by calling putValue repeatedly; every fourth call refills three lists of random scales that
 * drawWave turns into bar heights. Sending lasts until resetStatus is called, and while it lasts a
 * new press only triggers onSending. setVersionUI picks the border and text style, and the paints
 * that onDraw needs exist only after onFinishInflate.
 */
package com.lenovo.club.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.R

class SoundH5View : View {
    companion object {
        private const val TAG = "SoundH5View"
        /**
         * These are the values of mStatus; onDraw paints default and sending as the bordered text
         * face, and recording and canceling as bars.
         */
        const val STATUS_DEFAULT = 0
        const val STATUS_RECORDING = 1
        const val STATUS_CANCELING = 2
        const val STATUS_SENDING = 3
    }

    /**
     * On a press, onStartRecord fires before onStatusChange; on a release or cancel,
     * onStatusChange fires first, then onSend or onCancel.
     */
    interface OnStatusChangeListener {
        fun onStatusChange(status: Int)
        fun onSend()
        fun onSending()
        fun onCancel()
        fun onStartRecord()
    }

    private var mWhiteDrawable: Drawable? = null
    private var mDarkPurpleDrawable: Drawable? = null
    private var mBlueDrawable: Drawable? = null
    private var mRedDrawable: Drawable? = null
    private var mBgDrawableInSearch: Drawable? = null
    /**
     * Counts putValue calls since the last release or cancel; only every WAVE_FREQUENCY-th call
     * refreshes the bars.
     */
    private var mWaveCount = 0
    private var paintBorder: Paint? = null
    private var paint0Line: Paint? = null
    private var paint1Line: Paint? = null
    private var paint2Line: Paint? = null
    private var paintLine: Paint? = null
    /**
     * Number of bars, computed from measuredWidth the first time it is needed and kept while it is
     * non-zero, so a later change of width does not recount it.
     */
    private var maxLineCount = 0
    /**
     * Per-bar random scales in [0, 1), each holding maxLineCount entries once filled; until the
     * first refresh they are empty and drawWave draws flat bars.
     */
    private val mWaveScale: MutableList<Double> = ArrayList()
    /**
     * mOddScale is read for even bar indexes and mEvenScale for odd ones, as drawWave's index % 2
     * test shows.
     */
    private val mOddScale: MutableList<Double> = ArrayList()  //奇数
    private val mEvenScale: MutableList<Double> = ArrayList() //偶数
    private var mTextPaint: Paint? = null
    private var mBtnText: String? = null
    /**
     * True only between an accepted ACTION_DOWN and the matching up or cancel; while it is false,
     * move, up and cancel events are consumed without effect.
     */
    private var isSpeaking = false
    /**
     * Pixel inset on each side of the bar row; putValue and drawWave subtract it twice when
     * counting bars.
     */
    private var leftPadding = 0
    /**
     * fullValue caps only the centre bar; minValue is the base height of every bar and the height
     * of the flat idle bars.
     */
    private var fullValue = 0
    private var minValue = 0
    /**
     * These defaults are raw pixels; init replaces the three bar sizes with density-scaled values.
     */
    private var lineWidth = 2.85f
    private var lineSpace = 3.56f
    private var lineRadius = 2.0f
    private var borderWidth = 2
    private var borderRedius = 10
    private var textColor = Color.BLACK
    private var textSize = 16
    private var line0Color = 0x66ffffff
    private var line1Color = 0xb3ffffff.toInt()
    private var line2Color = 0xccffffff.toInt()
    private var lineColor = Color.WHITE
    private var borderColor = Color.BLUE
    private var mStatus = STATUS_DEFAULT
    private val WAVE_FREQUENCY = 4 //频率

    /**
     * This constructor skips init, so drawables, sizes and the bar colour keep their defaults. It
     * sets the button's words as init does, which the idle face draws, and builds the paints
     * itself, since onFinishInflate does not run for a view made in code.
     */
    constructor(context: Context) : super(context) {
        mBtnText = "按住 说话"
        onFinishInflate()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Loads the bar colour, the five background drawables and the pixel sizes, then applies the
     * current version's style.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.WaveView
        )
        // Reads the first WaveView attribute as the bar colour; it reaches the screen only when
        // onFinishInflate builds paintLine from it.
        lineColor = array.getColor(0, Color.WHITE)
        mWhiteDrawable = ResourcesCompat.getDrawable(
            context.resources, R.drawable.bg_corner_10_white, null
        )
        mDarkPurpleDrawable = ResourcesCompat.getDrawable(
            context.resources, R.drawable.bg_corner_10_gradient_4d144a_b8252e, null
        )
        mBlueDrawable = ResourcesCompat.getDrawable(
            context.resources, R.drawable.bg_corner_10_gradient_6992ff_8ffff6, null
        )
        mRedDrawable = ResourcesCompat.getDrawable(
            context.resources, R.drawable.bg_corner_10_gradient_f14268_ff6f6f, null
        )
        mBgDrawableInSearch = ResourcesCompat.getDrawable(
            context.resources, R.drawable.bg_corner_10_solid_f3f0f7, null
        )
        // The bar row starts at leftPadding, so the number of bars depends on the width left after
        // both insets.
        leftPadding = context.resources.getDimensionPixelOffset(R.dimen.space_72)
        fullValue = context.resources.getDimensionPixelOffset(R.dimen.space_36)
        minValue = context.resources.getDimensionPixelOffset(R.dimen.space_8)
        lineWidth = dp2px(context, 2.85f)
        lineSpace = dp2px(context, 3.56f)
        lineRadius = dp2px(context, 2.0f)
        borderRedius = context.resources.getDimensionPixelOffset(R.dimen.space_10)
        mBtnText = "按住 说话"
        // mVersion is still 0 here, so the else branch runs; the paints do not exist yet, so only
        // the colour and size fields and the background change.
        setVersionUI(mVersion)
        array.recycle()
    }

    private var mVersion = 0
    /**
     * Version 1 gives a coloured border and regular text, version 2 a thin border and bold text,
     * and any other value no border and the search background; the fields are always set, the
     * paints only if they already exist.
     */
    fun setVersionUI(version: Int) {
        mVersion = version
        when (version) {
            1 -> {
                borderColor = resources.getColor(R.color.c7a9bee)
                borderWidth = resources.getDimensionPixelOffset(R.dimen.space_1_9)
                textColor = resources.getColor(R.color.c344a83)
                textSize = resources.getDimensionPixelOffset(R.dimen.space_18)
                // Before onFinishInflate the paint is null and this call does nothing;
                // onFinishInflate later picks the typeface from mVersion on its own.
                mTextPaint?.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                setBackground(mWhiteDrawable)
            }
            2 -> {
                borderColor = resources.getColor(R.color.e2ddeb)
                borderWidth = resources.getDimensionPixelOffset(R.dimen.space_1_6)
                textColor = resources.getColor(R.color.c4e1646)
                textSize = resources.getDimensionPixelOffset(R.dimen.space_16)
                mTextPaint?.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                setBackground(mWhiteDrawable)
            }
            3 -> {
                //头部搜索
                borderColor = Color.TRANSPARENT
                borderWidth = 0
                textColor = resources.getColor(R.color.c4e1646)
                textSize = resources.getDimensionPixelOffset(R.dimen.space_16)
                mTextPaint?.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                setBackground(mBgDrawableInSearch)
            }
            else -> {
                borderColor = Color.TRANSPARENT
                borderWidth = 0
                textColor = resources.getColor(R.color.c4e1646)
                textSize = resources.getDimensionPixelOffset(R.dimen.space_16)
                mTextPaint?.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                setBackground(mBgDrawableInSearch)
            }
        }
        // Pushes the chosen values into paints built earlier, so a version change after inflation
        // takes effect on the next draw.
        paintBorder?.strokeWidth = borderWidth.toFloat()
        paintBorder?.color = borderColor
        mTextPaint?.textSize = textSize.toFloat()
        mTextPaint?.color = textColor
    }

    /**
     * Adds 0.5 but keeps the Float, so the result is half a pixel above the exact product; at
     * density 3, 2.85 dp gives 8.55 + 0.5 = 9.05 px.
     */
    private fun dp2px(context: Context, dpValue: Float): Float {
        val scale = context.resources.displayMetrics.density
        return dpValue * scale + 0.5f
    }

    /**
     * The paints are built only here, which runs after inflation from XML or from the one-argument
     * constructor. Drawing depends on them being non-null.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The idle background depends only on whether the version is 3; every other version gets
        // mWhiteDrawable here and after each gesture.
        setBackground(if (mVersion == 3) mBgDrawableInSearch else mWhiteDrawable)

        //边框的画笔
        paintBorder = Paint().apply {
            strokeWidth = borderWidth.toFloat()
            isAntiAlias = true
            color = borderColor
            style = Paint.Style.STROKE
        }
        paint0Line = Paint().apply {
            strokeWidth = lineWidth
            isAntiAlias = true
            color = line0Color
        }
        paint1Line = Paint().apply {
            strokeWidth = lineWidth
            isAntiAlias = true
            color = line1Color
        }
        paint2Line = Paint().apply {
            strokeWidth = lineWidth
            isAntiAlias = true
            color = line2Color
        }
        paintLine = Paint().apply {
            strokeWidth = lineWidth
            isAntiAlias = true
            color = lineColor
        }

        //文字的画笔
        mTextPaint = Paint().apply {
            isAntiAlias = true
            // Inside apply, a bare textSize would name the Paint's own property, so the label
            // qualifies it to read the view's field.
            textSize = this@SoundH5View.textSize.toFloat()
            color = textColor
            // Version 1 keeps the default typeface; every other version gets bold.
            if (mVersion != 1) {
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }
        }
    }

    /**
     * Call this repeatedly while recording; it redraws only on every WAVE_FREQUENCY-th call, and
     * only drawWave uses the new values.
     */
    fun putValue() {
        mWaveCount++
        if (maxLineCount == 0) {
            // With a width of 600 px, leftPadding 100 px and a bar pitch of 10 px, (600 - 200) /
            // 10 gives 40 bars.
            maxLineCount = ((measuredWidth - leftPadding * 2) / (lineSpace + lineWidth)).toInt()
        }
        // mWaveCount goes 1, 2, 3, 4 after a reset, so the fourth call is the first to refill the
        // lists and invalidate.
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

    private var mStatusChangeListener: OnStatusChangeListener? = null
    fun setStatusChangeListener(statusChangeListener: OnStatusChangeListener?) {
        mStatusChangeListener = statusChangeListener
    }

    /**
     * Returns to the idle face and leaves the sending state; mWaveCount and the scale lists are
     * left as they are.
     */
    fun resetStatus() {
        mStatus = STATUS_DEFAULT
        isSpeaking = false
        setBackground(if (mVersion == 3) mBgDrawableInSearch else mWhiteDrawable)
        invalidate()
    }

    /**
     * Enters sending from any state without a touch and fires onStatusChange, then onSend; a later
     * press only gets onSending until resetStatus is called.
     */
    public fun forceSend(){
        mStatus = STATUS_SENDING
        isSpeaking = false
        setBackground(if (mVersion == 3) mBgDrawableInSearch else mWhiteDrawable)
        invalidate()
        mStatusChangeListener?.onStatusChange(mStatus)
        mStatusChangeListener?.onSend()
    }

    /**
     * Returns true for every action so the view keeps getting the rest of the gesture after
     * ACTION_DOWN.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press during sending is consumed, and isSpeaking stays false, so the rest of
                // that gesture is ignored.
                if (mStatus == STATUS_SENDING) {
                    mStatusChangeListener?.onSending()
                    return true
                }
                mStatus = STATUS_RECORDING
                isSpeaking = true
                // Version 1 records on the blue gradient, and every other version on the dark
                // purple one.
                setBackground(if (mVersion == 1) mBlueDrawable else mDarkPurpleDrawable)
                mStatusChangeListener?.onStartRecord()
                mStatusChangeListener?.onStatusChange(mStatus)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isSpeaking) {
                    return true
                }
                // event.y is relative to the view's top, so a negative value means the finger is
                // above the button; onStatusChange fires on every such move, not only on entering
                // canceling.
                if (event.y.toInt() < 0) {
                    //取消发送
                    mStatus = STATUS_CANCELING
                    setBackground(mRedDrawable)
                    mStatusChangeListener?.onStatusChange(mStatus)
                    invalidate()
                } else {
                    // Going back into the button only restores recording if the gesture was
                    // canceling, so moves inside the button don't fire callbacks.
                    if (mStatus == STATUS_CANCELING) {
                        mStatus = STATUS_RECORDING
                        setBackground(if (mVersion == 1) mBlueDrawable else mDarkPurpleDrawable)
                        invalidate()
                        mStatusChangeListener?.onStatusChange(mStatus)
                    }
                }
            }
            // A system cancel always discards the recording, whatever mStatus is, and resets the
            // wave counter.
            MotionEvent.ACTION_CANCEL -> {
                if (!isSpeaking) {
                    return true
                }
                mStatus = STATUS_DEFAULT
                isSpeaking = false
                setBackground(if (mVersion == 3) mBgDrawableInSearch else mWhiteDrawable)
                mWaveCount = 0
                invalidate()
                mStatusChangeListener?.onStatusChange(mStatus)
                mStatusChangeListener?.onCancel()
            }
            // The outcome is decided by where the finger is lifted, not by mStatus: above the top
            // cancels, anywhere else sends.
            MotionEvent.ACTION_UP -> {
                if (!isSpeaking) {
                    return true
                }
                isSpeaking = false
                setBackground(if (mVersion == 3) mBgDrawableInSearch else mWhiteDrawable)
                mWaveCount = 0
                invalidate()
                if (event.y < 0) {
                    mStatus = STATUS_DEFAULT
                    mStatusChangeListener?.onStatusChange(mStatus)
                    mStatusChangeListener?.onCancel()
                } else {
                    mStatus = STATUS_SENDING
                    mStatusChangeListener?.onStatusChange(mStatus)
                    mStatusChangeListener?.onSend()
                }
            }
        }
        // Every branch that does not return early ends here, so all touch events are consumed.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        when (mStatus) {
            STATUS_DEFAULT -> drawDefault(canvas)
            STATUS_RECORDING -> drawWave(canvas)
            STATUS_CANCELING -> drawWave(canvas)
            STATUS_SENDING -> drawDefault(canvas)
        }
        super.onDraw(canvas)
    }

    /**
     * Paints the border and the centred button text; paintBorder and mTextPaint must have been
     * created by onFinishInflate.
     */
    private fun drawDefault(canvas: Canvas) {
        val pW = measuredWidth
        val pH = measuredHeight
        // A stroke is drawn centred on its path, so insetting by half of borderWidth keeps the
        // whole border inside the view; with borderWidth 0 the border colour is transparent.
        canvas.drawRoundRect(
            (borderWidth / 2).toFloat(),
            (borderWidth / 2).toFloat(),
            (pW - borderWidth / 2).toFloat(),
            (pH - borderWidth / 2).toFloat(),
            borderRedius.toFloat(),
            borderRedius.toFloat(),
            paintBorder!!
        )
        //绘制文字
        val fontMetrics = mTextPaint!!.fontMetricsInt
        val textWidth = mTextPaint!!.measureText(mBtnText).toInt()
        val heightRecord = fontMetrics.descent - fontMetrics.ascent
        val widthRecord = (pW - textWidth) / 2
        // fontMetrics.top is negative, so subtracting it moves the baseline down; with height 100,
        // ascent -30, descent 8 and top -33, this gives (100 - 38) / 2 + 33 = 64.
        val startHeightRecord =
            (pH - heightRecord) / 2 + (-fontMetrics.top)
        canvas.drawText(mBtnText!!, widthRecord.toFloat(), startHeightRecord.toFloat(), mTextPaint!!)
    }

    /**
     * Draws maxLineCount rounded bars, each centred on the view's vertical middle, with heights
     * from the scale lists or flat at minValue if the lists are empty.
     */
    private fun drawWave(canvas: Canvas) {
        if (maxLineCount == 0) {
            maxLineCount = ((measuredWidth - leftPadding * 2) / (lineSpace + lineWidth)).toInt()
        }
        // With 40 bars the centre index is 20; with an odd count such as 41 it is also 20, the
        // exact middle.
        val centerIndex = maxLineCount / 2 // 中心点位置
        if (mWaveScale.isNotEmpty() && mOddScale.isNotEmpty() && mEvenScale.isNotEmpty()) {
            for (index in 0 until maxLineCount) {
                val x0 = leftPadding + (lineSpace + lineWidth) * index
                val x1 = x0 + lineWidth
                var y0 = 0f
                var y1 = 0f
                when (index) {
                    centerIndex -> {
                        // The centre bar varies most: with minValue 20 and a scale of 0.5 it is 2
                        // + 14 + 20 = 36 px, then capped at fullValue.
                        var lineHeight = (2 + 28 * mWaveScale[index] + minValue).toInt()
                        if (lineHeight > fullValue) {
                            lineHeight = fullValue
                        }
                        // Integer division here can put the centre bar half a pixel off the other
                        // bars, which use Float division.
                        y0 = ((measuredHeight - lineHeight) / 2).toFloat()
                        y1 = ((measuredHeight - lineHeight) / 2 + lineHeight).toFloat()
                    }
                    else -> {
                        // Even indexes vary by up to 12 px from mOddScale, odd ones by up to 15 px
                        // from mEvenScale, so neighbouring bars differ in range.
                        val evennessLineHeight = index % 2 == 0
                        val scaleHeight = if (evennessLineHeight) {
                            (mOddScale[index] * 12).toInt()
                        } else {
                            (mEvenScale[index] * 15).toInt()
                        }
                        // The height lies between minValue and minValue + 2 × scaleHeight and is
                        // not capped; with minValue 20, scaleHeight 9 and a wave scale of 0.5 it
                        // is 20 + 9 + 4.5 = 33.5 px.
                        val lineHeight = (minValue + scaleHeight) + (mWaveScale[index] * scaleHeight).toFloat()
                        y0 = (measuredHeight - lineHeight) / 2
                        y1 = (measuredHeight - lineHeight) / 2 + lineHeight
                    }
                }
                // The three outermost bars at each end use white paints with rising alpha, so the
                // row fades at its edges; with fewer than six bars the first matching branch wins.
                when (index) {
                    0, maxLineCount - 1 -> {
                        canvas.drawRoundRect(
                            x0,
                            y0,
                            x1,
                            y1,
                            lineRadius,
                            lineRadius,
                            paint0Line!!
                        )
                    }
                    1, maxLineCount - 2 -> {
                        canvas.drawRoundRect(
                            x0,
                            y0,
                            x1,
                            y1,
                            lineRadius,
                            lineRadius,
                            paint1Line!!
                        )
                    }
                    2, maxLineCount - 3 -> {
                        canvas.drawRoundRect(
                            x0,
                            y0,
                            x1,
                            y1,
                            lineRadius,
                            lineRadius,
                            paint2Line!!
                        )
                    }
                    else -> {
                        canvas.drawRoundRect(
                            x0,
                            y0,
                            x1,
                            y1,
                            lineRadius,
                            lineRadius,
                            paintLine!!
                        )
                    }
                }
            }
        } else {
            // Until putValue has filled the lists, every bar is minValue tall and centred, using
            // the same edge fade.
            for (index in 0 until maxLineCount) {
                val x0 = leftPadding + (lineSpace + lineWidth) * index
                val x1 = x0 + lineWidth
                val y0 = ((measuredHeight - minValue) / 2).toFloat()
                val y1 = ((measuredHeight - minValue) / 2 + minValue).toFloat()

                when (index) {
                    0, maxLineCount - 1 -> {
                        canvas.drawRoundRect(
                            x0,
                            y0,
                            x1,
                            y1,
                            lineRadius,
                            lineRadius,
                            paint0Line!!
                        )
                    }
                    1, maxLineCount - 2 ->  {
                        canvas.drawRoundRect(
                            x0,
                            y0,
                            x1,
                            y1,
                            lineRadius,
                            lineRadius,
                            paint1Line!!
                        )
                    }
                    2, maxLineCount - 3 -> {
                        canvas.drawRoundRect(
                            x0,
                            y0,
                            x1,
                            y1,
                            lineRadius,
                            lineRadius,
                            paint2Line!!
                        )
                    }
                    else -> {
                        canvas.drawRoundRect(
                            x0,
                            y0,
                            x1,
                            y1,
                            lineRadius,
                            lineRadius,
                            paintLine!!
                        )
                    }
                }
            }
        }
    }
}
