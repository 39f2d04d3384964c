/*
 * Turns a goods-detail result tree into the flat card list shown in a configuration layer, keeps
 * that list in step with later user choices, and builds the bottom row of buy buttons.
 * processDataBeforeDisplay walks the source tree, drops empty or hidden nodes and stamps card and
 * inner positions on each node it keeps. Later update methods find the node of a given show type,
 * change its choice flags, then follow an IndexHelper route through nested RecyclerViews (views
 * tagged VALUE_120 hold nested lists) so that only the affected row is refreshed. getChooseResult
 * walks the same tree to collect every choice. Call setVm first, because events to the view model
 * are dispatched through a nullable reference and are otherwise dropped without notice.
 */
package com.lenovo.club.app.page.goods.holder.helper

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.bean.SimpleBackPage
import com.lenovo.club.app.page.goods.GoodsDetailViewModel
import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.page.goods.GoodsState
import com.lenovo.club.app.page.goods.adapter.GoodConfigRootAdapter
import com.lenovo.club.app.page.goods.dialog.GoodsConfigDialog
import com.lenovo.club.app.page.goods.holder.GoodsMaterialInfoData
import com.lenovo.club.app.page.goods.holder.GoodsPackItemHolder
import com.lenovo.club.app.page.goods.holder.event.BigConfigLayerEvent
import com.lenovo.club.app.page.goods.module.ModuleHashMap.VALUE_11001
import com.lenovo.club.app.page.goods.module.ModuleHashMap.VALUE_120
import com.lenovo.club.app.page.goods.module.ModuleHashMap.VALUE_13002
import com.lenovo.club.app.page.goods.module.ModuleHashMap.VALUE_13003
import com.lenovo.club.app.page.goods.module.ModuleHashMap.VALUE_13004
import com.lenovo.club.app.page.goods.module.ModuleHashMap.VALUE_19002
import com.lenovo.club.app.page.goods.module.ModuleHashMap.VALUE_19003
import com.lenovo.club.app.page.goods.module.ModuleHashMap.VALUE_19004
import com.lenovo.club.app.page.mallweb.bean.CustomizeInfo
import com.lenovo.club.app.pageinfo.chuda.ClickEvent
import com.lenovo.club.app.pageinfo.chuda.EventCompat
import com.lenovo.club.app.service.goods.model.AbsGoods
import com.lenovo.club.app.service.goods.model.Buy
import com.lenovo.club.app.service.goods.model.DetailComplexInner
import com.lenovo.club.app.service.goods.model.GoodsBuy
import com.lenovo.club.app.service.goods.model.GoodsChooseDivider
import com.lenovo.club.app.service.goods.model.GoodsContainer
import com.lenovo.club.app.service.goods.model.GoodsCustom
import com.lenovo.club.app.service.goods.model.GoodsDetailResult
import com.lenovo.club.app.service.goods.model.GoodsNum
import com.lenovo.club.app.service.goods.model.GoodsOption
import com.lenovo.club.app.service.goods.model.GoodsPack
import com.lenovo.club.app.service.goods.model.GoodsPackItem
import com.lenovo.club.app.service.goods.model.GoodsService
import com.lenovo.club.app.service.goods.model.GoodsSku
import com.lenovo.club.app.service.goods.model.Option
import com.lenovo.club.app.service.goods.model.ServiceDesc
import com.lenovo.club.app.service.goods.model.SkuConfigItem
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.SpanHelper
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.valueOrEmpty
import kotlin.reflect.KClass

/**
 * Instances keep state between calls (the view model reference and the inner-position counter), so
 * the methods depend on each other and are not independent helpers.
 */
class GoodsBigLayerDataHelper {

    companion object {
        const val TAG = "GoodsBigLayerDataHelper"

        /**
         * Buy types that processAutoInputDialogData turns into auto-input entries;
         * generateBtnItem's branches for types 27, 28, 29 and 31 map layerType to the same codes
         * 100, 101 and 102.
         */
        val autoInputTypeArray =
            intArrayOf(27, 28, 29, 31)

        /**
         * Chosen by processBottomDisplayData when no type-3 pack is chosen and no installment plan
         * is selected; every buy from the server is then shown as given.
         */
        const val BOTTOM_ACTION_NORMAL = 0
        const val BOTTOM_ACTION_PACK_CHOOSE = 1 //选中了套餐，底部只展示加入购物车按钮
        const val BOTTOM_ACTION_CHOOSE_DIVIDE = 2 //选择了分期，按钮替换为分期付款

        @JvmStatic
        fun goToSettlementGoods(
            activity: FragmentActivity?,
            state: GoodsState.BuyGoodsState
        ) {
            // Nearly every value goes in as a string, including the goods count, so the settlement
            // page has to read these keys with the same types.
            val bundle = Bundle().apply {
                putBoolean("isSeckill", state.buyResult.isSeckill)
                putString("buyType", state.buyResult.buyType.toString())
                putString("defaultPayment", state.data.defaultPayment)
                putString("selectedCouponId", state.data.salesCouponId)
                putString("consigneeId", state.data.consigneeId)
                putString("itemId", state.data.mainCode)
                putString("lecooCode", state.model?.additional?.lecooCode)
                putString("goodsNum", state.data.icount.toString())
                putBoolean("isXiaoshidaDeliveryType", state.data.isHourlyReach)
                putString("lbsAddr", state.data.lbsAddr)
                putString("lbsCode", state.data.lbsCode)
                putString("lbsRegion", state.data.lbsRegion)
                putString("monitorCode", state.monitorCode)
                // omoVid and omoType are only put when present, so the receiver finds the key
                // absent rather than null; putInt can't take a null Int in any case.
                state.data.omoVid?.let {
                    putString("omoVid", it)
                }
                state.data.omoType?.let {
                    putInt("omoType", it)
                }
                putInt("deliveryType", state.data.deliveryType)
            }
            // Navigation runs before the click event is built and pushed, so a failure while
            // building the event can't block the page from opening.
            UIHelper.showSimpleBack(activity, SimpleBackPage.MALL_SETTLEMENT_NEW_PAGE, bundle)


            // The first argument is always empty, and a missing model code becomes "" rather than
            // null.
            val eventInfo = EventCompat.creatSettlementNativeEventInfo(
                "",
                state.model?.code ?: ""
            )

            ClickEvent(eventInfo).pushEvent()
        }
    }

    /**
     * Stays null until setVm is called; every use below goes through ?., so events dispatched
     * before that call are lost without any error.
     */
    private var detailViewModel:GoodsDetailViewModel? = null

    //处理全局的大弹层内部层级的下标索引
    private var globalCardInnerPosition = 0

    /**
     * Route to the first node of targetShowType found by findTargetShowTypeIndexRoute. indexMap
     * maps nesting depth to adapter position at that depth (0 is the root list). displayIndex is
     * the node's position inside its own parent, and find stops any later match. Example: a target
     * that is child 2 of the container at root position 3 gives indexMap {1: 2, 0: 3} and
     * displayIndex 2.
     */
    data class IndexHelper(val targetShowType:Int) {
        /**
         * Entries are written leaf first as the recursion unwinds; readers look them up by depth
         * key, never by order.
         */
        val indexMap: MutableMap<Int, Int> = LinkedHashMap()
        var displayIndex = -1
        var targetShowItemData:AbsGoods? = null
        var find = false
    }

