/*
 * Shows a bold title that collapses to two lines when the text runs longer, with an arrow beside
 * it that toggles between collapsed and full height. onMeasure counts the text's lines, sets
 * needExpandView and picks the group's height from isExpanded; onLayout then places the arrow to
 * the right of the text only when needExpandView is set. Tapping the arrow flips isExpanded,
 * requests a new layout and runs one of two 300 ms rotation animators. It also reports the new
 * state to the callback given to setText. The arrow has no click handler until setText is called.
 */
package com.lenovo.club.app.page.goods.module.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lenovo.club.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ExpandableTextViewGroup(context: Context?, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private val textView: TextView?
    private val expandImageView: ImageView?
    private var isExpanded: Boolean = false
    /**
     * Number of lines visible while collapsed; text with more lines than this gets the arrow.
     */
    private val minLine = 2
    /**
     * Recomputed on every onMeasure and read by onLayout, so the layout follows the most recent
     * measurement.
     */
    private var needExpandView = false
    private val valueAnimator: ValueAnimator
    private val closeValueAnimator: ValueAnimator
    init {
        textView = TextView(context)
        textView.setTextColor(context!!.getResources().getColor(R.color.black))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.space_15).toFloat())
        textView.setTypeface(Typeface.DEFAULT_BOLD)
        addView(textView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        expandImageView = ImageView(context)
        expandImageView.setImageResource(R.drawable.iv_goods_title_down_arrow)
        addView(expandImageView)


        // Turns the arrow from 0 to 180 degrees on expand; closeValueAnimator below turns it back
        // from 180 to 0 on collapse.
        valueAnimator = ValueAnimator.ofInt(0, 180)
        valueAnimator.setDuration(300L)
        valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            public override fun onAnimationUpdate(animation: ValueAnimator) {
                val value: Int = animation.getAnimatedValue() as Int
                expandImageView!!.setRotation(value.toFloat())
            }
        })

        closeValueAnimator = ValueAnimator.ofInt(180, 0)
        closeValueAnimator.setDuration(300L)
        closeValueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            public override fun onAnimationUpdate(animation: ValueAnimator) {
                val value: Int = animation.getAnimatedValue() as Int
                expandImageView!!.setRotation(value.toFloat())
            }
        })

    }

    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val innerWidth = widthSize - getPaddingLeft() - getPaddingRight()
        var viewHeight = 0
        if (textView != null) {
            // This first pass uses the full inner width only so the text's line count can be read.
            textView.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), heightMeasureSpec)
            if (textView.getLineCount() > minLine) {
                needExpandView = true
                // Two lines' height is estimated from the average line height, for example 150 px
                // over 3 lines gives 50 * 2 = 100 px plus padding. The integer division truncates
                // any remainder.
                viewHeight = textView.getMeasuredHeight() / textView.getLineCount() * minLine + getPaddingTop() + getPaddingBottom()
            } else {
                needExpandView = false
                viewHeight = textView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom()
            }
            if (needExpandView && expandImageView != null) {
                expandImageView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                val imageWidth = expandImageView.getMeasuredWidth()
                // Remeasures narrower to leave room for the arrow, which can add lines. The
                // collapsed height still comes from the first pass, while the expanded height uses
                // this new measurement.
                textView.measure(MeasureSpec.makeMeasureSpec(innerWidth - imageWidth, MeasureSpec.EXACTLY), heightMeasureSpec)
                if (isExpanded) {
                    viewHeight = textView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom()
                }
            }
        }
        // The width is taken from the spec's size whatever widthMode is. When collapsed, the text
        // view stays taller than this height, so lines past the second fall outside the group.
        setMeasuredDimension(widthSize, viewHeight)
    }

    protected override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val left = getPaddingLeft()
        val top = getPaddingTop()
        val right = getPaddingRight()
        val bottom = getPaddingBottom()
        var width = textView!!.getMeasuredWidth()
        var height = textView.getMeasuredHeight()
        textView.layout(left, top, left + width, top + height)
        if (needExpandView) {
            width = expandImageView!!.getMeasuredWidth()
            height = expandImageView.getMeasuredHeight()
            // The arrow sits directly after the text's measured width, aligned with the top
            // padding.
            expandImageView.layout(left + textView.getMeasuredWidth(), top, left + textView.getMeasuredWidth() + width, top + +height)
        }
    }

    /**
     * Each call replaces the arrow's click listener. The callback receives one fixed label when
     * the view expands and another when it collapses.
     */
    fun setText(text: String?, tabClick:(String)->Unit) {
        textView!!.setText(text)
        if(expandImageView !=null) {
            expandImageView.setOnClickListener { view ->
                isExpanded = !isExpanded
                // Triggers onMeasure, which reads the new isExpanded to choose between the
                // two-line and full height.
                requestLayout()
                if (isExpanded) {
                    valueAnimator.start()
                } else {
                    closeValueAnimator.start()
                }
                tabClick(if(isExpanded)"展开" else "收起")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        // Remeasures so that a new text's line count decides again whether the arrow is needed.
        requestLayout()
    }
    companion object{
       private val TAG:String="ExpandableTextViewGroup"
    }
}
