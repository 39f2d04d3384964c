/*
 * Builds the rows of a goods comparison table in a RecyclerView, where each AiGoodCompareData row
 * is a series header, a goods header, a configuration row or a spacer. The adapter runs in one of
 * two modes fixed at construction. Title mode puts only the row's item name into the container and
 * sizes the container to the height the cells would need. Content mode builds the cells
 * themselves, each mContentWith pixels wide. setData copies the rows, optionally marks each
 * configuration row as top, middle, bottom or single for its background, then refreshes. Every row
 * uses the same holder, whose bind clears the container and rebuilds it for the row type,
 * measuring cells to find the row height.
 */
package com.lenovo.club.app.ai.adapter

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.holder.AiBaseHolder
import com.lenovo.club.app.databinding.ItemAiGoodCompareContainerBinding
import com.lenovo.club.app.databinding.ItemAiGoodCompareGoodsBinding
import com.lenovo.club.app.util.StringUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import play.club.clubtag.utils.GlideResizeTransform
import play.club.clubtag.utils.ImageLoaderUtils

/**
 * mode is read on every bind and compared with MODEL_TITLE and MODEL_CONTENT to decide whether
 * names, cells or only heights are produced.
 */
class AiCompareAdapter(val mode: Int) : RecyclerView.Adapter<AiBaseHolder>() {
    companion object {
        /**
         * The TYPE_ values double as view types: getItemViewType returns a row's type field
         * unchanged and bind dispatches on it, so a type outside 0 to 3 leaves the cleared
         * container empty.
         */
        const val TYPE_HEADER_SERIES = 0
        const val TYPE_HEADER_GOODS = 1
        const val TYPE_CONFIG = 2
        const val TYPE_LINE_VIEW = 3

        /**
         * The two values mode is compared with; title mode adds item names and heights, content
         * mode adds cells.
         */
        const val MODEL_TITLE = 0
        const val MODEL_CONTENT = 1
    }

    /**
     * The adapter's own list of row references. The row objects are shared with the caller, and
     * both processConfigItemDisplay and bind write into them (backGroundType and
     * combineGoodsPrice).
     */
    private val mDataList = mutableListOf<AiGoodCompareData>()
    /**
     * Receives jumpMatchDialog calls from clickable type-2 configuration cells; while it is null
     * such a click only reaches the analytics helper.
     */
    private var mActionListener: ActionListener? = null
    /**
     * Pixel sizes read once from the app resources when the adapter is built: the item-name column
     * width, each cell's width and each cell's start and end margin.
     */
    private var mItemNameWith = AppContext.resources()
        .getDimensionPixelSize(R.dimen.space_70)
    private var mContentWith = AppContext.resources()
        .getDimensionPixelSize(R.dimen.space_135)
    private var mContentMargin = AppContext.resources()
        .getDimensionPixelSize(R.dimen.space_4_5)

    /**
     * Replaces the whole list; null or empty input leaves the adapter empty. With
     * needProcessConner false, the backGroundType already stored in each row's configData is kept
     * and drives the background unchanged.
     */
    fun setData(data: List<AiGoodCompareData>?, needProcessConner: Boolean = true) {
        mDataList.clear()
        if (!data.isNullOrEmpty()) {
            mDataList.addAll(data)
        }
        if (needProcessConner) {
            processConfigItemDisplay()
        }
        // A full refresh matches the wholesale replacement of the list.
        notifyDataSetChanged()
    }

    /**
     * The listener is only invoked later, from click handlers that bind attaches to type-2
     * configuration cells.
     */
    fun setActionListener(listener: ActionListener) {
        this.mActionListener = listener
    }