    /**
     * Required before any method that dispatches events or reads additional text from the view
     * model.
     */
    fun setVm(viewModel:GoodsDetailViewModel){
        this.detailViewModel = viewModel
    }

    /**
     * Rebuilds displayList in place from the source tree, so an adapter holding the same list sees
     * the new content. isInitDisplay true resets disable flags and pack choices; false keeps them
     * and hides disabled nodes whose disableMode is 0.
     */
    fun processDataBeforeDisplay(isInitDisplay:Boolean, netModelData: GoodsDetailResult?, displayList: MutableList<AbsGoods>, currentCode:String){
        displayList.clear()

        // The inner-position counter is shared across the recursion and must start from zero for
        // the first card.
        globalCardInnerPosition = 0

        //内遍历算法，卡片位置只按实际展示的条目累加
        var cardPosition = 0
        // cardPosition only grows for entries that are kept, so it equals the adapter position.
        // Example: entries A, B and C where B is dropped give A position 0 and C position 1.
        netModelData?.dataList?.forEach { oriAbs ->
            processFinalDisplayDataContainer(isInitDisplay, oriAbs, currentCode, cardPosition)?.let { finalAbs ->
                displayList.add(finalAbs)
                // The counter restarts after each kept card, so inner positions count from 0
                // within each card.
                cardPosition++
                globalCardInnerPosition = 0
            }
        }

        //追加底部物料信息
        processBottomMaterialInfo(netModelData, displayList)
    }


    /**
     * Appends at most one material row after all cards. Both fields empty gives no row; only a
     * number gives a row of the number with the button; only a description gives bare text with no
     * number and no button; both give the description followed by the number.
     */
    private fun processBottomMaterialInfo(netModelData: GoodsDetailResult?, displayList: MutableList<AbsGoods>){
        netModelData?.additional?.material?.let { material ->
            val materialNumberEmpty = material.materialNumber.isNullOrEmpty()
            val materialDescEmpty = material.materialDesc.isNullOrEmpty()
            val containerDataItemData = when {
                //无内容，就不展示
                materialNumberEmpty && materialDescEmpty -> {
                    null
                }
                //没有描述，就只取编号
                materialDescEmpty -> {
                    GoodsMaterialInfoData(
                        textArea = material.materialNumber ?: "",
                        numberString =  material.materialNumber ?: "",
                        btnText = material.button
                    )
                }
                //无编号，只有文本描述则只展示裸文字
                materialNumberEmpty -> {
                   GoodsMaterialInfoData(
                        textArea = material.materialDesc ?: "",
                       numberString =  "",
                        btnText = null
                    )
                }


                //编号和文本描述都存在则拼接
                else -> {
                    GoodsMaterialInfoData(
                        textArea = material.materialDesc + material.materialNumber,
                        numberString =  material.materialNumber ?: "",
                        btnText = material.button
                    )
                }
            }
            if(containerDataItemData != null){
                displayList.add(containerDataItemData)
            }else{
                Logger.debug(TAG, "no material to display, ignore")
            }
        }
    }


    //二级挑选
    private fun processFinalDisplayDataContainer( isInitDisplay: Boolean, oriAbs: AbsGoods, currentCode: String, cardPosition:Int): AbsGoods? {
        // Returns the node to display, or null to hide it. Every visited node, nested ones
        // included, has goodsCode overwritten with currentCode.
        oriAbs.goodsCode = currentCode
        //选取合适的处理
        if (!isInitDisplay) {
            // Only disableMode 0 removes a disabled node; with any other mode the node stays in
            // the list and keeps isDisable true.
            if (oriAbs.isDisable && oriAbs.disableMode == 0) {
                Logger.info(TAG, "processFinalDisplayDataContainer hideItemData = $oriAbs")
                return null
            }
        } else {
            //这里默认初始化清除所有mDisable标签，由后续逻辑重新计算排除
            oriAbs.isDisable = false
        }
        //坐标塞下去
        oriAbs.cardPosition = cardPosition
        // Only containers are copied. Every other kept node is returned as the same object found
        // in netModelData, so later changes to display nodes also change what findFirstItemByType
        // finds in the source tree. The loop reads oriAbs.list after goodsData.list has been
        // cleared, so the two lists must be distinct objects.
        if (oriAbs is GoodsContainer) {
            val goodsData = oriAbs.deepCopy() as GoodsContainer
            goodsData.list.clear()
            oriAbs.list.forEach { oriCardItem ->
                val finalCardItem = processFinalDisplayDataContainer(isInitDisplay, oriCardItem, currentCode, cardPosition)
                finalCardItem?.let {
                    // A GoodsSku child always gets cardInnerPosition 0 and instead numbers its
                    // data rows from the shared counter. Example: a container of Option, Sku with
                    // 2 rows, Service gives Option 0, the sku rows 1 and 2, Sku 0, Service 3.
                    if(finalCardItem is GoodsSku){
                        finalCardItem.cardInnerPosition = 0
                    }else{
                        finalCardItem.cardInnerPosition = globalCardInnerPosition
                        globalCardInnerPosition++

                    }
                    goodsData.list.add(it)
                }
            }
            // A container whose children were all hidden disappears, so it takes no card position.
            return if (goodsData.list.isEmpty()) {
                null
            } else {
                goodsData
            }
        } else if (oriAbs is GoodsPack) {
            return if (oriAbs.packs.isEmpty()) {
                null
            } else {
                // Pack choices are cleared only on the first display; rebuilds with isInitDisplay
                // false keep them, which synDataFromDetailGoodsGoodsPackItemData relies on.
                if (isInitDisplay) {
                    oriAbs.packs.filterNotNull().forEach {
                        it.isChoose = false
                    }
                }
                oriAbs
            }
        } else if (oriAbs is GoodsService) {
            return if (oriAbs.list.isEmpty()) {
                null
            } else {
                oriAbs
            }
        } else if (oriAbs is GoodsCustom) {
            return if (oriAbs.list.isEmpty()) {
                null
            } else {
                oriAbs
            }
        } else if (oriAbs is GoodsChooseDivider) {
            // Unlike the other list types, the divider's list may be null, and null is treated
            // like empty.
            return if (oriAbs.list.isNullOrEmpty()) {
                 null
            } else {
                 oriAbs
            }
        }else if (oriAbs is GoodsOption) {
            return if (oriAbs.list.isEmpty()) {
                null
            } else {
                oriAbs
            }
        }else if (oriAbs is GoodsSku) {
            return if (oriAbs.data.isEmpty()) {
                null
            } else {
                // The rows draw from the same counter as the sibling cards, in order, before the
                // sku itself is placed.
                oriAbs.data.forEach {
                    it.cardInnerSpecialPosition = globalCardInnerPosition
                    globalCardInnerPosition++
                }
                oriAbs
            }
        }
        // Types not listed above are kept without any emptiness check.
        return oriAbs
    }

