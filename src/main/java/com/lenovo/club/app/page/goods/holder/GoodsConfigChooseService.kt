/*
 * Shows one goods-detail card that lists service categories and lets the user pick service items
 * inside each category. bindView takes a GoodsService, or hides the card when it gets anything
 * else, and passes its category list to an inner adapter. That adapter makes one row holder per
 * Service, and each row wraps its ServiceDesc entries as tags. A tag click may first go through a
 * delivery-warning dialog. It then changes the choice in the shared model objects, gathers every
 * chosen item across all categories, and sends the result as a flow event while logging tracking
 * events.
 */
package com.lenovo.club.app.page.goods.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.databinding.ItemGoodsConfigServiceSimpleBinding
import com.lenovo.club.app.databinding.ItemGoodsConfigTitleListSimpleBinding
import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.page.goods.adapter.decoration.SimpleItemDecoration
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.page.goods.holder.base.GoodsBigLayerBaseVH
import com.lenovo.club.app.page.goods.holder.helper.BigLayerChooseResult
import com.lenovo.club.app.page.goods.module.ModuleHashMap
import com.lenovo.club.app.page.goods.widget.GoodsConfigTagViewGroup
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.AbsGoods
import com.lenovo.club.app.service.goods.model.AddressDeliverRequestParam
import com.lenovo.club.app.service.goods.model.GoodsAddress
import com.lenovo.club.app.service.goods.model.GoodsService
import com.lenovo.club.app.service.goods.model.Service
import com.lenovo.club.app.service.goods.model.ServiceDesc
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.valueOrEmpty

