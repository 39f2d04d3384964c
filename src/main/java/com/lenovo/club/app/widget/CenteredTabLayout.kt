/*
 * Horizontally scrolling tab strip that keeps the selected tab centred in the view. setTabs
 * inflates one item view per title into an inner horizontal LinearLayout and selects a starting
 * tab. After layout it gives the first and last tabs outer margins of about half the view width,
 * so even edge tabs can reach the centre. Selecting a tab, by click or by setSelectedTab, restyles
 * every tab from the shared colour and typeface fields. It then schedules a delayed smooth scroll
 * that lines the tab's centre up with the view's centre.
 */
package com.lenovo.club.app.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.CenterTabItemBinding
import com.lenovo.club.app.service.utils.Logger
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CenteredTabLayout @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    // 样式配置
    private var selectedTextSize = 14f
    private var normalTextSize = 14f
    /**
     * Used when the attribute is absent; getDimension returns pixels, so this fallback is a raw
     * pixel value too.
     */
    private var tabPaddingHorizontal = 24f
    private var tabPaddingVertical = 16f

    // 颜色配置
    private var selectedTextColor = ContextCompat.getColor(context, R.color.black)
    private var normalTextColor = ContextCompat.getColor(context, R.color.white)

    /**
     * Typeface style constants, later passed to Typeface.create for the selected and unselected
     * tabs.
     */
    private var selectedTextStyle = Typeface.BOLD
    private var normalTextStyle = Typeface.NORMAL

    // 状态
    private var selectedTabPosition = -1
    private val tabContainer: LinearLayout
    private var tabSelectedListener: OnTabSelectedListener? = null


    interface OnTabSelectedListener {
        fun onTabSelected(position: Int)
    }

    init {

        // 解析自定义属性
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.CenteredTabLayout, 0, 0
        ).apply {
            try {
                // Each index is a position within the R.styleable.CenteredTabLayout array, so it
                // must match that array's order.
                normalTextSize = getDimension(1, normalTextSize)
                selectedTextSize = getDimension(5, selectedTextSize)
                tabPaddingHorizontal = getDimension(2, tabPaddingHorizontal)
                tabPaddingVertical = getDimension(3, tabPaddingVertical)
                selectedTextColor = getColor(4, selectedTextColor)
                normalTextColor = getColor(0, normalTextColor)
            } finally {
                recycle()
            }
        }

        // 禁用滚动条和过度滚动
        isHorizontalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER

        tabContainer = LinearLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        addView(tabContainer)
    }

    fun setTabs(titles: List<String>, position: Int = 0) {
        tabContainer.removeAllViews()
        // Without this reset, setSelectedTab's equality guard would skip reselecting a position
        // that was already selected before the tabs were replaced.
        selectedTabPosition = -1
        
        titles.forEachIndexed { index, title ->
            val tabView = createTabView(title, index)
            tabContainer.addView(tabView)
        }
        // An empty list leaves nothing selected. An out-of-range position styles no tab and makes
        // scrollToCenter return early.
        if (titles.isNotEmpty()) {
            setSelectedTab(position)
        }

        // 布局完成后进行控制
        post {
            adjustLayoutForCentering()
        }
    }

    private fun createTabView(title: String, position: Int): View {
        return CenterTabItemBinding.inflate(LayoutInflater.from(context), tabContainer, false).apply {
            root.setPadding(tabPaddingHorizontal.toInt(), tabPaddingVertical.toInt(), tabPaddingHorizontal.toInt(), tabPaddingVertical.toInt())

            tabText.text = title
            tabText.setTextColor(normalTextColor)
            tabText.typeface = Typeface.DEFAULT

            // 保存位置信息
            root.tag = position
            root.setOnClickListener { view ->
                val index = view.tag as Int
                setSelectedTab(index)
                // The listener fires on every click, even when setSelectedTab returned early
                // because that tab was already selected.
                tabSelectedListener?.onTabSelected(index)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }.root
    }

    fun setSelectedTab(position: Int) {
        if (position == selectedTabPosition) return
        updateTabSelection(position)
        // This must be set before scrollToCenter, which reads the field rather than a parameter.
        selectedTabPosition = position
        scrollToCenter()
    }

    private fun updateTabSelection(position: Int) {
        tabContainer.children.forEachIndexed { index, view ->
            CenterTabItemBinding.bind(view).apply {
                val isSelected = index == position
                tabText.isSelected = isSelected
                tabText.setTextColor(
                    if (isSelected) selectedTextColor else normalTextColor
                )
                tabText.typeface = Typeface.create(Typeface.DEFAULT,
                    if (isSelected) selectedTextStyle else normalTextStyle)
            }
        }
    }

    private fun scrollToCenter() {
        if (selectedTabPosition < 0 || selectedTabPosition >= tabContainer.childCount) return
        Logger.debug(TAG, "selectedTabPosition: $selectedTabPosition")
        val selectedView = tabContainer.getChildAt(selectedTabPosition)
        // 滚动到选中的tab
        postDelayed({
            val screenCenter = width / 2
            Logger.debug(TAG, "screenCenter: $screenCenter")
            Logger.debug(TAG, "selectedView.left: ${selectedView.left}")
            val tabCenter = selectedView.left + (selectedView.width) / 2
            Logger.debug(TAG, "tabCenter: $tabCenter")

            val scrollTo = tabCenter - screenCenter
            Logger.debug(TAG, "scrollTo: $scrollTo")
            smoothScrollTo(scrollTo, 0)
        }, 200)
    }

    private fun adjustLayoutForCentering() {
        // With fewer than two tabs no margins are added, so a lone tab stays at the start.
        if (tabContainer.childCount < 2) return

        val marginS = measuredWidth / 2
        Logger.debug(TAG, "adjustLayoutForCentering margin: $marginS")

        // 设置第一个和最后一个tab的margin
        val firstChild = tabContainer.getChildAt(0)
        (firstChild.layoutParams as? LinearLayout.LayoutParams)?.apply {
            // Centres the first tab when scrollX is 0. For example, with width 1080 and a tab
            // width of 200, the margin is 540 − 100 = 440. The margin is assigned, not added, so
            // repeated calls don't pile up.
            leftMargin = marginS - firstChild.width / 2
            firstChild.layoutParams = this
        }

        val lastChild = tabContainer.getChildAt(tabContainer.childCount - 1)
        (lastChild.layoutParams as? LinearLayout.LayoutParams)?.apply {
            rightMargin = marginS - lastChild.width / 2
            lastChild.layoutParams = this
        }

        // Re-runs layout so the new margins take effect.
        tabContainer.requestLayout()
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        this.tabSelectedListener = listener
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    // 对外的配置方法
    fun setTabPadding(horizontal: Int, vertical: Int) {
        // Applies to tabs that already exist; createTabView reads the same fields for later tabs.
        tabPaddingHorizontal = horizontal.toFloat()
        tabPaddingVertical = vertical.toFloat()
        tabContainer.children.forEach {
            it.setPadding(tabPaddingHorizontal.toInt(), tabPaddingVertical.toInt(), tabPaddingHorizontal.toInt(), tabPaddingVertical.toInt())
        }
    }

    fun setTextStyle(selectedStyle: Int, normalStyle: Int) {
        selectedTextStyle = selectedStyle
        normalTextStyle = normalStyle
        // If nothing is selected (-1), every tab gets the normal style.
        updateTabSelection(selectedTabPosition)
    }

    fun setTextColors(selectedColor: Int, normalColor: Int) {
        selectedTextColor = selectedColor
        normalTextColor = normalColor
        updateTabSelection(selectedTabPosition)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A new width changes both the scroll target and the edge margins. The scroll is delayed
        // by 200 ms, while the margin update only waits for the next post.
        scrollToCenter()
        post {
            adjustLayoutForCentering()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false lets every touch reach the tab views, so taps hit their click listeners.
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The scroll view ignores drags, so only scrollToCenter moves it.
        return false
    }

    companion object {
        const val TAG = "CenteredTabLayout"
    }
}
