/*
 * Shows one line of timed text at a time and moves between lines with a vertical slide and fade
 * across two stacked TextViews, which trade the active and incoming roles after each transition.
 * setSegments loads the segments and shows the first one at once. After that, updateByPosition
 * looks up a playback position by binary search, or seekTo jumps to an index directly. A
 * transition sets isAnimating, and its end listener swaps the views, commits currentIndex and
 * fires onSegmentChanged. Cancelling clears isAnimating first, so the end listener of a cancelled
 * animator does nothing.
 */
package com.lenovo.club.app.page.mallweb.dialogweb.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.lenovo.club.app.service.goods.model.ProductSummary
import com.lenovo.club.app.service.utils.Logger

/**
 * 逐句字幕视图：用两个 TextView 交替实现上下淡入淡出切换
 */
class LyricSubtitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val LOG_TAG = this::class.java.simpleName

    // 样式需在创建 TextView 之前初始化
    private var textColor: Int = 0xFFFFFFFF.toInt()
    private var textSizeDp: Float = 14f
    private var textGravity: Int = Gravity.CENTER
    private var textBold: Boolean = false

    /**
     * Both views come from the same factory and sit on top of each other. Which one is showing is
     * tracked by activeTextView and incomingTextView, not by these names.
     */
    private val textViewA = createTextView()
    private val textViewB = createTextView()

    // 字幕片段
    private var segments: List<ProductSummary.LyricSegment> = emptyList()

    // 当前播放中的片段序号
    private var currentIndex = -1   // 参照索引

    /**
     * Set only while a transition runs. updateByPosition ignores positions while it is set, and
     * onAnimationEnd uses it to tell a finished transition from a cancelled one.
     */
    private var isAnimating = false
    private var currentAnimator: ValueAnimator? = null
    private val animDuration = 400L // 上下切变动画时间(ms)

    // 当前显示的 TextView
    private var activeTextView = textViewA
    private var incomingTextView = textViewB

    /**
     * Fires once a line is shown: immediately from jumpTo, or at the end of a transition after the
     * swap, so getCurrentIndex already returns the new index inside the callback.
     */
    var onSegmentChanged: ((index: Int, segment: ProductSummary.LyricSegment) -> Unit)? = null

    init {
        clipChildren = false
        textViewB.visibility = View.INVISIBLE
        addView(textViewA)
        addView(textViewB)
    }

    private fun createTextView(): TextView {
        return TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            }
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp)
            gravity = textGravity
            includeFontPadding = false
            paint.isFakeBoldText = textBold
        }
    }

    /**
     * 设置字幕样式
     */
    fun setSubtitleStyle(textSizeDp: Float, textColor: Int, gravity: Int = Gravity.CENTER, bold: Boolean = false) {
        this.textSizeDp = textSizeDp
        this.textColor = textColor
        this.textGravity = gravity
        this.textBold = bold
        textViewA.setTextColor(textColor)
        textViewA.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp)
        textViewA.gravity = gravity
        textViewA.paint.isFakeBoldText = bold
        textViewB.setTextColor(textColor)
        textViewB.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp)
        textViewB.gravity = gravity
        textViewB.paint.isFakeBoldText = bold
    }

    /**
     * 设置所有片段，重置到第一句
     */
    fun setSegments(list: List<ProductSummary.LyricSegment>) {
        this.segments = list
        // Resetting to -1 makes the next shown line, here or from seekTo, appear without
        // animation.
        this.currentIndex = -1
        cancelAnimation()
        listOf(textViewA, textViewB).forEach {
            it.visibility = View.INVISIBLE
            it.translationY = 0f
            it.alpha = 1f
        }
        if (list.isNotEmpty()) {
            jumpTo(0)
        }
    }

    /**
     * 根据播放位置（毫秒）更新当前字幕，如果进入新段触发切换动画
     */
    fun updateByPosition(positionMs: Long) {
        // Positions that arrive during the 400 ms transition are dropped. The first call after it
        // ends goes straight to the segment for that position, even if several segments were
        // skipped.
        if (isAnimating) return
        val idx = findSegmentIndex(positionMs)
        if (idx != null && idx != currentIndex) {
            seekTo(idx)
        }
    }

    /** 跳转到指定片段（带动画） */
    fun seekTo(index: Int) {
        Logger.debug(LOG_TAG, "seekTo, index=$index, currentIndex=${currentIndex}, isAnimating=${isAnimating}")
        if (index < 0 || index >= segments.size) return
        if (index == currentIndex) return
        // With nothing shown yet there is no outgoing line to animate, so the segment appears at
        // once.
        if (currentIndex < 0) {
            jumpTo(index)
            return
        }
        // cancelAnimation clears isAnimating before cancelling, so the interrupted transition
        // neither swaps views nor moves currentIndex. The new transition therefore starts from the
        // old currentIndex with both views reset.
        if (isAnimating) {
            cancelAnimation()
            activeTextView.apply {
                visibility = View.INVISIBLE
                translationY = 0f
                alpha = 1f
            }
            incomingTextView.apply {
                visibility = View.INVISIBLE
                translationY = 0f
                alpha = 1f
            }
            playTransition(index)
            return
        }
        playTransition(index)
    }

    /** 获取当前显示的片段序号 */
    fun getCurrentIndex(): Int = currentIndex

    /**
     * 获取当前片段
     */
    fun getCurrentSegment(): ProductSummary.LyricSegment? {
        return segments.getOrNull(currentIndex)
    }

    /**
     * 直接显示指定片段，不做动画
     */
    private fun jumpTo(index: Int) {
        // Out-of-range indices, including every index while segments is empty, are ignored and
        // leave currentIndex unchanged.
        if (index !in segments.indices) return
        currentIndex = index
        activeTextView.text = segments[index].text
        activeTextView.visibility = View.VISIBLE
        incomingTextView.visibility = View.INVISIBLE
        onSegmentChanged?.invoke(index, segments[index])
    }

    private fun playTransition(newIndex: Int) {
        if (isAnimating) return
        if (currentIndex < 0) return

        val newSegment = segments[newIndex]
        isAnimating = true

        // The slide distance is the view's measured height, at least 1 px. For a height of 60, the
        // incoming line starts at +60 and the outgoing one ends at -60. At fraction 0.5 both lines
        // are 30 px from rest with alpha 0.5.
        val distance = measuredHeight.coerceAtLeast(1)

        Logger.debug(
            LOG_TAG,
            "playTransition, measuredHeight=$measuredHeight, scrollDistance=$distance, " +
                    "newSegment=${newSegment.toSimpleString()}, oldSegment=${segments[currentIndex].toSimpleString()}"
        )

        // 将新文本设入即将进入的 TextView
        incomingTextView.text = newSegment.text
        incomingTextView.translationY = distance.toFloat()
        incomingTextView.alpha = 0f
        incomingTextView.visibility = View.VISIBLE

        currentAnimator?.cancel()
        currentAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animDuration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { anim ->
                val progress = anim.animatedFraction
                activeTextView.translationY = -distance * progress
                activeTextView.alpha = 1f - progress
                incomingTextView.translationY = distance * (1f - progress)
                incomingTextView.alpha = progress
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    currentAnimator = null
                    // Cancelling also triggers onAnimationEnd, and cancelAnimation has already
                    // cleared isAnimating, so a cancelled transition stops here.
                    if (!isAnimating) return

                    // 进入动画完成，旧文本移出屏幕，准备复用
                    activeTextView.apply {
                        visibility = View.INVISIBLE
                        translationY = 0f
                        alpha = 1f
                    }

                    // 交换：新 view 成为当前 active
                    val temp = activeTextView
                    activeTextView = incomingTextView
                    incomingTextView = temp

                    currentIndex = newIndex
                    isAnimating = false

                    onSegmentChanged?.invoke(newIndex, newSegment)
                }
            })
            start()
        }
    }

    /**
     * 根据播放位置（毫秒）查找对应的片段序号
     */
    private fun findSegmentIndex(positionMs: Long): Int? {
        // The search expects segments sorted by start time and not overlapping, each covering
        // startTimeMs up to but not including endTimeMs. An empty list or a position before the
        // first start returns null, and the shown line stays.
        if (segments.isEmpty()) return null
        if (positionMs < segments.first().startTimeMs) return null
        // 超出最后一句的范围，返回最后一句
        if (positionMs >= segments.last().endTimeMs) return segments.lastIndex

        // 二分查找
        var lo = 0
        var hi = segments.size - 1
        // Take segments [0,1000), [1500,2500), [2500,4000) and position 1200. At mid 1, start 1500
        // sets hi to 0. At mid 0, end 1000 sets lo to 1. The loop ends and index 1 is returned.
        while (lo <= hi) {
            val mid = (lo + hi) / 2
            val seg = segments[mid]
            when {
                positionMs < seg.startTimeMs -> hi = mid - 1
                positionMs >= seg.endTimeMs -> lo = mid + 1
                else -> return mid
            }
        }
        // 未精确匹配时（落在两句之间），返回其后一句
        return lo.coerceAtMost(segments.lastIndex)
    }

    private fun cancelAnimation() {
        isAnimating = false
        currentAnimator?.cancel()
        currentAnimator = null
    }

    /**
     * Going through cancelAnimation keeps the end listener from swapping views after detach. Any
     * property or view animation on the layout itself is stopped as well.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
        animate().cancel()
        clearAnimation()
    }
}