    /**
     * Depth-first search that only descends into GoodsContainer. On a match it records the
     * position at the node's depth; when a container's subtree matched, it also records the
     * container's own position at the container's depth, so every level of the route is filled in.
     */
    private fun findTargetShowTypeIndexRoute(deep:Int, index: Int, oriAbs: AbsGoods, displayIndex: IndexHelper) {
        if (!displayIndex.find && displayIndex.targetShowType == oriAbs.type) {
            displayIndex.displayIndex = index
            displayIndex.indexMap[deep] = index
            displayIndex.targetShowItemData = oriAbs
            displayIndex.find = true
            return
        }

        // Once a match is found, later siblings and their subtrees are skipped, so only the first
        // match in pre-order counts.
        if (displayIndex.find) {
            return
        }
        if (oriAbs is GoodsContainer) {
            var isInnerFind = displayIndex.find
            oriAbs.list.forEachIndexed { innerIndex, containerAbsData ->
                findTargetShowTypeIndexRoute(deep + 1,innerIndex, containerAbsData, displayIndex)
            }
            isInnerFind = displayIndex.find
            if(isInnerFind){
                displayIndex.indexMap[deep] = index
            }

        }
    }


    /**
     * Pre-order search: a container whose own type matches is returned before its children are
     * looked at.
     */
    private fun findItemByTypeInner(showType: Int, ori: AbsGoods): AbsGoods? {
        if (ori.type == showType) {
            return ori
        }
        if (ori is GoodsContainer) {
            ori.list.forEach { container ->
                val containerFind = findItemByTypeInner(showType, container)
                if (containerFind != null) {
                    return containerFind
                }
            }
        }

        return null
    }


    /**
     * Searches netModelData, not the display list, so hidden and disabled nodes can still be
     * found. Returns null when the model or its list is null or when nothing matches.
     */
    private fun findFirstItemByType(modelData: GoodsDetailResult?, showType: Int): AbsGoods? {
        return modelData?.dataList?.let { dataList ->
            dataList.forEach {
                val dataInnerFind = findItemByTypeInner(showType, it)
                if (dataInnerFind != null) {
                    return dataInnerFind
                }
            }
            null
        }
    }

    /**
     * Every call builds a new result. By default disabled nodes and their whole subtree are
     * skipped; pass false to count them as well.
     */
    fun getChooseResult(netModelData: GoodsDetailResult?,isIgnoreDisableData:Boolean = true):BigLayerChooseResult{
        val result = BigLayerChooseResult()
        netModelData?.dataList?.forEach {
            getChooseResultInner(it,result,isIgnoreDisableData)
        }
        return result
    }

    private fun getChooseResultInner(go:AbsGoods,result:BigLayerChooseResult,isIgnoreDisableData:Boolean){
        if(isIgnoreDisableData){
            if(go.isDisable){
                return
            }
        }
        if(go is GoodsContainer){
            go.list.forEach {
                getChooseResultInner(it,result,isIgnoreDisableData)
            }
        }else if(go is GoodsSku){
            go.data.forEach { sku->
                sku.list.filterNotNull().filter { it.isChoose }.forEach { skuConfig ->
                    skuConfig.name?.let {
                        // The map holds one name per category and a later chosen item overwrites
                        // an earlier one, while the list keeps every chosen name.
                        result.skuConfigMapResult[sku.categoryName.valueOrEmpty()] = it
                        result.skuConfigListResult.add(it)
                    }
                }
            }
        }else if(go is GoodsPack){
            go.packs.filterNotNull().filter { it.isChoose }.forEach {
                // When several packs are chosen, the last one wins.
                result.goodPackResult = it
            }
        }
        else if(go is GoodsService){
            go.list.forEach { service->
                service.goodsList.filter { it.isChoose }.forEach {
                    result.chooseServiceResult.add(it)
                    it.code?.let {
                        result.chooseServiceCodeResult.add(it)
                    }
                }
            }
        }else if(go is GoodsChooseDivider){
            go.detail?.forEach { list ->
                list.list?.filter { it.isChoose }?.forEach {
                    // Again the last chosen item wins; a null payType is stored as -1.
                    result.dividerCycle = it.cycle
                    result.dividerType = list.payType ?: -1
                }
            }
        } else if (go is GoodsOption) {
            go.list.filter { it.isChoose }.forEach {
                result.chooseComponentsOptionResult.add(it)
                it.gcode?.let { gcode ->
                    result.chooseComponentsResult.add(gcode)
                }
            }
        }else if(go is GoodsNum){
            result.goodsNum = go.getNum()
        }
    }


    /**
     * Despite the name, collects every node whose runtime class is exactly clazz (subclasses don't
     * match) into result in pre-order, and does not stop at the first. The cast below holds
     * because the classes compared equal.
     */
    fun <R : AbsGoods> findFirstItemByClass(clazz:KClass<R>, ori: AbsGoods, result: MutableList<R>){
        if (clazz == ori::class) {
            result.add(ori as R)
        }
        if (ori is GoodsContainer) {
            ori.list.forEach { container ->
                findFirstItemByClass(clazz, container, result)
            }
        }
    }

    /**
     * Clears the container and adds one weighted button per buy. Returns the buttons keyed by buy
     * type; a repeated type overwrites the earlier entry. With two buys both buttons report index
     * 0 and the second is marked right; with three or more, each reports its list position.
     */
    fun processGoodBuyData(container: LinearLayout, goodsBuy: List<Buy>, listener: ButtonListener): Map<Int, Pair<Buy, TextView>> {
        container.removeAllViews()
        val viewMap = LinkedHashMap<Int, Pair<Buy, TextView>>()
        when (goodsBuy.size) {
            0 -> {
                //什么都不做
            }
            1 -> {
                generateBtnItem(container, goodsBuy[0], 0, false,goodsBuy.size, viewMap, listener)
            }
            2 -> {
                generateBtnItem(container, goodsBuy[0], 0, false, goodsBuy.size, viewMap, listener)
                generateBtnItem(container, goodsBuy[1], 0, true, goodsBuy.size, viewMap, listener)
            }
            else -> {
                goodsBuy.forEachIndexed { index, buy ->
                    generateBtnItem(container, buy, index, false, goodsBuy.size, viewMap, listener)
                }
            }
        }
        return viewMap
    }

