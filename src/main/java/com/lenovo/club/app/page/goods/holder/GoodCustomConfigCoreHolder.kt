/*
 * Shows the core configuration section of the goods big layer as a RecyclerView with one row per
 * SKU in the bound GoodsSku's data list. bindView stores that GoodsSku in globalData, and the row
 * listeners read it when they fire, so they act on the goods bound most recently. Each row becomes
 * a plain tag group, a list-style holder or a picture-style holder, chosen by which picture fields
 * the SKU carries. A tap logs a monitor event, sends a tracking map when the dialog manager gives
 * one, and then may send a flow event asking for switched data, a layout switch or a SKU change.
 */
package com.lenovo.club.app.page.goods.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lenovo.club.app.databinding.ItemGoodsConfigCorePartCustomSimpleBinding
import com.lenovo.club.app.databinding.ItemGoodsConfigCorePartPicBinding
import com.lenovo.club.app.databinding.ItemGoodsConfigCustomListBinding
import com.lenovo.club.app.page.goods.adapter.decoration.SimpleItemDecoration
import com.lenovo.club.app.page.goods.holder.base.GoodsBigLayerBaseVH
import com.lenovo.club.app.page.goods.module.ModuleHashMap
import com.lenovo.club.app.page.goods.widget.GoodsConfigTagViewGroup
import com.lenovo.club.app.service.goods.model.AbsGoods
import com.lenovo.club.app.service.goods.model.GoodsSku
import com.lenovo.club.app.service.goods.model.SKU
import com.lenovo.club.app.service.goods.model.SkuConfigItem
import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.isFastClick
import com.lenovo.club.app.util.valueOrEmpty

/**
 * 商品大弹层中的核心配置项列表
 */
class GoodCustomConfigCoreHolder(val binding: ItemGoodsConfigCustomListBinding) : GoodsBigLayerBaseVH(binding.root,ModuleHashMap.VALUE_11001) {


    /**
     * Set on every bindView call, and null when the bound goods is not a GoodsSku. Listeners read
     * this field when clicked, not when they are created, so a rebind changes what they send.
     */
    var globalData: GoodsSku? = null

