/*
 * Shows a bottom-anchored configuration layer for one goods code. It fills a RecyclerView from the
 * detail data held by the shared activity view model, draws a header with image, spec and price,
 * and builds a bottom button panel whose clicks become view-model events. Results come back
 * through GoodsConfigStateCollector, which calls the internal members here and writes currentCode,
 * oldCode, netModelData and mDisplayList. GoodsBigLayerDataHelper builds the rows and the panel
 * from those same fields. initData must run before any data arrives, because it binds the helper
 * to the view model and starts collecting state; onDestroyView removes the timer registration and
 * resets first-load handling.
 */
package com.lenovo.club.app.page.goods.dialog

import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogGoodsConfigChooseBinding
import com.lenovo.club.app.page.goods.GoodsDetailViewModel
import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.page.goods.adapter.GoodConfigRootAdapter
import com.lenovo.club.app.page.goods.adapter.decoration.SimpleItemDecoration
import com.lenovo.club.app.page.goods.holder.helper.GoodsBigLayerDataHelper
import com.lenovo.club.app.page.goods.module.ActivityTimeListener
import com.lenovo.club.app.page.goods.module.ModuleHashMap
import com.lenovo.club.app.page.goods.preview.GoodsDetailPreviewActivity
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.AbsGoods
import com.lenovo.club.app.service.goods.model.Buy
import com.lenovo.club.app.service.goods.model.GoodsBuy
import com.lenovo.club.app.service.goods.model.GoodsDetailResult
import com.lenovo.club.app.service.goods.model.GoodsParamSelect
import com.lenovo.club.app.service.goods.model.GoodsPrice
import com.lenovo.club.app.service.goods.model.VideoAndImage
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.SpanHelper
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.valueOrEmpty
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import play.club.clubtag.utils.GlideResizeTransform
import play.club.clubtag.utils.ImageLoaderUtils

/**
 * Observes ActivityTimeListener so that timer ticks can rewrite the text of one bottom button; it
 * is registered in initData and unregistered in onDestroyView.
 */