    private fun generateBtnItem(
        llContainer: LinearLayout,
        buy: Buy,
        index:Int,
        right:Boolean,
        size:Int,
        viewMap: MutableMap<Int, Pair<Buy, TextView>>,
        buttonListener: ButtonListener
    ) {
        // Three drawables are loaded for every button, even though only one is used.
        val context = llContainer.context
        val redShapeYellowBg = context.getDrawable(R.drawable.bg_corner_20_solid_ffa84f)
        val redShapeBg = context.getDrawable(R.drawable.bg_corner_20_solid_ff4f4f_ff2f2f)
        val redShapeGrayBg = context.getDrawable(R.drawable.bg_corner_20_solid_bdbdbd)

        val textView = TextView(llContainer.context).apply {
            // A disabled buy is grey and gets no click listener. An enabled buy of an unlisted
            // type is also grey and has no listener, but stays enabled.
            isEnabled = buy.disable == 0
            if(buy.disable != 0){
                background = redShapeGrayBg
            }else{
                // Maps buy.type to the buttonType passed to ButtonListener: 2→3, 4→5, 7→2,
                // 1/5/6/8/9/10/12→1, 3→4, 11→6, 13→7. Types 31 and 27–29 choose by layerType
                // instead.
                when (buy.type) {
                    2 -> {
                        background = redShapeYellowBg
                        setOnClickListener {
                            buttonListener.buttonClick(buy, 3, text.toString(), index)
                        }
                    }
                    4 -> {
                        background = redShapeYellowBg
                        setOnClickListener {
                            buttonListener.buttonClick(buy, 5, text.toString(), index)
                        }
                    }
                    7 -> {
                        background = redShapeBg
                        setOnClickListener {
                            buttonListener.buttonClick(buy, 2, text.toString(), index)
                        }
                    }
                    1,5,6,8,9,10,12 -> {
                        background = redShapeBg
                        setOnClickListener {
                            buttonListener.buttonClick(buy, 1, text.toString(), index)
                        }
                    }
                    3 -> {
                        background = redShapeBg
                        setOnClickListener {
                            buttonListener.buttonClick(buy, 4, text.toString(), index)
                        }
                    }
                    11 -> {
                        background = redShapeBg
                        setOnClickListener {
                            buttonListener.buttonClick(buy, 6, text.toString(), index)
                        }
                    }
                    13 -> {
                        background = redShapeBg
                        setOnClickListener {
                            buttonListener.buttonClick(buy, 7, text.toString(), index)
                        }
                    }
                    31 -> {
                        background = redShapeBg
                        setOnClickListener {
                            // layerType 1, 2 and 3 give 100, 101 and 102; any other layerType
                            // falls back to 1.
                            when (buy.layerType) {
                                1 -> {
                                    buttonListener.buttonClick(buy, 100, text.toString(), index)
                                }
                                2 -> {
                                    buttonListener.buttonClick(buy, 101, text.toString(), index)
                                }
                                3 -> {
                                    buttonListener.buttonClick(buy, 102, text.toString(), index)
                                }
                                else -> {
                                    buttonListener.buttonClick(buy, 1, text.toString(), index)
                                }
                            }
                        }
                    }
                    27,28,29 -> {
                        background = redShapeBg
                        setOnClickListener {
                            // Same mapping as type 31, but with no else branch, so a click with
                            // any other layerType calls nothing.
                            when (buy.layerType) {
                                1 -> {
                                    buttonListener.buttonClick(buy, 100, text.toString(), index)
                                }
                                2 -> {
                                    buttonListener.buttonClick(buy, 101, text.toString(), index)
                                }
                                3 -> {
                                    buttonListener.buttonClick(buy, 102, text.toString(), index)
                                }
                            }

                        }
                    }
                    else -> {
                        background = redShapeGrayBg
                    }
                }
            }
            // The dimension is read in pixels and applied as COMPLEX_UNIT_PX, so it isn't scaled a
            // second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelOffset(R.dimen.space_14).toFloat())
            setTextColor(context.resources.getColor(R.color.white))
            gravity = Gravity.CENTER
            // Without a price the label is just the name. A single button shows "name price" on
            // one line. With two or more buttons the name and price go on two lines with tightened
            // spacing. The text passed on a click is read when the click happens, so it includes
            // the price.
            if (StringUtils.isEmpty(buy.price)) {
                text = buy.name
            } else {
                if(size == 1){
                    text = (buy.name ?: "") + ' ' + (buy.price ?:"")
                }else{
                    setLineSpacing(0f, 0.8f)
                    text = createContentSpan(llContainer.context, (buy.name ?: "") + '\n', buy.price ?: "")
                }
            }
        }


        // Width 0 lets the weights share the row.
        val layoutParams = LinearLayout.LayoutParams(
            0,
            context.resources.getDimensionPixelOffset(R.dimen.space_40)
        )
        // With exactly two buttons the right one is 1.4 times as wide as the left, with a 10-unit
        // gap between them. Every other count gives equal weights and a 4-unit left margin on
        // every button, the first included.
        if(size == 2){
            if(right){
                layoutParams.leftMargin =
                    context.resources.getDimensionPixelOffset(R.dimen.space_10)
                layoutParams.weight = 1.4f
            }else{
                layoutParams.weight = 1f
            }
        }else{
            layoutParams.leftMargin =
                context.resources.getDimensionPixelOffset(R.dimen.space_4)
            layoutParams.weight = 1f
        }

        // The map is filled before the view is added; only the last button of a given type is
        // kept.
        viewMap[buy.type] = Pair(buy, textView)
        llContainer.addView(textView, layoutParams)
    }

    /**
     * Builds the two-line label: desc already ends with the newline added by the caller, and the
     * price is appended after it with its own size factor and flag, both in white.
     */
    private fun createContentSpan(context: Context, desc: String,priceFloat:String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(SpanHelper.getSpannableStringSizeAColorABold(context.resources.getColor(R.color.white), desc, 0.8f, false))
        spannableStringBuilder.append(SpanHelper.getSpannableStringSizeAColorABold(context.resources.getColor(R.color.white), priceFloat, 1.14f, true))
        return spannableStringBuilder
    }

    /**
     * Returns "" when the first VALUE_11001 node is missing, isn't a GoodsSku, or has a null
     * gcode.
     */
    fun getNewCodeWhenRequest(netModelData: GoodsDetailResult?):String{
        return ((findFirstItemByType(netModelData, VALUE_11001)) as? GoodsSku)?.gcode ?: ""
    }


    fun fixInitDataWhenRequest(netModelData: GoodsDetailResult?, currentCode:String){
        netModelData ?: return
        // Only the first VALUE_11001 node is checked; if that node isn't a GoodsSku, nothing is
        // changed.
        findFirstItemByType(netModelData, VALUE_11001)?.let {
            if(it is GoodsSku){
                if(it.gcode.isNullOrEmpty() && currentCode.isNotEmpty()){
                    //数据缺少gcode时用当前编码补齐
                    it.gcode = currentCode
                }
            }
        }
    }


    /**
     * Scrolls so that the first item of defaultShowType is at the top, even when it sits inside a
     * nested list. The root list is scrolled first; the remaining offset inside the nested list is
     * measured and applied after the next layout. Does nothing for -1 or when the layout manager
     * isn't a LinearLayoutManager.
     */
    fun processInitScrollPosition(
        displayList: List<AbsGoods>
        , recyclerView: RecyclerView, defaultShowType:Int
    ){
        if (defaultShowType == -1) {
            return
        }
        (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
            val indexHelp = IndexHelper(defaultShowType)
            displayList.forEachIndexed { index, goodsData ->
                findTargetShowTypeIndexRoute(0,index, goodsData, indexHelp)
                // This return only ends the current lambda call. Later iterations still run, but
                // the route search returns at once because find is already set.
                if (indexHelp.find) {
                    return@forEachIndexed
                }
            }
            if (indexHelp.find && indexHelp.indexMap[0] != null) {
                indexHelp.indexMap[0]?.let {
                    this.scrollToPositionWithOffset(
                        it,
                        0
                    )
                    // The target's view only exists after the root scroll has been laid out, so
                    // the measurement waits for a posted frame.
                    recyclerView.post {
                        val scrollDis =
                            calScrollDistance(
                                recyclerView,
                                0,
                                indexHelp, recyclerView
                            )

                        // Only a positive distance is applied; a target already at or above the
                        // padding leaves the list as it is.
                        if (scrollDis > 0) {
                            recyclerView.scrollBy(
                                0,
                                scrollDis
                            )
                        }
                    }
                }

            }
        }
    }

