/*
 * A press-to-talk button view. While idle it draws a rounded border with a centered label. While a
 * touch is held it draws a bar waveform of the amplitude samples it has been given. Touch events
 * move mStatus between default, recording and canceling, swap the background drawable, and report
 * each change to an OnStatusChangeListener. Dragging above the view's top edge switches to
 * canceling, and lifting the finger there reports onCancel instead of onSend. Callers feed samples
 * through putValue during recording, onDraw picks the idle or wave drawing from mStatus, and
 * values is cleared whenever the gesture ends or resetStatus runs.
 */
package com.lenovo.club.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.lenovo.club.app.R
import kotlin.math.abs

class SoundH5ViewTemp : View {

    /**
     * 状态：默认；录音中；取消发送
     */
    private var mStatus = STATUS_DEFAULT

    /**
     * 最大缩放比例
     */
    private var mScale = 0f

    /**
     * Number of bars that fit across the width, computed on the first wave draw and then kept; 0
     * means not yet computed.
     */
    private var maxLineCount = 0

    /**
     * 波形图类型：中轴对称；单线
     */
    private var waveType: Int? = null

    /**
     * 单条线的颜色（同一个波形图上的线，只支持单一颜色，不然绘制不出渐变色）
     */
    private var lineColor = Color.WHITE

    /**
     * 声音线的宽度
     */
    private var lineWidth = 2.85F

    /**
     * 声音线之间的间隔
     */
    private var lineSpace = 3.56F

    /**
     * 声音线的圆角半径
     */
    private var lineRaduis = 2.0F

    /**
     * 边框颜色
     */
    private var borderColor = 0xff0000ff.toInt()

    /**
     * 边框宽度
     */
    private var borderWidth = 2

    /**
     * 圆角半径
     */
    private var borderRaduis = 10

    /**
     * 文字颜色
     */
    private var textColor = 0xff000000.toInt()

    /**
     * 文字大小
     */
    private var textSize = 16

    /**
     * 按钮要展示的文字
     */
    private lateinit var mBtnText: String

    private lateinit var mTextPaint: Paint

    private lateinit var paintBorder: Paint

    private lateinit var paintLine: Paint

    /**
     * 监听录音过程状态变化的接口
     */
    private var mStatusChangeListener: OnStatusChangeListener? = null

    private var lastX = 0
    private var moveX = 0

    /**
     * Every sample passed to putValue, in arrival order; drawWave shows only the newest
     * maxLineCount of them.
     */
    private val values = arrayListOf<Int>()

    /**
     * Gate for ACTION_MOVE: move events are ignored unless a down started recording and no up or
     * cancel has ended it.
     */
    private var isSpeaking = false

    private var mWhiteDrawable: Drawable? = null
    private var mBlueDrawable: Drawable? = null
    private var mRedDrawable: Drawable? = null

    /**
     * Largest sample seen so far. Because it starts at 1, a sample must exceed 1 before mScale is
     * set, so until then mScale is 0 and every bar is drawn at minValue height.
     */
    private var maxValue = 1
    /**
     * Upper clamp for a bar's pixel height and the numerator of mScale; minValue is the lower
     * clamp.
     */
    private var fullValue = 0
    private var minValue = 0
    private var leftPadding = 0

    companion object {
        //波形图类型
        const val WVTYPE_CENTER_LINE = 0    //中轴对称
        const val WVTYPE_SINGLE = 1     //单线
        //状态类型
        const val STATUS_DEFAULT = 0    //默认状态
        const val STATUS_RECORDING = 1     //录音
        const val STATUS_CANCELING = 2     //取消
        private const val TAG = "SoundH5View"

    }


