/*
 * Lays out tag chips in wrapping rows, left to right, and builds one chip with a close icon for
 * each tag. setTags replaces the backing list and rebuilds every child. onMeasure and onLayout
 * then walk the visible children with the same rule, starting a new row whenever the next child
 * would pass the inner right edge, so the measured height matches where children end up. Rows are
 * separated by mVerticalSpacing and chips by mHorizontalSpacing. Taps on a chip or its close icon
 * go to the registered ActonListener, and a delete first removes the tag and rebuilds all chips
 * before it notifies.
 */
package com.lenovo.club.app.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.bean.LeAiLabelInputParams
import com.lenovo.club.app.databinding.ItemAiBottomInputTagBinding
import kotlin.math.max

class AiInputTagViewGroup: ViewGroup {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(set: AttributeSet) {

    }

    /**
     * 垂直方向间距
     */
    private var mVerticalSpacing = resources.getDimensionPixelSize(R.dimen.space_8)

    /**
     * 水平方向间距
     */
    private var mHorizontalSpacing = resources.getDimensionPixelSize(R.dimen.space_8)

    /**
     * Coordinates are relative to this view, so the usable band runs from paddingLeft to width
     * minus paddingRight. Each row's top is the previous row's top plus that row's tallest child
     * plus mVerticalSpacing.
     */
    override fun onLayout(change: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingTop = paddingTop
        val paddingBottom = paddingBottom

        // 父布局的有效位置（剔除四周空白）
        // l - paddingLeft: 父布局左侧位置；r - paddingRight: 父布局右侧位置
        // t - paddingTop： 父布局top位置；b - paddingBottom: 父布局bottom位置
        val parentLeft = paddingLeft
        // Example: l 0, r 300 and 16 px padding on both sides give parentRight 284, so chips sit
        // between x 16 and x 284.
        val parentRight = r - l - paddingRight

        // parentCurrentTop: 子布局摆放时的当前top值
        var parentCurrentTop = paddingTop

        // keepViewHeight: 每一行需要保存和与之对齐的View的高度（为同行的所有view中最高的那一个）
        var keepViewHeight = 0
        var currentLeft = parentLeft

        for (i in 0 until childCount) {
            val view = getChildAt(i)
            val width = view.measuredWidth
            val height = view.measuredHeight
            // 判断隐藏
            if (view.visibility == View.GONE) continue
            // view到达右边界后进行换行操作(当前行放不下了就换到下一行)
            if (currentLeft + width > parentRight) {
                // 更新当前行的位置
                parentCurrentTop += keepViewHeight + mVerticalSpacing
                // 当前行第一个view
                view.layout(
                    parentLeft, parentCurrentTop,
                    parentLeft + width, parentCurrentTop + height
                )
                // 更新一行查找下一行
                currentLeft = parentLeft + width + mHorizontalSpacing
                // The new row's height starts from this first child, not from the previous row's
                // tallest one.
                keepViewHeight = height
            } else {
                // Tracks the tallest child in the row so the next wrap moves down by the full row
                // height.
                keepViewHeight = max(keepViewHeight, height)
                view.layout(
                    currentLeft, parentCurrentTop,
                    currentLeft + width, parentCurrentTop + height
                )
                // 更新每行当前左边界
                currentLeft += width + mHorizontalSpacing
            }
        }
    }


