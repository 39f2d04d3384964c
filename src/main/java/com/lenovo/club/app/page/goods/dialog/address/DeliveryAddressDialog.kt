/*
 * Shows a delivery-address picker for a goods detail page and reports the chosen address back to
 * the shared activity view model. setData seeds the service type, the preselected address and the
 * location codes, and it must be called before the dialog shows. initData then loads the user's
 * address data. When that load completes, requestUserAddressList adds the delivery-method row and
 * changeServiceType builds the address-list row for the current type. Two selections are kept side
 * by side, one per service type; item clicks update them and onConfirm dispatches the one matching
 * the current type. Types 3 and 4 are not kept here: they hand off to a store dialog and dismiss
 * this one.
 */
package com.lenovo.club.app.page.goods.dialog.address

import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseSimpleCloseDialog
import com.lenovo.club.app.databinding.DialogDeliveryAddressBinding
import com.lenovo.club.app.page.goods.GoodsDetailViewModel
import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.page.goods.dialog.address.adapter.DeliveryAddressAdapter
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.GoodsAddress
import com.lenovo.club.app.service.goods.model.UserAddressV2Result
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.service.mall.model.XiaoshidaAddAddressData
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.valueOrEmpty
import kotlinx.coroutines.launch

class DeliveryAddressDialog : BaseSimpleCloseDialog<DialogDeliveryAddressBinding>() {

    /**
     * Response result of the last successful load; null until then, so every reader goes through
     * safe calls and falls back to resource strings.
     */
    private var mData: UserAddressV2Result.Result? = null
    private var mCommonAddr: Consignee? = null // 普通快递
    private var mXiaoshidaAddr: Consignee? = null // 小时达
    private var mSelectAddressDialog: SelectAddressDialog? = null
    private var mChooseNewAddrDialog: ChooseNewAddrDialog? = null
    /**
     * Only 1 or 2 are stored here, by setData and by changeServiceType; changeServiceType handles
     * 3 and 4 without ever assigning them.
     */
    private var mCurrentItemType = 1 // 当前选中的配送方式，1：标准快递，2：小时达，默认标准快递
    private var mGoodsCode: String? = null
    private var mLecooCode: String? = null
    private var mLongitude: String? = null
    private var mLatitude: String? = null
    /**
     * Scoped to the host activity, so events dispatched here reach the goods detail page that owns
     * the same view model.
     */
    internal val mViewModel: GoodsDetailViewModel by activityViewModels()
    /**
     * Read once in initView and passed to the address request as isSelectedNotSupportLecco.
     */
    private var isSelectedNotSupportLecoo = false // 标识选中的地址是否有商品不支持小时达

    override fun getContentViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogDeliveryAddressBinding {
        // attachToParent is true, so the inflated layout is added to container as part of
        // inflation.
        return DialogDeliveryAddressBinding.inflate(inflater, container, true)
    }

    override fun getTitleViewAttr(): TitleViewAttr {
        return TitleViewAttr(
            titleStr = resources.getString(R.string.send_to),
            titleStartMargin = resources.getDimensionPixelOffset(R.dimen.space_20)
        )
    }

    override fun getContentTopMargin(): Int {
        return resources.getDimensionPixelSize(R.dimen.space_10)
    }