    /**
     * A view made in code gets no framework onFinishInflate call, so this constructor calls it
     * itself after init has loaded the sizes and colors it needs.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
        onFinishInflate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Attribute index 1 is read as the wave type and index 0 as the line color, defaulting to
        // center-line and white.
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WaveView)

        waveType = typedArray.getInt(1, WVTYPE_CENTER_LINE)
        lineColor = typedArray.getColor(0, Color.WHITE)
        typedArray.recycle()

        mWhiteDrawable = context.resources.getDrawable(R.drawable.bg_corner_10_white)
        mBlueDrawable = context.resources.getDrawable(R.drawable.bg_corner_10_gradient_6992ff_8ffff6)
        mRedDrawable = context.resources.getDrawable(R.drawable.bg_corner_10_gradient_f14268_ff6f6f)
        leftPadding = context.resources.getDimensionPixelOffset(R.dimen.space_72)
        fullValue = context.resources.getDimensionPixelOffset(R.dimen.space_36)
        minValue = context.resources.getDimensionPixelOffset(R.dimen.space_1)
        lineWidth = dp2px(context, 2.85f)
        lineSpace = dp2px(context, 3.56f)
        lineRaduis = dp2px(context, 2f)

        borderColor = context.resources.getColor(R.color.c7a9bee)
        borderWidth = context.resources.getDimensionPixelOffset(R.dimen.space_2)
        borderRaduis = context.resources.getDimensionPixelOffset(R.dimen.space_10)
        textColor = context.resources.getColor(R.color.c344a83)
        textSize = context.resources.getDimensionPixelOffset(R.dimen.space_16)
        mBtnText = "按住 说话"

    }

    /**
     * dp to px
     */
    private fun dp2px(context: Context, dpValue: Float): Float {
        val scale = context.resources.displayMetrics.density
        // The 0.5f is added but the result stays a Float, so nothing is rounded; at density 3,
        // 2.85dp gives 9.05.
        return dpValue * scale + 0.5f
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setBackground(mWhiteDrawable)

        // The paints are created only here, and the one-argument constructor calls this too.
        // drawing uses these lateinit paints.
        paintBorder = Paint()
        paintBorder.strokeWidth = borderWidth.toFloat()
        paintBorder.isAntiAlias = true
        paintBorder.color = borderColor
        paintBorder.style = Paint.Style.STROKE
        paintLine = Paint()
        paintLine.strokeWidth = lineWidth
        paintLine.isAntiAlias = true
        paintLine.color = lineColor

        mTextPaint = Paint()
        mTextPaint.isAntiAlias = true
        mTextPaint.textSize = textSize.toFloat()
        mTextPaint.color = textColor
    }

    /**
     * 吐值
     */
    fun putValue(value: Int) {
        // mScale becomes fullValue / maxValue, so in drawWave mScale / fullValue reduces to 1 /
        // maxValue; for example, fullValue 108 and a new peak of 200 give mScale 0.54.
        if (value > maxValue) {
            maxValue = value
            mScale = fullValue.toFloat() / value.toFloat()
        }
        values.add(value)
        invalidate()
    }

    fun setStatusChangeListener(statusChangeListener: OnStatusChangeListener?) {
        this.mStatusChangeListener = statusChangeListener
    }


