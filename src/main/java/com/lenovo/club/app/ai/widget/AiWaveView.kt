/*
 * Draws an audio-level meter as vertical rounded lines, centred in the view and mirrored to the
 * left and right, whose heights follow a rolling history of 0~100 values. onMeasure sizes the
 * history to the number of lines that fit and fills it with zeros, so it must run before data
 * arrives. addWaveData clamps each value, may randomly damp repeated peaks, appends it and drops
 * the oldest, then either redraws at once or starts a ValueAnimator that fills mAniDataList with
 * in-between heights. onDraw places the newest value on the centre line and older values further
 * out.
 */
package com.lenovo.club.app.ai.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.lenovo.club.app.R
import java.util.LinkedList
import kotlin.random.Random

class AiWaveView : View {

    /**
     * Number of lines per half including the centre line; 0 until onMeasure runs.
     */
    private var mWaveCount = 0
    private val mMaxHeightRatio = 0.95f
    private val mMinHeightRatio = 0.05f
    private var mSingleWaveWidth = 0f
    private var mSingleWaveSpacing = 0f
    private val mPaint = Paint()
    private var mWaveDataList = LinkedList<Float>()
    private var mSmoothAniTime: Long = 100
    var smoothAnimator: ValueAnimator? = null
    /**
     * Chances of damping a peak, chosen by rIndex; rIndex climbs with consecutive peaks and falls
     * after each damping.
     */
    private var mRList = listOf(0f, 0.2f, 0.5f, 0.7f, 0.9f)
    private val rThreshold = 98
    private var rIndex = 0 //当前 rList的index
    private var mIsNeedProcessOriExData = true
    private var mUseSmoothAni = false
    private var mLineColor = R.color.white
    private var mAniDataList = LinkedList<Float>()