    /**
     * Follows indexMap from depth deep through views tagged VALUE_120 that are RecyclerViews and
     * returns the target view's top minus its list's top padding. Example: a top of 300 with
     * padding 20 gives 280. A view that isn't laid out yet falls back to the visible extent. A
     * tagged view that isn't a RecyclerView adds 0.
     */
    private fun calScrollDistance(rootRecyclerView: RecyclerView, deep: Int, indexHelper: IndexHelper, recyclerView: RecyclerView): Int {
        var scroll = 0
        if(indexHelper.indexMap.size < deep || indexHelper.indexMap[deep] == null){
            return scroll
        }
        if(recyclerView.layoutManager != null){
            recyclerView.layoutManager?.apply {
                val findItemView =  findViewByPosition(indexHelper.indexMap[deep]!!.toInt())
                if (findItemView?.tag is Int) {
                    if (findItemView.tag == VALUE_120) {
                        (findItemView as? RecyclerView)?.let { findItemRecyclerView ->
                            scroll += calScrollDistance(rootRecyclerView, deep + 1, indexHelper, findItemRecyclerView)
                        }
                    } else {
                        scroll += (findItemView.top - recyclerView.paddingTop)
                    }
                } else {
                    scroll += if (findItemView != null) {
                        findItemView.top - recyclerView.paddingTop
                    } else {
                        recyclerView.computeVerticalScrollExtent()
                    }
                }
            }
        }
        return scroll
    }


    /**
     * On init, every custom item is chosen exactly when its type appears in customCheck, and takes
     * that entry's info. Otherwise only the items listed in customCheck change: each becomes
     * chosen as isAdd says, and keeps info only while chosen. Example: customCheck [(5, info)]
     * with isAdd false unchooses type 5, clears its info and leaves all other items alone.
     */
    fun processCustomChooseState(recyclerView: RecyclerView, displayList: List<AbsGoods>, isRest: Boolean, customCheck: List<Pair<Int, CustomizeInfo?>>?, isInit: Boolean, isAdd:Boolean = false) {
        val indexHelper = findIndexHelper(displayList, VALUE_13002)
        val cancelCustomData = (indexHelper.targetShowItemData as? GoodsCustom)
        if (indexHelper.find && cancelCustomData != null) {
            cancelCustomData.list.forEach {
                val checkItem = customCheck?.firstOrNull { checkItem -> checkItem.first == it.type }
                if (isInit) {
                    it.isChoose = checkItem != null
                    it.customizeInfo = checkItem?.second
                } else {
                    if (checkItem != null) {
                        it.isChoose = isAdd
                        it.customizeInfo = if (it.isChoose) checkItem.second else null
                    }
                }
            }
            if (indexHelper.indexMap[0] != null) {
                notifyDeepItemRefresh(0, indexHelper, recyclerView)
                Logger.info(TAG, "refresh CustomChoose-data suc")
            } else {
                Logger.info(TAG, "refresh CustomChoose-data , but can not find item to refresh")
            }
        }

        Logger.info(TAG, "finish to refresh CustomChoose-data")
    }

    fun processOptionListCheck(
        rootAdapter: GoodConfigRootAdapter,
        netModelData: GoodsDetailResult?,
        optionList: List<Option>,
    ) {
        var setIndex = -1
        var goodsOption: GoodsOption? = null
        // setIndex is the display position (cardPosition) of the top-level entry holding the
        // option card, and that position is what the adapter is told to refresh.
        for ((index, absGoods) in netModelData?.dataList.orEmpty().withIndex()) {
            // Only the first top-level entry holding a VALUE_13004 option is used.
            val optionData = findItemByTypeInner(VALUE_13004, absGoods) as? GoodsOption
            if (optionData != null) {
                setIndex = absGoods.cardPosition
                goodsOption = optionData
                break
            }
        }
        if (setIndex != -1) {
            // Each option is chosen exactly when its gcode appears in optionList, so options that
            // aren't listed are unchosen.
            goodsOption?.list?.forEach { component ->
                component.isChoose = optionList.firstOrNull { it1 -> it1.gcode == component.gcode } != null
            }
            // Notifies the root adapter directly, without following the nested route the other
            // update methods use.
            rootAdapter.notifyItemChanged(setIndex)
        }
        Logger.info(TAG, "refresh GoodsOption-data= $goodsOption  index=$setIndex")
    }