    // Assigns config backgrounds: 0 top, 1 middle, 2 bottom, 3 single item
    private fun processConfigItemDisplay() {
        if (mDataList.isEmpty()) {
            return
        }
        // Rows with a null configData are counted too, so they take a place in the
        // top/middle/bottom order even though the ?. writes skip them.
        val count = mDataList.count { it.type == TYPE_CONFIG }
        if (count == 0) {
            return
        }
        when (count) {
            // A single configuration row gets 3, which bind maps to the fully rounded background.
            1 -> {
                val config = mDataList.first { it.type == TYPE_CONFIG }
                config.configData?.backGroundType = 3
            }
            2 -> {
                var processTopFinish = false
                // The labeled run lets the return at the second configuration row stop the whole
                // forEach; a plain return@forEach would only move to the next element. For rows
                // [header, config A, line, config B], A gets 0 and B gets 2.
                run outSide@{
                    mDataList.forEach {
                        if (it.type == TYPE_CONFIG) {
                            if (!processTopFinish) {
                                it.configData?.backGroundType = 0
                                processTopFinish = true
                            } else {
                                it.configData?.backGroundType = 2
                                return@outSide
                            }
                        }
                    }
                }
            }
            else -> {
                // This local count shadows the outer one and only flags the first configuration
                // row: that row gets 0 and every later one gets 1.
                var count = 0
                mDataList.forEach {
                    if (it.type == TYPE_CONFIG) {
                        if (count == 0) {
                            it.configData?.backGroundType = 0
                            count++
                            return@forEach
                        }
                        it.configData?.backGroundType = 1
                    }
                }
                // A backward scan then overwrites the last configuration row with 2. Example:
                // configuration rows at positions 1, 2 and 4 end as 0, 1 and 2; with four such
                // rows the two inner ones both stay 1.
                for (i in (mDataList.size - 1) downTo 0) {
                    if (mDataList[i].type == TYPE_CONFIG) {
                        mDataList[i].configData?.backGroundType = 2
                        break
                    }
                }
            }
        }
    }

    /**
     * Every view type inflates the same container and viewType is ignored; the row type is only
     * acted on in bind. Inflating against parent with attachToRoot false gives the root layout
     * params from the parent, which bind's height writes then edit.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiBaseHolder {
        return HolderCommon(
            ItemAiGoodCompareContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * A holder of another AiBaseHolder subclass is left unbound.
     */
    override fun onBindViewHolder(holder: AiBaseHolder, position: Int) {
        (holder as? HolderCommon)?.bind(mDataList[position])
    }