class GoodsConfigDialog : BaseDialogFragmentKtWrapper<DialogGoodsConfigChooseBinding>(),
    ActivityTimeListener.Observer {

    /**
     * Holds the argument keys read in initData and the two spec display modes; the collector
     * stores SKU_CONFIG_PIC_MODE in the view model's bigLayerSpecType and compares preview changes
     * against it.
     */
    companion object {
        const val KEY_CODE = "gCode"
        const val KEY_FROM_TYPE = "fromType"
        const val KEY_LOCAL_FROM_TYPE = "localFromType"
        const val SKU_CONFIG_LIST_MODE = 1
        const val SKU_CONFIG_PIC_MODE = 2
    }

    /**
     * Goods code the layer shows. Arguments and updateCode set it, and the collector and
     * checkCodeStateWhenRequestReturn overwrite it when the server reports another code, moving
     * the previous value into oldCode.
     */
    internal  var currentCode: String = ""
    private var fromType = -1
    private var localFromType = -1
    /**
     * True when updateCode received a code different from the one held; reopening with the same
     * code leaves it false.
     */
    private var isNeedRefreshDataWhenOpen = false
    /**
     * When true, the next processRootRequestNetData call sends one GoodsSkuChangeFromBigLayer
     * event with oldCode and currentCode, then clears the flag.
     */
    private var needRootDataReturnNotifySkuChange = false
    internal var oldCode: String? = null
    /**
     * Guards the one-time initial fixes and scroll positioning in processRootRequestNetData;
     * onDestroyView sets it back to true so that a recreated view repeats them.
     */
    private var isFirstProcessData = true
    /**
     * Lets the auto-shown input dialog check in bindOrRefreshBottomPanel run at most once per
     * dialog instance, even though the panel is rebuilt for several states.
     */
    private var isFirstAutoDisplayInputDialog = true
    internal val rootAdapter = GoodConfigRootAdapter()
    /**
     * Shared with the hosting activity, so events dispatched here reach the same view model that
     * the detail page uses.
     */
    internal val detailViewModel by activityViewModels<GoodsDetailViewModel>()
    internal var netModelData: GoodsDetailResult? = null
    /**
     * Rows shown by rootAdapter; the helper edits this list in place, and the adapter is given
     * this same instance.
     */
    internal var mDisplayList: MutableList<AbsGoods> = mutableListOf()
    internal val dataProcessHelper = GoodsBigLayerDataHelper()
    /**
     * Filled by processGoodBuyData, mapping an int key to a Buy and the TextView drawn for it; it
     * is null after a reset, so timer ticks then update nothing.
     */
    private var bottomDisplayViewMap: Map<Int, Pair<Buy, TextView>>? = null
    /**
     * Raw bottom buttons taken from the missing-part result; displayBottomPanelDataInfo holds the
     * filtered list that is actually drawn.
     */
    internal var oriBottomPanelDataInfo: GoodsBuy? = null
    private var displayBottomPanelDataInfo: MutableList<Buy> = mutableListOf()
    private var lastOptionType = -1

    // exposes the protected binding to the state collector
    internal val dialogBinding: DialogGoodsConfigChooseBinding
        get() = binding

    /**
     * Inflates with the activity's LayoutInflater instead of the one passed in, and does not
     * attach the view to the container.
     */
    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogGoodsConfigChooseBinding =
        DialogGoodsConfigChooseBinding.inflate(LayoutInflater.from(activity), container, false)

    /**
     * The comparison reads the old currentCode, so it must come before the assignment; holding "A"
     * and receiving "B" sets the refresh flag to true.
     */
    fun updateCode(code: String, fromType: Int, localFromType: Int) {
        this.isNeedRefreshDataWhenOpen = this.currentCode != code
        this.currentCode = code
        this.fromType = fromType
        this.localFromType = localFromType
    }

    /**
     * Sizes the window to the full screen width and eleven twelfths of the screen height, anchored
     * to the bottom over a transparent background.
     */
    private fun layout() {
        dialog?.window?.let {
            it.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources, R.color.transparent, it.context.theme
                )
            )
            val attributes = it.attributes
            val baseDialogHeight = (TDevice.getScreenHeight(it.context)).toFloat()
            // A 2400 px screen gives 2400 - 200 = 2200 px, which leaves the top twelfth uncovered.
            attributes.height = (baseDialogHeight - baseDialogHeight / 12).toInt()
            attributes.width = TDevice.getScreenWidth(it.context).toInt()
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.dialog_animation)
            // Reassigns the attributes so that the window applies the new size, gravity and
            // animation.
            it.attributes = attributes
        }
    }

    override fun initView() {
        this.layout()
        // Close logs a collection event and an analytics click map, then dismisses; the analytics
        // step is skipped when the manager or its map is null.
        binding.ivClose.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "closeBigLayerDialog", EventType.COLLECTION, currentCode, detailViewModel.monitorCode, true
            )
            //神策
            GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForBigLayerDialog(goodsId = currentCode)?.let {
                it["layer_name"] = "大弹层"
                it["assembly_name"] = "头"
                it["element_title"] = "关闭"
                ShenCeHelper.track("app_ItemAssemblyClick", it)
            }
            dismiss()
        }
        //防止穿透
        binding.rlLoading.setOnClickListener(null)

        binding.ivMainList.adapter = rootAdapter
        binding.ivMainList.layoutManager = LinearLayoutManager(context)
        // Adds the 10-unit bottom spacing decoration only when none is present, so repeated
        // initView calls on the same list do not stack spacing.
        if (binding.ivMainList.itemDecorationCount <= 0) {
            binding.ivMainList.addItemDecoration(SimpleItemDecoration(0f, 0f, 0f, 10f))
        }

        // Tapping the background moves focus to the root, which takes it away from any focused
        // input.
        binding.root.setOnClickListener {
            binding.root.requestFocus()
        }
        // Runs on every layout pass. When the hidden part of the window is less than a sixth of
        // the root height, the keyboard is treated as closed and focus returns to the root; with a
        // 2400 px root and a 2300 px visible frame, 100 < 400, so focus moves.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val height = binding.root.rootView.height
            val rect = Rect()
            binding.root.getWindowVisibleDisplayFrame(rect)
            if ((height - (rect.bottom - rect.top)) < height / 6) {
                binding.root.requestFocus()
            }
        }
    }

    /**
     * Arguments override values set earlier through updateCode; a missing code becomes the empty
     * string, and missing types stay -1.
     */
    override fun initData() {
        arguments?.let {
            this.currentCode = it.getString(KEY_CODE,"")?:""
            this.fromType = it.getInt(KEY_FROM_TYPE, -1)
            this.localFromType = it.getInt(KEY_LOCAL_FROM_TYPE, -1)
        }
        // Paired with unRegisterListener in onDestroyView.
        ActivityTimeListener.getInstance().registerListener(this)
        //构造数据处理辅助helper
        dataProcessHelper.setVm(detailViewModel)
        // Collection runs while the lifecycle is at least CREATED and restarts if it returns
        // there; every emitted state is handed to GoodsConfigStateCollector.
        lifecycleScope.launch {  // collect stateFlow
            this@GoodsConfigDialog.repeatOnLifecycle(Lifecycle.State.CREATED) {
                this@GoodsConfigDialog.detailViewModel.dispatchStateOut.collect(GoodsConfigStateCollector(this@GoodsConfigDialog))
            }
        }
        // The layer's data (cached for this code, else requested) once the collector above listens.
        lifecycleScope.launchWhenResumed { BigLayerStateInitializer(this@GoodsConfigDialog).run() }
    }

    /**
     * With true, the header and the bottom panel are cleared first, so that stale price and
     * buttons are not shown while the missing part is requested; the answer returns as a
     * BigLayerMissingPartGoodsInfo state.
     */
    internal fun requestMissPartData(isNeedResetPartView: Boolean) {
        Logger.info(TAG, "requestMissPartData")
        if (isNeedResetPartView) {
            resetDataMissViewToDefault()
        }
        detailViewModel.dispatchEventIn(GoodsEvent.RequestBigLayerMissingPartEvent)
    }

    private fun resetDataMissViewToDefault() {
        // An empty url with null price and selection resets the header to the placeholder image
        // and empty texts.
        bindHeaderView(true, "", null, null)
        bindOrRefreshBottomPanel(true)
    }

    /**
     * If the helper finds a non-empty code that differs from the one held, it is adopted and
     * announced. Holding "A" with "B" returned sets oldCode "A" and currentCode "B" and dispatches
     * (A, B); an empty or equal code changes nothing.
     */
    internal fun checkCodeStateWhenRequestReturn() {
        //netModelData 若存在数据 则拿里面的code 这个code为最新code
        val newCode = dataProcessHelper.getNewCodeWhenRequest(netModelData)
        Logger.debug(TAG, "check gCode changeState, current=$currentCode newCode=$newCode")
        if (newCode.isNotEmpty() && newCode != currentCode) {
            oldCode = currentCode
            currentCode = newCode
            detailViewModel.dispatchEventIn(
                GoodsEvent.GoodsSkuChangeFromBigLayer(
                    oldCode, newCode
                )
            )
        }
    }

    /**
     * The default false rebuilds the panel from netModelData and oriBottomPanelDataInfo; true
     * removes every button and drops the map.
     */
    internal fun bindOrRefreshBottomPanel(isRest: Boolean = false) {
        if (!isRest) {
            dataProcessHelper.processBottomDisplayData(
                netModelData, oriBottomPanelDataInfo, displayBottomPanelDataInfo
            )
            bottomDisplayViewMap = dataProcessHelper.processGoodBuyData(
                binding.llBottomPanel,
                displayBottomPanelDataInfo,
                object : GoodsBigLayerDataHelper.ButtonListener {
                    // Each click records its type and returns early if the helper's check fails.
                    // Otherwise types 100 to 102 open the input dialog, and all other types show
                    // the loading overlay and send BtnClickEvent; both paths are logged
                    // afterwards.
                    override fun buttonClick(buy: Buy, buttonType: Int, btnText: String, index: Int) {
                        // 记录本次btn点击类型
                        lastOptionType = buy.type
                        if (!dataProcessHelper.checkIfWeCanExecBtnAction(buy, binding.root, netModelData)) {
                            return
                        }
                        if (setOf(100, 101, 102).contains(buttonType)) {//imei / sn
                            displayInputDialogProcess(buttonType, buy)
                        } else {
                            // The overlay stays up until a result state in the collector hides it.
                            binding.rlLoading.visibility = View.VISIBLE
                            detailViewModel.dispatchEventIn(
                                GoodsEvent.BtnClickEvent(buy, netModelData)
                            )
                        }

                        val bottomAction = "bigLayerBottomButtonClick"
                        // Code "G1", name "Buy" and type 2 give "G1_Buy_2"; a null name gives
                        // "G1__2".
                        val comment = "${currentCode}_${buy.name ?: ""}_${buy.type}"
                        ClubMonitor.getMonitorInstance().eventAction(
                            bottomAction, EventType.COLLECTION, comment, detailViewModel.monitorCode, true
                        )
                        //神策
                        GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForBigLayerDialog(goodsId = currentCode)?.let {
                            it["layer_name"] = "大弹层"
                            it["assembly_name"] = "底导"
                            it["assembly_type"] = buy.type.toString()
                            it["click_position"] = index
                            it["element_title"] = buy.name ?: ""
                            ShenCeHelper.track("app_ItemAssemblyClick", it)
                        }
                    }
                }
            )

            // Applies only on the first panel build and only for entries with fromType
            // VALUE_18001. Buttons that need input are collected, and once the dialog is resumed
            // and 100 ms have passed, AutoListDisplayTask shows their dialogs.
            if (isFirstAutoDisplayInputDialog) {
                isFirstAutoDisplayInputDialog = false
                if (fromType == ModuleHashMap.VALUE_18001) { //imei 从IMEI入口进入 且有对应需要输入 直接弹窗提示输入
                    val localList = mutableListOf<Pair<Int, Buy>>()
                    dataProcessHelper.processAutoInputDialogData(oriBottomPanelDataInfo, localList)
                    if (localList.isNotEmpty()) {
                        lifecycleScope.launchWhenResumed {
                            delay(100L)
                            AutoListDisplayTask(localList, this@GoodsConfigDialog).run()
                        }
                    }
                }
            }
        } else {
            // Clearing the map stops notifyDataSetChanged from writing into views that have been
            // removed.
            bottomDisplayViewMap = null
            binding.llBottomPanel.removeAllViews()
        }
    }


    /**
     * The manager's input dialog calls back with the entered value, which is added to
     * BtnClickEvent; nothing happens when no manager is returned.
     */
    internal fun displayInputDialogProcess(buttonType: Int, buy: Buy) {
        GoodsDetailDialogManager.getInstance(activity)?.showSnOrImeiDialog(
            buttonType,
            detailViewModel.goodsCode,
            detailViewModel.additional?.detail?.materialNumber
        ) {
            //show loading -> requestBuy
            binding.rlLoading.visibility = View.VISIBLE
            detailViewModel.dispatchEventIn(
                GoodsEvent.BtnClickEvent(buy, netModelData, it)
            )
        }
    }

    /**
     * Stores the result, lets the helper rebuild mDisplayList in place, and passes that list to
     * the adapter. The first call after view creation also fixes the initial data and scrolls to a
     * position chosen from fromType.
     */
    internal fun processRootRequestNetData(result:GoodsDetailResult ) {
        this.netModelData = result
        dataProcessHelper.processDataBeforeDisplay(
            isFirstProcessData, result, mDisplayList, currentCode
        )
        rootAdapter.setDataList(mDisplayList)//更新dialog
        if (isFirstProcessData) {
            isFirstProcessData = false
            dataProcessHelper.fixInitDataWhenRequest(
                netModelData, currentCode
            )
            dataProcessHelper.processInitScrollPosition(mDisplayList, binding.ivMainList, fromType)
        }
        if (needRootDataReturnNotifySkuChange) {
            needRootDataReturnNotifySkuChange = false
            detailViewModel.dispatchEventIn(
                GoodsEvent.GoodsSkuChangeFromBigLayer(oldCode, currentCode)
            )
        }
    }

    /**
     * Tells the view model that the layer is hidden before the view goes away; resetting
     * isFirstProcessData makes the next view repeat the first-load steps.
     */
    override fun onDestroyView() {
        detailViewModel.dispatchEventIn(GoodsEvent.BigLayerDisplayStateChange(false))
        isFirstProcessData = true
        super.onDestroyView()
        ActivityTimeListener.getInstance().unRegisterListener(this)
    }

    /**
     * With isRest true the header is cleared. With false it loads the image, attaches the preview
     * click, fills os and spec text (null leaves them empty), and lays out the prices.
     */
    internal fun bindHeaderView(
        isRest: Boolean, imgUrl: String, goodsPrice: GoodsPrice?, select: GoodsParamSelect?
    ) {
        if (isRest) {
            ImageLoaderUtils.displayLocalImage(
                "", binding.topIc.ivItemImg, GlideResizeTransform(),
                R.drawable.color_img_default
            )
            binding.topIc.tvGoodsConfigSystem.text = ""
            binding.topIc.tvGoodsConfigCurrentChoose.text = ""
            binding.topIc.tvItemCurrentPricePre.text = ""
            binding.topIc.tvItemCurrentPrice.text = ""
            binding.topIc.tvItemPresalePrice.text = ""
            binding.topIc.tvItemDeletePrice.text = ""
        } else {
            var url = imgUrl
            if (!url.startsWith("http")) url = "https://$url"
            ImageLoaderUtils.displayLocalImage(
                url, binding.topIc.ivItemImg, GlideResizeTransform(),
                R.drawable.color_img_default
            )
            // Set again on each non-reset bind, replacing the earlier listener; it logs the click
            // and opens a single-image preview at index 0.
            binding.topIc.ivItemImg.setOnClickListener {
                val imgClick = "clickBigLayerGoodsImgDialog"
                ClubMonitor.getMonitorInstance().eventAction(
                    imgClick, EventType.COLLECTION, currentCode, detailViewModel.monitorCode, true
                )
                //神策
                GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForBigLayerDialog(goodsId = currentCode)?.let {
                    it["layer_name"] = "大弹层"
                    it["assembly_name"] = "头"
                    it["element_title"] = "缩略图"
                    it["picture_url"] = url
                    ShenCeHelper.track("app_ItemAssemblyClick", it)
                }
                activity?.let {
                    GoodsDetailPreviewActivity.show(
                        it,
                        GoodsDetailPreviewActivity.PreviewType.FROM_CONFIG_HEADER,
                        listOf(VideoAndImage(1, "", url)),
                        0,
                        gCode = currentCode,
                        monitorCode = detailViewModel.monitorCode.valueOrEmpty()
                    )
                }
            }

            binding.topIc.tvGoodsConfigSystem.text = select?.os
            binding.topIc.tvGoodsConfigCurrentChoose.text = select?.layerSpecInfo
            //配置价格
            layoutPriceView(goodsPrice)
        }
    }

    /**
     * A null price changes nothing. Without a deposit description, the prefix shows the delivery
     * description and the main price joins the delivery and virtual prices. With one, the prefix
     * and main price show the deposit, and the presale line joins the delivery description,
     * delivery price and virtual price. Afterwards a non-empty priceDesc overrides the main price,
     * and a crossed price is struck through or hidden.
     */
    private fun layoutPriceView(goodsPrice: GoodsPrice?) {
        if (goodsPrice == null) return
        if (goodsPrice.depositPrice == null
            || StringUtils.isEmpty(goodsPrice.depositPrice!!.desc)
        ) {//depositPrice == null
            binding.topIc.tvItemCurrentPricePre.visibility = View.GONE
            binding.topIc.tvItemPresalePrice.visibility = View.GONE
            binding.topIc.tvItemCurrentPrice.visibility = View.VISIBLE
            if (goodsPrice.deliveryPrice == null && goodsPrice.virtuallyPrice == null) {
                binding.topIc.tvItemPresalePrice.visibility = View.GONE
            } else {
                if (goodsPrice.deliveryPrice == null || StringUtils.isEmpty(goodsPrice.deliveryPrice!!.desc)) {
                    binding.topIc.tvItemCurrentPricePre.visibility = View.GONE
                } else {
                    binding.topIc.tvItemCurrentPricePre.visibility = View.VISIBLE
                    binding.topIc.tvItemCurrentPricePre.text = goodsPrice.deliveryPrice!!.desc
                }

                // The main price is hidden only when neither the delivery price nor the virtual
                // price has a value.
                if ((goodsPrice.deliveryPrice == null || StringUtils.isEmpty(
                        goodsPrice.deliveryPrice!!.price
                    )) && (goodsPrice.virtuallyPrice == null || StringUtils.isEmpty(
                        goodsPrice.virtuallyPrice!!.price
                    ))
                ) {
                    binding.topIc.tvItemCurrentPrice.visibility = View.GONE
                } else {
                    binding.topIc.tvItemCurrentPrice.visibility = View.VISIBLE
                    val payDeliverySpan = SpannableStringBuilder()
                    if ((goodsPrice.deliveryPrice != null) && (!StringUtils.isEmpty(
                            goodsPrice.deliveryPrice!!.price
                        ))
                    ) {
                        var deliveryPrice: SpannableStringBuilder
                        val p = goodsPrice.deliveryPrice!!.price
                        // "1299.50" splits into ["1299", "50"] and is drawn with a smaller
                        // fraction; "1299" stays one piece.
                        val priceList = convertPrice(p)
                        if (priceList.size > 1) {
                            deliveryPrice = createContentSpan2(
                                goodsPrice.deliveryPrice!!.currencySymbol, priceList[0], priceList[1]
                            )
                        } else {
                            deliveryPrice = createContentSpan(
                                goodsPrice.deliveryPrice!!.currencySymbol, priceList[0]
                            )
                        }
                        payDeliverySpan.append(deliveryPrice)
                    }
                    if ((goodsPrice.virtuallyPrice != null) && (!StringUtils.isEmpty(
                            goodsPrice.virtuallyPrice!!.price
                        ))
                    ) {
                        // The " + " joiner is used only when a delivery price was already
                        // appended, so delivery 99 with virtual 200 reads as symbol, 99, " + ",
                        // 200 and the virtual symbol.
                        if (payDeliverySpan.isEmpty()) {
                            /*(xq)price_spec + compose_discount_price*/
                            payDeliverySpan.append(
                                createLedouSpan(
                                    "",
                                    goodsPrice.virtuallyPrice!!.price,
                                    " ${goodsPrice.virtuallyPrice!!.currencySymbol}"
                                )
                            )
                        } else {
                            /*(xq)price_spec + " + " + compose_discount_price*/
                            payDeliverySpan.append(
                                createLedouSpan(
                                    " + ",
                                    goodsPrice.virtuallyPrice!!.price,
                                    " ${goodsPrice.virtuallyPrice!!.currencySymbol}"
                                )
                            )
                        }
                    }
                    binding.topIc.tvItemCurrentPrice.text = payDeliverySpan
                }
            }
        } else {
            binding.topIc.tvItemCurrentPricePre.visibility = View.VISIBLE
            binding.topIc.tvItemCurrentPricePre.text = goodsPrice.depositPrice!!.desc
            binding.topIc.tvItemCurrentPrice.visibility = View.VISIBLE
            val p = goodsPrice.depositPrice!!.price
            val priceList = convertPrice(p)
            if (priceList.size > 1) {
                val payMoneySpan = createContentSpan2(
                    goodsPrice.depositPrice!!.currencySymbol, priceList[0], priceList[1]
                )
                binding.topIc.tvItemCurrentPrice.text = payMoneySpan
            } else {
                val payMoneySpan = createContentSpan(
                    goodsPrice.depositPrice!!.currencySymbol, priceList[0]
                )
                binding.topIc.tvItemCurrentPrice.text = payMoneySpan
            }
            if ((goodsPrice.deliveryPrice != null && !StringUtils.isEmpty(
                    goodsPrice.deliveryPrice!!.price
                )) || (goodsPrice.virtuallyPrice != null && !StringUtils.isEmpty(
                    goodsPrice.virtuallyPrice!!.price
                ))
            ) {
                binding.topIc.tvItemPresalePrice.visibility = View.VISIBLE
                val payRestSpan = SpannableStringBuilder()
                /*(xq)触发方式 **/
                if (goodsPrice.deliveryPrice != null && !StringUtils.isEmpty(goodsPrice.deliveryPrice!!.desc)) {
                    payRestSpan.append(goodsPrice.deliveryPrice!!.desc)
                }

                if ((goodsPrice.deliveryPrice != null) && (!StringUtils.isEmpty(
                        goodsPrice.deliveryPrice!!.price
                    ))
                ) {
                    var deliveryPrice: SpannableStringBuilder
                    val p = goodsPrice.deliveryPrice!!.price
                    val priceList = convertPrice(p)
                    if (priceList.size > 1) {
                        deliveryPrice = createContentSpan2(
                            goodsPrice.deliveryPrice!!.currencySymbol, priceList[0], priceList[1]
                        )
                    } else {
                        deliveryPrice = createContentSpan(
                            goodsPrice.deliveryPrice!!.currencySymbol, priceList[0]
                        )
                    }
                    /*(xq)(已支付部分+) compose_virtu_price_spec
                     *            1               2  */
                    payRestSpan.append(deliveryPrice)
                }
                //virtuallyPrice
                if ((goodsPrice.virtuallyPrice != null) && !StringUtils.isEmpty(
                        goodsPrice.virtuallyPrice!!.price
                    )
                ) {
                    val ledouDelivery: SpannableStringBuilder
                    if (payRestSpan.isEmpty()) {
                        /*(xq)price_spec + compose_discount_price*/
                        ledouDelivery = createLedouSpan(
                            "",
                            goodsPrice.virtuallyPrice!!.price,
                            " ${goodsPrice.virtuallyPrice!!.currencySymbol}"
                        )
                    } else {
                        /*(xq)price_spec + " + " + compose_discount_price*/
                        ledouDelivery = createLedouSpan(
                            " + ",
                            goodsPrice.virtuallyPrice!!.price,
                            " ${goodsPrice.virtuallyPrice!!.currencySymbol}"
                        )
                    }

                    /*(xq)(已支付部分+) compose_virtu_price_spec
                     *               1               2  */
                    payRestSpan.append(ledouDelivery)
                }
                //预售价
                binding.topIc.tvItemPresalePrice.text = payRestSpan
            } else {
                binding.topIc.tvItemPresalePrice.visibility = View.GONE
            }
        }

        // Runs after both branches, so a priceDesc value replaces whatever main price they set and
        // forces it visible.
        if (goodsPrice.priceDesc != null && !StringUtils.isEmpty(goodsPrice.priceDesc!!.price)) {
            binding.topIc.tvItemCurrentPrice.visibility = View.VISIBLE
            val p = goodsPrice.priceDesc!!.price
            val priceList = convertPrice(p)
            if (priceList.size > 1) {
                val payMoneySpan = createContentSpan2(
                    goodsPrice.priceDesc!!.currencySymbol, priceList[0], priceList[1]
                )
                binding.topIc.tvItemCurrentPrice.text = payMoneySpan
            } else {
                val payMoneySpan = createContentSpan(
                    goodsPrice.priceDesc!!.currencySymbol, priceList[0]
                )
                binding.topIc.tvItemCurrentPrice.text = payMoneySpan
            }
        }

        if ((goodsPrice.crossedPrice != null && !StringUtils.isEmpty(goodsPrice.crossedPrice!!.price))) {
            binding.topIc.tvItemDeletePrice.visibility = View.VISIBLE//原价
            binding.topIc.tvItemDeletePrice.text = goodsPrice.crossedPrice!!.currencySymbol + goodsPrice.crossedPrice!!.price
            // ORs the strike-through flag into the existing paint flags, so the other flags are
            // kept.
            binding.topIc.tvItemDeletePrice.paint.let { p -> p.flags = p.flags or Paint.STRIKE_THRU_TEXT_FLAG }
        } else {
            binding.topIc.tvItemDeletePrice.visibility = View.GONE
        }
    }

    /**
     * Splits on the literal dot: null gives an empty list, "12.5" gives ["12", "5"], and "" gives
     * a single empty string.
     */
    private fun convertPrice(p: String?): List<String> {
        if (p == null) {
            return emptyList()
        }
        return p.split(".")
    }

    /**
     * Draws the symbol at normal size and the integer part at 1.4 times, both bold in the ff2f2f
     * color resource.
     */
    private fun createContentSpan(symbol: String?, price: String?): SpannableStringBuilder {
        val payMoneySpan = SpannableStringBuilder()
        payMoneySpan.append(
            SpanHelper.getSpannableStringSizeAColorABold(
                requireContext().resources.getColor(R.color.ff2f2f), symbol, 1f, true
            )
        )
        payMoneySpan.append(
            SpanHelper.getSpannableStringSizeAColorABold(
                requireContext().resources.getColor(R.color.ff2f2f), price, 1.4f, true
            )
        )

        return payMoneySpan
    }

    /**
     * Works like createContentSpan but adds a normal-size dot and fraction, so that the integer
     * part stands out.
     */
    private fun createContentSpan2(
        symbol: String?, price: String?, priceFloat: String?
    ): SpannableStringBuilder {
        val payMoneySpan = SpannableStringBuilder()
        payMoneySpan.append(
            SpanHelper.getSpannableStringSizeAColorABold(
                requireContext().resources.getColor(R.color.ff2f2f), symbol, 1f, true
            )
        )
        payMoneySpan.append(
            SpanHelper.getSpannableStringSizeAColorABold(
                requireContext().resources.getColor(R.color.ff2f2f), price, 1.4f, true
            )
        )
        payMoneySpan.append(
            SpanHelper.getSpannableStringSizeAColorABold(
                requireContext().resources.getColor(R.color.ff2f2f), ".", 1f, true
            )
        )
        payMoneySpan.append(
            SpanHelper.getSpannableStringSizeAColorABold(
                requireContext().resources.getColor(R.color.ff2f2f), priceFloat, 1f, true
            )
        )
        return payMoneySpan
    }

    /**
     * Adds the prefix only when it is non-empty, then the price at 1.4 times, then the symbol,
     * which callers pass with a leading space.
     */
    private fun createLedouSpan(
        add: String?, price: String?, symbol: String?
    ): SpannableStringBuilder {
        val spanStr = SpannableStringBuilder()
        if (!add.isNullOrEmpty())
            spanStr.append(
                SpanHelper.getSpannableStringSizeAColorABold(
                    requireContext().resources.getColor(R.color.ff2f2f), add, 1f, true
                )
            )
        spanStr.append(
            SpanHelper.getSpannableStringSizeAColorABold(
                requireContext().resources.getColor(R.color.ff2f2f), price, 1.4f, true
            )
        )
        spanStr.append(
            SpanHelper.getSpannableStringSizeAColorABold(
                requireContext().resources.getColor(R.color.ff2f2f), symbol, 1f, true
            )
        )
        return spanStr
    }

    /**
     * Timer callback that rewrites the button stored under key 19 as its name, a space and the
     * time (empty when null); nothing happens when no such button is drawn.
     */
    override fun notifyDataSetChanged(time: String?) {
        bottomDisplayViewMap?.get(19)?.let {
            val text = "${it.first.name} ${time ?: ""}"
            it.second.text = text
        }
    }

    /**
     * Shows the message centered over the dialog's root view.
     */
    internal fun toast(errorMsg: String?) {
        AppContext.showToast(binding.root, errorMsg,Gravity.CENTER )
    }
}