    /**
     * Repeats onLayout's wrapping walk over the same children, so the reported height fits the
     * rows that will be placed.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingTop = paddingTop
        val paddingBottom = paddingBottom

        // 可用于摆放子View的宽度（剔除左右padding）
        val parentMeasureWidth = widthSize - paddingLeft - paddingRight

        // 计算出所有的childView的宽和高
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // 之前各行已经累加的高（含行间距）
        var parentCurrentHeight = 0
        // 当前行占用的高
        var currentHeight = 0
        // 需要换行的次数
        var lineSwitchCount = 0
        // 当前行占用的宽
        var currentCount = 0

        val childCount = childCount
        // 循环遍历子view的宽高
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            var childWidth = child.measuredWidth
            var childHeight = child.measuredHeight
            // 剔除隐藏的
            if (child.visibility == GONE) continue
            // Example with 200 px available and 8 px spacing: widths 90, 90 and 30 give 0+90 and
            // then 98+90=188 on the first row, then 196+30=226 exceeds 200 and the third child
            // starts a second row.
            val tempWidth = currentCount + childWidth
            if (tempWidth > parentMeasureWidth) {
                // 换行：累加上一行的高度和行间距，新行从当前子View开始
                lineSwitchCount++
                parentCurrentHeight += currentHeight + mVerticalSpacing
            } else {
                // On the same row the height becomes the tallest so far and childWidth becomes the
                // row's running width, so the shared assignments below serve both branches.
                childHeight = max(currentHeight, childHeight)
                childWidth = tempWidth
            }
            // 当前行width，这里注意要算上横向间距
            currentCount = childWidth + mHorizontalSpacing
            currentHeight = childHeight
        }
        // Adds every finished row with its spacing, the last row's height and the vertical
        // padding; with no visible children it is just the padding.
        val parentHeight = parentCurrentHeight + currentHeight + (paddingTop + paddingBottom)
        // 没有换行时宽度取自身内容宽度，否则取父布局给定宽度
        val parentCurrentWidth = if (lineSwitchCount == 0) {
            // currentCount still includes one trailing horizontal spacing after the last chip.
            currentCount + (paddingLeft + paddingRight)
        } else {
            widthSize
        }
        // 设置宽和高
        setMeasuredDimension(
            if (widthMode == MeasureSpec.EXACTLY) widthSize else parentCurrentWidth,
            if (heightMode == MeasureSpec.EXACTLY) heightSize else parentHeight
        )
    }

    /**
     * 设置标签数据
     */
    fun setTags(tags: List<TagData>) {
        // Copies the given tags into the view's own list, so later deletes do not change the
        // caller's list.
        mTagDataList.clear()
        mTagDataList.addAll(tags)
        initOrRefreshTags()
    }

    /**
     * 获取行高+行间距
     */
    fun getLineHeight() = context.resources.getDimensionPixelOffset(R.dimen.space_28) + mVerticalSpacing

    /**
     * 获取行间距
     */
    fun getLineSpacing() = mVerticalSpacing

    /**
     * 事件监听
     */
    interface ActonListener {
        /**
         * Both callbacks default to no-ops, so an implementer overrides only the events it needs.
         */
        fun onTagClick(tag: TagData) = Unit

        /**
         * 移除标签回调
         */
        fun onTagDelete(from: Int, deleteTag: TagData, leftTags: List<TagData> = emptyList()) = Unit

        companion object {
            /**
             * These constants say where a delete came from; this view always passes FROM_VG_GROUP.
             */
            const val FROM_VG_GROUP = 1
            const val FROM_SINGLE_LINE_RV = 2
        }
    }

    /**
     * 设置事件监听
     */
    fun setTagActionListener(l: ActonListener) {
        this.mTagActionListener = l
    }

    /**
     * 事件监听
     */
    private var mTagActionListener: ActonListener? = null

    /**
     *  数据
     */
    private val mTagDataList: MutableList<TagData> = mutableListOf()

    /**
     * 初始化或者刷新标签布局
     */
    private fun initOrRefreshTags() {
        // Each call drops all chips and inflates fresh ones, so click handlers always capture the
        // current TagData instances. An empty list hides the whole group instead.
        removeAllViews()
        if (mTagDataList.isEmpty()) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        for (data in mTagDataList) {
            // attachToParent true adds each chip as a child in list order, which is the order
            // onLayout places them in.
            val itemBinding = ItemAiBottomInputTagBinding.inflate(LayoutInflater.from(context), this, true)
            itemBinding.tvTagText.text = data.name
            itemBinding.tvTagText.setOnClickListener {
                mTagActionListener?.onTagClick(data)
            }
            itemBinding.ivClose.setOnClickListener {
                // TagData does not override equals, so this removes the exact instance bound to
                // this chip, even if two tags share a name.
                mTagDataList.remove(data)

                // 全部刷新
                initOrRefreshTags()

                // Runs after the rebuild, so the listener sees the chips already updated. leftTags
                // is mTagDataList itself, not a snapshot.
                mTagActionListener?.onTagDelete(ActonListener.FROM_VG_GROUP, data, mTagDataList)
            }
        }
    }

    /**
     * 数据对象
     */
    class TagData(

        /**
         * 标签类型
         */
        val type: String,

        /**
         * 标签名称
         */
        val name: String,

        /**
         * 是否处于选中状态
         */
        var isSelected: Boolean = false,

        ) {
        // 内部引用使用
        var oriData: LeAiLabelInputParams.Label? = null
    }
}
