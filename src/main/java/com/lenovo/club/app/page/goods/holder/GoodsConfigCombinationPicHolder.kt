/*
 * Shows one SKU configuration category as a strip of picture cards: the title, optional notes, a
 * right-side text that fires the switch callback, and a horizontally scrolling list with a small
 * progress indicator. bindView picks a single-row LinearLayoutManager when the items fit the
 * computed column count, and a two-row horizontal grid otherwise. In grid mode the inner Adapter
 * remaps positions so the top row holds the first half of the data and the bottom row the second
 * half, padding with stub cells where needed. Tapping a card moves the isChoose flag from the old
 * item to the new one and reports both gcodes.
 */
package com.lenovo.club.app.page.goods.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ItemGoodsConfigCorePartPicBinding
import com.lenovo.club.app.databinding.ItemGoodsConfigCorePartPicInnerBinding
import com.lenovo.club.app.databinding.ItemGoodsConfigCorePartPicInnerEmptyBinding
import com.lenovo.club.app.page.goods.adapter.decoration.SimpleItemDecoration
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.page.goods.module.ModuleHashMap
import com.lenovo.club.app.page.goods.preview.GoodsDetailPreviewActivity
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.SKU
import com.lenovo.club.app.service.goods.model.SkuConfigItem
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.valueOrEmpty
import kotlin.math.ceil
import kotlin.math.floor
import play.club.clubtag.utils.ImageLoaderUtils

/**
 * 组合图组件
 */
