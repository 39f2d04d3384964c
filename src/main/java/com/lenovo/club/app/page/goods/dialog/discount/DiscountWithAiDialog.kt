/*
 * Shows a goods-detail discount sheet whose body is a RecyclerView fed by one sorted list of (item
 * type, data) pairs, with up to two bottom buttons below it. setData seeds the price rule,
 * promotion layer and goods identifiers. initData builds the first list from them, starts the
 * Ledou balance and coupon requests, and subscribes to the shared GoodsDetailViewModel so that
 * price, detail, address and gift-selection states re-render single entries. Every list change
 * goes through addOrRemoveAdapterItem, which keeps at most one entry per type, re-sorts by type
 * and submits a copy to the adapter. Clicks on adapter rows come back through the listener
 * overrides at the end, which track the click and then open a page, bind coupons or send an event
 * to the view model.
 */
package com.lenovo.club.app.page.goods.dialog.discount

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.call.trtc.manage.TrtcAiCallManagerCenter
import com.lenovo.club.app.common.BaseSimpleCloseDialog
import com.lenovo.club.app.core.util.GsonTools
import com.lenovo.club.app.databinding.DialogDiscountWithAiBinding
import com.lenovo.club.app.page.article.adapter.ButtonHelper
import com.lenovo.club.app.page.goods.GoodsDetailViewModel
import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.page.goods.GoodsState
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.page.goods.dialog.discount.viewholder.ItemCouponV2ViewHolder
import com.lenovo.club.app.page.goods.module.ModuleHashMap
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.model.EduCertStatusResult
import com.lenovo.club.app.service.goods.model.DiscountCouponData
import com.lenovo.club.app.service.goods.model.DiscountCouponTemplate
import com.lenovo.club.app.service.goods.model.GDRADeliveryPriceDetail
import com.lenovo.club.app.service.goods.model.GDRADeliveryPriceRule
import com.lenovo.club.app.service.goods.model.GoodsAddress
import com.lenovo.club.app.service.goods.model.GoodsPromotionCoupon
import com.lenovo.club.app.service.goods.model.GoodsPromotionCouponLayer
import com.lenovo.club.app.service.goods.model.LayerItem
import com.lenovo.club.app.service.goods.model.LayerItemGift
import com.lenovo.club.app.service.goods.model.LeDouNumberQueryResult
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.app.util.getBoolean
import com.lenovo.club.app.util.getString
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.search.Banner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import play.club.clubtag.utils.ImageLoaderUtils

/**
 * Serves as the click listener for both adapter interfaces, so the buttons of every row type land
 * in the override methods below.
 */