    /**
     * Records the close action in both ShenCe and ClubMonitor with the goods code and the "关闭"
     * label.
     */
    override fun onTouchOutSide() {
        super.onTouchOutSide()
        GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
            goodsId = mGoodsCode.valueOrEmpty()
        )?.apply {
            put("layer_name", "地址弹层")
            put("element_title", "关闭")
            ShenCeHelper.track("app_ItemAssemblyClick", this)
        }
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsDeliveryAddress",
            EventType.COLLECTION,
            "${mGoodsCode.valueOrEmpty()}_关闭",
            mViewModel.monitorCode,
            true
        )
    }

    override fun onCloseClick() {
        super.onCloseClick()
        // Delegating to onTouchOutSide gives the close button the same tracking, and it also runs
        // super.onTouchOutSide after super.onCloseClick.
        onTouchOutSide()
    }

    override fun getDialogHeightPercent(): Float {
        return 0.8f
    }

    /**
     * Adapter rows keyed by Pair.first: 1 is the delivery-method row, whose value is a map of the
     * method data and the current type; 2 is the address-list row. Cleared on each reload and
     * patched in place by changeServiceType.
     */
    private val mAdapterData = arrayListOf<Pair<Int, Any>>()
    /**
     * The first callback stores a clicked address; the second switches service type through
     * changeServiceType with fromClick left true, so the switch is tracked.
     */
    private val mAdapter by lazy {
        DeliveryAddressAdapter(
            ::clickAddressItem
        ) { changeServiceType(it) }
    }

    override fun initView() {
        super.initView()
        isSelectedNotSupportLecoo = mViewModel.isNeedHideHourlyDelivery()
        // mData is still null at this point, so the subtitle starts hidden; it is evaluated again
        // once the request completes.
        checkShowRuleEntry()

        mContentBinding.btnSelectOther.text = getBottomBtnText()
        mContentBinding.btnSelectOther.setOnClickListener {
            showSelectAddressDialog()
        }
        // 配送方式列表
        mContentBinding.rvAddressContent.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            setRecycledViewPool(null)
        }
        mContentBinding.btnConfirm.setOnClickListener(::onConfirm)
    }

    /**
     * A failed result is ignored entirely. On success the optional message is toasted, the
     * new-address dialog and any dialog tagged "DeleteAddressDialog" are dismissed, and the list
     * is reloaded with resultData's addressId as the address to reselect.
     */
    internal fun handleDeleteAddressOnXiaoshida(success: Boolean, resultData: XiaoshidaAddAddressData?) {
        if (!success) return
        resultData?.msg?.takeIf { it.isNotEmpty() }?.let {
            AppContext.showToast(binding.root, it, 17)
        }
        activity?.supportFragmentManager?.let { fragmentManager ->
            mChooseNewAddrDialog?.dismiss()
            (fragmentManager.findFragmentByTag("DeleteAddressDialog") as? DialogFragment)?.dismiss()
        }
        // reset runs even though the dialog was just dismissed, so it starts fresh the next time
        // it is shown.
        mChooseNewAddrDialog?.reset()
        requestUserAddressList(restoreToSelectAddressId = resultData?.addressId.valueOrEmpty())
    }


    override fun initData() {
        super.initData()
        // 只在屏幕创建及以上监听，onDestroy时停止监听
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeDeliveryAddressState(this@DeliveryAddressDialog)
            }
        }
        requestUserAddressList()
    }

    /**
     * Only one address is seeded: currentType 2 fills the hourly-delivery selection, and any other
     * value fills the standard one. For example, setData(addr, 2, "g1") leaves mCommonAddr null
     * until the first changeServiceType call with fromClick false copies it.
     */
    fun setData(
        address: GoodsAddress,
        currentType: Int,
        goodsCode: String,
        lecooCode: String? = null,
        longitude: String? = null,
        latitude: String? = null
    ) {
        mCurrentItemType = currentType
        if (currentType == 2) {
            mXiaoshidaAddr = address.dispatchAddr
        } else {
            mCommonAddr = address.dispatchAddr
        }
        mGoodsCode = goodsCode
        mLecooCode = lecooCode
        mLongitude = longitude
        mLatitude = latitude
        Logger.debug(TAG,"setData, mXiaoshidaAddr=$mXiaoshidaAddr, mCommonAddr=$mCommonAddr, mCurrentItemType=$mCurrentItemType, mGoodsCode=$mGoodsCode, mLecooCode=$mLecooCode, mLongitude=$mLongitude, mLatitude=$mLatitude")
    }

    private fun showSelectAddressDialog() {
        // The button text doubles as the tracking label, so it is read before either picker opens.
        val buttonText = getBottomBtnText()
        GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
            goodsId = mGoodsCode.valueOrEmpty()
        )?.apply {
            put("layer_name", "地址弹层")
            put("element_title", buttonText)
            ShenCeHelper.track("app_ItemAssemblyClick", this)
        }
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsDeliveryAddress",
            EventType.COLLECTION,
            "${mGoodsCode.valueOrEmpty()}_$buttonText",
            mViewModel.monitorCode,
            true
        )
        // The standard picker is created once and reused. The isAdded checks keep a double tap
        // from showing the same fragment twice.
        if (mCurrentItemType == 1) { // 通用地址选择
            if (mSelectAddressDialog == null) {
                mSelectAddressDialog = SelectAddressDialog().apply {
                    setData(2)
                }
            }
            activity?.supportFragmentManager?.let { fragmentManager ->
                mSelectAddressDialog?.takeIf { !it.isAdded }?.show(fragmentManager, "SelectAddressDialog")
            }
        } else { // 小时达新地址选择
            if (mChooseNewAddrDialog == null) {
                mChooseNewAddrDialog = ChooseNewAddrDialog()
            }
            // The lecoo code is pushed on every open, because the choose dialog instance is reused
            // across opens.
            mChooseNewAddrDialog?.setData(mLecooCode.valueOrEmpty())
            activity?.supportFragmentManager?.let { fragmentManager ->
                mChooseNewAddrDialog?.takeIf { !it.isAdded }?.show(fragmentManager, "ChooseNewAddrDialog")
            }
        }
    }

    /**
     * Stores a copy, so onConfirm setting addressType on the selection leaves the adapter's list
     * item untouched.
     */
    internal fun clickAddressItem(addressItem: Consignee) {
        if (mCurrentItemType == 2) {
            mXiaoshidaAddr = addressItem.copy()
        } else {
            mCommonAddr = addressItem.copy()
        }
    }

    private fun checkShowRuleEntry() {
        // The rule subtitle appears only when some delivery method has type 2; otherwise it is
        // hidden.
        if (mData?.deliveryMethod?.list?.any { it.type == 2 } == true) {
            binding.tvDialogSubtitle.run {
                visibility = View.VISIBLE
                val span = SpannableStringBuilder().apply {
                    append(resources.getString(R.string.actionbar_title_deliver_desc)).append(" ")
                }
                // A single-space string carries the rule icon as an ImageSpan over [0, 1).
                SpannableString(" ").run {
                    setSpan(
                        ImageSpan(
                            context,
                            R.drawable.ic_address_xiaoshida_rule,
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                DynamicDrawableSpan.ALIGN_BASELINE
                            } else {
                                DynamicDrawableSpan.ALIGN_CENTER
                            }
                        ), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    span.append(this)
                }
                text = SpannedString(span)
                setOnClickListener {
                    GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
                        goodsId = mGoodsCode.valueOrEmpty()
                    )?.apply {
                        put("layer_name", "地址弹层")
                        put("element_title", "查看小时达配送说明")
                        ShenCeHelper.track("app_ItemAssemblyClick", this)
                    }
                    ClubMonitor.getMonitorInstance().eventAction(
                        "collectGoodsDeliveryAddress",
                        EventType.COLLECTION,
                        "${mGoodsCode.valueOrEmpty()}_查看小时达配送说明",
                        mViewModel.monitorCode,
                        true
                    )
                    mViewModel.dispatchEventIn(GoodsEvent.ShowRulesDialogEvent(5))
                }
            }
        } else {
            binding.tvDialogSubtitle.visibility = View.GONE
        }
    }

    private fun getBottomBtnText(): String {
        // Text comes from the server's buttonName for the current type first; failing that, type 1
        // uses the resource string and every other type uses the literal.
        return mData?.deliveryMethod?.list?.find { it.type == mCurrentItemType }?.buttonName ?: if (mCurrentItemType == 1) {
            resources.getString(R.string.delivery_address_select_other)
        } else {
            "选择新地址"
        }
    }

    private fun changeServiceType(serviceType: Int, fromClick: Boolean = true, restoreToSelectAddressId: String? = null) {
        when (serviceType) {
            // Store-based types write the view model's location into its consignee (index 0 as
            // longitude, 1 as latitude), then dismiss and return. mCurrentItemType and the adapter
            // are left unchanged.
            3, 4 -> {
                val methodName = if (serviceType == 4) "到店自提" else "门店闪送"
                ClubMonitor.getMonitorInstance().eventAction(
                    "changeDeliveryAddressType",
                    EventType.COLLECTION,
                    "${mGoodsCode.valueOrEmpty()}_可选择配送服务_$methodName",
                    mViewModel.monitorCode,
                    true
                )
                GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
                    goodsId = mGoodsCode.valueOrEmpty()
                )?.apply {
                    put("layer_name", "地址弹层")
                    put("element_title", "可选择配送服务_$methodName")
                    ShenCeHelper.track("app_ItemAssemblyClick", this)
                }
                val consignee = mViewModel.findConsignee()
                val location = mViewModel.findLocation()
                GoodsDetailDialogManager.getInstance(activity)?.showAddressStoreDialog(serviceType,
                    mViewModel.isLocationStoreAddress(),
                    mGoodsCode.valueOrEmpty(),
                    mViewModel.findOMOVid(),
                    consignee.apply {
                        longitude = location?.get(0)?.toString().valueOrEmpty()
                        latitude = location?.get(1)?.toString().valueOrEmpty()
                    })
                dismiss()
                return
            }
            else -> {}
        }
        mCurrentItemType = serviceType
        // A user click only adds tracking. The initial call (fromClick false) fills in missing
        // selections instead.
        if (fromClick) {
            val typeName = mData?.deliveryMethod?.list?.find { it.type == mCurrentItemType }?.typeName ?: resources.getString(R.string.settlement_shipping_method)
            GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
                goodsId = mGoodsCode.valueOrEmpty()
            )?.apply {
                put("layer_name", "地址弹层")
                put("element_title", "可选择配送服务_$typeName")
                ShenCeHelper.track("app_ItemAssemblyClick", this)
            }
            ClubMonitor.getMonitorInstance().eventAction(
                "changeDeliveryAddressType",
                EventType.COLLECTION,
                "${mGoodsCode.valueOrEmpty()}_可选择配送服务_$typeName",
                mViewModel.monitorCode,
                true
            )
        } else {
            // mXiaoshidaAddr优先级大于mCommonAddr
            if (mXiaoshidaAddr == null) {
                // Because of the else-if, mCommonAddr is copied only when an hourly-delivery
                // address already existed at entry, for example one seeded by setData with type 2.
                mXiaoshidaAddr = mData?.lecooAddressList?.list?.find { it.lbsAddr == true }
            } else if (mCommonAddr == null) {
                mCommonAddr = mXiaoshidaAddr?.copy()
            }
        }
        // 适配服务方式对应地址列表
        val targetAddressList = if (mData?.lecooAddressList?.type == mCurrentItemType) {
            mData?.lecooAddressList?.apply addressList@{
                list.toMutableList().apply {
                    list.find {
                        it.lbsAddr == true
                    }?.let {
                        remove(it)
                        add(0, it)
                        this@addressList.list = this
                    }
                }
            }
        } else {
            mData?.addressList
        }
        // 更新适配器数据
        // 更新整个配送方式item
        mAdapterData.indexOfFirst { it.first == 1 }.takeIf { it != -1 }?.let {
            mAdapterData[it] = Pair(1, mapOf(
                "KEY_DELIVERY_METHOD" to mData?.deliveryMethod,
                "KEY_CURRENT_TYPE" to mCurrentItemType
            ))
        }
        // 更新地址列表item
        mAdapterData.indexOfFirst { it.first == 2 }.takeIf { it != -1 }?.let {
            if (targetAddressList?.list?.isNotEmpty() == true) {
                mAdapterData[it] = Pair(2, targetAddressList)
            } else {
                mAdapterData.removeAt(it)
            }
        } ?: run {
            (if (targetAddressList?.list?.isNotEmpty() == true) targetAddressList else null)?.let { data ->
                mAdapterData.add(Pair(2, data))
            }
        }
        // With addresses present, confirm runs onConfirm. Selection flags follow
        // restoreToSelectAddressId when given, and otherwise the stored id for the current type.
        if (targetAddressList != null && targetAddressList.list.isNotEmpty()) {
            mContentBinding.btnSelectOther.visibility = View.VISIBLE
            mContentBinding.btnSelectOther.text = getBottomBtnText()
            mContentBinding.btnConfirm.text = resources.getString(R.string.tv_sure)
            mContentBinding.btnConfirm.setOnClickListener(::onConfirm)
            targetAddressList.list.forEach {
                it.select = if (restoreToSelectAddressId.isNullOrEmpty()) {
                    if (mCurrentItemType == 1) {
                        it.id == mCommonAddr?.id.valueOrEmpty()
                    } else {
                        it.id == mXiaoshidaAddr?.id.valueOrEmpty()
                    }
                } else {
                    it.id == restoreToSelectAddressId
                }
            }
            // A restored id that is found switches mCurrentItemType to that list's type and stores
            // a copy of the matching item as the selection.
            if (!restoreToSelectAddressId.isNullOrEmpty()) {
                targetAddressList.list.find { it.id == restoreToSelectAddressId }?.let {
                    mCurrentItemType = targetAddressList.type
                    clickAddressItem(it)
                }
            }
        } else {
            // With no addresses, the confirm button becomes the entry to the address picker and
            // takes its text.
            mContentBinding.btnSelectOther.visibility = View.GONE
            mContentBinding.btnConfirm.text = getBottomBtnText()
            mContentBinding.btnConfirm.setOnClickListener {
                showSelectAddressDialog()
            }
        }
        mAdapter.run {
            refresh(mAdapterData)
        }
    }

    private fun onConfirm(view: View) {
        val selectedAddress = if (mCurrentItemType == 1) {
            mCommonAddr
        } else {
            mXiaoshidaAddr
        }
        val methodName = mData?.deliveryMethod?.list?.find { selectedAddress != null && it.type == selectedAddress.addressType }?.typeName ?: resources.getString(R.string.settlement_shipping_method)
        GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
            goodsId = mGoodsCode.valueOrEmpty()
        )?.apply {
            put("layer_name", "地址弹层")
            put("element_title", "${methodName}_确定")
            ShenCeHelper.track("app_ItemAssemblyClick", this)
        }
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsDeliveryAddress",
            EventType.COLLECTION,
            "${mGoodsCode.valueOrEmpty()}_${methodName}_确定",
            mViewModel.monitorCode,
            true
        )
        // With nothing selected, only tracking happens and no event is dispatched. The dialog is
        // not dismissed here.
        selectedAddress?.apply {
            addressType = mCurrentItemType
            mViewModel.dispatchEventIn(GoodsEvent.ChangeDeliveryAddressEvent(this))
        }
    }

    private fun requestUserAddressList(restoreToSelectAddressId: String? = null) {
        // Rows are cleared before the request, and onComplete rebuilds them from mData.
        mAdapterData.clear()
        launchRequest(onRequest = {
            val resp = GoodsDetailRepository.getInstance().getUserAddressListAbove100126(
                isSelectedNotSupportLecco = isSelectedNotSupportLecoo,
                lecooCode = mLecooCode,
                longitude = mLongitude,
                latitude = mLatitude,
                isOmo = mViewModel.additional?.detail?.isOmo ?: false,
                gcode = mGoodsCode,
                isSelectedNotSupportOmo = mViewModel.isNeedHideOMO()
            )
            if (resp.status == 0.toString() && resp.result != null) {
                mData = resp.result
            } else {
                showOrHideError(true, resp.message)
            }
        }, onComplete = {
            binding.tvDialogTitle.text = mData?.title ?: resources.getString(R.string.send_to)
            checkShowRuleEntry()
            mData?.deliveryMethod?.apply {
                // The delivery-method row is added first so that changeServiceType's row-2
                // insertion lands after it.
                mAdapterData.add(Pair(1, mapOf(
                    "KEY_DELIVERY_METHOD" to this,
                    "KEY_CURRENT_TYPE" to this@DeliveryAddressDialog.mCurrentItemType
                )))
            }
            changeServiceType(mCurrentItemType, false, restoreToSelectAddressId)
        })
    }

}