class GoodsConfigCombinationPicHolder(
    val binding: ItemGoodsConfigCorePartPicBinding,
    private val fatherHolder: GoodCustomConfigCoreHolder
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * MIN_HOR_COUNT is the lowest column count bindView will use; LINE_COUNT is the number of grid
     * rows and the divisor in both position conversions.
     */
    companion object {
        const val TAG = "GoodsConfigCombinationPicHolder"
        const val MIN_HOR_COUNT = 4
        const val LINE_COUNT = 2
    }

    /**
     * The SKU from the last bindView call; the selection callback and the preview button read its
     * list.
     */
    private var globalData: SKU? = null

    private var switchListener: ((SKU) -> Unit)? = null

    /**
     * Receives the SKU, the newly chosen item, its data index, the new item's gcode and the
     * previously chosen item's gcode, with null gcodes passed as empty strings.
     */
    private var picItemClickListener: ((SKU, SkuConfigItem, Int, String, String) -> Unit)? = null

    /**
     * Kept so a selection change can refresh every card's chosen background.
     */
    private var adapterGlobal: Adapter? = null

    /**
     * Acts only when some item is already chosen; if findChooseItemIndex returns null, nothing
     * changes and no callback fires. Tapping the chosen card clears and resets the same item and
     * still reports it, with equal old and new gcodes.
     */
    private val _picItemClickListener: (SkuConfigItem, Int) -> Unit = top@{ newClickItem, clickPosition ->
        globalData?.let { sku ->
            val notNullSkuList = sku.list.filterNotNull()
            findChooseItemIndex(notNullSkuList)?.let { oriChoose ->
                oriChoose.second.isChoose = false
                newClickItem.isChoose = true
                adapterGlobal?.notifyDataSetChanged()
                picItemClickListener?.invoke(sku, newClickItem, clickPosition, newClickItem.gcode ?: "", oriChoose.second.gcode ?: "")
            }
        }
    }

    /**
     * 点击右侧文字时触发该回调
     */
    fun setSwitchListener(block: (SKU) -> Unit) {
        this.switchListener = block
    }

    fun setPicItemClickListener(block: (SKU, SkuConfigItem, Int, String, String) -> Unit) {
        this.picItemClickListener = block
    }

    /**
     * Calls initDataState on each item in order and stops at the first chosen one, so items after
     * it are not initialised here.
     */
    private fun findChooseItemIndex(notNullOriData: List<SkuConfigItem>): Pair<Int, SkuConfigItem>? {
        notNullOriData.forEachIndexed { index, it ->
            it.initDataState()
            if (it.isChoose) {
                return Pair(index, it)
            }
        }
        return null
    }

    /**
     * 最大滚动条的offset
     */
    val maxProgressTX: Int =
        binding.root.context.resources.getDimensionPixelSize(R.dimen.space_22)


    /**
     * Written by bindView before setDataList runs, because setDataList reads it to size the stub
     * padding.
     */
    private var horLineCount = MIN_HOR_COUNT

    /**
     * Held so the next bindView can remove the previous listener instead of stacking another.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    fun bindView(data: SKU) {
        globalData = data
        val res = binding.root.context.resources

        binding.ivItemTitle.text = data.categoryName

        binding.ivItemSubTitle.visibility = if (data.notes.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.ivItemSubTitle.text = (data.notes ?: "")

        binding.ivItemRightText.text = data.smallPic
        binding.ivItemRightText.setOnClickListener {
            switchListener?.invoke(data)
        }
        val itemWidthSize = res.getDimensionPixelSize(R.dimen.space_94) +
                res.getDimensionPixelSize(R.dimen.space_10_5)
        // Both operands are Int, so the division truncates before floor. For example, 1000px of
        // usable width over a 300px card gives 3, plus one gives 4 columns.
        var horCount =
            floor(((TDevice.getScreenWidth(binding.root.context) - res.getDimensionPixelSize(R.dimen.space_19)) / itemWidthSize).toFloat()).toInt() + 1
        if (horCount <= MIN_HOR_COUNT) {
            horCount = MIN_HOR_COUNT
        }
        horLineCount = horCount

        val notNullSkuList = data.list.filterNotNull()
        // The chosen item's index in the non-null list, or null if none is chosen, in which case
        // no scroll happens below.
        val selectItemIndex = findChooseItemIndex(notNullSkuList)?.first
        var oldScrollFirstIndex = -1
        var oldScrollLastIndex = -1
        val adapter = binding.rvList.adapter
        val layoutManager = binding.rvList.layoutManager as? LinearLayoutManager
        // Read from the current layout manager before it is replaced further down, so these are
        // the positions visible from the previous bind.
        layoutManager?.let {
            oldScrollFirstIndex = it.findFirstVisibleItemPosition()
            oldScrollLastIndex = it.findLastCompletelyVisibleItemPosition()
        }
        // An existing Adapter is reused; a new one gets -1 indices so the scroll below always
        // jumps straight to the chosen item.
        val myAdapter = if (adapter is Adapter) {
            adapter
        } else {
            val temp = Adapter()
            binding.rvList.adapter = temp
            oldScrollFirstIndex = -1
            oldScrollLastIndex = -1
            temp
        }
        adapterGlobal = myAdapter

        val layoutParams = binding.rvList.layoutParams as ViewGroup.MarginLayoutParams
        val newScrollIndex: Int? = if (notNullSkuList.size <= horCount) {
            layoutParams.marginEnd = 0
            myAdapter.needChangeChangeDataPosition = false
            // Inside this branch the size is at most horCount, so the bar shows only when the size
            // equals horCount exactly.
            binding.llScrollProcess.visibility = if (notNullSkuList.size >= horCount) View.VISIBLE else View.GONE
            binding.rvList.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            selectItemIndex
        } else {
            layoutParams.marginEnd = 0
            binding.rvList.layoutManager =
                androidx.recyclerview.widget.GridLayoutManager(binding.root.context, LINE_COUNT, GridLayoutManager.HORIZONTAL, false)
            // Pad only when the data does not fill two full rows. With horCount 4, seven items get
            // padding and eight or more do not.
            myAdapter.needAutoStubItem = notNullSkuList.size < horCount * 2
            myAdapter.needChangeChangeDataPosition = true
            binding.llScrollProcess.visibility = View.VISIBLE

            selectItemIndex?.let {
                // The size passed must match what setDataList will build: the padded horCount * 2
                // cells, or the raw count.
                myAdapter.convertPositionR(it, if (myAdapter.needAutoStubItem) horCount * LINE_COUNT else notNullSkuList.size)
            }
        }
        binding.rvList.layoutParams = layoutParams

        // Must follow the flag assignments above, since setDataList reads them to decide on stubs.
        myAdapter.setDataList(notNullSkuList)
        newScrollIndex?.let {
            // If the chosen cell is already visible strictly inside the previous range, the old
            // first position is restored so the list does not jump. For example, with first 2 and
            // last 6, a target of 4 keeps position 2, while a target of 6 scrolls to 6.
            if (oldScrollFirstIndex in 0..oldScrollLastIndex && (oldScrollFirstIndex + 1) <= it && it < oldScrollLastIndex) {
                Logger.debug(TAG, "f=$oldScrollFirstIndex l=$oldScrollLastIndex scr to=$oldScrollFirstIndex")
                binding.rvList.scrollToPosition(oldScrollFirstIndex)
            } else {
                Logger.debug(TAG, "scr to=$it")
                binding.rvList.scrollToPosition(it)
            }
        }

        // Added only once, since bindView runs again for every rebind of the same view.
        if (binding.rvList.itemDecorationCount <= 0) {
            binding.rvList.addItemDecoration(SimpleItemDecoration(7.5f, 10.5f))
        }
        scrollListener?.let { binding.rvList.removeOnScrollListener(it) }
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 水平滚动范围
                val scrollExtent = recyclerView.computeHorizontalScrollExtent()
                // 水平滚动条的范围
                val scrollRange = recyclerView.computeHorizontalScrollRange()
                // 水平滚动条的偏移量
                val scrollOffset = recyclerView.computeHorizontalScrollOffset()

                // With no scrollable distance the rate is 1, so the indicator sits at its far end.
                // Otherwise it is offset over the scrollable distance, clamped to 0..1.
                var rate = if ((scrollRange - scrollExtent) <= 0) {
                    1f
                } else {
                    scrollOffset * 1f / (scrollRange - scrollExtent)
                }
                if (rate > 1f) {
                    rate = 1f
                } else if (rate < 0f) {
                    rate = 0f
                }

                // For example, range 1000, extent 400 and offset 300 give a rate of 0.5, which
                // moves the bar half of maxProgressTX.
                binding.vProcess.translationX = maxProgressTX * rate
            }
        }.also { scrollListener = it })
    }

    /**
     * 打点
     */
    fun picPreviewBerryPoint(data: SkuConfigItem, dataPosition: Int) {
        // Builds one underscore-joined string from goods code, category, item name, index, module
        // type and card positions; missing parent values print as "null".
        ClubMonitor.getMonitorInstance().eventAction(
            "bigLayerConfigClickImgPreview",
            EventType.COLLECTION,
            "${fatherHolder.globalData?.goodsCode}_${globalData?.categoryName}_${data.firstName}_${dataPosition}_showType(${ModuleHashMap.VALUE_11001})_position(${fatherHolder.globalData?.cardPosition}_${globalData?.cardInnerSpecialPosition})",
            fatherHolder.viewModel?.monitorCode, true
        )

        // The Sensors event is skipped when the dialog manager or its track map is unavailable.
        GoodsDetailDialogManager.getInstance(itemView.context as? FragmentActivity)?.getShenCeTrackMapForBigLayerDialog(
            goodsId = fatherHolder.globalData?.goodsCode ?: ""
        )?.let {
            it["layer_name"] = "大弹层"
            it["assembly_name"] = "规格"
            it["assembly_type"] = ModuleHashMap.VALUE_11001.toString()
            it["assembly_position"] = "${fatherHolder.globalData?.cardPosition}_${globalData?.cardInnerSpecialPosition}"
            it["element_title"] = "${globalData?.categoryName}_${data.firstName}${data.secondName}"
            it["picture_url"] = data.thumbnail ?: ""
            it["click_position"] = dataPosition
            ShenCeHelper.track("app_ItemAssemblyClick", it)
        }
    }

    /**
     * Wraps one data item, or null for a padding cell; viewType chooses which view holder is
     * created.
     */
    class PicInnerItem(val oriData: SkuConfigItem? = null, val viewType: Int = VIEW_TYPE_NORMAL) {
        companion object {
            const val VIEW_TYPE_NORMAL = 0
            const val VIEW_TYPE_STUB = 1
        }
    }

    inner class Adapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

        /**
         * Set by bindView in grid mode; it adds stubs only when needChangeChangeDataPosition is
         * also true.
         */
        var needAutoStubItem = false

        /**
         * True in grid mode, where adapter positions run column by column and must be mapped to
         * data indices.
         */
        var needChangeChangeDataPosition = false

        val dataList: MutableList<PicInnerItem> = mutableListOf()

        fun setDataList(list: List<SkuConfigItem>) {
            dataList.clear()
            list.forEach {
                dataList.add(PicInnerItem(it))
            }
            if (needChangeChangeDataPosition && needAutoStubItem) {
                Logger.debug(TAG, "ori=${dataList.size} stub=${horLineCount * 2 - dataList.size} horLineCount=$horLineCount")
                // For example, horLineCount 5 and 7 items add 3 stubs, for 10 cells in two rows of
                // five.
                repeat(horLineCount * 2 - dataList.size) {
                    dataList.add(PicInnerItem(null, PicInnerItem.VIEW_TYPE_STUB))
                }
            }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
            // Only 0 (VIEW_TYPE_NORMAL) gets the picture card; any other type gets the empty stub
            // holder.
            return if (viewType == 0) {
                ItemGoodsConfigPicHolderInner(ItemGoodsConfigCorePartPicInnerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            } else {
                ItemGoodsConfigPicHolderInnerEmpty(ItemGoodsConfigCorePartPicInnerEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }

        override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemGoodsConfigPicHolderInner) {
                if (needChangeChangeDataPosition) {
                    val convertPosition = convertPosition(position)
                    // The converted index is also passed as dataPosition, so clicks and previews
                    // refer to the data order, not the grid order.
                    holder.bindView(dataList[convertPosition], convertPosition)
                } else {
                    holder.bindView(dataList[position], position)
                }
            } else if (holder is ItemGoodsConfigPicHolderInnerEmpty) {

            }
        }

        override fun getItemViewType(position: Int): Int {
            return if (needChangeChangeDataPosition) {
                // Must use the same mapping as onBindViewHolder, so each cell's view type matches
                // the item actually bound there.
                dataList[convertPosition(position)].viewType
            } else {
                dataList[position].viewType
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        fun convertPosition(position: Int): Int {
            val dataSize = dataList.size

            // Size of the top row. With 10 cells, lineItemCount is 5, so position 3 maps to 1 + 5
            // = 6 and position 4 maps to 2.
            val lineItemCount = ceil(dataSize / LINE_COUNT.toFloat()).toInt()
            return if (position % 2 == 0) {
                position / 2
            } else {
                (position - 1) / 2 + lineItemCount
            }
        }

        /**
         * 把dataPosition 回写为 recyclerView的Position
         */
        fun convertPositionR(dataPosition: Int, dataSize: Int): Int {
            // Example: dataSize 9 gives lineItemCount 5; dataPosition 2 gives 4 and dataPosition 6
            // gives 3.
            val lineItemCount = ceil(dataSize / LINE_COUNT.toFloat()).toInt()
            // Indices up to lineItemCount - 1 are in the top row at even positions; the rest go to
            // odd positions in the bottom row.
            return if (dataPosition <= (lineItemCount - 1)) {
                dataPosition * 2
            } else {
                (dataPosition - (lineItemCount - 1)) * 2 - 1
            }
        }
    }

    inner class ItemGoodsConfigPicHolderInner(val binding: ItemGoodsConfigCorePartPicInnerBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        /**
         * dataPosition indexes the non-null list, so it can be handed to the preview screen and
         * the selection callback unchanged.
         */
        fun bindView(item: PicInnerItem, dataPosition: Int) {
            item.oriData?.let { data ->
                data.initDataState()
                ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(data.thumbnail), binding.ivImg, R.drawable.color_img_default)
                binding.tvFirst.text = data.firstName ?: ""
                binding.tvSecond.text = data.secondName ?: ""
                // Opens the preview on the full non-null list at this item's index, then records
                // the click events.
                binding.llPreviewBtnLayout.setOnClickListener {
                    val notNullSkuList = globalData?.list?.filterNotNull()
                    Logger.debug(TAG, "pic Item jump to PreView, dataPosition=$dataPosition list.size=${notNullSkuList?.size}")
                    GoodsDetailPreviewActivity.show(
                        binding.root.context as FragmentActivity,
                        (notNullSkuList ?: listOf()),
                        dataPosition,
                        fatherHolder.viewModel?.monitorCode.valueOrEmpty()
                    )

                    picPreviewBerryPoint(data, dataPosition)
                }
                // Both the card frame and the text area switch background with isChoose, and the
                // adapter refresh after a selection re-applies them.
                binding.totalItemBg.setBackgroundResource(
                    if (data.isChoose) {
                        R.drawable.bg_goods_config_item_invoke
                    } else {
                        R.drawable.bg_goods_config_item
                    }
                )
                binding.llTextLayout.setBackgroundResource(
                    if (data.isChoose) {
                        R.drawable.bg_goods_config_item_text_invoke
                    } else {
                        R.drawable.bg_goods_config_item_text
                    }
                )
                // Routes through the holder-level selection logic rather than straight to the
                // outer listener.
                binding.root.setOnClickListener {
                    _picItemClickListener.invoke(data, dataPosition)
                }
            } ?: kotlin.run {
                // stub
                binding.tvFirst.text = ""
                binding.tvSecond.text = ""
                // Clears the text, listeners and chosen styling so a recycled view keeps nothing
                // from an item it showed before.
                binding.llPreviewBtnLayout.setOnClickListener(null)
                binding.totalItemBg.setBackgroundResource(R.drawable.bg_goods_config_item)
                binding.llTextLayout.setBackgroundResource(R.drawable.bg_goods_config_item_text)
                binding.root.setOnClickListener(null)
            }
        }
    }

    /**
     * Holds the stub layout; onBindViewHolder binds no data to it.
     */
    inner class ItemGoodsConfigPicHolderInnerEmpty(val binding: ItemGoodsConfigCorePartPicInnerEmptyBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)
}
