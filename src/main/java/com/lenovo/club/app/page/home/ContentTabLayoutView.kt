/*
 * Wraps a SlidingDoubleTitleTabLayout inflated from a layout, forwarding selection, listener,
 * ViewPager binding and expand/collapse calls to it. The inner tab layout exists only after
 * initView, so every forwarding call made before it does nothing and isCollapsed returns false.
 * Visibility is handled on this wrapper itself.
 */
package com.lenovo.club.app.page.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

import com.lenovo.club.app.R

class ContentTabLayoutView(
        private val mContext: Context, attrs: AttributeSet?
) :
        FrameLayout(mContext, attrs){
    private var tablayoutTemp: SlidingDoubleTitleTabLayout? = null

    fun initView() {
        // Clearing first lets initView run again without stacking a second inflated copy.
        removeAllViews()
        // With attachToRoot false, inflate returns the inflated root itself, so findViewById below
        // searches it before addView.
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.content_tablayout_view, this, false)
        tablayoutTemp = inflate.findViewById(R.id.tablayoutTemp)
        addView(inflate)
    }

    fun updateTabSelection(position: Int) {
        tablayoutTemp?.updateTabSelection(position)
    }

    fun setOnTabSelectListener(listener: SlidingDoubleTitleTabLayout.OnTabSelectListener) {
        tablayoutTemp?.setOnTabSelectListener(listener)
    }

    /**
     * 绑定的ViewPager
     */
    fun setViewPager(vp: ViewPager, titles: Array<String>, subTitles: Array<String?>) {
        tablayoutTemp?.setViewPager(vp, titles, subTitles)
    }

    fun isCollapsed(): Boolean {
        return tablayoutTemp?.isCollapsed ?: false
    }

    fun isVisible(): Boolean {
        return visibility == View.VISIBLE
    }

    /**
     * 隐藏
     */
    fun hide() {
        // INVISIBLE keeps the layout space, unlike GONE, so surrounding views do not shift.
        visibility = View.INVISIBLE
    }

    /**
     * 展开
     */
    fun onExpand() {
        tablayoutTemp?.onExpand()
    }

    /**
     * 展示
     */
    fun visible() {
        visibility = View.VISIBLE
        tablayoutTemp?.visible()
    }

    /**
     * 收缩
     */
    fun onCollapse() {
        tablayoutTemp?.onCollapse()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    companion object {
        private const val TAG = "ContentTabLayoutView"
    }
}