    /**
     * dividerChooseData holds a code and a (payType, cycle) pair. It is only applied when the code
     * equals currentCode, and it acts on the first VALUE_19004 divider in the source tree.
     */
    fun tryToRecoverDividerChooseState(currentCode:String, netModelData: GoodsDetailResult?, dividerChooseData:Pair<String,Pair<Int, Int>>?){
        if(dividerChooseData != null && netModelData != null){
            if(dividerChooseData.first != currentCode){
                return
            }
            var choosedInner:DetailComplexInner? = null
            var find: GoodsChooseDivider? = null
            for (goods in netModelData.dataList.orEmpty()) {
                find = findItemByTypeInner(VALUE_19004, goods) as? GoodsChooseDivider
                if (find != null) {
                    break
                }
            }

            find?.apply {
                // Only details with the saved payType are touched. In each, an item is chosen
                // exactly when its cycle matches, and the last match becomes choosedInner.
                this.detail.orEmpty().filter { it.payType == dividerChooseData.second.first }.forEach {
                    it.list?.forEach { item ->
                        item.isChoose = item.cycle == dividerChooseData.second.second
                        if(item.isChoose){
                            choosedInner = item
                        }
                    }
                }

                // The pay-type list is only changed when some cycle matched; otherwise it keeps
                // its earlier state.
                choosedInner?.let { inner ->
                    this.list?.filterNotNull()?.forEach {
                        it.isChoose = it.payType == dividerChooseData.second.first
                        if(it.isChoose){
                            it.chooseInfo = inner.installmentText.orEmpty()
                            it.chooseTagInfo = inner.feeLabel.orEmpty()
                        }else{
                            it.chooseInfo = ""
                            it.chooseTagInfo = ""
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses the pay-type entry equal to payType and copies the texts of item onto it, clearing
     * the texts of every other entry. A null payType matches only entries whose payType is also
     * null; a null item leaves empty texts.
     */
    fun processDividerChange(recyclerView: RecyclerView, displayList: List<AbsGoods>, payType: Int?, item: DetailComplexInner?) {
        val indexHelper = findIndexHelper(displayList, VALUE_19004)
        val find = (indexHelper.targetShowItemData as? GoodsChooseDivider)
        if (indexHelper.find && find != null) {
            find.list.orEmpty().forEach {
                it?.apply {
                    it.isChoose = it.payType == payType
                    if(it.payType == payType){
                        it.chooseInfo = item?.installmentText.orEmpty()
                        it.chooseTagInfo = item?.feeLabel.orEmpty()
                    }else{
                        it.chooseInfo = ""
                        it.chooseTagInfo = ""
                    }
                }
            }

            if (indexHelper.find && indexHelper.indexMap[0] != null) {
                // The refresh runs while the log message is built, so removing this log line would
                // also remove the refresh.
                Logger.info(TAG, "refresh DividerService-data suc, notifyChange=${notifyDeepItemRefresh(
                    0,
                    indexHelper,
                    recyclerView
                )}")
            } else {
                Logger.info(TAG, "refresh DividerService-data , but can not find item to refresh")
            }
        }
    }

    /**
     * Replaces the rows of the displayed sku node in place. This only happens when the node
     * accepts dataVersion, or when dataVersion is -1, which skips the version check; stale
     * responses are ignored. A null newGoodsSku leaves the rows empty but still refreshes the row.
     */
    fun processConfigSwitchRefreshData(recyclerView: RecyclerView,
                                       currentCode:String,
                                       netModelData: GoodsDetailResult?,
                                       newGoodsSku: GoodsSku?,
                                       dataVersion: Long,
                                       displayList: List<AbsGoods> ){
        Logger.info(TAG, "start refresh goods-sku-switch-data")
        val indexHelper = findIndexHelper(displayList, VALUE_11001)
        val skuData = (indexHelper.targetShowItemData as? GoodsSku)
        if (indexHelper.find && skuData != null) {
            if (skuData.isExpected(dataVersion) || dataVersion == -1L) {
                skuData.data.clear()
                newGoodsSku?.apply {
                    // Prompt text and prompt buttons are only kept when the new sku has no gcode
                    // and both of them are non-empty; in every other case they are cleared.
                    // checkIfWeCanExecBtnAction reads these fields.
                    if (this.gcode.isNullOrEmpty()) {
                        if (this.buyDesc.isNullOrEmpty() || (this.needPromptButton.isEmpty())) {
                            skuData.buyDesc = null
                            skuData.needPromptButton.clear()
                        } else {
                            skuData.buyDesc = this.buyDesc
                            // Takes the new object's list itself rather than copying its elements.
                            skuData.needPromptButton = this.needPromptButton
                        }
                    } else {
                        skuData.buyDesc = null
                        skuData.needPromptButton.clear()
                    }
                    skuData.data.addAll(this.data)
                    // A missing gcode falls back to currentCode, so later lookups through
                    // getNewCodeWhenRequest still return a code.
                    skuData.gcode = this.gcode ?: currentCode
                    skuData.desc = this.desc
                }
                if (indexHelper.indexMap[0] != null) {
                    notifyDeepItemRefresh(0, indexHelper, recyclerView)
                    Logger.info(TAG, "refresh config-data suc")
                } else {
                    Logger.info(TAG, "refresh config-data , but can not find item to refresh")
                }
            } else {
                Logger.info(TAG, "refresh config-data but version no match, so ignore")
            }
        }
        Logger.info(TAG, "finish refresh goods-sku-switch-data")
    }

    /**
     * Returns a helper with find false and an empty indexMap when no node has showType.
     */
    private fun findIndexHelper(displayList: List<AbsGoods>, showType: Int): IndexHelper {
        val indexHelper = IndexHelper(showType)
        displayList.forEachIndexed { index, goodsData ->
            findTargetShowTypeIndexRoute(0, index, goodsData, indexHelper)
            if (indexHelper.find) {
                return@forEachIndexed
            }
        }
        return indexHelper
    }


    /**
     * Same route as calScrollDistance, but notifies the adapter that owns the row. A row that
     * isn't on screen is still notified by position in the current list. Returns false when a
     * VALUE_120 view isn't a RecyclerView or a nested step fails. Example: indexMap {1: 2, 0: 3}
     * with a tagged view at root position 3 notifies position 2 in the nested list.
     */
    private fun notifyDeepItemRefresh(deep: Int, indexHelper: IndexHelper, currentRecycleViewDivider: RecyclerView): Boolean {
        var notifyChange = false
        if(indexHelper.indexMap.size >= deep  && indexHelper.indexMap[deep] != null && currentRecycleViewDivider.layoutManager != null && currentRecycleViewDivider.adapter != null){
            val currentIndex = indexHelper.indexMap[deep]!!
            val currentLayoutManager = currentRecycleViewDivider.layoutManager!!
            val currentFindItemView = currentLayoutManager.findViewByPosition(currentIndex.toInt())
            if (currentFindItemView?.tag is Int) {
                if (currentFindItemView.tag == VALUE_120) {
                    (currentFindItemView as? RecyclerView)?.let { findItemRecyclerView ->
                        notifyChange = notifyDeepItemRefresh(deep + 1,indexHelper,findItemRecyclerView)
                    }
                } else {
                    currentRecycleViewDivider.adapter!!.notifyItemChanged(currentIndex.toInt())
                    notifyChange = true
                }
            } else {
                currentRecycleViewDivider.adapter!!.notifyItemChanged(currentIndex.toInt())
                notifyChange = true
            }
        }
        return notifyChange
    }

    /**
     * Applies disable flags to the first source node of each event's showType, then rebuilds the
     * whole display list with isInitDisplay false, so disabled nodes with disableMode 0 vanish and
     * the new flags are kept. The adapter then receives the full list.
     */
    fun processBigLayerStateChange(rootAdapter: GoodConfigRootAdapter, netModelData: GoodsDetailResult?, displayList: MutableList<AbsGoods>, list: List<BigConfigLayerEvent>, currentCode: String) {
        list.forEach { biLyerEvent ->
            findFirstItemByType(netModelData, biLyerEvent.showType)?.let {
                it.isDisable = biLyerEvent.isNeedDisable
                it.disableMode = biLyerEvent.disableMode
            }
        }
        //直接暴力重建数据源
        processDataBeforeDisplay(false, netModelData, displayList, currentCode)
        rootAdapter.setDataList(displayList)
    }

    fun processStockResult(displayList: List<AbsGoods>, state: GoodsState.StockCheckResult, detailViewModel: GoodsDetailViewModel, recyclerView: RecyclerView, goodsConfigDialog: GoodsConfigDialog) {
        // Results with no data or a negative checkNum are ignored.
        if(state.result != null && state.result!!.checkNum >= 0){
            Logger.info(TAG, "begin to refresh GoodNum-data")
            val indexHelper = findIndexHelper(displayList, VALUE_19002)
            val goodsNumData = (indexHelper.targetShowItemData as? GoodsNum)
            if(indexHelper.find && goodsNumData != null){
                val enevtData = BigLayerChooseResult(VALUE_19002)
                // setNum decides whether the version is still current. Only then is the new count
                // sent to the view model and the row refreshed.
                if(state.result!!.code == "100000"){
                    if (goodsNumData.setNum(
                            state.result!!.checkNumVersion,
                            state.result!!.checkNum
                        )
                    ) {
                        enevtData.goodsNum = goodsNumData.getNum()
                        detailViewModel.dispatchEventIn(GoodsEvent.BigLayerDataChooseChange(enevtData))
                        if(indexHelper.find && indexHelper.indexMap[0] != null){
                            Logger.info(TAG, "refresh GoodNum-data suc, notifyChange=${notifyDeepItemRefresh(
                                0,
                                indexHelper,
                                recyclerView
                            )}")
                        }else{
                            Logger.info(TAG, "refresh GoodNum-data , but can not find item to refresh")
                        }
                    } else {
                        Logger.info(TAG, "try to GoodNum-data  but version not match, ignore")
                    }
                }else{
                    // For "100017" the limit is stored (null becomes -1) and the row redrawn. Any
                    // code other than "100000" shows its message, but only when the version is
                    // still current and the dialog is attached.
                    if(state.result!!.code == "100017"){
                        goodsNumData.limitNum = state.result!!.limitNum?: -1
                        if(indexHelper.find && indexHelper.indexMap[0] != null){
                            notifyDeepItemRefresh(
                                0,
                                indexHelper,
                                recyclerView
                            )
                        }
                    }
                    if(state.result!!.checkNumVersion == goodsNumData.currentVersion){
                        if(goodsConfigDialog.isAdded){
                            AppContext.showToast(goodsConfigDialog.view, state.result!!.msg ?: "", Gravity.CENTER)
                        }
                    }
                }

            }else{
                Logger.info(TAG, "finish to refresh GoodNum-data, but not type to match data，ignore")
            }
        }
    }

    fun processChooseServiceItemState(recyclerView: RecyclerView,  displayList: List<AbsGoods>, serviceCheck: List<ServiceDesc>) {
        // An empty list returns early, so this method can't be used to unchoose every service.
        if(serviceCheck.isEmpty()){
            Logger.info(TAG, "refresh serviceChooser-state,but serviceList is empty, so ignore")
            return
        }
        val indexHelper = findIndexHelper(displayList, VALUE_13003)
        val find = (indexHelper.targetShowItemData as? GoodsService)
        if (indexHelper.find && find != null) {
            find.list.forEach {
                // A service is chosen exactly when its code appears in serviceCheck; all others
                // are unchosen.
                it.goodsList.forEach { desc ->
                    desc.isChoose = serviceCheck.firstOrNull { it.code == desc.code } != null
                }
            }
            if (indexHelper.indexMap[0] != null) {
                notifyDeepItemRefresh(0, indexHelper, recyclerView)
                Logger.info(TAG, "refresh ChooseService-data suc")
            } else {
                Logger.info(TAG, "refresh ChooseService-data , but can not find item to refresh")
            }
        }
        Logger.info(TAG, "finish to refresh ChooseService-data")
    }

    /**
     * buttonType follows the mapping in generateBtnItem, and index is the value given there.
     */
    interface ButtonListener {
        fun buttonClick(buy: Buy, buttonType: Int, btnText: String, index: Int)
    }

    /**
     * Decides which buys the bottom panel shows. A chosen type-3 pack takes priority. Otherwise,
     * when some buy is an installment and a divider pay type is chosen, only installment buys are
     * shown. Otherwise all buys are shown. A null or empty buy list leaves the output empty.
     */
    fun processBottomDisplayData(
        netModelData: GoodsDetailResult?,
        oriBottomPanelDataInfo: GoodsBuy?,
        displayBottomPanelDataInfo: MutableList<Buy>
    ) {
        displayBottomPanelDataInfo.clear()
        if (oriBottomPanelDataInfo != null) {
            if (oriBottomPanelDataInfo.buys.isNotEmpty()) {
                var realAction = BOTTOM_ACTION_NORMAL
                val firstItem = (findFirstItemByType(netModelData, VALUE_19003) as? GoodsPack)?.packs?.filterNotNull()?.firstOrNull { it.isChoose && it.type == 3 }
                if (firstItem != null) {
                    realAction = BOTTOM_ACTION_PACK_CHOOSE
                }
                if (realAction == BOTTOM_ACTION_NORMAL) {
                    val hasInstallBuy = oriBottomPanelDataInfo.buys.firstOrNull { it.isInstallment }
                    if (hasInstallBuy != null) {
                        val divideFind = (findFirstItemByType(netModelData, VALUE_19004) as? GoodsChooseDivider)
                        if(divideFind?.list?.filterNotNull()?.find { it.isChoose } != null){
                            realAction = BOTTOM_ACTION_CHOOSE_DIVIDE
                        }
                    }
                }
                Logger.debug(TAG,"realAction=$realAction")
                when (realAction) {
                    BOTTOM_ACTION_NORMAL -> {
                        displayBottomPanelDataInfo.addAll(oriBottomPanelDataInfo.buys)
                    }
                    BOTTOM_ACTION_PACK_CHOOSE -> {
                        // Only the type-2 buy is kept. When none exists, one is built enabled with
                        // type 2, layerType 0, no installment flag and the add-to-cart text.
                        val packItem = oriBottomPanelDataInfo.buys.firstOrNull { it1 -> it1.type == 2 }
                        if (packItem != null) {
                            displayBottomPanelDataInfo.add(packItem)
                        } else {
                            displayBottomPanelDataInfo.add(
                                Buy(
                                    0,
                                    "",
                                    "",
                                    (AppContext.context().getString(R.string.mall_add_to_cart)),
                                    false,
                                    2,
                                    0
                                )
                            )
                        }
                    }
                    BOTTOM_ACTION_CHOOSE_DIVIDE -> {
                        // Each installment buy is copied with its disable flag, link, type and
                        // layerType. Its name is replaced by the view model's text under key "36",
                        // or the installment title when that text is missing, and the second field
                        // is left empty.
                        oriBottomPanelDataInfo.buys.filter {it.isInstallment}.forEach { buy ->
                            displayBottomPanelDataInfo.add(
                                Buy(
                                    buy.disable,
                                    "",
                                    buy.link,
                                    detailViewModel?.additional?.text?.get("36")?: AppContext.context().getString(R.string.installment_pay_title),
                                    buy.isInstallment,
                                    buy.type,
                                    buy.layerType
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the first top-level entry holding a VALUE_19002 count and resets its value. It then
     * notifies the root adapter at that entry's cardPosition, which is only set after
     * processDataBeforeDisplay has run.
     */
    fun synDataFromDetailGoodsNumData(rootAdapter: GoodConfigRootAdapter, netModelData: GoodsDetailResult?, goodsNum: Int) {
        Logger.info(TAG, "begin to init GoodNum-data")
        var setIndex = -1
        var goodsConfig: GoodsNum? = null
        for ((index, absGoods) in netModelData?.dataList.orEmpty().withIndex()) {
            val goodsNumData = findItemByTypeInner(VALUE_19002, absGoods) as? GoodsNum
            if (goodsNumData != null) {
                setIndex = absGoods.cardPosition
                goodsConfig = goodsNumData
                break
            }
        }
        if(setIndex != -1){
            goodsConfig?.apply {
                //重新置入默认值
                initOrSynSet(goodsNum)
                rootAdapter.notifyItemChanged(setIndex)
                Logger.info(TAG, "syn GoodNum-data index=$setIndex suc")
            }
        }else{
            Logger.info(TAG, "finish to syn GoodNum-data, but no type to match data，ignore")
        }
    }

    fun synDataFromDetailGoodsGoodsPackItemData(rootAdapter: GoodConfigRootAdapter, netModelData: GoodsDetailResult?, displayList: MutableList<AbsGoods>, goodsPack: GoodsPackItem?, currentCode: String) {
        if(goodsPack != null && netModelData != null){
            // Only type-3 packs with an id are handled. The pack is matched by id against the
            // source tree, not by object identity.
            if(goodsPack.type == 3 && goodsPack.id != null){
                val foundGoodsPackGoodsPackItem = (findFirstItemByType(netModelData, VALUE_19003) as? GoodsPack)?.packs?.filterNotNull()?.firstOrNull { it.id == goodsPack.id }
                if(foundGoodsPackGoodsPackItem != null){
                    val goodPack =  (findFirstItemByType(netModelData, VALUE_19003) as? GoodsPack)
                    goodPack!!.packs.filterNotNull().forEach { it ->
                        it.isChoose = false
                    }
                    foundGoodsPackGoodsPackItem.isChoose = true
                    // The rebuild runs with isInitDisplay false, so the choice made just above
                    // survives it.
                    processBigLayerStateChange(rootAdapter, netModelData, displayList, GoodsPackItemHolder.getAntiOptionList(true), currentCode)
                }else{
                    Logger.info(TAG, "process pack item failed, not match, ignore")
                }
            }
        }
    }

    /**
     * Only addCartType 3 clears anything; each listed show type has its first source node cleared.
     */
    fun processAddToCardEvent(netModelData: GoodsDetailResult?, addCartType: Int) {
        if(addCartType == 3){
            GoodsPackItemHolder.getAntiOptionList(false).forEach { biLyerEvent ->
                findFirstItemByType(netModelData, biLyerEvent.showType)?.let {
                    clearChoose(it)
                }
            }
        }
    }

    /**
     * Recurses through containers and clears the choice flags of each type shown here. Every
     * visited node, containers and skus included, sends its own clear event with its type, even
     * when there was nothing to clear.
     */
    private fun clearChoose(absGoods: AbsGoods){
        val result = BigLayerChooseResult(absGoods.type).apply {isClear = true }
        when(absGoods){
            is GoodsContainer -> {
                absGoods.list.forEach {
                    clearChoose(it)
                }
            }
            is GoodsSku -> {

            }
            is GoodsPack -> {
                absGoods.packs.filterNotNull().forEach {
                    it.isChoose = false
                }
            }
            is GoodsCustom -> {
                absGoods.list.forEach {
                    it.isChoose = false
                }

            }
            is GoodsService -> {
                absGoods.list.forEach {
                    it.goodsList.forEach {
                        it.isChoose = false
                    }

                }
            }
            is GoodsChooseDivider -> {
                absGoods.list?.filterNotNull()?.forEach {
                    it.isChoose = false
                }

                absGoods.detail.orEmpty().forEach {
                    it.list?.forEach { detailComplexInner ->
                        detailComplexInner.isChoose = false
                    }
                }
            }

            is GoodsOption -> {
                absGoods.list.forEach {
                    it.isChoose = false
                }
            }
        }
        detailViewModel?.dispatchEventIn(GoodsEvent.BigLayerDataChooseChange(result))

    }

    /**
     * Appends to autoList without clearing it. Buys whose type is in autoInputTypeArray are paired
     * with 100, 101 or 102 by layerType; any other layerType is skipped.
     */
    fun processAutoInputDialogData(oriBottomPanelDataInfo:GoodsBuy?, autoList:MutableList<Pair<Int, Buy>>){
        if (oriBottomPanelDataInfo != null) {
            if (oriBottomPanelDataInfo.buys.isNotEmpty()) {
                oriBottomPanelDataInfo.buys.forEach { buy ->
                    if(autoInputTypeArray.contains(buy.type)){
                        when (buy.layerType) {
                            1 -> {
                                autoList.add(Pair(100,buy))
                            }
                            2 -> {
                                autoList.add(Pair(101,buy))
                            }
                            3 -> {
                                autoList.add(Pair(102,buy))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the choice in the preview row to the swiped image. The preview comes from the first
     * sku row that has a small picture, and index must be within it. Nothing changes when the
     * image at index is already chosen, or when its gcode is empty or equals currentCode.
     */
    fun processPicPreviewChanged(recyclerView: RecyclerView, displayList: List<AbsGoods>, index:Int, currentCode: String) {
        val indexHelper = findIndexHelper(displayList, VALUE_11001)
        val find = (indexHelper.targetShowItemData as? GoodsSku)
        if (indexHelper.find && find != null) {
            val smallSamplePreviewList = find.data.firstOrNull{it.smallPic.isNullOrEmpty().not()}?.list?.filterNotNull()
            if(!smallSamplePreviewList.isNullOrEmpty() && smallSamplePreviewList.size > index){
                var lastItem: SkuConfigItem? = null
                smallSamplePreviewList.forEachIndexed { innerIndex, item->
                    if(item.isChoose){
                        if(index == innerIndex){
                            //当前选中序号和滑动序号相同，则无需处理相关逻辑
                            Logger.debug(TAG, "index equal, ignore")
                            return
                        }
                        // When several items are chosen, the last one becomes lastItem and is the
                        // only one unchosen below.
                        lastItem = item
                    }
                }
                val currentItem = smallSamplePreviewList[index]
                if(currentItem.gcode.isNullOrEmpty().not() && (currentItem.gcode != currentCode)){
                    Logger.debug(TAG, "preview lastItem, code change, notify refresh")
                    lastItem?.apply {
                        lastItem!!.isChoose = false
                    }
                    currentItem.apply {
                        currentItem.isChoose = true
                    }
                    if (indexHelper.indexMap[0] != null) {
                        notifyDeepItemRefresh(0, indexHelper, recyclerView)
                        Logger.debug(TAG, "refresh PicPreviewChanged suc")
                    } else {
                        Logger.debug(TAG, "refresh PicPreviewChanged ,but can not find item to refresh")
                    }
                    // The view model receives both the old and the new code, so it can load the
                    // new configuration.
                    detailViewModel?.dispatchEventIn(GoodsEvent.GoodsSkuChangeFromBigLayer(currentCode, currentItem.gcode!!))
                }
            }


        }
    }

    /**
     * Returns false and shows the sku's prompt text when the first VALUE_11001 sku has a prompt
     * and lists this buy's type. It returns true in every other case, including when no such sku
     * exists.
     */
    fun checkIfWeCanExecBtnAction(buy: Buy,view: View,netModelData: GoodsDetailResult?):Boolean{
        (findFirstItemByType(netModelData, VALUE_11001) as? GoodsSku)?.apply {
            if (buyDesc.isNullOrEmpty().not() && needPromptButton.contains(buy.type)) {
                AppContext.showToast(view, this.buyDesc, Gravity.CENTER)
                return false
            }
        }
        return true
    }

}