    /**
     * The stored type is returned as is, so view types and row types are the same numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return mDataList[position].type
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * One holder serves all row types; bind empties its root and refills it with views built in
     * code for the row.
     */
    inner class HolderCommon(val contain: ItemAiGoodCompareContainerBinding) : AiBaseHolder(contain.root) {
        /**
         * Sizes and colors for configuration text: cMs is each text's start and end margin, cTop
         * the top and bottom padding of each cell, pSize the text size in pixels, pColor the color
         * of filled type-1 values and pColorBlack the color of placeholders and other values.
         */
        val cMs = contain.root.context.resources.getDimensionPixelOffset(R.dimen.space_15)
        val cTop = contain.root.context.resources.getDimensionPixelOffset(R.dimen.space_17)
        val pSize = contain.root.context.resources.getDimensionPixelOffset(R.dimen.space_12)
        val pColor = contain.root.context.resources.getColor(R.color.ff2f2f)
        val pColorBlack = contain.root.context.resources.getColor(R.color.black)

        fun bind(data: AiGoodCompareData) {
            // Marks the holder as not recyclable, so RecyclerView will not put it in the recycled
            // pool for reuse at another position.
            setIsRecyclable(false)
            // Children from an earlier bind are removed and the container shown again, since a
            // configuration row with null configData hides it.
            contain.root.removeAllViews()
            contain.root.isVisible = true
            when (data.type) {
                TYPE_HEADER_SERIES -> {
                    // Title mode adds the row's item name; the series cells themselves are only
                    // added in content mode.
                    if (mode == MODEL_TITLE) {
                        contain.root.addView(getItemNameText(data.itemName, Gravity.CENTER_VERTICAL))
                    }
                    data.seriesList?.forEach {
                        val layoutParmas = LinearLayout.LayoutParams(
                            mContentWith, contain.root.context.resources.getDimensionPixelOffset(R.dimen.space_34)
                        ).apply {
                            marginStart = mContentMargin
                            marginEnd = mContentMargin
                        }
                        TextView(contain.root.context).run {
                            setSingleLine()
                            ellipsize = TextUtils.TruncateAt.END
                            gravity = Gravity.CENTER
                            layoutParams = layoutParmas
                            setTextColor(contain.root.context.resources.getColor(R.color.black))
                            setBackgroundResource(R.drawable.bg_6_corners_solid_f3f0f7)
                            text = it
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                contain.root.context.resources.getDimensionPixelOffset(R.dimen.space_12).toFloat()
                            )
                            setTypeface(typeface, Typeface.BOLD)
                            // Content mode adds each series cell; title mode adds none but gives
                            // the container the cell height so the two modes line up. A null or
                            // empty seriesList leaves the height unchanged.
                            if (mode == MODEL_CONTENT) {
                                contain.root.addView(this)
                            } else {
                                // The root's layout params come from inflating against the parent;
                                // the same space_34 height is written once per series entry.
                                var layoutP = contain.root.layoutParams
                                layoutP.height = layoutParmas.height
                                contain.root.layoutParams = layoutP
                            }
                        }
                    }
                }
                // Goods header: one cell per goodsInfoList entry with picture, name or combined
                // count, and prices.
                TYPE_HEADER_GOODS -> {
                    if (mode == MODEL_TITLE) {
                        contain.root.addView(getItemNameText(data.itemName, Gravity.CENTER_VERTICAL))
                    }
                    val contentList = mutableListOf<ItemAiGoodCompareGoodsBinding>()
                    // maxHeight keeps the tallest goods cell for content mode;
                    // goodsContainerHeight keeps the tallest cell plus its top margin for title
                    // mode, matching the space a content cell occupies.
                    var maxHeight = 0
                    var goodsContainerHeight = 0
                    data.goodsInfoList?.forEach {
                        val inflate = ItemAiGoodCompareGoodsBinding.inflate(LayoutInflater.from(contain.root.context))
                        contentList.add(inflate)
                        val layoutParmas = LinearLayout.LayoutParams(mContentWith, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            marginStart = mContentMargin
                            marginEnd = mContentMargin
                            topMargin =
                                contain.root.context.resources.getDimensionPixelOffset(R.dimen.space_4)
                        }
                        // The strike-through flag is set on the original price view in every case,
                        // so whenever that view shows text it is crossed out.
                        inflate.tvGoodsOrPrice.paint.flags = inflate.tvGoodsOrPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                        // A null entry, or one without oriSingleGoods, gives a blank cell that is
                        // still measured and added, so cell positions stay aligned with the other
                        // rows.
                        if (it?.oriSingleGoods == null) {
                            inflate.tvGoodsOrPrice.text = ""
                            inflate.tvGoodsPracticePrice.text = ""
                            inflate.ivGoodsPic.setImageResource(0)
                            inflate.tvGoodsName.text = ""
                        } else {
                            // A combined entry hides the single-goods name and price views and
                            // shows a count label and a price range instead.
                            if (it.isCombine) {
                                inflate.tvGoodsName.isVisible = false
                                inflate.llSinglePriceLayout.isVisible = false
                                inflate.tvGoodsCombineName.isVisible = true
                                inflate.tvGoodsCombinePrice.isVisible = true
                                inflate.tvGoodsCombineName.text = "共" + it.count + "款商品"
                                // The range text is cached in combineGoodsPrice on the entry, so
                                // it is only worked out while that field is empty. When both
                                // bounds are empty it stays empty and is recomputed on the next
                                // bind.
                                if (it.combineGoodsPrice.isEmpty()) {
                                    val maxPrice = if (it.maxPrice.isNotEmpty()) {
                                        inflate.root.resources.getString(
                                            R.string.dialog_share_code_price_tv,
                                            StringUtils.getDisplayValue(it.maxPrice)
                                        )
                                    } else {
                                        ""
                                    }
                                    val minPrice = if (it.minPrice.isNotEmpty()) {
                                        inflate.root.resources.getString(
                                            R.string.dialog_share_code_price_tv,
                                            StringUtils.getDisplayValue(it.minPrice)
                                        )
                                    } else {
                                        ""
                                    }
                                    // Both bounds are formatted through dialog_share_code_price_tv
                                    // before comparing, so equal formatted bounds give one price,
                                    // different ones give "min - max", and a missing bound leaves
                                    // only the other.
                                    if (maxPrice.isNotEmpty() && minPrice.isNotEmpty()) {
                                        if (maxPrice == minPrice) {
                                            it.combineGoodsPrice = maxPrice
                                        } else {
                                            it.combineGoodsPrice = "$minPrice - $maxPrice"
                                        }
                                    } else if (maxPrice.isNotEmpty()) {
                                        it.combineGoodsPrice = maxPrice
                                    } else if (minPrice.isNotEmpty()) {
                                        it.combineGoodsPrice = minPrice
                                    } else {
                                        it.combineGoodsPrice = ""
                                    }
                                }
                                inflate.tvGoodsCombinePrice.text = it.combineGoodsPrice
                            } else {
                                inflate.tvGoodsName.isVisible = true
                                inflate.llSinglePriceLayout.isVisible = true
                                inflate.tvGoodsCombineName.isVisible = false
                                inflate.tvGoodsCombinePrice.isVisible = false
                                inflate.tvGoodsName.text = it.oriSingleGoods?.name ?: ""
                                // With deliveryPrice set and different from basePrice, basePrice
                                // goes in the struck-through view and deliveryPrice in the
                                // practice price view. Otherwise only basePrice is shown, in the
                                // practice price view. Example: base 5999 with delivery 5499 shows
                                // both; an empty delivery or a delivery of 5999 shows just 5999.
                                if (it.oriSingleGoods!!.deliveryPrice.isNotEmpty() && it.oriSingleGoods!!.basePrice != it.oriSingleGoods!!.deliveryPrice) {
                                    inflate.tvGoodsOrPrice.isVisible = true
                                    inflate.tvGoodsPracticePrice.isVisible = true
                                    inflate.tvGoodsOrPrice.text =
                                        inflate.root.resources.getString(
                                            R.string.dialog_share_code_price_tv,
                                            StringUtils.getDisplayValue(it.oriSingleGoods?.basePrice)
                                        )
                                    inflate.tvGoodsPracticePrice.text =
                                        inflate.root.resources.getString(
                                            R.string.dialog_share_code_price_tv,
                                            StringUtils.getDisplayValue(it.oriSingleGoods?.deliveryPrice)
                                        )
                                } else {
                                    inflate.tvGoodsOrPrice.isVisible = false
                                    inflate.tvGoodsPracticePrice.isVisible = true
                                    inflate.tvGoodsPracticePrice.text =
                                        inflate.root.resources.getString(
                                            R.string.dialog_share_code_price_tv,
                                            StringUtils.getDisplayValue(it.oriSingleGoods?.basePrice)
                                        )
                                }
                            }
                            // The picture is loaded for combined and single entries alike, from
                            // oriSingleGoods.imgUrl with a default placeholder drawable.
                            ImageLoaderUtils.displayLocalImage(
                                it.oriSingleGoods?.imgUrl,
                                inflate.ivGoodsPic,
                                GlideResizeTransform(),
                                R.drawable.color_img_default
                            )
                        }
                        // Measuring at exactly mContentWith wide with unbounded height gives each
                        // cell's natural height before any layout pass.
                        if (mode == MODEL_CONTENT) {
                            inflate.root.measure(MeasureSpec.makeMeasureSpec(mContentWith, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                            if (inflate.root.measuredHeight > maxHeight) {
                                maxHeight = inflate.root.measuredHeight
                            }
                            contain.root.addView(inflate.root, layoutParmas)
                        } else {
                            // Title mode measures the cell the same way but never adds it; only
                            // its height plus top margin is kept.
                            inflate.root.measure(
                                MeasureSpec.makeMeasureSpec(mContentWith, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(
                                    0, MeasureSpec.UNSPECIFIED
                                )
                            )
                            if (inflate.root.measuredHeight + layoutParmas.topMargin > goodsContainerHeight) {
                                goodsContainerHeight = inflate.root.measuredHeight + layoutParmas.topMargin
                            }
                        }
                    }
                    // Title mode sets the container to the tallest cell plus margin, which is 0
                    // when goodsInfoList is null or empty.
                    if (mode == MODEL_TITLE) {
                        var layoutP = contain.root.layoutParams
                        layoutP.height = goodsContainerHeight
                        contain.root.layoutParams = layoutP
                    } else if (mode == MODEL_CONTENT && maxHeight > 0) {//多布局对齐
                        contentList.forEach {
                            var paras = it.root.layoutParams
                            if (paras == null) {
                                paras = ViewGroup.LayoutParams(mContentWith, maxHeight)
                            } else {
                                paras.height = maxHeight
                            }
                            it.root.layoutParams = paras
                        }
                    }
                }
                TYPE_CONFIG -> {
                    if (mode == MODEL_TITLE) {
                        contain.root.addView(getItemNameText(data.itemName, Gravity.CENTER_VERTICAL))
                    }
                    val itemHeight: Int
                    // Any backGroundType other than 0, 1 or 2, including 3 and a null configData,
                    // falls to the fully rounded background.
                    val backRes = when (data.configData?.backGroundType) {
                        0 -> {
                            R.drawable.bg_top_corner_8_fcfaff_stoke_f3f0f7
                        }
                        1 -> {
                            R.drawable.bg_middle_fcfaff_stoke_f3f0f7
                        }
                        2 -> {
                            R.drawable.bg_bottom_corner_8_fcfaff_stoke_f3f0f7
                        }
                        else -> {
                            R.drawable.bg_corner_8_fcfaff
                        }
                    }
                    // A null configData hides the whole row, though processConfigItemDisplay still
                    // counted it in the ordering.
                    if (data.configData == null) {
                        contain.root.isVisible = false
                    } else if (data.configData!!.type == 1) {
                        // Type 1 builds one column per promotionValueList2 entry; a null list sets
                        // the row height to 0.
                        if (data.configData!!.promotionValueList2 == null) {
                            itemHeight = 0
                        } else {
                            // Each cell is a vertical layout with cTop padding above and below. In
                            // content mode it fills the row height through MATCH_PARENT, and the
                            // row is then set to the tallest cell.
                            var itemMaxHeight = 0
                            data.configData!!.promotionValueList2?.forEach {
                                val layoutParams = LinearLayout(contain.root.context).apply {
                                    orientation = LinearLayout.VERTICAL
                                    setPadding(0, cTop, 0, cTop)
                                }
                                val layoutParmas = LinearLayout.LayoutParams(mContentWith, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                                    marginStart = mContentMargin
                                    marginEnd = mContentMargin
                                    gravity = Gravity.CENTER_VERTICAL
                                }
                                // A combined entry shows one text from genCombineDesc, or "—" when
                                // that is empty. Other entries show one text per string in the
                                // first list of dataList. Placeholders are drawn in pColorBlack
                                // and real values in pColor.
                                if (it.isCombine) {
                                    val item = TextView(contain.root.context)
                                    var content = it.genCombineDesc()
                                    if (content.isEmpty()) {
                                        content = "—"
                                    }
                                    item.text = content
                                    item.setTextColor(if (content == "—") pColorBlack else pColor)
                                    item.setTextSize(TypedValue.COMPLEX_UNIT_PX, pSize.toFloat())
                                    layoutParams.addView(item,
                                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                            marginStart = cMs
                                            marginEnd = cMs
                                        })
                                } else {
                                    if (!it.dataList.isNullOrEmpty()) {
                                        it.dataList!![0]?.forEachIndexed { index, itemStr ->
                                            var content = itemStr
                                            val item = TextView(contain.root.context)
                                            item.maxLines = 3
                                            if (index == 0 && content.isEmpty()) {
                                                content = ""
                                            }
                                            if (content.isEmpty()) {
                                                content = "—"
                                            }
                                            item.text = content
                                            item.setTextColor(if (content == "—") pColorBlack else pColor)
                                            item.setTextSize(TypedValue.COMPLEX_UNIT_PX, pSize.toFloat())
                                            layoutParams.addView(item,
                                                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                                    marginStart = cMs
                                                    marginEnd = cMs
                                                })
                                        }
                                    }
                                }
                                // Every cell of the row gets the same background, chosen above
                                // from backGroundType.
                                layoutParams.setBackgroundResource(backRes)
                                if (mode == MODEL_CONTENT) {
                                    contain.root.addView(layoutParams, layoutParmas)
                                }
                                // Measuring runs in both modes, so title mode learns the height
                                // the content cells need without adding any.
                                layoutParams.measure(
                                    MeasureSpec.makeMeasureSpec(mContentWith, MeasureSpec.EXACTLY),
                                    MeasureSpec.makeMeasureSpec(
                                        0, MeasureSpec.UNSPECIFIED
                                    )
                                )
                                if (layoutParams.measuredHeight > itemMaxHeight) {
                                    itemMaxHeight = layoutParams.measuredHeight
                                }
                            }
                            itemHeight = itemMaxHeight
                        }
                        // The container height is only written when the root has layout params; it
                        // becomes the tallest cell, or 0 for a null list.
                        if (contain.root.layoutParams != null) {
                            var layoutP = contain.root.layoutParams
                            layoutP.height = itemHeight
                            contain.root.layoutParams = layoutP
                        }
                    } else if (data.configData!!.type == 2) {
                        // Type 2 makes one single-line cell per recommendList entry; a null entry
                        // still yields a cell that shows "—".
                        var titleMaxHeight = 0
                        data.configData?.recommendList?.forEach {
                            val layoutParams = LinearLayout(contain.root.context).apply {
                                orientation = LinearLayout.VERTICAL
                                setPadding(0, cTop, 0, cTop)
                            }
                            val layoutParmas = LinearLayout.LayoutParams(mContentWith, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                marginStart = mContentMargin
                                marginEnd = mContentMargin
                                gravity = Gravity.CENTER_VERTICAL
                            }
                            val item = TextView(contain.root.context)
                            item.setSingleLine()
                            item.ellipsize = TextUtils.TruncateAt.END
                            // A combined entry is prefixed with a label built from combineCount,
                            // followed by desc.
                            val content = when {
                                it == null -> ""
                                it.isCombine -> {
                                    "共${it.combineCount}款，" + it.desc
                                }
                                else -> it.desc
                            }
                            // Only entries with jumpData are clickable; a click passes jumpData to
                            // the listener and reports the click to the analytics helper.
                            if (it?.jumpData != null) {
                                item.setOnClickListener { v ->
                                    mActionListener?.jumpMatchDialog(it.jumpData!!)
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            }
                            // mRightRes draws an icon after the text; for a null entry the call
                            // passes 0, which sets no drawable.
                            if (it == null || it.mRightRes != 0) {
                                item.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, it?.mRightRes ?: 0, 0
                                )
                                item.compoundDrawablePadding = contain.root.context.resources
                                    .getDimensionPixelOffset(R.dimen.space_4)
                            }
                            // Combined entries are bold and all others normal.
                            item.setTypeface(
                                item.typeface, if (it != null && it.isCombine) {
                                    Typeface.BOLD
                                } else {
                                    Typeface.NORMAL
                                }
                            )
                            // ifEmpty turns the "" of a null entry, or an empty desc, into "—".
                            item.text = content.ifEmpty { "—" }
                            item.setTextColor(pColorBlack)
                            item.setTextSize(TypedValue.COMPLEX_UNIT_PX, pSize.toFloat())
                            layoutParams.addView(item, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                marginStart = cMs
                                marginEnd = cMs
                            })
                            layoutParams.setBackgroundResource(backRes)
                            // In content mode, type-2 rows keep the height the container gives
                            // them. In title mode the row takes the tallest entry's measured
                            // height.
                            if (mode == MODEL_CONTENT) {
                                contain.root.addView(layoutParams, layoutParmas)
                            } else {
                                layoutParams.measure(
                                    MeasureSpec.makeMeasureSpec(mContentWith, MeasureSpec.EXACTLY),
                                    MeasureSpec.makeMeasureSpec(
                                        0, MeasureSpec.UNSPECIFIED
                                    )
                                )
                                titleMaxHeight = maxOf(titleMaxHeight, layoutParams.measuredHeight)
                                var layoutP = contain.root.layoutParams
                                layoutP.height = titleMaxHeight
                                contain.root.layoutParams = layoutP
                            }
                        }
                    } else {
                        // Any other configuration type builds one column per inner list of
                        // normalValueList.
                        var itemMaxHeight = 0
                        data.configData?.normalValueList?.forEach {
                            val layoutParams = LinearLayout(contain.root.context).apply {
                                orientation = LinearLayout.VERTICAL
                                setPadding(0, cTop, 0, cTop)
                            }
                            val layoutParmas = LinearLayout.LayoutParams(mContentWith, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                                marginStart = mContentMargin
                                marginEnd = mContentMargin
                                gravity = Gravity.CENTER_VERTICAL
                            }
                            // Each parameterValue becomes a black text of up to three lines,
                            // ending in an ellipsis, with "—" for an empty value.
                            it.forEach {
                                val item = TextView(contain.root.context)
                                item.maxLines = 3
                                item.ellipsize = TextUtils.TruncateAt.END
                                if (it.parameterValue.isEmpty()) {
                                    item.text = "—"
                                } else {
                                    item.text = it.parameterValue
                                }
                                item.setTextColor(pColorBlack)
                                item.setTextSize(TypedValue.COMPLEX_UNIT_PX, pSize.toFloat())
                                layoutParams.addView(item, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                    marginStart = cMs
                                    marginEnd = cMs
                                })
                            }
                            // As in type 1, the cell is added only in content mode but measured in
                            // both.
                            layoutParams.setBackgroundResource(backRes)
                            if (mode == MODEL_CONTENT) {
                                contain.root.addView(layoutParams, layoutParmas)
                            }
                            layoutParams.measure(
                                MeasureSpec.makeMeasureSpec(mContentWith, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(
                                    0, MeasureSpec.UNSPECIFIED
                                )
                            )
                            if (layoutParams.measuredHeight > itemMaxHeight) {
                                itemMaxHeight = layoutParams.measuredHeight
                            }
                        }
                        // The container height becomes the tallest column, or 0 when
                        // normalValueList is null or empty.
                        var layoutP = contain.root.layoutParams
                        if (layoutP != null) {
                            layoutP.height = itemMaxHeight
                            contain.root.layoutParams = layoutP
                        }
                    }
                }
                // A spacer row: an empty view mContentWith wide and space_9 tall, added in both
                // modes and without an item name.
                TYPE_LINE_VIEW -> {
                    val view = View(contain.root.context)
                    val layoutParmas = LinearLayout.LayoutParams(
                        mContentWith,
                        contain.root.context.resources.getDimensionPixelOffset(R.dimen.space_9)
                    )
                    contain.root.addView(view, layoutParmas)
                }
            }
        }

        /**
         * Builds the item-name label: mItemNameWith wide with space_21 left padding, bold, at
         * space_12 pixels.
         */
        fun getItemNameText(itemName: String, layoutGray: Int = -1): TextView {
            return TextView(contain.root.context).apply {
                ellipsize = TextUtils.TruncateAt.END
                setPadding(contain.root.context.resources.getDimensionPixelOffset(R.dimen.space_21), 0, 0, 0)
                layoutParams = LinearLayout.LayoutParams(mItemNameWith, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // A layoutGray of -1 keeps the default gravity; every call in bind passes
                    // CENTER_VERTICAL.
                    if (layoutGray != -1) {
                        gravity = layoutGray
                    }
                }
                text = itemName
                setTextColor(contain.root.context.resources.getColor(R.color.c252525))
                setTypeface(typeface, Typeface.BOLD)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    contain.root.context.resources.getDimensionPixelOffset(R.dimen.space_12).toFloat()
                )
            }
        }
    }
}
