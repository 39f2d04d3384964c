/*
 * Binds a GoodsPack card in the large configuration layer: each non-null pack item becomes a
 * single-choice tag, and a chosen tag expands into a vertical list of that item's goods. bindView
 * marks a default choice, builds PackTag wrappers and sets a click listener. That listener sends a
 * state-change event for a fixed set of other modules, then a BigLayerDataChooseChange, then logs
 * the click to ClubMonitor and ShenCe. PackTag reads and writes the isChoose flag of the shared
 * GoodsPackItem, so choices made in the tag group are what the listener later filters on.
 */
package com.lenovo.club.app.page.goods.holder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.databinding.ItemGoodsConfigCorePartCustomSimpleBinding
import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.page.goods.adapter.GoodsCombineExpandAdapter
import com.lenovo.club.app.page.goods.adapter.decoration.SimpleItemDecoration
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.page.goods.holder.base.GoodsBigLayerBaseVH
import com.lenovo.club.app.page.goods.holder.event.BigConfigLayerEvent
import com.lenovo.club.app.page.goods.holder.helper.BigLayerChooseResult
import com.lenovo.club.app.page.goods.module.ModuleHashMap
import com.lenovo.club.app.page.goods.widget.GoodsConfigTagViewGroup.IExpandViewProvider
import com.lenovo.club.app.page.goods.widget.GoodsConfigTagViewGroup.ITagData
import com.lenovo.club.app.page.goods.widget.GoodsConfigTagViewGroup.ITagExpandData
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.AbsGoods
import com.lenovo.club.app.service.goods.model.GoodsPack
import com.lenovo.club.app.service.goods.model.GoodsPackItem
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.valueOrEmpty