class GoodsConfigChooseService(val binding: ItemGoodsConfigTitleListSimpleBinding) :
    GoodsBigLayerBaseVH(binding.root, ModuleHashMap.VALUE_13003) {

    /**
     * The GoodsService from the last bind, or null when the bound model was not one. The inner row
     * holders read its label, goods code, card position and service list.
     */
    private var globalData: GoodsService? = null

    /**
     * Created lazily and reused across binds, so later binds only swap its data instead of
     * building a new adapter.
     */
    private var outSideAdapter: GoodsConfigChooseServerAdapter? = null


    /**
     * A model that is not a GoodsService turns into a null cast result, which hides the card and
     * empties the list. checkConvert runs in both cases.
     */
    override fun bindView(t: AbsGoods) {
        val goodsService = t as? GoodsService
        globalData = goodsService

        if (globalData != null) {
            binding.root.visibility = View.VISIBLE

            binding.ivItemTitle.text = globalData?.label.valueOrEmpty()
            // A new adapter and layout manager are set only when none exists yet or when the
            // RecyclerView holds a different adapter. Otherwise the existing adapter is kept and
            // only its data changes below.
            if (this.outSideAdapter == null || binding.rvList.adapter != this.outSideAdapter) {
                this.outSideAdapter = GoodsConfigChooseServerAdapter()
                binding.rvList.layoutManager = LinearLayoutManager(binding.root.context)
                binding.rvList.adapter = this.outSideAdapter
            }

            // Both values are non-null here, because globalData was checked above and the adapter
            // was created just before if it was missing.
            this.outSideAdapter!!.setDataList(globalData!!.list)
            // The decoration is added only once, because rebinding the same holder would otherwise
            // stack another decoration and add the spacing again.
            if (binding.rvList.itemDecorationCount <= 0) {
                binding.rvList.addItemDecoration(
                    SimpleItemDecoration(
                        19.0f,
                        0.0f,
                        0.0f,
                        19.0f
                    )
                )
            }

        }

        if (globalData == null) {
            binding.root.visibility = View.GONE
            // Clearing the adapter keeps a hidden, reused holder from still showing service rows
            // from an earlier model.
            this.outSideAdapter?.setDataList(emptyList())
        }

        checkConvert(t, globalData)

    }


    /**
     * Declared inner so the row can read globalData and viewModel and call sendFlowEvent on the
     * enclosing card holder.
     */
    inner class DivideChooseServiceItemHolderI(val binding: ItemGoodsConfigServiceSimpleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(itemData: Service) {
            binding.ivItemSecondTitle.text = itemData.cateName
            // The first chosen item in the category supplies the brief line. If nothing is chosen,
            // the brief line is empty.
            val findResult = itemData.goodsList.find { it.isChoose }
            binding.ivItemSecondSubContent1.text = findResult?.serviceGoodsBrief.valueOrEmpty()
            binding.ivItemSecondSubContent2.text = "服务介绍"
            // The click asks the flow to request or show the introduction for this category's
            // cateCode, and it also sends a ClubMonitor event and a ShenCeHelper event.
            binding.ivItemSecondSubContent2.setOnClickListener {

                this@GoodsConfigChooseService.sendFlowEvent(
                    GoodsEvent.RequestOrShowServiceIntroduceEvent(
                        true,
                        itemData.cateCode.valueOrEmpty()
                    )
                )

                ClubMonitor.getMonitorInstance().eventAction(
                    "bigLayerChooseServiceDescClick", EventType.COLLECTION,
                    "${globalData?.goodsCode}_${globalData?.label}_服务介绍_showType(${ModuleHashMap.VALUE_13003})_position(${globalData?.cardPosition}_${globalData?.cardInnerPosition})",
                    viewModel?.monitorCode,
                    true
                )

                val activity: FragmentActivity? = itemView.context as? FragmentActivity

                val instance = GoodsDetailDialogManager.getInstance(activity)

                // Tracking happens only when GoodsDetailDialogManager returns an instance for the
                // activity. The keys added below go into the map that the manager returns.
                val getShenCeTrackMapForBigLayerDialog =
                    instance?.getShenCeTrackMapForBigLayerDialog(
                        goodsId = globalData?.goodsCode.valueOrEmpty()
                    )
                getShenCeTrackMapForBigLayerDialog?.run {

                    this["layer_name"] = "大弹层"
                    this["assembly_name"] = "服务"
                    this["assembly_type"] = ModuleHashMap.VALUE_13003.toString()
                    this["assembly_position"] =
                        "${globalData?.cardPosition}_${globalData?.cardInnerPosition}"
                    this["element_title"] =  "${globalData?.label}_服务介绍"
                    ShenCeHelper.track("app_ItemAssemblyClick", this)

                }

            }


            binding.gvTagGroup.setSupportReverseChoose(true)
            binding.gvTagGroup.setSupportInnerChangeChooseState(false)
            // Each tag reads from and writes to the same ServiceDesc objects held in
            // globalData.list, so a choice toggled here is what handleRealTagOnClick later finds
            // when it scans every category.
            binding.gvTagGroup.setTagsData(itemData.goodsList.map { TagInnerData(it) })

            binding.gvTagGroup.setTagOnClickListener { _, tagData, position ->

                val chooseViewModel = viewModel ?: return@setTagOnClickListener

                // The dialog is needed only while one of the three delivery modes is selected. In
                // every other case the click is applied at once.
                val showDialog = chooseViewModel.isSelectedHourlyReach() ||
                        chooseViewModel.isSelectedOMODelivery() ||
                        chooseViewModel.isSelectedOMOSelfTakeIt()

                if (showDialog) {

                    // The hourly-reach content is used only when hourly reach is selected. Both
                    // OMO modes share the OMO content, for example when only self-take is
                    // selected, which gives tab 3 with the OMO title and description.
                    val findHourlyReachDialogContent: GoodsAddress.UnSupportWarningContent? =
                        if (chooseViewModel.isSelectedHourlyReach()) chooseViewModel.findHourlyReachDialogContent() else chooseViewModel.findOMODialogContent()

                    //1: 小时达, 2: OMO配送, 3: OMO自提
                    val tabIndex = if (chooseViewModel.isSelectedHourlyReach()) 1 else {
                        if (chooseViewModel.isSelectedOMODelivery()) 2 else 3
                    }

                    val activity: FragmentActivity? = binding.root.context as? FragmentActivity

                    val instance = GoodsDetailDialogManager.getInstance(activity)

                    // Here the click is applied only inside the dialog callback. If no dialog
                    // manager instance is obtained, neither the delivery request nor the tag
                    // change happens.
                    instance?.showCancelXiaoshidaDialog(
                        tabIndex,
                        "服务",
                        chooseViewModel.goodsCode,
                        findHourlyReachDialogContent?.title,
                        findHourlyReachDialogContent?.desc
                    ) {
                        //确认后重新请求配送信息，再处理选中状态
                        val deliveryRequestParam = AddressDeliverRequestParam(
                            isCheckLecoo = chooseViewModel.isHourlyReach(),
                            queryLecoo = true,
                            lecooCode = chooseViewModel.findLecooCode(),
                            personalMake = chooseViewModel.findCustomDataList().isNotEmpty(),
                            customPic = chooseViewModel.findCustomPic(),
                            buyNum = chooseViewModel.findGoodsNum(),
                            activityType = chooseViewModel.findStockActivityType(),
                            deliveryType = 1,
                            isSelectedNotSupportLecco = true
                        )
                        // The third argument is passed as null, and the consignee and consignee
                        // type come from the view model.
                        val eventIn = GoodsEvent.AddressChangeDeliverEvent(
                            deliveryRequestParam,
                            chooseViewModel.findConsignee(),
                            null,
                            chooseViewModel.findConsigneeType()
                        )
                        // The delivery event is dispatched before the tag change, so the new
                        // delivery request is issued before the choice result below is sent.
                        chooseViewModel.dispatchEventIn(eventIn)

                        this.handleRealTagOnClick(tagData, position, itemData)
                    }
                    // This return skips the direct call below, so the choice is not applied twice.
                    return@setTagOnClickListener
                }

                handleRealTagOnClick(tagData, position, itemData)
            }
        }

        /**
         * Updates the tag state, refreshes the brief line, rebuilds the full choice result from
         * every category and sends it, then logs the click.
         */
        fun handleRealTagOnClick(tagData: GoodsConfigTagViewGroup.ITagData, position: Int, itemData: Service) {


            binding.gvTagGroup.processDataChooseState(tagData)

            // A tag that is chosen after the click shows its own brief, and a tag that is unchosen
            // clears the line.
            if (tagData is TagInnerData) {
                binding.ivItemSecondSubContent1.text =
                    if (tagData.isChooseState) tagData.serviceDesc.serviceGoodsBrief.valueOrEmpty()
                    else ""
            }

            val chooseResult =
                BigLayerChooseResult(showType = ModuleHashMap.VALUE_13003)

            // The result is rebuilt from scratch on every click. For example, with one chosen item
            // in the first category and none in the second, both result lists get one entry,
            // unless that item's code is null.
            globalData?.list?.forEach { service: Service ->

                val findResults = service.goodsList.filter { it.isChoose }
                findResults.forEach { chooseResult.chooseServiceResult.add(it) }
                // Items with a null code are added to the service result but left out of the code
                // list, so the two lists can differ in length.
                findResults.forEach { it.code?.run { chooseResult.chooseServiceCodeResult.add(this) } }
            }

            this@GoodsConfigChooseService.sendFlowEvent(GoodsEvent.BigLayerDataChooseChange(chooseResult))

            // The label ends in a chosen or unchosen marker that is read from the tag state after
            // processDataChooseState has run.
            ClubMonitor.getMonitorInstance().eventAction(
                "bigLayerChooseServiceItemClick", EventType.COLLECTION,
                "${globalData?.goodsCode}_${itemData.cateName}_${tagData.mainTagString}${tagData.subTagString}_${if (tagData.isChooseState) "选中" else "反选"}_showType(${ModuleHashMap.VALUE_13003})_position(${globalData?.cardPosition}_${globalData?.cardInnerPosition})",
                viewModel?.monitorCode,
                true
            )

            val activity: FragmentActivity? = itemView.context as? FragmentActivity

            val instance = GoodsDetailDialogManager.getInstance(activity)

            val getShenCeTrackMapForBigLayerDialog =
                instance?.getShenCeTrackMapForBigLayerDialog(
                    goodsId = globalData?.goodsCode.valueOrEmpty()
                )
            getShenCeTrackMapForBigLayerDialog?.run {

                this["layer_name"] = "大弹层"
                this["assembly_name"] = "服务"
                this["assembly_type"] = ModuleHashMap.VALUE_13003.toString()
                this["assembly_position"] =
                    "${globalData?.cardPosition}_${globalData?.cardInnerPosition}"
                this["element_title"] = "${globalData?.label}_${tagData.mainTagString}${tagData.subTagString}_${if (!tagData.isChooseState) "反选" else "选中"}"
                // The tag's index inside this category's tag group, not the row's position in the
                // list.
                this["click_position"] = position
                ShenCeHelper.track("app_ItemAssemblyClick", this)

            }
        }

    }

    /**
     * Wraps one ServiceDesc as a tag. Every property reads the wrapped object live, so the tag
     * always reflects the current model state.
     */
    data class TagInnerData(val serviceDesc: ServiceDesc) :
        GoodsConfigTagViewGroup.ITagData {
        override val mainTagString: String
            get() = serviceDesc.serviceGoodsName.valueOrEmpty()
        override val isChooseState: Boolean
            get() = serviceDesc.isChoose
        /**
         * A null price becomes an empty sub tag.
         */
        override val subTagString: CharSequence
            get() = serviceDesc.price.orEmpty()
        override val topRightContent: String
            get() = serviceDesc.discountMessage.valueOrEmpty()

        override val isDisableState: Boolean
            get() = serviceDesc.isDisable

        /**
         * Flips the flag on the shared ServiceDesc itself, so the change shows up in
         * globalData.list and in any other tag built on the same object.
         */
        override fun toggleChoose() {
            serviceDesc.isChoose = !serviceDesc.isChoose
        }
    }


    /**
     * Declared inner so that it can build the inner row holder class.
     */
    inner class GoodsConfigChooseServerAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val dataList = mutableListOf<Service>()

        /**
         * Copies the given elements into its own list and redraws every row. An empty list leaves
         * the RecyclerView empty.
         */
        fun setDataList(list: List<Service>) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = ItemGoodsConfigServiceSimpleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Every row uses the same holder type, so the type check in onBindViewHolder always
            // passes.
            return DivideChooseServiceItemHolderI(binding)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is DivideChooseServiceItemHolderI) {
                holder.bindView(dataList[position])
            }
        }

    }


}