    constructor(context: Context) : super(context) {
        init(context, null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.AiWaveView).apply {
            mLineColor = getColor(0, context.resources.getColor(R.color.white))
            recycle()
        }
        mSingleWaveWidth = context.resources.getDimension(R.dimen.space_2_5)
        mSingleWaveSpacing = context.resources.getDimension(R.dimen.space_2)
        mPaint.apply {
            color = mLineColor
            strokeWidth = mSingleWaveWidth
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each line takes one stroke width plus one gap, so the usable width is divided by that
        // pitch.
        var count =
            ((measuredWidth - paddingLeft - paddingRight) / (mSingleWaveWidth + mSingleWaveSpacing)).toInt()
        //保证count是奇数 使中间一根线居中
        count = if (count % 2 == 0) count - 1 else count
        // E.g. 100px usable with a 10px pitch: count 10 becomes 9, so mWaveCount is 5, giving one
        // centre line plus 4 per side.
        mWaveCount = (count / 2) + 1
        mWaveDataList.clear()
        for (i in 0 until mWaveCount) {
            mWaveDataList.add(0f)
        }
    }

    /**
     * 输入0~100间的一个数 会自动转化绘图
     * 调用此方法 会刷新界面
     * @param dataIn Int 0~100的数值
     */
    fun addWaveData(dataIn: Int) {
        val data = when {
            dataIn < 0 -> 0
            dataIn > 100 -> 100
            else -> dataIn
        }
        mWaveDataList.add(processExData(data))
        // Only a full history drops its oldest entry; before that -1 means there is no previous
        // value, so no animation runs.
        val oldData = if (mWaveDataList.size> mWaveCount) mWaveDataList.removeAt(0) else -1f
        if (mUseSmoothAni && oldData>-1f) {
            //使用平滑动画
            processSmoothAni(oldData)
        } else {
            invalidate()
        }
    }

    /**
     * 根据跟最新输入 做随机削弱 让动画变得不太规则
     */
    private fun processExData(data: Int): Float {
        if (!mIsNeedProcessOriExData) {
            return data.toFloat()
        }
        var iData = data.toFloat()
        // Only 99 and 100 count as peaks; any lower value resets rIndex. The first peak never
        // damps because mRList[0] is 0, but it raises the chance to 20% for the next peak, and so
        // on up to 90%.
        if (data > rThreshold) {
            val r = Random.nextInt(100).toFloat()
            if (r < (100 * mRList[rIndex])) {
                if (rIndex>0) {
                    rIndex--
                }
                // The peak is scaled by the random draw, e.g. 100 with r = 15 becomes 15.
                iData = (iData * r) / 100
            } else {
                rIndex++
                if (rIndex >= mRList.size) {
                    rIndex = mRList.size - 1
                }
            }
        } else {
            rIndex = 0
        }
        return iData
    }

    /**
     * 设置相邻两次数据动画之间的动画速度
     */
    fun setSmoothAniPeriodTime(time: Long) {
        mSmoothAniTime = time
        smoothAnimator?.let {
            // The new duration is applied only to an animator that is running at the time.
            if(it.isRunning) it.duration = mSmoothAniTime
        }
    }

    /**
     * 平滑动画
     */
    private fun processSmoothAni(removeOld : Float) {
        smoothAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        mAniDataList.clear()
        if (smoothAnimator == null) {
            smoothAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = mSmoothAniTime
                addUpdateListener {
                    mAniDataList.clear()
                    val zoomProcess = it.animatedValue as Float
                    //计算平滑中间值
                    for (index in 0 until mWaveDataList.size) {
                        // Each line moves from the value its inner neighbour held before the shift
                        // (the removed value for index 0) toward its new value, e.g. 40 to 60 at
                        // progress 0.5 gives 50.
                        val old = if (index == 0) removeOld else mWaveDataList[index - 1]
                        val target = mWaveDataList[index] - old
                        // After the clear, the first frame appends entries, and later frames of
                        // the same run overwrite them in place.
                        if (mAniDataList.size < mWaveDataList.size) {
                            mAniDataList.add(old + target * zoomProcess)
                        } else {
                            mAniDataList[index] = old + target * zoomProcess
                        }
                    }
                    invalidate()
                }
                start()
            }
        } else {
            smoothAnimator?.setFloatValues(0f, 1f)
            smoothAnimator?.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val data =
            if (mUseSmoothAni) mAniDataList else mWaveDataList//根据是否用平滑算法 绘图的数据源
        for (index in 0 until mWaveCount) {
            // Reverse order puts the last, newest entry on the centre line (index 0).
            val i = (mWaveCount - 1) - index//将线轴索引反序（mWaveCount-1~0），画面只绘制有数据的线
            // The zero-filled history always passes this check; mAniDataList can be shorter, for
            // example before the first animation frame, and lines without data are skipped.
            if (data.size > i) {
                val showData = data[i]
                val lineHeightTotal = (measuredHeight - paddingTop - paddingBottom).toFloat()
                //线可绘制高度的mMinHeightRatio~mMaxHeightRatio区间随比例变化
                val l = measuredHeight * 0.5f - (lineHeightTotal * mMinHeightRatio + (mMaxHeightRatio - mMinHeightRatio) * lineHeightTotal
                        * showData / 100) * 0.5f
                val r = measuredHeight - l
                if (index == 0) {
                    // Shifting half a stroke to the left centres the stroke on the view's midline.
                    val x = measuredWidth * 0.5f - mSingleWaveWidth * 0.5f
                    canvas.drawLine(x, l, x, r, mPaint)
                } else {
                    // Line n sits n pitches from the centre on each side; the right x subtracts
                    // one stroke width to mirror the half-stroke shift of the left side.
                    val leftX =
                        measuredWidth * 0.5f - (mSingleWaveWidth * 0.5f + (mSingleWaveWidth + mSingleWaveSpacing) * index)
                    val rightX =
                        measuredWidth * 0.5f + (mSingleWaveWidth * 0.5f + (mSingleWaveWidth + mSingleWaveSpacing) * index) - mSingleWaveWidth
                    canvas.drawLine(leftX, l, leftX, r, mPaint)
                    canvas.drawLine(rightX, l, rightX, r, mPaint)
                }
            }
        }
    }
}