    /**
     * 录音功能结束 重置状态
     */
    fun resetStatus() {
        mStatus = STATUS_DEFAULT
        isSpeaking = false
        setBackground(mWhiteDrawable)
        values.clear()
        invalidate()
        // Ends through the same onSend callback used for a normal release, without any
        // onStatusChange call.
        if (mStatusChangeListener != null) mStatusChangeListener?.onSend()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mStatus = STATUS_RECORDING
                isSpeaking = true
                setBackground(mBlueDrawable)
                lastX = event.rawX.toInt()
                // On press the listener sees onStartRecord first, then onStatusChange with
                // STATUS_RECORDING.
                if (mStatusChangeListener != null) mStatusChangeListener?.onStartRecord()
                if (mStatusChangeListener != null) mStatusChangeListener?.onStatusChange(mStatus)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isSpeaking) return true
                //手指移到控件上方，进入取消状态
                if (event.y.toInt() < 0) {
                    mStatus = STATUS_CANCELING
                    setBackground(mRedDrawable)
                    if (mStatusChangeListener != null) mStatusChangeListener?.onStatusChange(mStatus)
                    invalidate()
                    return true
                } else if (mStatus == STATUS_CANCELING) {
                    mStatus = STATUS_RECORDING
                    setBackground(mBlueDrawable)
                    invalidate()
                    if (mStatusChangeListener != null) mStatusChangeListener?.onStatusChange(mStatus)
                }
            }
            // The system took the gesture away: this is the same reset as a release, but it is
            // always reported as onCancel.
            MotionEvent.ACTION_CANCEL -> {
                mStatus = STATUS_DEFAULT
                isSpeaking = false
                setBackground(mWhiteDrawable)
                values.clear()
                invalidate()
                if (mStatusChangeListener != null) mStatusChangeListener?.onStatusChange(mStatus)
                if (mStatusChangeListener != null) mStatusChangeListener?.onCancel()
            }
            MotionEvent.ACTION_UP -> {
                mStatus = STATUS_DEFAULT
                isSpeaking = false
                setBackground(mWhiteDrawable)
                values.clear()
                invalidate()
                if (mStatusChangeListener != null) mStatusChangeListener?.onStatusChange(mStatus)
                // The final finger position decides the outcome: above the top edge cancels, and
                // anywhere else, even past the sides or bottom, sends.
                if (event.y < 0) {
                    if (mStatusChangeListener != null) mStatusChangeListener?.onCancel()
                } else {
                    if (mStatusChangeListener != null) mStatusChangeListener?.onSend()
                }
            }
        }
        // Consuming every event keeps the later move and up events of the gesture coming to this
        // view.
        return true
    }

    override fun onDraw(canvas: Canvas) {

        when (mStatus) {
            STATUS_DEFAULT -> drawDefault(canvas)
            STATUS_RECORDING, STATUS_CANCELING -> drawWave(canvas)
        }
        // The background drawable swapped in by the touch handlers is drawn by the framework
        // before onDraw, so it sits under this content.
        super.onDraw(canvas)
    }


    private fun drawDefault(canvas: Canvas) {
        val screenWidth = measuredWidth
        val screenHeight = measuredHeight
        // Insetting by half the stroke width keeps the whole border stroke inside the view bounds.
        canvas.drawRoundRect((borderWidth / 2).toFloat(),
                (borderWidth / 2).toFloat(),
                (screenWidth - borderWidth / 2).toFloat(),
                (screenHeight - borderWidth / 2).toFloat(),
                borderRaduis.toFloat(),
                borderRaduis.toFloat(),
                paintBorder)
        //文字居中绘制
        val fm = mTextPaint.fontMetricsInt
        val textWidth = mTextPaint.measureText(mBtnText).toInt()
        val textHeight = fm.descent - fm.ascent
        val textX = (screenWidth - textWidth) / 2
        // Centers the text's ascent-to-descent box vertically, then subtracts fm.top (a negative
        // value) to turn that box's top into a baseline.
        val textY = (screenHeight + fm.ascent - fm.descent) / 2 - fm.top
        canvas.drawText(mBtnText, textX.toFloat(), textY.toFloat(), mTextPaint)
    }

    private fun drawWave(canvas: Canvas) {
        // 绘制声波
        // 获取控件的宽高
        val screenWidth = measuredWidth
        val screenHeight = measuredHeight

        if (maxLineCount == 0) {
            // For example, width 1000, leftPadding 216 and a bar pitch of 20 give (1000 - 432) /
            // 20 = 28.4, so 28 bars; a later size change does not update this value.
            maxLineCount = ((screenWidth - (leftPadding * 2)) / (lineSpace + lineWidth)).toInt()
        }

        var start = 0
        if (values.size > maxLineCount) {
            // Scrolls the wave: with 30 samples and 28 bars, drawing starts at index 2, so the
            // newest samples sit at the right.
            start = values.size - maxLineCount
        }

        var value: Int
        var left: Float
        var top: Float
        var right: Float
        var bottom: Float

        for (i in start until values.size) {
            // Bar height is |sample| / maxValue of the view height; for example, sample 100 with
            // maxValue 200 in a 150px view gives 75, which is then clamped to the minValue to
            // fullValue range.
            value = (abs(values[i].toFloat()) * mScale / fullValue * screenHeight).toInt()
            if (value < minValue) {
                value = minValue
            } else if (value > fullValue) {
                value = fullValue
            }
            when (waveType) {
                WVTYPE_CENTER_LINE -> {
                    // 中线对称
                    left = leftPadding + (i - start) * (lineSpace + lineWidth) - 0f
                    // Integer halving centers the bar on the middle line; when the spare height is
                    // odd, the leftover pixel falls below the bar.
                    top = ((screenHeight - value) / 2).toFloat()
                    bottom = ((screenHeight - value) / 2 + value).toFloat()
                    right = left + lineWidth
                    canvas.drawRoundRect(left, top, right, bottom, lineRaduis, lineRaduis, paintLine)
                }
                WVTYPE_SINGLE -> {
                    // Single-line bars start at the left edge with no leftPadding and grow upward
                    // from the bottom.
                    left = (i - start) * (lineSpace + lineWidth) - 0f
                    top = screenHeight - value.toFloat()
                    // 底部单线
                    bottom = screenHeight.toFloat()
                    right = left + lineWidth
                    canvas.drawRoundRect(left, top, right, bottom, lineRaduis, lineRaduis, paintLine)
                }
                else -> {
                    left = 0f
                    top = 0f
                    right = 0f
                    bottom = 0f
                    canvas.drawRoundRect(left, top, right, bottom, lineRaduis, lineRaduis, paintLine)
                }
            }
        }

    }


    /**
     * 录音过程状态的监听接口
     */
    interface OnStatusChangeListener {
        fun onStartRecord()

        fun onStatusChange(status: Int)

        /**
         * Called both on a release at or below the top edge and from resetStatus.
         */
        fun onSend()

        /**
         * Called on a release above the top edge and on ACTION_CANCEL, each time after
         * onStatusChange with STATUS_DEFAULT.
         */
        fun onCancel()

    }


}