    /**
     * 获取除了 exceptCategoryName 指定以外的 全套切换数据
     */
    private fun getFullSwitchData(exceptCategoryName: String): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        // With no bound goods the result is an empty map.
        val index = globalData ?: return map
        // The key is the category name, or "" when it is null. Chosen items with a null or empty
        // name are skipped, and if one category has several named chosen items, the last one
        // written wins. Example: A has x chosen and B has y chosen; with exceptCategoryName "B"
        // the result is {A=x}.
        index.data.filter { it.categoryName != exceptCategoryName }.forEach {
            it.list.filterNotNull().filter {
                it.isChoose
            }.forEach { item ->
                if (!item.name.isNullOrEmpty())
                    map[it.categoryName ?: ""] = item.name!!
            }
        }
        return map
    }

    /**
     * 根据 item 的状态，决定 extra 传啥，返回 null 时不切换
     */
    fun getSwitchDataByCondition(sku: SKU, item: SkuConfigItem): String? {
        // The value stays null for an item that is enabled and already chosen, so tapping the
        // current choice again sends no request.
        var extra: String? = null
        // A disabled item is requested alone, with only its own category. Example: category "A"
        // with item "x" gives {"A":"x"}, and the choices in other categories are dropped.
        if (item.isDisable){
            val map = mutableMapOf<String, String>()
            map[sku.categoryName ?: ""] = item.name ?: ""
            extra = Gson().toJson(map) ?: ""
        }else{
            if (!item.isChoose){
                // An enabled item that is not chosen keeps the current choices of every other
                // category and replaces its own. Example: with B=y chosen, tapping x in A gives
                // {"B":"y","A":"x"}.
                val mapData = getFullSwitchData(sku.categoryName ?: "")
                mapData[sku.categoryName ?: ""] = item.name ?: ""
                extra = Gson().toJson(mapData) ?: ""
            }
        }
        return extra
    }

    override fun bindView(t: AbsGoods) {
        super.bindView(t)
        // Any input that is not a GoodsSku gives null here. That clears the field and hides the
        // root below.
        val globalData = t as? GoodsSku
        this.globalData = globalData
        if (globalData != null) {
            binding.root.isVisible = true
            // The adapter is created once for the RecyclerView and reused on later binds. Only its
            // data list is replaced.
            if (binding.rvConfigContainer.adapter !is GoodsConfigCoreAdapter) {
                val adapter = GoodsConfigCoreAdapter()
                binding.rvConfigContainer.adapter = adapter
                adapter.setDataList(globalData.data)
            } else {
                val adapter = binding.rvConfigContainer.adapter as GoodsConfigCoreAdapter
                adapter.setDataList(globalData.data)
            }
            // The count check stops each rebind from adding another decoration.
            if (binding.rvConfigContainer.itemDecorationCount <= 0) {
                binding.rvConfigContainer.addItemDecoration(
                    SimpleItemDecoration(
                        0f,
                        0f,
                        0f,
                        12f
                    )
                )
            }
            binding.rvConfigContainer.layoutManager = LinearLayoutManager(binding.root.context)
        }

        if (globalData == null) {
            binding.root.isVisible = false
        }
        // This runs for null and non-null goods alike, after visibility has been set.
        checkConvert(t,globalData)
    }

    /**
     * Keeps its own copy of the SKU list and maps each SKU to one of three row types. Listeners
     * are attached in onCreateViewHolder, so each holder instance has its own, and row data
     * reaches them through the callback arguments.
     */
    inner class GoodsConfigCoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val typeBasic = 0
        private val typeCombineList = 1
        private val typeCombinePic = 2
        val dataList = mutableListOf<SKU>()

        /**
         * The items are copied into dataList, so later changes to the caller's list do not reach
         * the adapter until the next call. Every row is then redrawn.
         */
        fun setDataList(list: List<SKU>) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return if (viewType == typeBasic) {
                val binding = ItemGoodsConfigCorePartCustomSimpleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                GoodsConfigSampleHolder(binding)
            } else if (viewType == typeCombineList) {
                val itemBinding = ItemGoodsConfigCorePartCustomSimpleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val vh = GoodsConfigCombinationListHolder(itemBinding)
                // Switching this row to the picture layout needs a non-empty gcode. Without one,
                // only a log line is written, but the tracking block below still runs.
                vh.setSwitchListener { _ ->
                    globalData?.gcode?.let { gCode ->
                        if (gCode.isNotEmpty()) {
                            val eventCode = "${gCode}_切换大图"
                            ClubMonitor.getMonitorInstance().eventAction(
                                "bigLayerDialogSwitchPicOrList",
                                EventType.COLLECTION,
                                eventCode, viewModel?.monitorCode, true
                            )
                            // beganSpecialOperation runs before the request goes out, and the
                            // request passes -1L as its second argument.
                            globalData?.beganSpecialOperation()
                            sendFlowEvent(GoodsEvent.RequestConfigLayerPicEvent(gCode, -1L))
                        } else {
                            Logger.info(tag, "list change to pic, but gCode is null")
                        }
                    } ?:run {
                        Logger.info(tag, "list change to pic, but gCode is null")
                    }

                    // Tracking runs only when getInstance returns a manager and that manager
                    // returns a non-null track map.
                    GoodsDetailDialogManager.getInstance(itemView.context as? FragmentActivity)?.let {
                        val trackMap = it.getShenCeTrackMapForBigLayerDialog(goodsId = globalData?.gcode ?: "")
                        if (trackMap != null) {
                            trackMap["layer_name"] = "大弹层"
                            trackMap["assembly_name"] = "规格"
                            trackMap["assembly_type"] = ModuleHashMap.VALUE_11001.toString()
                            trackMap["element_title"] = "切换大图"
                            ShenCeHelper.track("app_ItemAssemblyClick",trackMap)
                        }
                    }
                }
                // When isFastClick(200) returns true, the tap is dropped before any logging or
                // request.
                vh.setTagClickListener { data, item, position ->
                    if (isFastClick(200)) return@setTagClickListener
                    // The format is
                    // gcode_category_tag_position_showType(...)_position(cardPosition_innerPosition).
                    // A null gcode becomes "", but a null cardPosition is appended as the text
                    // null by StringBuilder.
                    val params = StringBuilder()
                        .append("${globalData?.gcode ?: ""}").append("_")
                        .append("${data.categoryName}").append("_")
                        .append(item.mainTagString).append("_")
                        .append(position).append("_")
                        .append("showType(${ModuleHashMap.VALUE_11001})").append("_")
                        .append("position(").append(globalData?.cardPosition).append("_")
                        .append(data.cardInnerSpecialPosition).append(")")
                        .toString()
                    ClubMonitor.getMonitorInstance().eventAction(
                        "bigLayConfigItemClick",
                        EventType.COLLECTION,
                        params,
                        viewModel?.monitorCode,
                        true
                    )

                    GoodsDetailDialogManager.getInstance(itemView.context as? FragmentActivity)?.let {
                        val trackMap = it.getShenCeTrackMapForBigLayerDialog(goodsId = globalData?.gcode ?: "")
                        if (trackMap != null) {
                            trackMap["layer_name"] = "大弹层"
                            trackMap["assembly_name"] = "规格"
                            trackMap["assembly_type"] = ModuleHashMap.VALUE_11001.toString()
                            trackMap["assembly_position"] = globalData?.cardPosition.toString() + "_" + data.cardInnerSpecialPosition
                            trackMap["element_title"] = "${data.categoryName}_${item.mainTagString}"
                            trackMap["click_position"] = position
                            ShenCeHelper.track("app_ItemAssemblyClick",trackMap)
                        }
                    }

                    // The request is sent only when getSwitchDataByCondition returns JSON. It
                    // carries the gcode (or ""), that JSON, and the beginOperation result, or -1
                    // when there are no goods.
                    val eventExtra = getSwitchDataByCondition(data, item.oriItem)
                    if (eventExtra != null) {
                        sendFlowEvent(GoodsEvent.RequestConfigLayerSwitchData(globalData?.gcode ?: "", eventExtra, globalData?.beginOperation() ?: -1))
                    }
                }
                vh
            } else if (viewType == typeCombinePic) {
                val itemBinding = ItemGoodsConfigCorePartPicBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The picture holder is given the outer holder itself, not only callbacks.
                val vh = GoodsConfigCombinationPicHolder(itemBinding,this@GoodCustomConfigCoreHolder)
                vh.setSwitchListener {
                    // This takes the gcode of the first chosen item in the row's SKU. Example: no
                    // chosen item gives "", and the branch below then only logs, the same as for a
                    // null gcode.
                    var code: String? = it.list.filterNotNull().filter { item ->
                        item.isChoose
                    }.run {
                        if (isEmpty()) {
                            ""
                        } else {
                            this[0].gcode
                        }
                    }
                    if (code.isNullOrEmpty()) {
                        Logger.info(tag, "pic change to list, but gCode is null or empty, gCode=${code}")
                    } else {
                        // The monitor code uses the outer globalData gcode, or "" when it is
                        // null. The request below uses the chosen item's code instead.
                        val eventCode = "${globalData?.gcode ?: ""}_切换列表"
                        ClubMonitor.getMonitorInstance().eventAction(
                            "bigLayerDialogSwitchPicOrList",
                            EventType.COLLECTION,
                            eventCode, viewModel?.monitorCode, true
                        )
                        sendFlowEvent(GoodsEvent.RequestConfigLayerSwitchData(code!!,null,globalData?.beginOperation() ?: -1))
                    }

                    GoodsDetailDialogManager.getInstance(itemView.context as? FragmentActivity)?.let { dialog ->
                        val trackMap = dialog.getShenCeTrackMapForBigLayerDialog(goodsId = globalData?.gcode ?: "")
                        if (trackMap != null) {
                            trackMap["layer_name"] = "大弹层"
                            trackMap["assembly_name"] = "规格"
                            trackMap["assembly_type"] = ModuleHashMap.VALUE_11001.toString()
                            trackMap["element_title"] = "切换列表"
                            ShenCeHelper.track("app_ItemAssemblyClick",trackMap)
                        }
                    }
                }
                vh.setPicItemClickListener { data, item, position, gCode, showGCode ->
                    if (isFastClick(200)) return@setPicItemClickListener
                    // Unlike the other click paths, this one uses goodsCode instead of gcode in
                    // both the monitor params and the tracking goodsId.
                    val params = StringBuilder()
                        .append(globalData?.goodsCode).append("_")
                        .append("${data.categoryName}").append("_")
                        .append("${item.firstName}${item.secondName}").append("_")
                        .append(position).append("_")
                        .append("showType(${ModuleHashMap.VALUE_11001})").append("_")
                        .append("position(").append(globalData?.cardPosition).append("_").append(data.cardInnerSpecialPosition).append(")").toString()
                    ClubMonitor.getMonitorInstance().eventAction(
                        "bigLayConfigItemClick",
                        EventType.COLLECTION,
                        params,
                        viewModel?.monitorCode,
                        true
                    )
                    GoodsDetailDialogManager.getInstance(itemView.context as? FragmentActivity)?.let { dialog ->
                        val trackMap = dialog.getShenCeTrackMapForBigLayerDialog(goodsId = globalData?.goodsCode ?: "")
                        if (trackMap != null) {
                            trackMap["layer_name"] = "大弹层"
                            trackMap["assembly_name"] = "规格"
                            trackMap["assembly_type"] = ModuleHashMap.VALUE_11001.toString()
                            trackMap["assembly_position"] = globalData?.cardPosition.toString() + "_" + data.cardInnerSpecialPosition
                            trackMap["element_title"] = "${data.categoryName}_${item.firstName}${item.secondName}"
                            trackMap["click_position"] = position
                            // A null thumbnail is tracked as "".
                            trackMap["picture_url"] = item.thumbnail ?: ""
                            ShenCeHelper.track("app_ItemAssemblyClick",trackMap)
                        }


                    }

                    // A SKU change is sent only for a non-empty gCode that differs from showGCode.
                    // Tapping the picture already shown only writes a log line.
                    if (gCode.isNotEmpty()) {
                        if (showGCode == gCode) {
                            Logger.info(tag, "code repeat, ignore")
                        } else {
                            globalData?.beganSpecialOperation()
                            sendFlowEvent(
                                GoodsEvent.GoodsSkuChangeFromBigLayer(
                                    showGCode,
                                    gCode
                                )
                            )
                        }
                    } else {
                        Logger.info(tag, "pic change item, but gCode is null")
                    }
                }
                vh

            } else {
                emptyHolder(parent)
            }
        }

        /**
         * A non-empty bigPic gives the list-style row and takes precedence over smallPic. A
         * non-empty smallPic alone gives the picture-style row. Otherwise the base adapter's value
         * 0 is used, which is typeBasic.
         */
        override fun getItemViewType(position: Int): Int {
            val switchType = dataList[position]
            return when {
                !switchType.bigPic.isNullOrEmpty() -> {
                    typeCombineList
                }
                !switchType.smallPic.isNullOrEmpty() -> {
                    typeCombinePic
                }
                else -> {
                    super.getItemViewType(position)
                }
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        /**
         * Holders made by emptyHolder match none of these checks, so they are left unbound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GoodsConfigSampleHolder) {
                holder.bindView(dataList[position])
            } else if (holder is GoodsConfigCombinationListHolder) {
                holder.bindView(dataList[position])
            } else if (holder is GoodsConfigCombinationPicHolder) {
                holder.bindView(dataList[position])
            }
        }



    }

    /**
     * Plain row: a title, optional notes, and a tag group with one tag per non-null SkuConfigItem.
     */
    inner class GoodsConfigSampleHolder(val binding: ItemGoodsConfigCorePartCustomSimpleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(t: SKU) {
            binding.ivItemTitle.text = t.categoryName
            // The subtitle is hidden when notes are null or empty, but its text is still set.
            binding.ivItemSubTitle.isVisible = !t.notes.isNullOrEmpty()
            binding.ivItemSubTitle.text = t.notes

            // The tag group settings and listener are set again on every bind, because a recycled
            // holder may now show a different SKU.
            binding.gvTagGroup.setSupportInnerChangeChooseState(false)
            binding.gvTagGroup.setDisableTagEnableClick(true)
            binding.gvTagGroup.setIsSupportTopRightDisableTagState(false)
            binding.gvTagGroup.setTagOnClickListener { _, iTagData, position ->
                if (isFastClick(500)) return@setTagOnClickListener
                // The cast depends on setTagsData below receiving only ConfigTag objects. Any
                // other ITagData here would throw ClassCastException.
                val tag = iTagData as ConfigTag
                val params = StringBuilder()
                    .append("${globalData?.gcode ?: ""}").append("_")
                    .append("${t.categoryName}").append("_")
                    .append(tag.mainTagString).append("_")
                    .append(position).append("_")
                    .append("showType(${ModuleHashMap.VALUE_11001})").append("_")
                    .append("position(").append(globalData?.cardPosition).append("_")
                    .append(t.cardInnerSpecialPosition).append(")")
                    .toString()
                ClubMonitor.getMonitorInstance().eventAction(
                    "bigLayConfigItemClick",
                    EventType.COLLECTION,
                    params,
                    viewModel?.monitorCode,
                    true
                )
                // Here the switch request is sent before tracking, the reverse of the order in the
                // list-style row. Both still run on the same tap.
                val eventExtra = getSwitchDataByCondition(t, tag.oriItem)
                if (eventExtra != null) {
                    sendFlowEvent(GoodsEvent.RequestConfigLayerSwitchData(globalData?.gcode ?: "", eventExtra, globalData?.beginOperation() ?: -1))
                }

                GoodsDetailDialogManager.getInstance(itemView.context as? FragmentActivity)?.let {
                    val trackMap = it.getShenCeTrackMapForBigLayerDialog(goodsId = globalData?.gcode ?: "")
                    if (trackMap != null) {
                        trackMap["layer_name"] = "大弹层"
                        trackMap["assembly_name"] = "规格"
                        trackMap["assembly_type"] = ModuleHashMap.VALUE_11001.toString()
                        trackMap["assembly_position"] = globalData?.cardPosition.toString() + "_" + t.cardInnerSpecialPosition
                        trackMap["element_title"] = "${t.categoryName}_${tag.mainTagString}"
                        trackMap["click_position"] = position
                        ShenCeHelper.track("app_ItemAssemblyClick",trackMap)
                    }
                }
            }
            binding.tvQa.isGone = true
            binding.ivItemRightText.isGone = true
            // Null items are dropped, and initDataState is called on each remaining item before it
            // is wrapped. Tag positions therefore count only non-null items.
            val list = t.list.filterNotNull().map {
                it.initDataState()
                ConfigTag(it)
            }
            binding.gvTagGroup.setTagsData(list)
        }
    }

    /**
     * Adapts a SkuConfigItem to the tag group by reading the item's fields on each access. A later
     * change to the item's choose or disable flags shows on the next read. A null name shows as
     * "", and recommValue goes through valueOrEmpty.
     */
    class ConfigTag(val oriItem: SkuConfigItem) : GoodsConfigTagViewGroup.ITagData {
        override val mainTagString: String
            get() = oriItem.name ?: ""
        override val isChooseState: Boolean
            get() = oriItem.isChoose
        override val topRightContent: String
            get() = valueOrEmpty(oriItem.recommValue)

        override val isDisableState: Boolean
            get() = oriItem.isDisable
    }
}
