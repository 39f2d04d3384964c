/*
 * Builds a bottom-sheet list of a product's discounts (delivery price rule, promotion items, gifts
 * and two kinds of coupon lists) and handles taps on them. setData stores the inputs, then
 * initView and initData read them. initData turns them into (key, payload) rows in mAdapterData,
 * where the Int key picks the row kind and also fixes display order after sorting. The coupon rows
 * arrive later from a network call and are merged in by handleCouponData. Each tap sends an
 * analytics event through ShenCeHelper and a ClubMonitor event, then opens a page, binds a coupon
 * or sends an event to the activity-scoped GoodsDetailViewModel.
 */
package com.lenovo.club.app.page.goods.dialog.discount

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseSimpleCloseDialog
import com.lenovo.club.app.databinding.DialogDiscountBinding
import com.lenovo.club.app.page.goods.GoodsDetailViewModel
import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.DiscountCouponData
import com.lenovo.club.app.service.goods.model.DiscountCouponTemplate
import com.lenovo.club.app.service.goods.model.GDRADeliveryPriceRule
import com.lenovo.club.app.service.goods.model.GDRADesc
import com.lenovo.club.app.service.goods.model.GoodsPromotionCouponLayer
import com.lenovo.club.app.service.goods.model.LayerItem
import com.lenovo.club.app.service.goods.model.LayerItemGift
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.getBoolean
import com.lenovo.club.app.util.getString
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Row keys used in mAdapterData: 1 is the delivery price rule, 2 a layer item without a gift list,
 * 3 fixed gifts, 4 selectable gifts, 5 ledou coupon templates, 6 sales coupon templates and 7 the
 * retry placeholder. Sorting by key gives the on-screen order.
 */
class DiscountDialog : BaseSimpleCloseDialog<DialogDiscountBinding>() {

