/*
 * Shows a one-line text bubble just above an anchor view, with its arrow placed under the bubble
 * text. The caller sets the text first, then calls showAbove. showAbove measures the content to
 * get the bubble's size before it is shown, and uses that size to place the popup. The companion
 * helper shows the bubble once over a RecyclerView's first child, and stores a preference flag so
 * later calls return early.
 */
package com.lenovo.club.app.ai.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ViewAiBubbleTooltipBinding

/**
 * 气泡提示弹窗
 */
class AiBubbleTooltipPop(private val context: Context) : PopupWindow(context) {
    /**
     * Inflated without a parent, so the root's size comes only from the measure pass in showAbove.
     */
    private val binding = ViewAiBubbleTooltipBinding.inflate(LayoutInflater.from(context))

    /**
     * 小三角距离左边缘的偏移
     */
    var arrowOffsetX: Int = -1
        set(value) {
            field = value
        }

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Not focusable, so the window behind keeps input; with outside touch on, a tap elsewhere
        // dismisses the bubble.
        isFocusable = false
        isOutsideTouchable = true
        // 标准PopupWindow要求传入Drawable，否则setOutsideTouchable不生效
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setText(text: String): AiBubbleTooltipPop {
        binding.tvBubbleText.text = text
        return this
    }

    fun showAbove(anchor: View) {
        // Measuring with UNSPECIFIED lets the content take its natural size, so the measured sizes
        // below are valid before the popup is on screen.
        binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val measuredWidth = binding.root.measuredWidth
        val measuredHeight = binding.root.measuredHeight
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        // 箭头位置必须在文字宽度内，不能远高于文字宽度
        val minOffsetX = context.resources.getDimensionPixelSize(R.dimen.space_20)
        // If the text is narrower than twice the minimum, this is raised to the minimum and the
        // arrow stays at the minimum. For example, with a minimum of 40 and a text width of 100,
        // the maximum is 60.
        val maxOffsetX = (binding.tvBubbleText.measuredWidth - minOffsetX).coerceAtLeast(minOffsetX)

        // 小三角在气泡内居中
        binding.vArrow.translationX = ((anchor.width / 2f) - (binding.vArrow.measuredWidth / 2f))
            .coerceIn(minOffsetX.toFloat(), maxOffsetX.toFloat())


        // 气泡底部与 RecyclerView Item 顶部间距
        val overlapDp = 4
        val overlapPx = overlapDp.dp
        val x = location[0]
        // Puts the bubble's bottom edge overlapPx above the anchor's top. At density 2.75, 4dp
        // gives 4*2.75+0.5 = 11.5, truncated to 11 px.
        val y = location[1] - measuredHeight - overlapPx

        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel.
     */
    private val Int.dp: Int
        get() = (this * context.resources.displayMetrics.density + 0.5f).toInt()

    companion object {

        private const val PREF_NAME = "ai_bubble_tooltip"
        private const val KEY_SHOWN_QUICK_PIC = "shown_quick_pic_tip"

        /**
         * 便捷方法：在给定 RecyclerView 的第一个条目上方显示提示。
         * 仅执行一次。
         */
        @JvmStatic
        fun showAboveFirstItem(
            recyclerView: RecyclerView,
            context: Context,
            text: String = "点击可以查看或编辑图片"
        ) {
            // Returns at once if the stored flag is already true, so the tip shows at most once.
            val isFirst = AppContext.get(KEY_SHOWN_QUICK_PIC, false)
            if (isFirst) return
            recyclerView.post {
                // Posting runs this after layout, when the first child can exist. If the list has
                // no children, nothing is shown and the flag stays unset.
                val firstView = recyclerView.getChildAt(0) ?: return@post
                val pop = AiBubbleTooltipPop(context)
                pop.setText(text)
                pop.showAbove(firstView)
                //记录已展示，仅展示一次
                AppContext.set(KEY_SHOWN_QUICK_PIC, true)
            }
        }
    }
}