class DiscountWithAiDialog : BaseSimpleCloseDialog<DialogDiscountWithAiBinding>(),
    DiscountItemAdapter.OnDiscountItemClickListener,
    DiscountItemAdapter.OnDiscountNationalSubsidyListener {
    /**
     * Scoped to the hosting activity, so this dialog reads from and dispatches to the same
     * GoodsDetailViewModel instance as the goods page.
     */
    internal val mViewModel by activityViewModels<GoodsDetailViewModel>()

    private var mDeliveryPriceRule: GDRADeliveryPriceRule? = null
    /**
     * The deliveryPriceDetail entry whose type is 14. Whenever it is non-null, rendering and
     * several refresh paths call getSubsidizedByLbs with it.
     */
    internal var mPriceDetailForNationalSubsidy: GDRADeliveryPriceDetail? = null
    internal var mLayer: GoodsPromotionCouponLayer? = null
    private var mCategoryCode: String? = null
    private var mFaId: String? = null
    internal var mGoodsCode: String? = null

    private var mLedouConfirmDialog: DiscountLedouConfirmDialog? = null
    /**
     * Backing list for the adapter, where each pair is (item type, row data).
     * addOrRemoveAdapterItem keeps each type at most once and sorted ascending, so row order
     * follows the type numbers, e.g. 101 before 102 before 107.
     */
    private val mAdapterData = ArrayList<Pair<Int, Any?>>()
    /**
     * Rows count as the same item when their types match, and as unchanged when their data objects
     * are equal.
     */
    private val mItemAdapter by lazy { DiscountItemAdapterV2(this, this, { o, n -> o?.first == n?.first }, { o, n -> o?.second == n?.second }) }
    /**
     * Last Ledou balance, passed into the confirm dialog each time it is shown.
     */
    internal var mLedouNumber = 0L
    private var mLoginName = ""

    /**
     * Returns mLoginName when it is non-empty, otherwise the account value stored under
     * KEY_LENOVO_LOGIN_ACCOUNT.
     */
    private val loginName: String
        get() = if (mLoginName.isEmpty()) {
            AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "")
        } else mLoginName

    override fun getContentViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogDiscountWithAiBinding {
        // Passing true attaches the inflated view to the container directly.
        return DialogDiscountWithAiBinding.inflate(inflater, container, true)
    }

    override fun getTitleViewAttr(): TitleViewAttr {
        // The base title bar is hidden because this layout carries its own close and tips icons.
        return TitleViewAttr(titleViewVisibility = View.GONE)
    }

    /**
     * Tracks the close in both analytics systems before dismissing. The close button also reaches
     * this method, through onCloseClick.
     */
    override fun onTouchOutSide() {
        super.onTouchOutSide()
        GoodsDetailDialogManager.getInstance(activity)
                ?.getShenCeTrackMapForOtherDialog(goodsId = valueOrEmpty(mGoodsCode))?.apply {
                    this["layer_name"] = "优惠弹层"
                    this["element_title"] = "关闭"
                }?.let {
                    ShenCeHelper.track("app_ItemAssemblyClick", it)
                }
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsDiscountDialog",
            EventType.COLLECTION,
            "${valueOrEmpty(mGoodsCode)}_关闭",
            mViewModel.monitorCode,
            true
        )
        dismiss()
    }

    override fun onCloseClick() {
        super.onCloseClick()
        onTouchOutSide()
    }

    /**
     * Only stores the inputs. initData builds the first list from these fields, so they need to be
     * set before it runs. The type 14 detail is picked out here the same way as in initData.
     */
    fun setData(
        deliveryPriceRule: GDRADeliveryPriceRule?,
        layer: GoodsPromotionCouponLayer?,
        categoryCode: String?,
        faId: String?,
        goodsCode: String?
    ) {
        mDeliveryPriceRule = deliveryPriceRule
        mPriceDetailForNationalSubsidy = deliveryPriceRule?.deliveryPriceDetail?.find { it.type == 14 }
        mLayer = layer
        mCategoryCode = categoryCode
        mFaId = faId
        mGoodsCode = goodsCode
        Logger.debug(
            TAG,
            "setData, deliveryPriceRule=$deliveryPriceRule, layer=$layer, " +
                    "categoryCode=$categoryCode, faId=$faId, goodsCode=$goodsCode"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initView. Without it, the receiver would keep getting
        // broadcasts after this view is gone.
        LocalBroadcastManager.getInstance(AppContext.context()).unregisterReceiver(mReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the AI call button label on return, because a call instance may have appeared
        // or gone while the dialog was paused.
        checkAiCallStatus(TrtcAiCallManagerCenter.currentInstance != null)
    }

    override fun getDialogHeightPercent(): Float {
        return 0.93f
    }

    override fun initView() {
        super.initView()
        dialog?.window?.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.bg_dialog_base_simple_close,
                null
            )
        )
        mContentBinding.apply {
            ivClose.setOnClickListener {
                onCloseClick()
            }

            // Tracks the rules click, then asks the view model to open the rules dialog, passing
            // 3.
            ivTips.setOnClickListener {
                GoodsDetailDialogManager.getInstance(activity)
                        ?.getShenCeTrackMapForOtherDialog(goodsId = valueOrEmpty(mGoodsCode))?.apply {
                            this["layer_name"] = "优惠弹层"
                            this["element_title"] = "查看规则"
                        }?.let {
                            ShenCeHelper.track("app_ItemAssemblyClick", it)
                        }
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsDiscountDialog",
                    EventType.COLLECTION,
                    "${valueOrEmpty(mGoodsCode)}_查看规则",
                    mViewModel.monitorCode,
                    true
                )
                mViewModel.dispatchEventIn(GoodsEvent.ShowRulesDialogEvent(3))
            }

            rvContainer.apply {
                // delivery price items (type 101) are not recycled
                recycledViewPool.setMaxRecycledViews(101, 0)
                layoutManager = LinearLayoutManager(context)
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                adapter = mItemAdapter
            }

            // Registered here and unregistered in onDestroyView. Both actions are handled in
            // mReceiver.
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.lenovo.club.action.FORWARD_PAGE_REFRESH")
            intentFilter.addAction("com.lenovo.club.action.INTENT_ACTION_AI_CALL_INSTANCE_CHANGE")
            LocalBroadcastManager.getInstance(AppContext.context()).registerReceiver(mReceiver, intentFilter)
        }
    }

    override fun initData() {
        super.initData()
        // States from the view model arrive after the initial render below. Each branch refreshes
        // its fields and re-renders only the entries it affects. The second lambda runs
        // initDataStep.
        mViewModel.collectUiState(this, { state ->
            when (state) {
                is GoodsState.RefreshGoodsPriceState -> {
                    // A price refresh replaces the rule and re-derives the type 14 detail before
                    // the price rows are re-rendered.
                    mDeliveryPriceRule = state.result.deliveryPriceRule
                    mPriceDetailForNationalSubsidy = mDeliveryPriceRule?.deliveryPriceDetail?.find { it.type == 14 }
                    renderItemByDeliveryPrice()
                }

                is GoodsState.SelectOpGoodsState -> {
                    handleSelectOpGoods(state.gift)
                }

                is GoodsState.GoodsDetailData -> {
                    // Ends a loading state, such as the one mReceiver starts before dispatching
                    // ChangeSkuEvent.
                    startOrCancelLoading(false)
                    val price = mViewModel.findDeliveryPriceRule()
                    // The layer comes from the coupon module found under
                    // ModuleHashMap.VALUE_11003. If that module is missing or has another type,
                    // mLayer becomes null.
                    val coupon = mViewModel.findAbsGoods(ModuleHashMap.VALUE_11003) as? GoodsPromotionCoupon
                    val layer = coupon?.layer
                    mDeliveryPriceRule = price
                    mPriceDetailForNationalSubsidy = mDeliveryPriceRule?.deliveryPriceDetail?.find { it.type == 14 }
                    mLayer = layer
                    renderItemByPromotionLayer()
                    renderItemByDeliveryPrice()
                }

                is GoodsState.AddressDeliverData -> {
                    // Prefers the stock address from the delivery result and falls back to the
                    // view model's current goods address. Nothing is requested when there is no
                    // type 14 detail.
                    val address = state.addressDeliverResult.stockWithCdt ?: mViewModel.findGoodsAddress()
                    mPriceDetailForNationalSubsidy?.let {
                        getSubsidizedByLbs(mGoodsCode, address, it)
                    }
                }
                else -> {}
            }
        }, { initDataStep() })
        // Clearing first means a re-run of initData starts from an empty list. The Ledou and
        // coupon requests are asynchronous, so their rows and buttons are added later.
        mAdapterData.clear()
        renderItemByDeliveryPrice()
        renderItemByPromotionLayer()
        getLedouNumber()
        getCoupon()
        if (mAdapterData.size > 1) {
            mAdapterData.sortBy { it.first }
        }
        mItemAdapter.submitList(ArrayList(mAdapterData))

        tryRefreshEduCertInfo()
    }

    private fun renderItemByDeliveryPrice() {
        Logger.debug(TAG, "renderItemByDeliveryPrice, deliveryPriceRule=$mDeliveryPriceRule")
        // Row 101 needs a rule with a non-null deliveryPrice and a non-empty detail list. For
        // example, a rule whose deliveryPriceDetail is empty removes row 101.
        val showPrice = mDeliveryPriceRule != null &&
                mDeliveryPriceRule?.deliveryPrice != null && !mDeliveryPriceRule?.deliveryPriceDetail.isNullOrEmpty()
        addOrRemoveAdapterItem(101, mDeliveryPriceRule, showPrice)

        // With a type 14 detail, the subsidy is queried again for the current address. Without
        // one, any 104 row is removed.
        if (mPriceDetailForNationalSubsidy != null) {
            getSubsidizedByLbs(mGoodsCode, mViewModel.findGoodsAddress(), mPriceDetailForNationalSubsidy!!)
        } else {
            addOrRemoveAdapterItem(104, null, false)
        }
    }

    private fun renderItemByPromotionLayer() {
        Logger.debug(TAG, "renderItemByPromotionLayer, layer=$mLayer")
        // Only a non-null empty list hides the labels. A null layer or a null list still yields a
        // 107 entry with null data.
        val showLabel = mLayer?.list?.isEmpty() != true
        // Row 105 needs eduInfo to be present and not reported empty by checkEmpty.
        val showRules = mLayer?.eduInfo != null && !mLayer!!.eduInfo!!.checkEmpty()

        addOrRemoveAdapterItem(107, mLayer?.list, showLabel)
        addOrRemoveAdapterItem(105, mLayer?.eduInfo, showRules)

        // The coupon row keeps its loaded coupon list but takes the current layer's couponInfo, so
        // a new layer updates that field without refetching coupons.
        val adapterIndex = mAdapterData.indexOfFirst { it.first == 102 }
        if (adapterIndex != -1) {
            val couponEntity = (mAdapterData[adapterIndex].second as? ItemCouponV2ViewHolder.CouponV2Entity)
                ?.copy(couponInfo = mLayer?.couponInfo)
            mAdapterData[adapterIndex] = 102 to couponEntity
        }

        if (mAdapterData.size > 1) {
            mAdapterData.sortBy { it.first }
        }
        mItemAdapter.submitList(ArrayList(mAdapterData))
    }

    /**
     * Runs loadSubsidizedByLbs through launchRequest. A null address ends the request block at
     * once, with no load and no error. Failures are shown on the main thread.
     */
    internal fun getSubsidizedByLbs(
        goodsCode: String?,
        currentAddress: GoodsAddress?,
        priceDetail: GDRADeliveryPriceDetail
    ) {
        launchRequest({
            loadSubsidizedByLbs(goodsCode.valueOrEmpty(), currentAddress ?: return@launchRequest, this@DiscountWithAiDialog, priceDetail)
        }, onError = { e ->
            withContext(Dispatchers.Main) {
                showSubsidizedLbsError(this@DiscountWithAiDialog, e)
            }
        })
    }

    /**
     * Reads the address and location from the view model before launching, so the request uses the
     * values current at click time.
     */
    private fun triggerSubsidizedLbsBindOperate(
        operateType: Int,
        beijingSeq: String?,
        itemId: String?,
    ) {
        val currentAddress = mViewModel.findGoodsAddress()
        val location = mViewModel.lbsLocation
        launchRequest({
            // The package-level function of the same name is written out in full so the call is
            // not taken as this member.
            com.lenovo.club.app.page.goods.dialog.discount.triggerSubsidizedLbsBindOperate(
                operateType,
                currentAddress,
                location,
                beijingSeq,
                itemId,
                this@DiscountWithAiDialog
            )
        }, onError = { e ->
            withContext(Dispatchers.Main) {
                showSubsidizedLbsBindError(e)
            }
        })
    }

    /**
     * Only logged-in users query the balance. On failure, the bottom button area is hidden the
     * same way as for an empty result.
     */
    private fun getLedouNumber() {
        if (!LoginUtils.isLogined(context)) {
            return
        }
        launch(null, {
            val result = GoodsDetailRepository.getInstance().queryLedouNumber()
            withContext(Dispatchers.Main) {
                handleLedouNumberResult(result)
            }
        }, { t: Throwable, e: ClubError ->
            Logger.error(TAG, "queryLedouNumber fail: ${e.errorMessage}", t)
            handleBottomBtnStatus(false, null)
        })
    }

    /**
     * The buttons currently bound at the bottom, in response order. checkAiCallStatus looks up the
     * AI entry here, so this list must be refreshed before that lookup.
     */
    private var mBottomBtnInfo = ArrayList<LeDouNumberQueryResult.BottomBtnInfo>()

    /**
     * Needs a non-empty category code, faId and goods code. If any is missing, no request is made
     * and the coupon rows stay as they are. On failure, clearCouponData runs on the main thread.
     * This method also runs again after a Ledou exchange and on retry.
     */
    private fun getCoupon() {
        val categoryCode = mCategoryCode ?: ""
        val faId = mFaId ?: ""
        val code = mGoodsCode ?: ""
        if (categoryCode.isEmpty() || faId.isEmpty() || code.isEmpty()) {
            return
        }
        launchRequest({
            val response = GoodsDetailRepository.getInstance().getCouponList(
                categoryCode, faId, code, loginName
            )
            withContext(Dispatchers.Main) {
                handleCouponResult(response)
            }
        }, onError = { e ->
            Logger.error(TAG, "getCoupon fail, ${e.errorMessage}")
            withContext(Dispatchers.Main) {
                clearCouponData()
            }
        })
    }

    /**
     * On failure, rows 106 and 102 are removed and row 103 is added with an empty-string payload,
     * because needAddItem is passed as true explicitly.
     */
    internal fun handleCouponData(
        success: Boolean,
        data: DiscountCouponData? = null
    ) {
        if (!success) {
            addOrRemoveAdapterItem(106, null, false)
            addOrRemoveAdapterItem(102, null, false)
            addOrRemoveAdapterItem(103, "", true)
            handleDialogTitle(1)
            return
        }

        addOrRemoveAdapterItem(103, null, false)
        // ifEmpty { null } turns an empty list into null, so an absent list and an empty list both
        // hide row 106.
        val zeroBuyCoupons = data?.virtualCoinSalesCouponTemplateWithHasCouponList?.ifEmpty { null }
        addOrRemoveAdapterItem(
            106,
            zeroBuyCoupons,
            zeroBuyCoupons?.isNotEmpty() == true
        )
        // Null coupons are dropped before the emptiness check, so a list holding only nulls also
        // hides row 102.
        val commonCoupons = data?.salesCouponTemplateWithHasCouponList?.filterNotNull()?.ifEmpty { null }
        val entity = ItemCouponV2ViewHolder.CouponV2Entity(mLayer?.couponInfo, commonCoupons)
        addOrRemoveAdapterItem(102, entity, commonCoupons?.isNotEmpty() == true)
        if (commonCoupons.isNullOrEmpty()) {
            handleDialogTitle(1)
        } else if (!LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name, PropertyID.VALUE_PAGE_NAME.商品详情页.name)) {
            val unbindList = commonCoupons.filter { it.has == false }
            bindCoupon(unbindList, true)
        }
    }

    /**
     * Marks the coupons as binding, then calls bindCouponAndRefresh. On error it shows the message
     * and marks all of them as failed. Nothing happens without a goods code.
     */
    private fun bindCoupon(unbindCoupons: List<DiscountCouponTemplate>, autoTrigger: Boolean) {
        val goodsCode = mGoodsCode ?: ""
        if (goodsCode.isEmpty()) {
            return
        }

        if (unbindCoupons.isEmpty()) {
            handleDialogTitle(3)
            return
        }

        // True for a batch of two or more coupons.
        val providedContent = unbindCoupons.size > 1

        // Ids are joined by commas after empty ones are dropped. For example, ids "a", null and
        // "c" give "a,c".
        val couponIds = unbindCoupons.map { valueOrEmpty(it.salesCouponInfo?.id) }.filter { it.isNotEmpty() }.joinToString(",")
        Logger.debug(TAG, "bindCoupon, couponIds=$couponIds, batch=$providedContent")

        launch({
            handleCommonCouponsStatus(unbindCoupons, 1, null, null)
            if (autoTrigger) {
                handleDialogTitle(2)
            }
        }, {
            bindCouponAndRefresh(couponIds, unbindCoupons.toMutableList(), providedContent)
        }, { _: Throwable, e: ClubError ->
            AppContext.showToast(binding.root, e.errorMessage, 17)
            // Every coupon is reported as failed with no successes, so step 3 leaves each has flag
            // unchanged and sets bindFailed.
            val failList = unbindCoupons.toMutableList()
            handleCommonCouponsStatus(unbindCoupons, 3, null, failList)
        }, {
            handleDialogTitle(3)
        })
    }

    /**
     * Rewrites the matching coupons of row 102 for one bind step, matching by salesCouponInfo id.
     * Step 1 sets tryBinding and keeps has. Step 2 sets has to true. Step 3 sets has to true for
     * ids in successCoupons, keeps it for the rest, and sets bindFailed for ids in failureCoupons.
     * Example: for list A, B, C with A and B unbound, step 3 with success [A] and failure [B]
     * gives A has=true and B has=false with bindFailed, while C is untouched.
     */
    internal fun handleCommonCouponsStatus(
        unbindCoupons: List<DiscountCouponTemplate>,
        step: Int,
        successCoupons: List<DiscountCouponTemplate>? = null,
        failureCoupons: List<DiscountCouponTemplate>? = null
    ) {
        val adapterIndex = mAdapterData.indexOfFirst { it.first == 102 }
        if (adapterIndex == -1) return

        var couponEntity = mAdapterData[adapterIndex].second as? ItemCouponV2ViewHolder.CouponV2Entity
        var commonCoupons = couponEntity?.couponList
        if (couponEntity != null && commonCoupons != null) {
            commonCoupons = commonCoupons.map { template ->
                if (unbindCoupons.any { it.salesCouponInfo?.id == template.salesCouponInfo?.id }) {
                    val hasStatus = when (step) {
                        2 -> true
                        3 -> {
                            val successed = successCoupons?.any { it.salesCouponInfo?.id == template.salesCouponInfo?.id } == true
                            if (successed) true else template.has
                        }

                        else -> template.has
                    }
                    val failed = step == 3 &&
                            failureCoupons?.any { it.salesCouponInfo?.id == template.salesCouponInfo?.id } == true
                    template.copy(has = hasStatus, tryBinding = step == 1, bindFailed = failed)
                } else {
                    template
                }
            }
        }
        // The row is written back even when the cast failed, in which case row 102 ends up holding
        // null data.
        couponEntity = couponEntity?.copy(couponList = commonCoupons)
        addOrRemoveAdapterItem(102, couponEntity, true)
    }

    /**
     * Shows up to two buttons: index 0 fills the left one and index 1 the right one. With a single
     * button, the right one is INVISIBLE, so it still takes its space. A failed or empty result
     * clears the stored list and hides the area.
     */
    internal fun handleBottomBtnStatus(success: Boolean, bottomBtnInfo: List<LeDouNumberQueryResult.BottomBtnInfo>?) {
        if (!success || bottomBtnInfo.isNullOrEmpty()) {
            mBottomBtnInfo.clear()
            mContentBinding.llBottomBtnArea.visibility = View.GONE
            return
        }

        bottomBtnInfo.apply {
            mBottomBtnInfo.clearAndAddAll(bottomBtnInfo)
            mContentBinding.llBottomBtnArea.visibility = View.VISIBLE

            getOrNull(0)?.let {
                bindBottomBtn(
                    mContentBinding.ivLeft,
                    mContentBinding.tvMainContent,
                    mContentBinding.tvSubContent,
                    mContentBinding.clLeftBtn,
                    it,
                    0
                )
            }

            getOrNull(1)?.let {
                bindBottomBtn(
                    mContentBinding.ivRight,
                    mContentBinding.tvMainContentR,
                    mContentBinding.tvSubContentR,
                    mContentBinding.clRightBtn,
                    it,
                    1
                )
                mContentBinding.clRightBtn.visibility = View.VISIBLE
            } ?: run { mContentBinding.clRightBtn.visibility = View.INVISIBLE }
        }

        // Runs after mBottomBtnInfo is refreshed, so the AI call label applies to the new buttons.
        checkAiCallStatus(TrtcAiCallManagerCenter.currentInstance != null)
    }

    /**
     * For type 1, authType 1 dispatches ChangeSkuEvent under a loading state, while authType 2
     * only re-queries the subsidy. The AI call action updates the bottom label from the
     * instanceExisted extra, which defaults to false.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "com.lenovo.club.action.FORWARD_PAGE_REFRESH") {
                val type = intent.getIntExtra("type", -1)
                val authType = intent.getIntExtra("authType", -1)
                if (type == 1) {
                    // 授权返回
                    if (authType == 1) {
                        startOrCancelLoading(true)
                        mViewModel.dispatchEventIn(GoodsEvent.ChangeSkuEvent)
                    } else if (authType == 2) {
                        mPriceDetailForNationalSubsidy?.let {
                            getSubsidizedByLbs(mGoodsCode, mViewModel.findGoodsAddress(), it)
                        }
                    }
                }
            } else if (intent.action == "com.lenovo.club.action.INTENT_ACTION_AI_CALL_INSTANCE_CHANGE") {
                val instanceExisted = intent.getBooleanExtra("instanceExisted", false)
                checkAiCallStatus(instanceExisted)
            }
        }
    }

    /**
     * The jump payload is built once, at bind time: the goods code under "code", merged with the
     * key-value pairs parsed from btnInfo.param, with later keys overriding earlier ones. For
     * example, code G and param {"a":1} give {"code":"G","a":1}. The payload is attached as the
     * Banner tag on click.
     */
    private fun bindBottomBtn(
        iconView: ImageView,
        mainTextView: TextView,
        subTextView: TextView,
        btnView: View,
        btnInfo: LeDouNumberQueryResult.BottomBtnInfo,
        index: Int
    ) {
        val param = mutableMapOf<String, Any?>("code" to valueOrEmpty(mGoodsCode))
        GsonTools.changeGsonToMaps(valueOrEmpty(btnInfo.param))?.takeIf { it.isNotEmpty() }?.apply {
            param.putAll(this)
        }
        val jsondata = GsonTools.createGsonString(param)
        ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(btnInfo.icon), iconView, R.color.color_img_default)
        mainTextView.text = btnInfo.title
        subTextView.text = btnInfo.desc

        btnView.setOnClickListener {
            // The monitor label includes the wapurl query parameter of the route. When the route
            // is null, the template prints "null".
            ClubMonitor.getMonitorInstance().eventAction(
                "collectDiscountWithAiDialogBottomBtnClick",
                EventType.COLLECTION,
                "${btnInfo.title}_${index}_${mGoodsCode}_${btnInfo.route?.let { Uri.parse(it)?.getQueryParameter("wapurl") }}",
                mViewModel.monitorCode ?: "",
                true
            )
            ButtonHelper.doJump(activity, mContentBinding.root, Banner().apply {
                url = btnInfo.route
                tag = jsondata
            }, "")
        }
    }

    /**
     * Finds the first button of type 1. Position 0 writes the left main text, and any other
     * position writes the right one. While a call instance exists, the label is the ai_call_ing
     * string; otherwise it is the button's title.
     */
    fun checkAiCallStatus(instanceExisted: Boolean) {
        // bottom button of type 1 is the AI call entry
        val index = mBottomBtnInfo.indexOfFirst { it.type == 1 }
        if (index == -1) return

        val textView = if (index == 0) mContentBinding.tvMainContent else mContentBinding.tvMainContentR
        val tvText = if (instanceExisted) resources.getString(R.string.ai_call_ing) else mBottomBtnInfo.getOrNull(index)?.title
        textView.text = tvText
    }

    /**
     * The confirm dialog is created once and reused, and each show passes the latest entity, Ledou
     * balance and tracking map. A successful exchange refetches price, balance and coupons. A
     * failure shows the result message or a default text. If the context is null at the first
     * call, nothing is shown.
     */
    private fun showLedouConfirmDialog(entity: DiscountCouponTemplate) {
        if (mLedouConfirmDialog == null) {
            context?.apply {
                mLedouConfirmDialog = DiscountLedouConfirmDialog(this, { confirmResult ->
                    val success = confirmResult.getBoolean("success")
                    Logger.debug(TAG, "DiscountLedouConfirmDialog, confirmResult: $success")
                    if (!success) {
                        AppContext.showToast(binding.root, confirmResult.getString("resultMsg", "兑换优惠券异常"), 17)
                    } else {
                        mGoodsCode?.let {
                            mViewModel.dispatchEventIn(GoodsEvent.RefreshGoodsPriceEvent(it))
                        }
                        getLedouNumber()
                        getCoupon()
                        AppContext.showToast(binding.root, "兑换成功，快去购买商品吧～", 17)
                    }
                }, monitorCode = mViewModel.monitorCode ?: "")
            }
        }
        mLedouConfirmDialog?.setData(
            entity,
            mLedouNumber,
            mGoodsCode,
            GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
                goodsId = valueOrEmpty(mGoodsCode)
            )
        )
        mLedouConfirmDialog?.show()
    }

    /**
     * Tracks and refreshes only when a 107 row exists. It then resubmits the list with the 107
     * data replaced by a new list instance holding the same elements.
     */
    private fun handleSelectOpGoods(gift: LayerItemGift?) {
        val itemType = 107
        val index = mAdapterData.indexOfFirst { it.first == itemType }
        if (index == -1) return

        // The title ends with one of two markers chosen by gift.isChoose. Anything but true,
        // including null, takes the second marker.
        val title = "选赠_${valueOrEmpty(gift?.name)}_${valueOrEmpty(gift?.gcode)}_" +
                if (gift?.isChoose == true) "勾选" else "反选"
        GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
            goodsId = valueOrEmpty(mGoodsCode)
        )?.apply {
            this["layer_name"] = "优惠弹层"
            this["element_title"] = title
        }?.let {
            ShenCeHelper.track("app_ItemAssemblyClick", it)
        }
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsDiscountDialog",
            EventType.COLLECTION,
            "${valueOrEmpty(mGoodsCode)}_${title}",
            mViewModel.monitorCode,
            true
        )

        mAdapterData[index] = itemType to (mAdapterData[index].second as? List<*>)?.toList()
        mItemAdapter.submitList(ArrayList(mAdapterData))
    }

    private fun handleDialogTitle(status: Int) {

    }

    /**
     * By default, an entry is added or replaced when data is non-null and removed otherwise.
     * Callers pass needAddItem to override this, e.g. row 103 with "" or row 107 with null.
     * Replacing in place keeps one entry per type. A new copy is submitted so that later edits to
     * mAdapterData do not change the list the adapter already holds.
     */
    internal fun addOrRemoveAdapterItem(
        itemType: Int,
        data: Any?,
        needAddItem: Boolean = data != null
    ) {
        val index = mAdapterData.indexOfFirst { it.first == itemType }
        if (needAddItem) {
            if (index != -1) {
                mAdapterData[index] = itemType to data
            } else {
                mAdapterData.add(itemType to data)
            }
        } else if (index != -1) {
            mAdapterData.removeAt(index)
        }

        if (mAdapterData.size > 1) {
            mAdapterData.sortBy { it.first }
        }
        mItemAdapter.submitList(ArrayList(mAdapterData))
    }

    /**
     * Runs only when eduInfo is present, not empty, and has isCert equal to 0. The same ObjectRef
     * is handed to the query block and to the last block, so updateEduCertFlag can read what
     * queryEduCertStatus put there. A failure is only logged.
     */
    private fun tryRefreshEduCertInfo() {
        val eduInfo = mLayer?.eduInfo
        if (eduInfo != null && !eduInfo.checkEmpty() && eduInfo.isCert == 0) {
            val request = Ref.ObjectRef<EduCertStatusResult.Result?>()
            launch(null, {
                queryEduCertStatus(request)
            }, { t: Throwable, e: ClubError ->
                Logger.error(TAG, "tryRefreshEduCertInfo fail: ${e.errorMessage}", t)
            }, {
                updateEduCertFlag(request, this@DiscountWithAiDialog)
            })
        }
    }

    /**
     * The title is built as kind_id_action, where ordinary coupons are those without a
     * virtualCoinMessage. An ordinary coupon already held opens search filtered by its id. An
     * unheld one is bound on its own, without autoTrigger, once the login check passes. A Ledou
     * coupon with bindFlag true opens the confirm dialog, and other Ledou coupons are only
     * tracked.
     */
    override fun clickCouponBtn(entity: DiscountCouponTemplate) {
        val title = "${ if (entity.virtualCoinMessage == null) "优惠券" else "乐豆券" }_" +
                "${valueOrEmpty(entity.salesCouponInfo?.id)}_" +
                if (entity.virtualCoinMessage == null) {
                    if (entity.has == true) "可用商品" else "立即领取"
                } else {
                    if (entity.virtualCoinMessage?.bindFlag == true) "乐豆兑换" else ""
                }
        GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
            goodsId = valueOrEmpty(mGoodsCode)
        )?.apply {
            this["layer_name"] = "优惠弹层"
            this["element_title"] = title
        }?.let {
            ShenCeHelper.track("app_ItemAssemblyClick", it)
        }
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsDiscountDialog",
            EventType.COLLECTION,
            "${valueOrEmpty(mGoodsCode)}_${title}",
            mViewModel.monitorCode,
            true
        )
        if (entity.virtualCoinMessage == null) {
            if (entity.has == true) {
                val argument = Bundle()
                argument.putString("KEY_SEARCH_COUPON", entity.salesCouponInfo?.id)
                UIHelper.openSearch(activity, true, argument)
            } else {
                if (!LoginUtils.checkInterceptUnLogin(
                        PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                        PropertyID.VALUE_PAGE_NAME.商品详情页.name)) {
                    bindCoupon(arrayListOf(entity), false)
                }
            }
        } else {
            if (entity.virtualCoinMessage?.bindFlag == true) {
                showLedouConfirmDialog(entity)
            }
        }
    }

    /**
     * Tracks the label with its link as target_url, then opens the link in the mall web view.
     */
    override fun clickLabelHref(layerItem: LayerItem) {
        GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
            goodsId = valueOrEmpty(mGoodsCode)
        )?.apply {
            this["layer_name"] = "优惠弹层"
            this["element_title"] = "优惠项_${layerItem.title}_${layerItem.linkName}"
            this["target_url"] = valueOrEmpty(layerItem.link)
        }?.let {
            ShenCeHelper.track("app_ItemAssemblyClick", it)
        }
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsDiscountDialog",
            EventType.COLLECTION,
            "${valueOrEmpty(mGoodsCode)}_优惠项_${layerItem.title}_${layerItem.linkName}_${layerItem.link}",
            mViewModel.monitorCode,
            true
        )
        UIHelper.openMallWeb(context, layerItem.link)
    }

    /**
     * Type 0 tracks the gift, with a prefix chosen by selectable, and opens its url. Any other
     * type sends ClickOpGoodsEvent to the view model instead. SelectOpGoodsState from the view
     * model is handled in handleSelectOpGoods.
     */
    override fun clickGift(selectable: Boolean, gift: LayerItemGift, type: Int, choose: Boolean) {
        if (type == 0) {
            val title = (if (selectable) {
                "选赠_"
            } else {
                "买赠_"
            }) + "${gift.name}_${gift.gcode}_${gift.url}"
            GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
                goodsId = valueOrEmpty(mGoodsCode)
            )?.apply {
                this["layer_name"] = "优惠弹层"
                this["element_title"] = title
            }?.let {
                ShenCeHelper.track("app_ItemAssemblyClick", it)
            }
            ClubMonitor.getMonitorInstance().eventAction(
                "collectGoodsDiscountDialog",
                EventType.COLLECTION,
                "${valueOrEmpty(mGoodsCode)}_${title}",
                mViewModel.monitorCode,
                true
            )
            UIHelper.openMallWeb(context, gift.url)
        } else {
            mViewModel.dispatchEventIn(GoodsEvent.ClickOpGoodsEvent(gift))
        }
    }

    override fun clickCouponRetry() {
        getCoupon()
    }

    /**
     * Location index 0 is sent as lat and index 1 as lon. When isNeedHideHourlyDelivery is true,
     * the lecoo code and both coordinates are sent as null.
     */
    override fun clickChangeAddress() {
        var lecooCode = mViewModel.findLecooCode()
        val location = mViewModel.findLocation()
        var lat = location?.get(0)?.toString()
        var lon = location?.get(1)?.toString()
        if (mViewModel.isNeedHideHourlyDelivery()) {
            lecooCode = null
            lat = null
            lon = null
        }
        GoodsDetailDialogManager.getInstance(activity)?.showDeliveryAddressDialog(
            mViewModel.findGoodsAddress(),
            mViewModel.isSelectedHourlyReach(),
            valueOrEmpty(mGoodsCode),
            lecooCode,
            lat,
            lon
        )
    }

    /**
     * True maps to operate type 1 and false to 2. The subsidy code is passed as beijingSeq and the
     * goods code as itemId.
     */
    override fun clickBind(bindOrUnbind: Boolean, subsidyCode: String?) {
        triggerSubsidizedLbsBindOperate(
            if (bindOrUnbind) 1 else 2,
            subsidyCode,
            mGoodsCode,
        )
    }

    /**
     * Any url beginning with "http", https included, opens in the mall web view. Everything else,
     * including a null url turned into an empty string, goes through ButtonHelper.doJump.
     */
    override fun clickOpenPage(type: String?, url: String?) {
        val safeUrl = valueOrEmpty(url)
        if (safeUrl.startsWith("http")) {
            UIHelper.openMallWeb(context, safeUrl)
        } else {
            ButtonHelper.doJump(activity, mContentBinding.root, Banner().apply {
                this.url = safeUrl
            }, "")
        }
    }
}
