/*
 * Shows one row of tappable text tags and leaves out any that don't fit the width. addContent
 * rebuilds the children from a list, one styled TextView per entry, and each one opens the same
 * link and then runs the caller's callback. onMeasure measures every child and stores in
 * maxVisibleNum the last index whose running width still fits. onLayout reads that field, so it
 * depends on measure having run first, and places only those children, centred vertically.
 */
package com.lenovo.club.app.page.goods.module.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import com.lenovo.club.app.R
import com.lenovo.club.app.service.goods.model.LevelList
import com.lenovo.club.app.util.UIHelper

import kotlin.math.max

class LinearLabelContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val mTextColor = Color.parseColor("#FF2F2F")
    private val mBgDrawable = R.drawable.bg_corner_16_solid_fff8f8
    /**
     * Pixel size, applied later with COMPLEX_UNIT_PX so it isn't scaled again.
     */
    private val mTextSize = resources.getDimensionPixelSize(R.dimen.space_12)
    private val mHorizontalPadding = resources.getDimensionPixelOffset(R.dimen.space_12)
    private val mVerticalPadding = resources.getDimensionPixelOffset(R.dimen.space_5)
    private val mHorizontalSpacing = resources.getDimensionPixelOffset(R.dimen.space_8)
    /**
     * Index of the last child that fits in the row; -1 means no child is laid out.
     */
    private var maxVisibleNum = -1

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val contentWidth = widthSize - paddingLeft - paddingRight

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        val childCount = childCount
        var viewWidth = 0
        var childHeight = 0
        maxVisibleNum = -1
        for (iterator in 0 until childCount) {
            val childAt = getChildAt(iterator)
            val childWidth = childAt.measuredWidth
            val childHeight2 = childAt.measuredHeight
            val measuredWidth = viewWidth + childWidth

            // Taken before the overflow check, so the first tag that doesn't fit still counts
            // toward the height.
            childHeight = max(childHeight, childHeight2)

            // viewWidth already holds the spacing before this child. Example: content width 200,
            // tags 80 wide, spacing 8: 80 fits, 168 fits, 256 overflows, so maxVisibleNum is 1 and
            // viewWidth rolls back to 176, which keeps the gap after the second tag.
            if (measuredWidth > contentWidth) {
                viewWidth = measuredWidth - childWidth
                break
            }
            maxVisibleNum = iterator
            viewWidth = measuredWidth + mHorizontalSpacing
        }

        // When not EXACTLY, the height is the tallest child with no vertical padding added.
        setMeasuredDimension(
            if (widthMode != MeasureSpec.EXACTLY) viewWidth + paddingLeft + paddingRight else widthSize,
            if (heightMode != MeasureSpec.EXACTLY) childHeight else heightSize
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var currentLeft = paddingLeft
        // The centre uses the full height and ignores top and bottom padding.
        val centerY = (b - t) / 2

        // Children past maxVisibleNum get no layout call and keep whatever bounds they had before.
        if (maxVisibleNum >= 0) {
            for (iterator in 0..maxVisibleNum) {
                val childAt = getChildAt(iterator)
                val childWidth = childAt.measuredWidth
                val childHalfHeight = childAt.measuredHeight / 2

                childAt.layout(
                    currentLeft,
                    centerY - childHalfHeight,
                    currentLeft + childWidth,
                    centerY - childHalfHeight + childAt.measuredHeight
                )

                currentLeft += childWidth + mHorizontalSpacing
            }
        }
    }

    fun addContent(tags: List<LevelList>, url: String?, params: () -> Unit) {
        // Old tags are removed first, so repeated calls replace the row instead of adding to it.
        removeAllViews()

        tags.forEach {
            addTag(it, url, params)
        }
    }

    private fun addTag(tag: LevelList, url: String?, params: () -> Unit) {
        val tagTv = TextView(context).apply {
            text = tag.title
            setTextColor(mTextColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize.toFloat())
            gravity = Gravity.CENTER
            setPadding(
                mHorizontalPadding,
                mVerticalPadding,
                mHorizontalPadding,
                mVerticalPadding
            )
            setBackgroundResource(mBgDrawable)

            setOnClickListener {
                UIHelper.openMallWeb(context, url)
                // Runs after the link is opened.
                params.invoke()
            }
        }

        addView(tagTv)
    }

    /**
     * Resets the visible count; until the next measure pass, onLayout places no children.
     */
    fun setMaxVisibleNum() {
        maxVisibleNum = -1
    }

    companion object {
        private const val TAG = "LinearTagContainer"
    }
}
