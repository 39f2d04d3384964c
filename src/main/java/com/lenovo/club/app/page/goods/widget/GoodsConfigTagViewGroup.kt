/*
 * Lays out tag chips in rows that wrap at the available width, and rebuilds every chip from a list
 * of ITagData whenever the data, attachment or a click changes the selection. setTagsData stores
 * the list, and once the view is attached initOrRefreshViewTag removes all children, inflates one
 * chip per item, styles it by disabled state, choose state and mMode, and wires its click. A click
 * runs processDataChooseState before the external listener is called; that method toggles choose
 * flags under the single/multi and reverse rules and then rebuilds everything. For an
 * ITagExpandData in expand state, a provider view is added right after its chip and recorded in
 * expandViewMap, and onMeasure and onLayout then hold such views back and stack each on its own
 * row, flush with the left padding, below the row holding their chip. Style setters only change
 * fields, so their effect shows on the next rebuild.
 */
package com.lenovo.club.app.page.goods.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemConfigTagBinding
import com.lenovo.club.app.service.utils.Logger
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class GoodsConfigTagViewGroup : ViewGroup {
    /**
     * Built from code this way, no XML attributes are read, so spacing comes from the init block's
     * dimension defaults and the flags keep their declared values.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(attributeSet)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    /**
     * When false, choosing one tag clears every other chosen tag in processDataChooseState.
     */
    private var isSupportMultiChoose = false
    /**
     * When true, a click on a chosen tag unchooses it; when false, a chosen tag stays chosen on
     * click.
     */
    private var isSupportReverseChoose = true
    /**
     * Read at click time: when false, clicks only reach onTagClickListener and leave choose states
     * and views untouched.
     */
    private var isSupportInnerChangeChooseState = true
    /**
     * Disabled tags get a click listener only when this is true at build time.
     */
    private var isSupportDisableStateClick = false
    private var mMode = MODE_DEFAULT
    /**
     * Applied to the tag text width only when above zero; -1 keeps the inflated layout width.
     */
    private var tagWidthFixed = -1
    private var tagDisplayMaxLines = 1


    private var horizontalSpacing: Int
    private var verticalSpacing: Int
    private var onTagClickListener: ((
    view: View,
    tagData: ITagData,
    pos: Int
    ) -> Unit)? = null

    /**
     * Maps each added expand view to its data; measure and layout use membership here to tell
     * expand views from chips. It is cleared on every rebuild.
     */
    private val expandViewMap = linkedMapOf<View, ITagData>()

    /**
     * Own copy of the list given to setTagsData, so later changes to the caller's list don't
     * affect rebuilds, while the items themselves are shared and toggled in place.
     */
    private val tagDataList = mutableListOf<ITagData>()


    private var iExpandViewProvider: IExpandViewProvider? = null

    /**
     * Chooses the tip styling of disabled tags: the disable gradient with white text when true,
     * the normal tip background with the ff2f2f text colour when false.
     */
    private var isSupportTopRightDisableTagState: Boolean = true
        set(value) {
            field = value
        }

    /**
     * Runs before any secondary constructor body, so these defaults hold for the one-argument
     * constructor and are overridden by init(attrs) in the others.
     */
    init {
        horizontalSpacing = resources.getDimensionPixelSize(R.dimen.space_8)
        verticalSpacing = resources.getDimensionPixelSize(R.dimen.space_3_5)
    }

    /**
     * Styleable entries are read by index: 0 multi choose, 1 reverse choose, 2 horizontal spacing,
     * 3 vertical spacing, each falling back to the same default as its field.
     */
    private fun init(attrs: AttributeSet) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.GoodsConfigTagViewGroup)
        isSupportMultiChoose = typedArray.getBoolean(
            0,
            false
        )
        isSupportReverseChoose = typedArray.getBoolean(
            1,
            true
        )
        horizontalSpacing = typedArray.getDimensionPixelSize(
            2,
            resources.getDimensionPixelSize(R.dimen.space_8)
        )
        verticalSpacing = typedArray.getDimensionPixelSize(
            3,
            resources.getDimensionPixelSize(R.dimen.space_3_5)
        )

        typedArray.recycle()
    }


    /**
     * Only MODE_DEFAULT and MODE_AI_FIX_CONFIG_GOODS have chosen and unchosen styling; any other
     * value leaves the inflated look. Takes effect on the next rebuild.
     */
    fun setMode(mode: Int) {
        mMode = mode
    }

    /**
     * Places chips left to right from the left padding and wraps when a chip's right edge would
     * pass the right padding edge; each row is as tall as its tallest chip. Example: width 300, no
     * padding, spacing 8, chips 100, 120 and 90 wide: lefts 0 and 108, then 236 + 90 > 300, so the
     * 90 chip starts the next row at left 0.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val paddingL = paddingLeft
        val totalWidth = r - l
        val paddingR = paddingRight

        val realWidth = totalWidth - paddingR

        var childLeft = paddingL
        var childTop = paddingTop
        var childRight: Int
        var childBottom: Int

        var lineMaxHeight = 0
        val paddingBottom = paddingBottom

        // Expanded views are collected and placed on their own rows once the current row wraps
        val cacheList = arrayListOf<View>()
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            var view = childView
            val childWidth = view.measuredWidth
            val childHeight = view.measuredHeight

            // Gone children take no space and break no row.
            if (view.visibility == View.GONE) {
                continue
            }

            // Expand views are not placed in the chip row; they wait for the next wrap or for the
            // end.
            if (expandViewMap[view] != null) {
                cacheList.add(view)
                continue
            }

            // On a wrap, the waiting expand views are stacked first, one per row, under the
            // current row, and the new chip row then starts under the last of them.
            if (childLeft + childWidth > realWidth) {
                if (cacheList.isNotEmpty()) {
                    for (cacheView in cacheList) {
                        childTop += lineMaxHeight + verticalSpacing
                        childRight = paddingL + cacheView.measuredWidth
                        childBottom = childTop + cacheView.measuredHeight
                        cacheView.layout(paddingL, childTop, childRight, childBottom)
                        // After this loop the next row starts below this expand view, since
                        // lineMaxHeight now holds its height.
                        lineMaxHeight = cacheView.measuredHeight
                    }
                }
                cacheList.clear()
                childTop += lineMaxHeight + verticalSpacing
                // The wrapped chip opens the new row, so its height starts the new row maximum.
                lineMaxHeight = childHeight
                childLeft = paddingL
            } else {
                lineMaxHeight = Math.max(lineMaxHeight, childHeight)
            }

            childBottom = childTop + childHeight
            childRight = childLeft + childWidth
            view.layout(childLeft, childTop, childRight, childBottom)
            childLeft += childWidth + horizontalSpacing
        }


        // Expand views still waiting after the last chip go below the final row, each on its own
        // row.
        if (cacheList.isNotEmpty()) {
            for (cacheView in cacheList) {
                childTop += lineMaxHeight + verticalSpacing
                childRight = paddingL + cacheView.measuredWidth
                childBottom = childTop + cacheView.measuredHeight
                cacheView.layout(paddingL, childTop, childRight, childBottom)
                lineMaxHeight = cacheView.measuredHeight
            }
        }
    }

    /**
     * Repeats the layout walk to add up height: each wrapped chip row adds its tallest height plus
     * vertical spacing, each expand view adds its own height plus spacing, and the last chip row
     * adds its height alone. totalCalWidth counts wraps and expand rows; when there are none,
     * everything fits one row and the width is the chips' own width, otherwise it is the full
     * offered width. EXACTLY specs are used as given.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val totalWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        val totalHeightSize = MeasureSpec.getSize(heightMeasureSpec)

        val paddingL = paddingLeft
        val paddingR = paddingRight
        var usedWidth = 0
        val realWidth = totalWidthSize - paddingL - paddingR
        var usedHeight = 0
        val paddingH = paddingTop + paddingBottom

        var totalCalWidth = 0
        var lineMaxHeight = 0

        // Children are measured with this group's own specs first, so the measured sizes read
        // below are current.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        val cacheList = arrayListOf<View>()
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            var view = childView

            val childWidth = view.measuredWidth
            val childHeight = view.measuredHeight

            if (view.visibility == View.GONE) {
                continue
            }

            if (expandViewMap[view] != null) {
                cacheList.add(view)
                continue
            }

            // usedWidth starts at zero and realWidth excludes both paddings, while onLayout counts
            // from the left padding against width minus right padding; both give the same break
            // points.
            if (usedWidth + childWidth > realWidth) {
                if (cacheList.isNotEmpty()) {
                    for (item in cacheList) {
                        usedHeight += item.measuredHeight + verticalSpacing
                        ++totalCalWidth
                    }
                }
                cacheList.clear()
                // Counts this wrap, which makes the width fall back to the full offered width.
                ++totalCalWidth
                usedHeight += lineMaxHeight + verticalSpacing
                lineMaxHeight = childHeight
                // Example: realWidth 300, spacing 8, chips 100, 120, 90: usedWidth goes 108, 236,
                // then 236 + 90 > 300 wraps and restarts at 98.
                usedWidth = childWidth + horizontalSpacing
            } else {
                lineMaxHeight = Math.max(lineMaxHeight, childHeight)
                usedWidth += childWidth + horizontalSpacing
            }
        }
        // Closes the last chip row; its height gets no trailing spacing.
        usedHeight += lineMaxHeight

        if (cacheList.isNotEmpty()) {
            for (item in cacheList) {
                // Unlike the last chip row, each trailing expand view adds vertical spacing after
                // itself.
                usedHeight += item.measuredHeight + verticalSpacing
                ++totalCalWidth
            }
            cacheList.clear()
        }
        val needHeight = usedHeight + paddingH
        // With no wrap, usedWidth includes the horizontal spacing after the last chip, for example
        // chips 100 and 120 wide with spacing 8 give 236 plus paddings.
        val needWidth = if (totalCalWidth == 0) {
            usedWidth + paddingL + paddingR
        } else {
            totalWidthSize
        }

        setMeasuredDimension(
            if (widthMode == MeasureSpec.EXACTLY) {
                totalWidthSize
            } else {
                needWidth
            },
            if (heightMode == MeasureSpec.EXACTLY) {
                totalHeightSize
            } else {
                needHeight
            }
        )
    }

    /**
     * Called after choose handling with the clicked chip's root view, its data and its index in
     * tagDataList. Because the handling can rebuild all chips first, that view may already be
     * removed from this group.
     */
    fun setTagOnClickListener(onTagClickListener: ((
    view: View,
    tagData: ITagData,
    pos: Int
    ) -> Unit)?) {
        this.onTagClickListener = onTagClickListener
    }

    fun setSupportInnerChangeChooseState(support: Boolean) {
        this.isSupportInnerChangeChooseState = support
    }

    /**
     * Checked when chips are built, so it applies from the next rebuild.
     */
    fun setDisableTagEnableClick(support: Boolean) {
        isSupportDisableStateClick = support
    }

    /**
     * Each attach rebuilds all chips from tagDataList, which covers data set before the view was
     * attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        initOrRefreshViewTag()
    }

    fun setIsSupportTopRightDisableTagState(supportChooseState: Boolean) {
        isSupportTopRightDisableTagState = supportChooseState
    }

    /**
     * Null clears the tags. Before attachment only the list is stored, and onAttachedToWindow
     * builds the chips.
     */
    fun setTagsData(data: List<ITagData>?) {
        tagDataList.clear()
        data?.let {
            tagDataList.addAll(it)
        }
        if (isAttachedToWindow) {
            initOrRefreshViewTag()
        }
    }

    /**
     * Consulted only while building; null means no expand views are added.
     */
    fun setExpandViewProvider(iExpandViewProvider: IExpandViewProvider?) {
        this.iExpandViewProvider = iExpandViewProvider
    }

    fun setSupportMultiChoose(supportMulti: Boolean) {
        isSupportMultiChoose = supportMulti
    }

    fun setSupportReverseChoose(support: Boolean) {
        isSupportReverseChoose = support
    }

    /**
     * Discards every child and the expand map, then inflates one chip per item straight into this
     * group, so each expand view sits right after its chip in child order. Disabled items use the
     * cc6c6c6 text colour, never get an expand view, and are clickable only when
     * isSupportDisableStateClick is set. Other items are styled by choose state and mMode and are
     * always clickable.
     */
    private fun initOrRefreshViewTag() {
        removeAllViews()
        expandViewMap.clear()
        tagDataList.forEachIndexed { index, data ->
            val inflate =
                ItemConfigTagBinding.inflate(LayoutInflater.from(context), this, true)

            if (tagWidthFixed > 0) {
                // If the text view has no layout params, the width is left unchanged and only
                // setWidthFixed applies.
                inflate.tvTagText.layoutParams?.let {
                    it.width = tagWidthFixed
                    inflate.tvTagText.layoutParams = it
                }
                inflate.tvTagText.setWidthFixed(true)
            }

            inflate.tvTagText.setMaxLines(tagDisplayMaxLines)
            inflate.tvTagText.setText(data.mainTagString)
            // An empty tip is INVISIBLE so it keeps its space, while an empty sub text below is
            // GONE.
            inflate.tvTagTipText.run {
                visibility =
                    if (data.topRightContent.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                setText(data.topRightContent ?: "")
            }

            inflate.tvTagTextSub.run {
                visibility =
                    if (data.subTagString.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                text = data.subTagString ?: ""
            }

            if (data.isDisableState) {
                if (isSupportTopRightDisableTagState) {
                    inflate.tvTagTipText.setBackgroundResource(R.drawable.bg_goods_gradient_config_tip_disable)
                    inflate.tvTagTipText.setTextColor(context.resources.getColor(R.color.white))
                } else {
                    inflate.tvTagTipText.setBackgroundResource(R.drawable.bg_goods_gradient_config_tip)
                    inflate.tvTagTipText.setTextColor(context.resources.getColor(R.color.ff2f2f))
                }
                inflate.tvTagText.setTextColor(context.resources.getColor(R.color.cc6c6c6))
                inflate.tvTagTextSub.setTextColor(context.resources.getColor(R.color.cc6c6c6))

                if (isSupportDisableStateClick) {
                    inflate.root.setOnClickListener {
                        // With inner handling on, choose states change and all chips may be
                        // rebuilt before the listener runs.
                        if (isSupportInnerChangeChooseState){
                            processDataChooseState(data)
                        }
                        onTagClickListener?.invoke(it, data, index)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            } else {
                if (data.isChooseState) {
                    when (mMode) {
                        MODE_DEFAULT -> {
                            inflate.llMainTextPanel.setBackgroundResource(R.drawable.bg_tag_corners_15_soild_fff8f8_stroke_252525)
                            inflate.tvTagText.setTextColor(context.resources.getColor(R.color.ff2f2f))
                            inflate.tvTagTextSub.setTextColor(context.resources.getColor(R.color.ff2f2f))
                            inflate.tvTagTipText.setBackgroundResource(R.drawable.bg_goods_gradient_config_tip_invoke)
                            inflate.tvTagTipText.setTextColor(context.resources.getColor(R.color.white))
                        }
                        MODE_AI_FIX_CONFIG_GOODS -> {
                            inflate.llMainTextPanel.setBackgroundResource(R.drawable.bg_tag_corners_15_soild_f9eff6_stroke_d3bfd2)
                            inflate.tvTagText.setTextColor(context.resources.getColor(R.color.c4D144A))
                            inflate.tvTagTextSub.setTextColor(context.resources.getColor(R.color.ff2f2f))
                            inflate.tvTagTipText.setBackgroundResource(R.drawable.bg_goods_gradient_config_tip_invoke)
                            inflate.tvTagTipText.setTextColor(context.resources.getColor(R.color.white))
                        }
                        else -> {}
                    }
                } else {
                    when (mMode) {
                        MODE_DEFAULT -> {
                            inflate.llMainTextPanel.setBackgroundResource(R.drawable.bg_tag_corners_15_soild_f6f6f6)
                            inflate.tvTagText.setTextColor(context.resources.getColor(R.color.c252525))
                            inflate.tvTagTextSub.setTextColor(context.resources.getColor(R.color.c252525))
                            inflate.tvTagTipText.setBackgroundResource(R.drawable.bg_goods_gradient_config_tip)
                            inflate.tvTagTipText.setTextColor(context.resources.getColor(R.color.ff2f2f))
                        }
                        MODE_AI_FIX_CONFIG_GOODS -> {
                            inflate.llMainTextPanel.setBackgroundResource(R.drawable.bg_tag_corners_15_soild_f7f5ff_stroke_d3bfd2)
                            inflate.tvTagText.setTextColor(context.resources.getColor(R.color.c252525))
                            inflate.tvTagTextSub.setTextColor(context.resources.getColor(R.color.c252525))
                            inflate.tvTagTipText.setBackgroundResource(R.drawable.bg_goods_gradient_config_tip)
                            inflate.tvTagTipText.setTextColor(context.resources.getColor(R.color.ff2f2f))
                        }
                        else -> {}
                    }

                }


                inflate.root.setOnClickListener {
                    // Same order as for disabled chips: the choose state is handled first, then
                    // the listener, then tracking.
                    if (isSupportInnerChangeChooseState){
                        processDataChooseState(data)
                    }
                    onTagClickListener?.invoke(it, data, index)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }

                // The expand view is added after the chip, so measure and layout meet it next in
                // child order.
                if (data is ITagExpandData) {
                    initOrProcessExpandItem(data, index)
                }
            }


        }
    }

    /**
     * Adds nothing when no provider is set, when the item is not in expand state, or when the
     * provider returns null.
     */
    private fun initOrProcessExpandItem(data: ITagExpandData, index: Int) {
        iExpandViewProvider?.let {
            if (data.isExpandState) {
                val expandView = it.getExpandView(data, index)
                expandView?.run {
                    expandViewMap[expandView] = data
                    this@GoodsConfigTagViewGroup.addView(this)
                }
            }
        }
    }

    /**
     * With reverse choose the item always toggles; without it, only an unchosen item toggles. In
     * single choice, if the item ends up chosen, every other chosen item, compared by identity, is
     * toggled off. Example: single choice, A chosen, B clicked: B toggles on, A toggles off, and
     * the chips rebuild. Any change triggers a full rebuild. ITagData.toggleChoose does nothing by
     * default, so states only change when the item overrides it.
     */
    fun processDataChooseState(data: ITagData) {
        var needRefresh = false
        if (isSupportReverseChoose) {
            data.toggleChoose()
            needRefresh = true
        } else if (data.isChooseState) {
            needRefresh = false
        } else {
            data.toggleChoose()
            needRefresh = true
        }

        if (needRefresh && !isSupportMultiChoose) {
            if (data.isChooseState) {
                val listToChoose: MutableList<ITagData> = arrayListOf()
                for (item in tagDataList) {
                    if (item === data) continue
                    if (item.isChooseState) {
                        listToChoose.add(item)
                        needRefresh = true
                    }
                }
                for (targetItem in listToChoose) {
                    targetItem.toggleChoose()
                }
            }
        }
        if (needRefresh) {
            initOrRefreshViewTag()
        }
        Logger.info(
            TAG,
            "processDataChooseState change=${needRefresh}, isSupportReverseChoose=$isSupportReverseChoose" +
                    "isSupportMultiChoose=$isSupportMultiChoose" +
                    " data=${data}"
        )
    }

    /**
     * Takes effect on the next rebuild; zero or less leaves widths as inflated.
     */
    fun setTagWidth(width: Int) {
        tagWidthFixed = width
    }

    /**
     * Passed to every chip's text on the next rebuild.
     */
    fun setTagDisplayMaxLine(lines: Int) {
        tagDisplayMaxLines = lines
    }

    companion object {
        const val TAG = "GoodsConfigTagViewGroup"

        const val MODE_DEFAULT = 0

        const val MODE_AI_FIX_CONFIG_GOODS = 1
    }


    /**
     * Supplies the extra view shown on its own row below an expanded tag; returning null adds
     * nothing.
     */
    interface IExpandViewProvider {
        fun getExpandView(data: ITagExpandData, index: Int): View?
    }

    /**
     * Defaults: no sub text, not disabled, and a toggleChoose that changes nothing.
     */
    interface ITagData {
        val mainTagString: CharSequence
        val subTagString: CharSequence?
            get() = null
        val topRightContent: String?
        val isChooseState: Boolean

        val isDisableState: Boolean
            get() = false

        fun toggleChoose() = Unit


    }

    interface ITagExpandData : ITagData {
        /**
         * Read only while building: true asks the provider for an expand view for this item.
         */
        val isExpandState: Boolean

        fun toggleExpandItem(data: ITagData)

    }


}
