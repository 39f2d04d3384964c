/*
 * Picks one of three address child views for the settlement page from the order data, and hosts it
 * in this FrameLayout. refreshChildView reads the default warehouse type of the first vendor's
 * first sorted item. setAddressType then creates the matching child if needed, shows it and hides
 * the others, and the data is forwarded to that child. Children receive a proxy callback that
 * forwards to the real callback, with this layout as parent; they report the chosen consignee
 * through synAddressObj, which sets a change flag that isAddressChange reads. A wait flag set by
 * dataErrorShowDoorTooFarDialog makes processAddressChangeLogic check an OMO address through the
 * hidden flash-delivery child.
 */
package com.lenovo.club.app.page.mall.settlement.address

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.lenovo.club.app.page.mall.settlement.Params
import com.lenovo.club.app.page.mall.settlement.SettlementDeliveryAddressLayout
import com.lenovo.club.app.page.mall.settlement.SettlementDeliveryAddressLayout2
import com.lenovo.club.app.page.mall.settlement.SettlementHorizontalSampleTabView
import com.lenovo.club.app.page.mall.settlement.SettlementLightningDeliveryAddressLayout
import com.lenovo.club.app.page.mall.settlement.SettlementViewCallBack
import com.lenovo.club.app.page.mall.settlement.SettlementViewInterface
import com.lenovo.club.app.page.mall.settlement.TabData
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.mall.beans.settlement.Consignee
import com.lenovo.club.mall.beans.settlement.DeliverGoodsType
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder

/**
 * 结算地址组件
 */
class SettleCommonAddressLayout : FrameLayout, SettlementViewInterface, SettlementHorizontalSampleTabView.OnTabSelectListener, AddressLogicHelper {

    /**
     * The child views are created lazily by setAddressType, and the lightning one also by
     * dataErrorShowDoorTooFarDialog; once added they stay attached and only their visibility
     * changes.
     */
    private var mNormalAddressView: SettlementDeliveryAddressLayout? = null
    private var mLightningAddressView: SettlementLightningDeliveryAddressLayout? = null
    private var mOmoForDoorPickUpBySelfAddressView: SettlementDeliveryAddressLayout2? = null

    private var mData: NewSettlementOrder? = null
    private var mTag: Int = 0

    /**
     * Stays -1 until the first refresh with non-null data, so onError and the address-change flow
     * do nothing child-specific before then.
     */
    private var mAddressType = -1
    private var convertConditionWait: Boolean = false //当前是否是OMO配送等待，等待转为急智达的OMO配送

    /**
     * Null until setCallBack; until then every proxy call is a no-op and getParams returns null.
     */
    private var mRealCallback: SettlementViewCallBack? = null
    /**
     * Written only by synAddressObj; mIsAddressChange is set there and cleared only by
     * isAddressChange(true).
     */
    private var mConsignee: Consignee? = null
    private var mConsigneeObjFrom = -1
    private var mIsAddressChange = false//地址是否改变
    /**
     * Captured by dataErrorShowDoorTooFarDialog when the wait is armed, which only happens with
     * omoType 2, and replayed as omoType once the waited address is accepted.
     */
    private var mConditionWaitType = -1

    //结算数据对象代理类，转发给真实回调
    private var mProxyCallBack = object : SettlementViewCallBack {
        // Each method reads mRealCallback at call time, so children created before setCallBack
        // still reach the real callback once it is set.
        override fun refreshOrderInfo(key: String, value: Any?) {
            mRealCallback?.refreshOrderInfo(key, value);
        }

        override fun saveOrderInfo(key: String, value: Any?) {
            mRealCallback?.saveOrderInfo(key, value);
        }

        override fun getParams(): Params? {
            return mRealCallback?.getParams();
        }

        override fun showWaitLoading() {
            mRealCallback?.showWaitLoading();
        }

        override fun hideWaitLoading() {
            mRealCallback?.hideWaitLoading();
        }

        override fun setSettlementMainType(mainType: Int) {
            mRealCallback?.setSettlementMainType(mainType);
        }

        override fun finishActivity() {
            mRealCallback?.finishActivity();
        }
    }