    /**
     * The getter falls back to the stored login account whenever the backing field is empty, so
     * each read can return a newer account.
     */
    private var mLoginName: String = ""
        get() {
            return field.ifEmpty { AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "") }
        }
    /**
     * This one list is shared by every method that changes rows, and it is passed to the adapter
     * on each refresh. Rows are appended in any order and put back in order by a stable sort on
     * the key.
     */
    private val mAdapterData = arrayListOf<Pair<Int, Any?>>()

    /**
     * Built lazily because the listener reads mGoodsCode and mViewModel, which only hold usable
     * values once the dialog is attached.
     */
    private val mItemAdapter: DiscountItemAdapter by lazy {
        DiscountItemAdapter(object : DiscountItemAdapter.OnDiscountItemClickListener {
            override fun clickCouponBtn(entity: DiscountCouponTemplate) {
                // The coupon kind depends only on whether virtualCoinMessage is present. uiText
                // copies the button label, which is empty for a ledou coupon that cannot be bound.
                val couponType = if (entity.virtualCoinMessage == null) "优惠券" else "乐豆券"
                val couponId = entity.salesCouponInfo?.id.valueOrEmpty()
                val uiText = if (entity.virtualCoinMessage == null) {
                    if (entity.has == true) "可用商品" else "立即领取"
                } else {
                    if (entity.virtualCoinMessage?.bindFlag == true) "乐豆兑换" else ""
                }
                // For example, a held sales coupon with id 12 gives "<kind>_12_<label>". The same
                // string goes to both the analytics map and the monitor event, so the two stay
                // matched.
                val element = "${couponType}_${couponId}_${uiText}"
                GoodsDetailDialogManager.getInstance(activity)
                    ?.getShenCeTrackMapForOtherDialog(goodsId = mGoodsCode.valueOrEmpty())
                    ?.apply {
                        this["layer_name"] = "优惠弹层"
                        this["element_title"] = element
                        ShenCeHelper.track("app_ItemAssemblyClick", this)
                    }
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsDiscountDialog",
                    EventType.COLLECTION,
                    "${mGoodsCode.valueOrEmpty()}_${element}",
                    mViewModel.monitorCode, true
                )
                // Branches: for a held sales coupon, open search filtered by its id. For an unheld
                // one, check login first and then bind it. For a ledou coupon, open the confirm
                // dialog only when bindFlag is true; otherwise only the tracking above runs.
                if (entity.virtualCoinMessage == null) {
                    if (entity.has == true) {
                        // couponTag is false for a null or empty id, so search opens without the
                        // coupon filter.
                        val couponTag = !entity.salesCouponInfo?.id.isNullOrEmpty()
                        val params = Bundle().apply {
                            putString("KEY_SEARCH_COUPON", entity.salesCouponInfo?.id)
                        }
                        UIHelper.openSearch(activity, couponTag, params)
                    } else {
                        // When the user is not logged in, the login interception runs and the bind
                        // request is skipped.
                        if (LoginUtils.checkInterceptUnLogin(
                                PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                                PropertyID.VALUE_PAGE_NAME.商品详情页.name
                            )
                        ) {
                            return
                        }
                        bindCoupon(entity.salesCouponInfo?.id)
                    }
                } else {
                    if (entity.virtualCoinMessage?.bindFlag == true) {
                        showLedouConfirmDialog(entity)
                    }
                }
            }

            // Tracks the label title, link name and URL, then opens the link in the mall web view.
            override fun clickLabelHref(layerItem: LayerItem) {
                GoodsDetailDialogManager.getInstance(activity)
                    ?.getShenCeTrackMapForOtherDialog(goodsId = mGoodsCode.valueOrEmpty())
                    ?.apply {
                        this["layer_name"] = "优惠弹层"
                        this["element_title"] = "优惠项_${layerItem.title}_${layerItem.linkName}"
                        this["target_url"] = layerItem.link.valueOrEmpty()
                        ShenCeHelper.track("app_ItemAssemblyClick", this)
                    }
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsDiscountDialog",
                    EventType.COLLECTION,
                    "${mGoodsCode.valueOrEmpty()}_优惠项_${layerItem.title}_${layerItem.linkName}_${layerItem.link}",
                    mViewModel.monitorCode, true
                )
                UIHelper.openMallWeb(context, layerItem.link)
            }

            // type 0 is a plain gift link, which is tracked and opened. Any other type is a
            // selection toggle, which is passed to the view model untracked; handleSelectOpGoods
            // records its tracking later.
            override fun clickGift(
                selectable: Boolean,
                gift: LayerItemGift,
                type: Int,
                choose: Boolean
            ) {
                if (type == 0) {
                    val giftType = if (selectable) "选赠" else "买赠"
                    val element = "${giftType}_${gift.name}_${gift.gcode}_${gift.url}"
                    GoodsDetailDialogManager.getInstance(activity)
                        ?.getShenCeTrackMapForOtherDialog(goodsId = mGoodsCode.valueOrEmpty())
                        ?.apply {
                            this["layer_name"] = "优惠弹层"
                            this["element_title"] = element
                            ShenCeHelper.track("app_ItemAssemblyClick", this)
                        }
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectGoodsDiscountDialog",
                        EventType.COLLECTION,
                        "${mGoodsCode.valueOrEmpty()}_${element}",
                        mViewModel.monitorCode, true
                    )
                    UIHelper.openMallWeb(context, gift.url)
                } else {
                    mViewModel.dispatchEventIn(GoodsEvent.ClickOpGoodsEvent(gift))
                }
            }

            // The retry row (key 7) calls this to fetch the coupon list again.
            override fun clickCouponRetry() {
                getCoupon()
            }
        })
    }
    /**
     * Shared with the host activity, so events sent here reach the goods detail page's state, and
     * monitorCode matches that page.
     */
    private val mViewModel: GoodsDetailViewModel by activityViewModels()

    /**
     * Created once on first use and reused, so its result callback is set only at creation.
     */
    private var mLedouConfirmDialog: DiscountLedouConfirmDialog? = null // 乐豆兑换确认弹层
    /**
     * Stays 0 until getLedouNumber succeeds, and this value is what the confirm dialog receives.
     */
    private var mLedouNumber: Long = 0 // 乐豆余额
    private var mDeliveryPriceRule: GDRADeliveryPriceRule? = null
    private var mLayer: GoodsPromotionCouponLayer? = null
    private var mCategoryCode: String? = null
    private var mFaId: String? = null
    private var mGoodsCode: String? = null

    /**
     * Inflates with the activity's inflater and attaches to container right away, so the parameter
     * inflater is not used.
     */
    override fun getContentViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogDiscountBinding {
        return DialogDiscountBinding.inflate(LayoutInflater.from(activity), container, true)
    }

    override fun getTitleViewAttr(): TitleViewAttr {
        return TitleViewAttr(
            titleStr = resources.getString(R.string.order_detail_order_fee_reduce)
        )
    }

    override fun getContentTopMargin(): Int {
        return resources.getDimensionPixelOffset(R.dimen.space_9)
    }

    /**
     * The close button goes through onTouchOutSide so that both ways of closing send the same
     * "close" tracking event.
     */
    override fun onCloseClick() {
        super.onCloseClick()
        onTouchOutSide()
    }

    override fun onTouchOutSide() {
        super.onTouchOutSide()
        GoodsDetailDialogManager.getInstance(activity)
            ?.getShenCeTrackMapForOtherDialog(goodsId = mGoodsCode.valueOrEmpty())
            ?.apply {
                this["layer_name"] = "优惠弹层"
                this["element_title"] = "关闭"
                ShenCeHelper.track("app_ItemAssemblyClick", this)
            }
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsDiscountDialog",
            EventType.COLLECTION,
            "${mGoodsCode.valueOrEmpty()}_关闭",
            mViewModel.monitorCode, true
        )
    }

    /**
     * Sets up the list before initData refreshes the adapter.
     */
    override fun initView() {
        super.initView()
        mContentBinding.rvDiscountList.apply {
            // Keeps no pooled views for view type 1, so each one is created fresh instead of
            // reused.
            recycledViewPool.setMaxRecycledViews(1, 0)
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            adapter = mItemAdapter
        }
        // The footer shows the rule's desc on its own, apart from the key-1 row.
        renderFooterData(mDeliveryPriceRule?.desc)
    }

    /**
     * Rebuilds the rows from the fields set by setData, so setData must be called before this
     * runs.
     */
    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
            }
        }
        // Clearing first stops a second run from adding the same rows twice.
        mAdapterData.clear()
        if (
            mDeliveryPriceRule?.deliveryPrice != null &&
            mDeliveryPriceRule?.deliveryPriceDetail?.isNotEmpty() == true
        ) {
            // The delivery row is added only when both a price and a non-empty detail list exist.
            mAdapterData.add(1 to mDeliveryPriceRule)
        }
        // An item with a null list becomes a key-2 row. An item with a list can give both a key-3
        // and a key-4 row. Each row gets its own copy, so the two rows do not share one item
        // object.
        mLayer?.list?.forEach {
            if (it.list == null) {
                mAdapterData.add(2 to it)
            } else {
                // An item whose list has neither gifts nor selectable gifts adds no row at all.
                if (it.list?.gifts?.isNotEmpty() == true) {
                    mAdapterData.add(3 to it.copy())
                }
                if (it.list?.giftsSelectable?.isNotEmpty() == true) {
                    mAdapterData.add(4 to it.copy())
                }
            }
        }
        // Both calls start async requests and return at once. The refresh below shows only the
        // local rows, and the coupon rows appear when getCoupon's callbacks refresh again.
        getLedouNumber()
        getCoupon()
        // The rows were appended by kind, so this sort only changes the order when a later call
        // has added rows out of order.
        if (mAdapterData.size > 1) {
            mAdapterData.sortWith(compareBy<Pair<Int, Any?>> { it.first })
        }
        mItemAdapter.refresh(mAdapterData)
    }

    /**
     * Only stores the values. The list changes when initData runs or when refreshDescArea is
     * called.
     */
    fun setData(
        deliveryPriceRule: GDRADeliveryPriceRule?,
        layer: GoodsPromotionCouponLayer?,
        categoryCode: String?,
        faId: String?,
        goodsCode: String?
    ) {
        mDeliveryPriceRule = deliveryPriceRule
        mLayer = layer
        mCategoryCode = categoryCode
        mFaId = faId
        mGoodsCode = goodsCode
    }

    /**
     * If any of the three ids is missing, no request is made and neither coupon rows nor a retry
     * row appear.
     */
    private fun getCoupon() {
        if (mCategoryCode.isNullOrEmpty() || mFaId.isNullOrEmpty() || mGoodsCode.isNullOrEmpty()) {
            return
        }
        // The first block runs the request, the second sorts and refreshes the list, and the third
        // logs and turns a failure into the retry row.
        launchRequest({
            val res = GoodsDetailRepository.instance.getCouponList(
                mCategoryCode.valueOrEmpty(), mFaId.valueOrEmpty(), mGoodsCode.valueOrEmpty(),
                mLoginName
            )
            // The data is merged on the main thread because mAdapterData is the same list the
            // adapter is given.
            withContext(Dispatchers.Main) {
                if (res.success != true) {
                    handleCouponData(false)
                } else {
                    handleCouponData(true, res.t)
                }
            }
        }, {
            // The merge may append rows with keys 5, 6 or 7 at the end, and this sort moves them
            // back into place.
            if (mAdapterData.size > 1) {
                mAdapterData.sortWith(compareBy<Pair<Int, Any?>> { it.first })
            }
            mItemAdapter.refresh(mAdapterData)
        }, { e ->
            Logger.error(TAG, "getCoupon fail, ${e.errorMessage}")
            withContext(Dispatchers.Main) {
                handleCouponData(false)
            }
        })
    }

    private fun handleCouponData(success: Boolean, data: DiscountCouponData? = null) {
        // 移除已存在的项目
        mAdapterData.removeAll { it.first == 7 }
        // The old retry row is always removed first, so at most one exists. On failure, the coupon
        // rows are dropped too: for example, keys [1,2,5,6] become [1,2,7].
        if (!success) {
            // 重试
            mAdapterData.removeAll { it.first == 5 || it.first == 6 }
            mAdapterData.add(7 to "")
            return
        }
        // 乐豆券新增的
        val ledouData = 5 to data?.virtualCoinSalesCouponTemplateWithHasCouponList
            ?.let { if (it.isEmpty()) null else it }
        // The ledou row is replaced in place, removed when the new list is null or empty, or
        // appended when it did not exist yet. An empty list counts as no data.
        val ledouIndex = mAdapterData.indexOfFirst { it.first == 5 }
        if (ledouIndex != -1) {
            // 再次获取优惠券时，存在就覆盖，不存在就移除
            if (ledouData.second == null) {
                mAdapterData.removeAt(ledouIndex)
            } else {
                mAdapterData[ledouIndex] = ledouData
            }
        } else if (ledouData.second != null) {
            mAdapterData.add(ledouData)
        }
        // Same replace, remove or append rule as for key 5, applied to the sales coupon list.
        val couponData = 6 to data?.salesCouponTemplateWithHasCouponList
            ?.let { if (it.isEmpty()) null else it }
        val couponIndex = mAdapterData.indexOfFirst { it.first == 6 }
        if (couponIndex != -1) {
            // 再次获取优惠券时，存在就覆盖，不存在就移除
            if (couponData.second == null) {
                mAdapterData.removeAt(couponIndex)
            } else {
                mAdapterData[couponIndex] = couponData
            }
        } else if (couponData.second != null) {
            mAdapterData.add(couponData)
        }
    }

    /**
     * Skipped when logged out, so the balance then stays at its last value, starting at 0.
     */
    private fun getLedouNumber() {
        if (!LoginUtils.isLogined(context)) return
        launch(onRequest = {
            val res = GoodsDetailRepository.instance.queryLedouNumber()
            if (res.message == "success") {
                // Success is judged by the message text, and a null amount is stored as 0.
                mLedouNumber = res.ledouUserAmount ?: 0
            } else {
                Logger.error(TAG, "queryLedouNumber fail: ${res.message}")
            }
        })
    }

    /**
     * Nothing happens without a coupon id and goods code. The non-null assertion below relies on
     * this check.
     */
    private fun bindCoupon(couponId: String?) {
        if (couponId.isNullOrEmpty() || mGoodsCode.isNullOrEmpty()) {
            return
        }
        launch(onRequest = {
            val res = GoodsDetailRepository.instance.bindCoupon(
                AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", ""),
                couponId,
                mGoodsCode!!,
                monitorCode = mViewModel.monitorCode.valueOrEmpty()
            )
            if (res.success == true) {
                // After a successful bind, the coupon list is fetched again so the row shows the
                // coupon as held.
                getCoupon()
                AppContext.showToast(binding.root, "领取成功", Gravity.CENTER)
            } else {
                AppContext.showToast(binding.root, res.resultMsg, Gravity.CENTER)
            }
        }, onError = { _, e ->
            AppContext.showToast(binding.root, e.errorMessage, Gravity.CENTER)
        })
    }

    /**
     * Creates the dialog at most once and needs a context to do so. Each call then pushes the
     * current template, balance and tracking map and shows it.
     */
    private fun showLedouConfirmDialog(entity: DiscountCouponTemplate?) {
        if (mLedouConfirmDialog == null && context != null) {
            mLedouConfirmDialog = DiscountLedouConfirmDialog(requireContext(), { res ->
                val success = res.getBoolean("success")
                Logger.debug(TAG, "DiscountLedouConfirmDialog, confirmResult: $success")
                if (!success) {
                    AppContext.showToast(
                        binding.root,
                        res.getString("resultMsg", "兑换优惠券异常"),
                        Gravity.CENTER
                    )
                } else {
                    // 刷新商品详情价格
                    mGoodsCode?.let { mViewModel.dispatchEventIn(GoodsEvent.RefreshGoodsPriceEvent(it)) }
                    // After an exchange, both the balance and the coupon list are fetched again,
                    // because both have changed.
                    getLedouNumber()
                    getCoupon()
                    AppContext.showToast(binding.root, "兑换成功，快去购买商品吧～", Gravity.CENTER)
                }
            }, monitorCode = mViewModel.monitorCode.valueOrEmpty())
        }
        // If the dialog could not be created because there was no context, both calls are skipped
        // by the safe call.
        mLedouConfirmDialog?.setData(
            entity,
            mLedouNumber,
            mGoodsCode,
            GoodsDetailDialogManager.getInstance(activity)
                ?.getShenCeTrackMapForOtherDialog(goodsId = mGoodsCode.valueOrEmpty())
        )
        mLedouConfirmDialog?.show()
    }

    /**
     * A null rule is ignored. Otherwise it replaces the key-1 row, or appends one without the
     * price and detail check that initData uses, and updates the footer.
     */
    fun refreshDescArea(newData: GDRADeliveryPriceRule?) {
        if (newData == null) return
        mDeliveryPriceRule = newData
        val deliveryData = 1 to mDeliveryPriceRule
        // find only tests whether a key-1 row exists, and indexOfFirst gets its position for the
        // replacement.
        mAdapterData.find { it.first == 1 }?.let {
            mAdapterData[mAdapterData.indexOfFirst { it.first == 1 }] = deliveryData
        } ?: mAdapterData.add(deliveryData)
        renderFooterData(mDeliveryPriceRule?.desc)
        if (mAdapterData.size > 1) {
            mAdapterData.sortWith(compareBy<Pair<Int, Any?>> { it.first })
        }
        mItemAdapter.refresh(mAdapterData)
    }

    /**
     * A null desc hides the footer. Otherwise it shows the title and a rule link that tracks the
     * tap and asks the view model for rules dialog 3.
     */
    private fun renderFooterData(entity: GDRADesc?) {
        if (entity == null) {
            mContentBinding.clDiscountFooter.visibility = View.GONE
        } else {
            mContentBinding.clDiscountFooter.visibility = View.VISIBLE
            mContentBinding.tvDiscountFooterDesc.text = entity.title
            mContentBinding.tvDiscountFooterRule.text = entity.linkName
            // The listener is set again on each render and captures nothing from entity, so
            // repeated calls do not stack up handlers.
            mContentBinding.tvDiscountFooterRule.setOnClickListener() {
                GoodsDetailDialogManager.getInstance(activity)
                    ?.getShenCeTrackMapForOtherDialog(goodsId = mGoodsCode.valueOrEmpty())
                    ?.apply {
                        this["layer_name"] = "优惠弹层"
                        this["element_title"] = "查看规则"
                        ShenCeHelper.track("app_ItemAssemblyClick", this)
                    }
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectGoodsDiscountDialog",
                    EventType.COLLECTION,
                    "${mGoodsCode.valueOrEmpty()}_查看规则",
                    mViewModel.monitorCode, true
                )
                mViewModel.dispatchEventIn(
                    GoodsEvent.ShowRulesDialogEvent(
                        3
                    )
                )
            }
        }
    }

    /**
     * Called after a selectable gift changes. It does nothing when there is no key-4 row.
     */
    fun handleSelectOpGoods(gift: LayerItemGift?) {
        val index = mAdapterData.indexOfFirst { it.first == 4 }
        if (index == -1) return
        // The label ends with the checked or unchecked wording, based on the gift's isChoose state
        // at the time of the call.
        val element =
            "选赠_${gift?.name.valueOrEmpty()}_${gift?.gcode.valueOrEmpty()}_${if (gift?.isChoose == true) "勾选" else "反选"}"
        GoodsDetailDialogManager.getInstance(activity)
            ?.getShenCeTrackMapForOtherDialog(goodsId = mGoodsCode.valueOrEmpty())
            ?.apply {
                this["layer_name"] = "优惠弹层"
                this["element_title"] = element
                ShenCeHelper.track("app_ItemAssemblyClick", this)
            }
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsDiscountDialog",
            EventType.COLLECTION,
            "${mGoodsCode.valueOrEmpty()}_${element}",
            mViewModel.monitorCode, true
        )
        // 只更新item页面
        mItemAdapter.notifyItemChange(mAdapterData[index], index)
    }

    /**
     * The dialog takes 90% of the available height.
     */
    override fun getDialogHeightPercent(): Float {
        return 0.9f
    }
}
