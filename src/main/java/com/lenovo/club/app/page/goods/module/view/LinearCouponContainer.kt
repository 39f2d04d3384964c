/*
 * Lays out coupon tags in one row from left to right, with fixed spacing and each tag centred
 * vertically. Only the leading tags that fit the available width are placed. addContent rebuilds
 * the children from a coupon list. Each coupon becomes a padded red text chip, or a horizontal row
 * holding the chip and up to two small rounded thumbnails when the coupon has thumbnails. Type 11
 * coupons get green text on a tinted background. onMeasure stores the index of the last child that
 * fits in maxVisibleNum, and onLayout places children 0 through that index.
 */
package com.lenovo.club.app.page.goods.module.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

import com.lenovo.club.app.R
import com.lenovo.club.app.service.goods.model.Coupon
import com.lenovo.club.app.util.CustomRoundAngleImageView
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.valueOrEmpty

import kotlin.math.max

import play.club.clubtag.utils.ImageLoaderUtils

class LinearCouponContainer @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null
) : ViewGroup(context,attributeSet){

    companion object{
        private const val TAG = "LinearTagContainer"
    }

    private val mTextColor = Color.parseColor("#FF2F2F")
    private val mTextSize = resources.getDimensionPixelSize(R.dimen.space_11)
    private val mHorizontalPadding = resources.getDimensionPixelOffset(R.dimen.space_3)
    private val mVerticalPadding = resources.getDimensionPixelOffset(R.dimen.space_1)
    private val mHorizontalSpacing= resources.getDimensionPixelOffset(R.dimen.space_5)
    private val mBgDrawable = R.drawable.bg_corner_2_solid_fff7f1_fff1f1
    /**
     * Index of the last child to lay out; -1 lays out none.
     */
    private var maxVisibleNum = -1

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // Available width excludes horizontal padding.
        val viewWidth = width - paddingLeft - paddingRight

        // Children are measured with this view's own specs, so padding is not subtracted from the
        // space they may take.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        val childCount = childCount
        var contentWidth = 0
        var contentHeight = 0
        // Spacing is added after each child that fits. For example, with viewWidth 100, spacing 5
        // and widths 40, 40, 20: the checks give 40, then 85, then 110, which overflows. That
        // leaves maxVisibleNum 1 and contentWidth 90.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            val checkedWidth = contentWidth + childWidth
            contentHeight = max(contentHeight, childHeight)
            if (checkedWidth > viewWidth) {  //超出可用宽度，后续控件不再显示
                contentWidth = checkedWidth - childWidth
                maxVisibleNum = i - 1
                break
            }
            // This replaces any value from setMaxVisibleNum whenever there is at least one
            // child. If even the first child does not fit, nothing is shown.
            maxVisibleNum = i
            contentWidth = checkedWidth + mHorizontalSpacing
        }
        // The height is that of the tallest child checked, including the one that overflowed.
        // Vertical padding is not added.
        val viewHeight = contentHeight

         // The width includes the spacing after the last visible child, e.g. 90 = 40+5+40+5 in the
         // example above.
         contentWidth += paddingLeft + paddingRight

        // An EXACTLY spec keeps the parent's size; any other mode uses the content size.
        setMeasuredDimension(
                if (widthMode == MeasureSpec.EXACTLY) width else contentWidth,
                if (heightMode == MeasureSpec.EXACTLY) height else viewHeight
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val height = b - t
        val paddingLeft = paddingLeft
        var startX = paddingLeft
        val centerY = height / 2

        // getChildAt returning null stops the loop, so an index larger than the child count only
        // lays out the existing children.
        if (maxVisibleNum >= 0) {
            for (i in 0..maxVisibleNum) {
                val child = getChildAt(i) ?: break

                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight

                // Centres each child vertically: with height 30 and a child 15 tall, top is 15-7=8
                // and bottom is 23.
                val yBottom = centerY - childHeight / 2 + childHeight
                val yTop = centerY - childHeight / 2
                child.layout(startX, yTop, startX + childWidth, yBottom)
                startX += childWidth  + mHorizontalSpacing
            }
        }

    }

    /**
     * An empty list leaves the container with no children.
     */
    fun addContent(tags: List<Coupon>) {
        removeAllViews()
        for (tag in tags) {
            addTag(tag)
        }
    }

    private fun addTag(tag: Coupon) {
        val tv = TextView(context)
        tv.setTextColor(mTextColor)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize.toFloat())
        tv.gravity = Gravity.CENTER
        tv.setPadding(
                mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding
        )
        tv.setBackgroundResource(mBgDrawable)
        tv.text = tag.name.valueOrEmpty()
        // Type 11 swaps the red style for green text on a tinted copy of the same background.
        if (tag.type == 11){
            tv.setTextColor(Color.parseColor("#009036"))
            tv.setBackgroundResource(0)
            val drawable = mBgDrawable.getTintBackground(Color.parseColor("#66CCEBC9"))
            tv.background = drawable
        }

        // With thumbnails, the text chip is nested inside the row and keeps its own background and
        // padding.
        if (tag.thumbnailList.isEmpty()) {
            addView(tv)
        }else{
            val layout = LinearLayout(context)
            layout.orientation = LinearLayout.HORIZONTAL
            layout.setBackgroundResource(mBgDrawable)
            layout.setPadding(
                    mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding
            )
            layout.gravity = Gravity.CENTER_VERTICAL
            if (tag.type == 11){
                layout.setBackgroundResource(0)
                val drawable = mBgDrawable.getTintBackground(Color.parseColor("#66CCEBC9"))
                layout.background = drawable
            }
            layout.addView(tv)

            //添加图片，最多显示两张
            tag.thumbnailList.take(2).forEach {
                // Each thumbnail is a square sized from the 14 dimension, with horizontal margins
                // and corner radius from the 2 dimension.
                val image = CustomRoundAngleImageView(context)
                val params = LinearLayout.LayoutParams(
                        image.resources.getDimensionPixelOffset(R.dimen.space_14),
                        image.resources.getDimensionPixelOffset(R.dimen.space_14)
                )
                params.setMargins(
                        image.resources.getDimensionPixelOffset(R.dimen.space_2),
                        0,
                        image.resources.getDimensionPixelOffset(R.dimen.space_2),
                        0
                )
                image.layoutParams = params
                image.setBgRadius(image.resources.getDimensionPixelOffset(R.dimen.space_2))
                ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(it), image, R.drawable.color_img_default)
                layout.addView(image)
            }
            addView(layout)
        }

    }

    /**设置最后一个显示控件的位置
     * */
    fun setMaxVisibleNum(num : Int){
        // onLayout uses this index as given until the next measure pass with children replaces it.
        maxVisibleNum = num
    }

    /**
     * Loads the resource and mutates it so the tint does not change other views sharing that
     * drawable, then wraps it so the tint can be applied. It returns null if the resource cannot
     * be loaded, which leaves the view with no background.
     */
    private fun @receiver:DrawableRes  Int.getTintBackground(@ColorInt colorInt : Int): Drawable? {
        val drawable = AppCompatResources.getDrawable(context, this)?.mutate()
        return drawable?.let {
            val wrapDrawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(wrapDrawable, colorInt)
            wrapDrawable
        }
    }

}