    /**
     * Values stored in mAddressType; -1 there means no child chosen yet.
     */
    companion object {
        const val ADDRESS_TYPE_NORMAL = 0
        const val ADDRESS_TYPE_OMO_FOR_DOOR_PICK_UP_BY_SELF = 1
        const val ADDRESS_TYPE_FLASH_DELIVERY = 2
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {

    }

    /**
     * Null data hides the whole layout but keeps the current type and children. Otherwise the
     * child is re-chosen and refreshed with the same data and tag.
     */
    override fun refreshChildView(data: NewSettlementOrder?, tag: Int) {
        // The reset comes before the null check, so even a refresh that hides the layout cancels a
        // pending OMO-to-flash wait.
        convertConditionWait = false//进来就重置
        if (data == null) {
            visibility = View.GONE
            return
        }

        mData = data
        mTag = tag
        visibility = View.VISIBLE

        // parseData always returns one of the three constants, so setAddressType always accepts
        // it.
        val needCreateAddressType = parseData(data)
        setAddressType(needCreateAddressType)

        when (mAddressType) {
            ADDRESS_TYPE_NORMAL -> mNormalAddressView?.refreshChildView(data, tag)
            ADDRESS_TYPE_OMO_FOR_DOOR_PICK_UP_BY_SELF -> mOmoForDoorPickUpBySelfAddressView?.refreshChildView(data, tag)
            ADDRESS_TYPE_FLASH_DELIVERY -> mLightningAddressView?.refreshChildView(data, tag)
            else -> visibility = View.GONE
        }
    }

    /**
     * 刷新消费者地址
     *
     * @param consignee 消费者地址对象
     */
    private fun refreshConsigneeView(consignee: Consignee?) {
        //只处理急智达的地址渲染
        if (mAddressType == ADDRESS_TYPE_FLASH_DELIVERY) {
            mLightningAddressView?.refreshConsigneeView(consignee)
        }
    }

    /**
     * Only vendors[0] and its sorted[0] are examined; a null or empty list at any level gives
     * NORMAL.
     */
    private fun parseData(data: NewSettlementOrder?): Int {
        val vendorsList = data?.orderInfo?.checkOutCart?.vendors
        //默认普通地址
        var needCreateAddressType = ADDRESS_TYPE_NORMAL
        //omo配送需要根据条件创建地址
        if (vendorsList != null && vendorsList.isNotEmpty()) {
            val sortedList = vendorsList[0]?.sorted
            if (sortedList != null && sortedList.isNotEmpty()) {
                val item = sortedList[0]?.item
                if (item != null) {

                    //如果是急智达配送或者OMO到家/到店自提 创建不同的view，否则创建普通的地址view
                    var canUseWarehouseList = item.canUseWareHouses
                    if (canUseWarehouseList != null) {
                        canUseWarehouseList = canUseWarehouseList.filterNotNull()
                        var type: DeliverGoodsType? = null
                        for (deliverGoodsType in canUseWarehouseList) {
                            // The first non-null entry that is default and of type "6" or "7"
                            // wins. For [{type "7", isdefault 0}, {type "6", isdefault 1}] the
                            // result is FLASH_DELIVERY; a default of any other type is skipped.
                            if (deliverGoodsType.isdefault == 1 && (deliverGoodsType.type == "6" || deliverGoodsType.type == "7")) {
                                //type = 6 急智达配送 7 Omo配送（到家/到店自提）
                                type = deliverGoodsType
                                break
                            }
                        }

                        if (type != null) {
                            if (type.type == "6") {
                                //急智达配送
                                needCreateAddressType = ADDRESS_TYPE_FLASH_DELIVERY
                            } else if (type.type == "7") {
                                //到家/到店自提
                                needCreateAddressType = ADDRESS_TYPE_OMO_FOR_DOOR_PICK_UP_BY_SELF
                            }
                        }
                    }
                }
            }
        }

        return needCreateAddressType
    }

    override fun setCallBack(callback: SettlementViewCallBack) {
        this.mRealCallback = callback
    }

    /**
     * Errors go only to the active child; with mAddressType -1 they are dropped.
     */
    override fun onError(key: String, value: String?) {
        when (mAddressType) {
            ADDRESS_TYPE_NORMAL -> mNormalAddressView?.onError(key, value)
            ADDRESS_TYPE_OMO_FOR_DOOR_PICK_UP_BY_SELF -> mOmoForDoorPickUpBySelfAddressView?.onError(key, value)
            ADDRESS_TYPE_FLASH_DELIVERY -> mLightningAddressView?.onError(key, value)
            else -> {
            }
        }
    }

    /**
     * Returns -1 before the first refresh with non-null data.
     */
    fun getAddressType(): Int {
        return mAddressType
    }

    /**
     * Values other than the three constants are ignored. If the type is unchanged it returns
     * early, so no child is recreated and no visibility is touched.
     */
    private fun setAddressType(createAddressType: Int) {
        if (createAddressType != ADDRESS_TYPE_NORMAL
                && createAddressType != ADDRESS_TYPE_OMO_FOR_DOOR_PICK_UP_BY_SELF
                && createAddressType != ADDRESS_TYPE_FLASH_DELIVERY) {
            return
        }

        if (mAddressType == createAddressType) {
            return
        }

        mAddressType = createAddressType

        when (mAddressType) {
            // A new child gets the proxy callback, this layout as parent callback and, except for
            // the OMO view, type "SH" before it is added. Afterwards exactly the target child is
            // visible.
            ADDRESS_TYPE_NORMAL -> {
                if (mNormalAddressView == null) {
                    mNormalAddressView = SettlementDeliveryAddressLayout(context)
                    mNormalAddressView?.setCallBack(mProxyCallBack)
                    mNormalAddressView?.setParentCallBack(this)
                    mNormalAddressView?.setType("SH")

                    addView(mNormalAddressView)
                }

                mNormalAddressView?.visibility = View.VISIBLE
                mLightningAddressView?.visibility = View.GONE
                mOmoForDoorPickUpBySelfAddressView?.visibility = View.GONE
            }
            ADDRESS_TYPE_OMO_FOR_DOOR_PICK_UP_BY_SELF -> {
                if (mOmoForDoorPickUpBySelfAddressView == null) {
                    mOmoForDoorPickUpBySelfAddressView = SettlementDeliveryAddressLayout2(context)
                    mOmoForDoorPickUpBySelfAddressView?.setCallBack(mProxyCallBack)
                    mOmoForDoorPickUpBySelfAddressView?.setParentCallBack(this)

                    addView(mOmoForDoorPickUpBySelfAddressView)
                }

                mNormalAddressView?.visibility = View.GONE
                mLightningAddressView?.visibility = View.GONE
                mOmoForDoorPickUpBySelfAddressView?.visibility = View.VISIBLE
            }
            ADDRESS_TYPE_FLASH_DELIVERY -> {
                if (mLightningAddressView == null) {
                    mLightningAddressView = SettlementLightningDeliveryAddressLayout(context)
                    mLightningAddressView?.setCallBack(mProxyCallBack)
                    mLightningAddressView?.setParentCallBack(this)
                    mLightningAddressView?.setType("SH")

                    addView(mLightningAddressView)
                }

                mNormalAddressView?.visibility = View.GONE
                mLightningAddressView?.visibility = View.VISIBLE
                mOmoForDoorPickUpBySelfAddressView?.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    /**
     * tab选中事件
     *
     * @param position          当前点选的数据位置
     * @param targetTabData     点选的数据
     * @param currentTabData    当前选中的数据
     */
    override fun onTabSelect(position: Int, targetTabData: TabData, currentTabData: TabData?, v: View) {
        // For "6" and "7" the view is not switched here; the real callback is asked to refresh the
        // order with omoType 2 or 1, so the layout changes only through a later refreshChildView.
        // Any other tab switches to the normal view at once without a refresh.
        val targetType = targetTabData.type
        if (targetType == "6") {
            //急智达配送
            updateOrderOmoType(2)
        } else {
            if (targetType == "7") {
                //到家/到店自提
                updateOrderOmoType(1)
            } else {
                //其他情况还原为普通地址
                setAddressType(ADDRESS_TYPE_NORMAL)
            }
        }
    }

    /**
     * Only 1 and 2 are forwarded; any other value is ignored.
     */
    private fun updateOrderOmoType(type: Int) {
        when (type) {
            1 -> mRealCallback?.refreshOrderInfo("omoType", 1)
            2 -> mRealCallback?.refreshOrderInfo("omoType", 2)
            else -> {
            }
        }
    }

    /**
     * A null address is logged and the interceptor is never called, so the caller's flow stops
     * there.
     */
    fun processAddressChangeLogic(address: Consignee?, mainGoodsCode: String?, interceptor: Interceptor?) {
        var mainGoodsCode = mainGoodsCode
        if (address == null) {
            Logger.warn("SettleCommonAddressLayout", "processAddressChangeLogic consignee is null")
            return
        }
        when (mAddressType) {
            ADDRESS_TYPE_NORMAL -> mNormalAddressView?.processAddressChangeLogic(interceptor)
            ADDRESS_TYPE_OMO_FOR_DOOR_PICK_UP_BY_SELF -> {
                // The child's own main goods code, when present, replaces the argument.
                if (mOmoForDoorPickUpBySelfAddressView != null && mOmoForDoorPickUpBySelfAddressView?.getMainGoodsCode() != null) {
                    mainGoodsCode = mOmoForDoorPickUpBySelfAddressView?.getMainGoodsCode()
                }

                //如果是转到急智达的OMO配送等待状态，直接调用该方法返回消费者地址结果
                if (convertConditionWait && mLightningAddressView != null) {
                    val finalMainGoodsCode = mainGoodsCode;
                    mLightningAddressView?.processAddressChangeLogic(false, address, mainGoodsCode, object : Interceptor {
                        // The wait is cleared on both outcomes. On success the consignee id is
                        // saved ("" if null) and the order is refreshed with the captured omoType.
                        override fun goNextStep(isGoNext: Boolean) {
                            //不管能不能到达，修改状态
                            convertConditionWait = false

                            //可以到达
                            if (isGoNext) {
                                //重置消费者对象
                                mRealCallback?.saveOrderInfo("consigneeId", address.id ?: "");
                                mRealCallback?.refreshOrderInfo("omoType", mConditionWaitType);
                            }
                        }

                        // Re-arms the wait, and returns true only when the captured main goods
                        // code is non-empty.
                        override fun showDoorTooFarDialog(): Boolean {
                            //外层显示
                            convertConditionWait = true
                            return !finalMainGoodsCode.isNullOrEmpty()
                        }
                    })
                } else {
                    // With no wait pending, OMO addresses proceed without any check.
                    interceptor?.goNextStep(true)
                }
            }
            ADDRESS_TYPE_FLASH_DELIVERY -> {
                //地址需要补全时直接进入下一步
                if (address.isNeedComplete) {
                    interceptor?.goNextStep(true);
                    return
                }

                if (mLightningAddressView != null && mLightningAddressView?.getMainGoodsCode() != null) {
                    mainGoodsCode = mLightningAddressView?.getMainGoodsCode()
                }

                mLightningAddressView?.processAddressChangeLogic(false, address, mainGoodsCode, interceptor)
            }
            else -> interceptor?.goNextStep(true)
        }
    }

    /**
     * Null until the first synAddressObj.
     */
    override val parentAddressObj: Consignee?
        get() = this.mConsignee

    /**
     * The first sync never sets the flag because there is nothing to compare. Old id "A" and new
     * id "B" set it; equal ids, including two nulls, leave it as it is. Once set, it stays set
     * until isAddressChange(true).
     */
    override fun synAddressObj(consignee: Consignee, fromType: Int) {
        val oldAddressConsignee = this.mConsignee
        this.mConsignee = consignee
        mConsigneeObjFrom = fromType

        //与原始对象比较
        if (oldAddressConsignee != null) {
            if (!TextUtils.equals(consignee.id, oldAddressConsignee.id)) {
                mIsAddressChange = true
            }
        }
    }

    /**
     * 门店/自提单异常提示
     */
    fun dataErrorShowDoorTooFarDialog() {

        //只处理OMO到家/到店自提和急智达地址
        if (mAddressType != ADDRESS_TYPE_OMO_FOR_DOOR_PICK_UP_BY_SELF && mAddressType != ADDRESS_TYPE_FLASH_DELIVERY) {
            return
        }

        //读取临时保存的omoType
        val params = mRealCallback?.getParams()
        // The temporary omoType is used only when the params' tempKey is "omoType"; otherwise type
        // stays 0.
        var type = 0
        if (params != null && TextUtils.equals(params.getString("tempKey"), "omoType")) {
            type = params.getInt("tempValue")
        }
        //外层显示
        convertConditionWait = (mAddressType == ADDRESS_TYPE_OMO_FOR_DOOR_PICK_UP_BY_SELF && type == 2)
        // Armed only when the OMO view is active and the temporary omoType is 2. With the flash
        // view active, or any other type, the wait is cleared.
        if (convertConditionWait) {
            mConditionWaitType = type
        }

        //创建隐藏的急智达地址组件并显示提示框
        if (mLightningAddressView == null) {
            // The lightning child is created hidden and mAddressType is not changed, so it can
            // show its dialog while the OMO view stays visible. A later switch to FLASH_DELIVERY
            // reuses this instance.
            mLightningAddressView = SettlementLightningDeliveryAddressLayout(context)
            mLightningAddressView?.setCallBack(mProxyCallBack)
            mLightningAddressView?.setParentCallBack(this)
            mLightningAddressView?.setType("SH")

            addView(mLightningAddressView)
            mLightningAddressView?.visibility = View.GONE
        }
        mLightningAddressView?.showDoorTooFarDialog()
    }

    /**
     * The value is read before it is cleared, so isAddressChange(true) reports a change once and
     * then resets; false only peeks.
     */
    override fun isAddressChange(isClean: Boolean): Boolean {
        val isChange = mIsAddressChange;
        if (isClean) {
            mIsAddressChange = false
        }
        return isChange
    }

    /**
     * goNextStep(true) lets the caller's flow continue. In this layout, showDoorTooFarDialog
     * re-arms the wait and answers true only when a main goods code is known.
     */
    interface Interceptor{
        fun goNextStep(isGoNext: Boolean )
        fun showDoorTooFarDialog(): Boolean
    }
}