class GoodsPackItemHolder(val binding: ItemGoodsConfigCorePartCustomSimpleBinding) :
    GoodsBigLayerBaseVH(binding.root, ModuleHashMap.VALUE_19003) {

    /**
     * Last pack passed to bindView, or null when the bound goods is not a GoodsPack. Inner-list
     * clicks in PackTagViewProvider read its code and positions, so they see the most recent bind.
     */
    private var globalData: GoodsPack? = null

    // With nothing chosen yet, the first item of type 0, 1 or 2 becomes the default choice
    private fun markStandardGoodsItemIfNoChooseState(packs: ArrayList<GoodsPackItem>?) {
        if (packs.isNullOrEmpty()) {
            return
        }
        // Null entries are dropped before any check, so a list holding only nulls returns here
        // unchanged.
        val validPacks = packs.filterNotNull()
        if (validPacks.isEmpty()) {
            return
        }
        val chosePacks = validPacks.filter { it.isChoose }
        // Any existing choice is left alone, whatever its type, so a pick already on the items
        // survives a rebind.
        if (chosePacks.isNotEmpty()) {
            return
        }
        // Only the first non-null item is checked. If it has no type, or a type outside 0..2 (for
        // example 3), nothing is marked, even when a later item would qualify.
        val firstPack = validPacks[0]
        firstPack.type ?: return
        if (firstPack.type!!.toInt() !in 0..2) {
            return
        }
        // This writes into the shared GoodsPackItem, which PackTag reads for both isChooseState
        // and isExpandState, so the default tag shows as chosen and expanded.
        firstPack.isChoose = true
    }

    override fun bindView(t: AbsGoods) {
        // A goods that is not a GoodsPack casts to null. That empties the title and tags, clears
        // the click listener and hides the row.
        val goodsPack = t as? GoodsPack
        this.globalData = goodsPack
        binding.ivItemTitle.text = goodsPack?.label ?: ""
        binding.ivItemSubTitle.isVisible = false
        binding.ivItemSubTitle.text = ""
        binding.gvTagGroup.setSupportMultiChoose(false)
        binding.gvTagGroup.setSupportReverseChoose(false)
        binding.gvTagGroup.setExpandViewProvider(PackTagViewProvider())

        // Runs before setTagsData so the default choice is already on the items when the tags are
        // built.
        markStandardGoodsItemIfNoChooseState(goodsPack?.packs)
        binding.gvTagGroup.setTagsData(goodsPack?.packs?.filterNotNull()?.map {
            PackTag(it)
        })

        if (goodsPack == null) {
            binding.gvTagGroup.setTagOnClickListener(null)
            binding.root.isVisible = false
        } else {
            binding.root.isVisible = true
            binding.gvTagGroup.setTagOnClickListener { _, data, index ->
                data as PackTag

                val bigLayerChooseResult = BigLayerChooseResult(ModuleHashMap.VALUE_19003)

                // Reads the tapped tag's current choose flag. A chosen tag fills the result with a
                // pack item; an unchosen one leaves goodPackResult unset by this code.
                if (data.isChooseState) {
                    // If more than one item is chosen, forEach overwrites the field each time, so
                    // the last chosen item wins.
                    goodsPack.packs?.filterNotNull()?.filter { it.isChoose }?.forEach { goodsItem ->
                        bigLayerChooseResult.goodPackResult = goodsItem
                    }

                    // Type 3 disables the conflicting options
                    if (data.sourceData.type != 3) {
                        // State code 0 with isNeedDisable false re-enables the modules listed by
                        // getAntiOptionList; code 1 with true disables them.
                        sendFlowEvent(
                            GoodsEvent.GoodConfigItemStateChangeEvent(
                                0,
                                getAntiOptionList(false)
                            )
                        )
                    } else {
                        sendFlowEvent(
                            GoodsEvent.GoodConfigItemStateChangeEvent(
                                1,
                                getAntiOptionList(true)
                            )
                        )
                    }
                } else {
                    // Unchoosing any tag, including a type 3 one, sends the enabling event, so the
                    // other modules do not stay disabled.
                    sendFlowEvent(
                        GoodsEvent.GoodConfigItemStateChangeEvent(
                            0,
                            getAntiOptionList(false)
                        )
                    )
                }

                // Sent after the state-change event in every branch, so listeners see the enable
                // or disable first.
                sendFlowEvent(
                    GoodsEvent.BigLayerDataChooseChange(bigLayerChooseResult)
                )

                // For goodsCode G1, name A, price ¥10, index 2 and positions 3 and 1, this builds
                // G1_A¥10_2_showType(...)_position(3_1), with the showType value taken from
                // ModuleHashMap.VALUE_19003.
                val builder = StringBuilder()
                    .append("${goodsPack.goodsCode}_")
                    .append(data.mainTagString ?: "")
                    .append(data.subTagString ?: "")
                    .append("_$index")
                    .append("_showType(${ModuleHashMap.VALUE_19003})")
                    .append("_position(")
                    .append("${goodsPack.cardPosition}_${goodsPack.cardInnerPosition}")
                    .append(")")
                ClubMonitor.getMonitorInstance().eventAction(
                    "bigLayerPackItemTagClick",
                    EventType.COLLECTION,
                    builder.toString(),
                    viewModel?.monitorCode,
                    true
                )
                // If the context is not a FragmentActivity, or getInstance returns null, the
                // ShenCe event is skipped, but the ClubMonitor event above has already been sent.
                val dialogInstance = GoodsDetailDialogManager.getInstance(itemView.context as? FragmentActivity)
                dialogInstance?.let {
                    val map = it.getShenCeTrackMapForBigLayerDialog(goodsId = goodsPack.goodsCode ?: "")
                        ?.apply {
                            put("layer_name", "大弹层")
                            put("assembly_name", "套餐")
                            put("assembly_type", "${ModuleHashMap.VALUE_19003}")
                            put("assembly_position", "${goodsPack.cardPosition}_${goodsPack.cardInnerPosition}")
                            put("element_title", "${data.mainTagString}${data.subTagString ?: ""}")
                            put("click_position", index)
                        }
                    // A null map from the dialog manager also skips tracking.
                    if (map != null) {
                        ShenCeHelper.track("app_ItemAssemblyClick", map)
                    }
                }
            }
        }

        checkConvert(t, goodsPack)
    }

    inner class PackTagViewProvider : IExpandViewProvider {

        /**
         * Called by the tag group for an expanded tag. Each call builds a new RecyclerView and a
         * new adapter for that tag's GoodsPackItem.
         */
        override fun getExpandView(data: ITagExpandData, tagIndex: Int): View {
            data as PackTag
            val innerRecyclerView = RecyclerView(binding.root.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                addItemDecoration(
                    SimpleItemDecoration(5f)
                )
            }

            val adapter = GoodsCombineExpandAdapter(data.sourceData).apply {
                // Inner clicks log to ClubMonitor only when a pack is bound, while ShenCe tracking
                // still runs, with an empty goods id, if globalData is null.
                setOnItemClickListener { itemData, position ->
                    globalData?.let { parentData ->
                        val builder = StringBuilder()
                            .append("${parentData.goodsCode}_")
                            .append("${data.sourceData.name ?: ""}_")
                            .append("$tagIndex")
                            .append("_showType(${ModuleHashMap.VALUE_19003})")
                            .append("_position(")
                            .append("${parentData.cardPosition}_")
                            .append("${parentData.cardInnerPosition})_")
                            .append("${itemData.gname}_")
                            .append("${position}_")
                            .append("${itemData.url}_")
                            .append("${itemData.gcode}")

                        // For pack G1, item name A, tagIndex 2, positions 3 and 1, and goods B at
                        // position 0 with url U and gcode C, the message is
                        // G1_A_2_showType(...)_position(3_1)_B_0_U_C.
                        ClubMonitor.getMonitorInstance().eventAction(
                            "bigLayerPackTagInnerItemClick",
                            EventType.COLLECTION,
                            builder.toString(),
                            viewModel?.monitorCode,
                            true
                        )
                    }
                    val dialogInstance =
                        GoodsDetailDialogManager.getInstance(itemView.context as? FragmentActivity)
                    dialogInstance?.let {
                        val map = it.getShenCeTrackMapForBigLayerDialog(
                            goodsId = globalData?.goodsCode ?: ""
                        )
                            ?.apply {
                                put("layer_name", "大弹层")
                                put("assembly_name", "套餐")
                                put("assembly_type", "${ModuleHashMap.VALUE_19003}")
                                put(
                                    "assembly_position",
                                    "${globalData?.cardPosition}_${globalData?.cardInnerPosition}"
                                )
                                // Falls back to a fixed literal when the pack item has no name.
                                put("element_title", data.sourceData.name ?: "_商品")
                                put("element_subtitle", itemData.gname ?: "")
                                put("picture_url", itemData.imageUrl ?: "")
                                put("click_position", position)
                                put("target_url", itemData.url ?: "")
                                put("target_goods_id", itemData.gcode ?: "")
                            }
                        if (map != null) {
                            ShenCeHelper.track("app_ItemAssemblyClick", map)
                        }
                    }
                }
            }

            // A vertical LinearLayoutManager lists the goods one per row, spaced by the
            // SimpleItemDecoration added above.
            innerRecyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            innerRecyclerView.adapter = adapter
            adapter.notifyDataSetChanged()

            return innerRecyclerView
        }

    }

    /**
     * Adapts a GoodsPackItem to the tag group. It holds no state of its own, so every getter
     * reflects the item's current fields.
     */
    inner class PackTag(val sourceData: GoodsPackItem) : ITagExpandData {

        /**
         * Expanded exactly when chosen, so only chosen tags show their goods list.
         */
        override val isExpandState: Boolean
            get() = sourceData.isChoose

        override val mainTagString: String
            get() = sourceData.name.valueOrEmpty()

        /**
         * The price serves as the sub-label and is also appended after the name in the tag click
         * logs.
         */
        override val subTagString: CharSequence?
            get() = sourceData.price

        override val isChooseState: Boolean
            get() = sourceData.isChoose

        override val topRightContent: String?
            get() = sourceData.tag

        /**
         * Flips the flag on the shared item. isChoose drives choose state, expand state and the
         * chosen-item filter in bindView, so this one flag holds the whole choice.
         */
        override fun toggleChoose() {
            sourceData.isChoose = !sourceData.isChoose
        }

        override val isDisableState: Boolean
            get() = sourceData.isDisable

        override fun toggleExpandItem(data: ITagData) {

        }

    }

    companion object {

        /**
         * Returns the same five module codes on every call, all carrying the one flag. In this
         * file, false is paired with state code 0 and true with code 1.
         */
        fun getAntiOptionList(isNeedDisable: Boolean): List<BigConfigLayerEvent> {
            return listOf(
                BigConfigLayerEvent(ModuleHashMap.VALUE_13003, isNeedDisable),
                BigConfigLayerEvent(ModuleHashMap.VALUE_13002, isNeedDisable),
                BigConfigLayerEvent(ModuleHashMap.VALUE_19004, isNeedDisable),
                BigConfigLayerEvent(ModuleHashMap.VALUE_13004, isNeedDisable),
                BigConfigLayerEvent(ModuleHashMap.VALUE_19002, isNeedDisable)
            )
        }
    }


}
