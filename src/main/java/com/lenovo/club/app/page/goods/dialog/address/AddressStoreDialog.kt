/*
 * Shows a store picker for one goods SKU, where the stores are looked up either around a chosen
 * delivery address or around the device's current location. setData stores the InitParam and seeds
 * the consignee for the starting mode. initData then either asks for location permission or
 * fetches the store layer at once. getAddressStoreLayer loads an AddressStoreResult through the
 * repository and then draws the type tabs, the dispatch header, and either the store list or an
 * empty view. Tab taps, address changes (from the nested SettlementAddressDialog or a local
 * broadcast) and location fixes all lead back to that same fetch. Confirm sends a
 * ChangeDeliveryAddressEvent to the activity-scoped view model and an AddressLogic to the
 * listener. setData should be called before the views are built, because initView and initData
 * read what it stores; without it, the defaults apply (address mode, no user-info block).
 */
package com.lenovo.club.app.page.goods.dialog.address

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.location.BDLocation
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.bean.SimpleBackPage
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseSimpleCloseDialog
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.DialogAddressStoreBinding
import com.lenovo.club.app.databinding.ItemStoreInfoCardBinding
import com.lenovo.club.app.databinding.ItemStoreTypeBinding
import com.lenovo.club.app.page.goods.GoodsDetailViewModel
import com.lenovo.club.app.page.goods.GoodsEvent
import com.lenovo.club.app.page.goods.dialog.GoodsDetailDialogManager
import com.lenovo.club.app.page.mall.settlement.SettlementDeliveryAddressLayout2
import com.lenovo.club.app.page.mallweb.util.AMapLocationUtil
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.AddressStoreResult
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.DialogHelp
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.dialog.MapDialog
import com.lenovo.club.app.widget.dialog.PhoneDialog

/**
 * Holds two independent modes in one dialog: address mode and location mode. Each mode keeps its
 * own consignee, so switching tabs back and forth keeps the address picked for the other mode.
 */
class AddressStoreDialog : BaseSimpleCloseDialog<DialogAddressStoreBinding>() {

    companion object {

        //位置权限
        const val REQUIRED_PERMISSION = android.Manifest.permission.ACCESS_FINE_LOCATION

        /**
         * Compared against InitParam.entryFrom. Only the settlement value changes behaviour: it
         * shows the name and phone fields and copies name and mobile from a newly picked
         * consignee.
         */
        const val ENTRY_FROM_SETTLEMENT = 0
        const val ENTRY_FROM_GOODS_DETAIL = 1
    }

    /**
     * currentConsignee goes into either the location slot or the delivery slot, depending on
     * currentSelectedLocation. It is also kept as the baseline that onClickConfirm compares
     * against to decide isAddressChange.
     */
    data class InitParam(
        val targetType: Int,//获取图层的派送方式
        val goodsCode: String,//商品sku的code
        val currentSelectedLocation: Boolean,//当前是否选中定位
        val entryFrom: Int = ENTRY_FROM_GOODS_DETAIL,//入口来源：0-结算页，1-商品详情-其他
        val lastSelectedStoreId: String? = null,//上次选中的门店id
        val userInfoName: String? = null,//个人信息姓名，入口来源为结算页的时候才用到
        val userInfoPhone: String? = null,//个人信息手机号，入口来源为结算页的时候才用到
        val currentConsignee: Consignee?,//当前选择的收货地址
    )

    private var mInitParam: InitParam? = null
    /**
     * Seeds only the slot for the starting mode; the other slot stays null until the user picks an
     * address or a location fix arrives.
     */
    fun setData(initParam: InitParam) {
        mInitParam = initParam
        mCurrentSelectedLocation = initParam.currentSelectedLocation
        if (mCurrentSelectedLocation) {
            mCurrentConsigneeForLocation = initParam.currentConsignee
        } else {
            mCurrentConsigneeForDelivery = initParam.currentConsignee
        }
        mUserInfoName = initParam.userInfoName
        mUserInfoPhone = initParam.userInfoPhone
        // Compared with == against the consignee chosen at confirm time. A null here makes
        // isAddressChange true whatever is chosen.
        mOriginalConsignee = initParam.currentConsignee
        Logger.debug(TAG, "setData, initParam=$initParam")
    }

    /**
     * Receives the AddressLogic built in onClickConfirm, just before the dialog dismisses itself.
     */
    interface OnAddressStoreDialogListener {
        fun onAddressStoreDialogResult(logic: SettlementDeliveryAddressLayout2.AddressLogic)
    }

    private var mNormalListener: OnAddressStoreDialogListener? = null
    fun setOnAddressStoreDialogListener(listener: OnAddressStoreDialogListener) {
        this.mNormalListener = listener
    }

    /**
     * Created in initView and unregistered in onDestroyView. Both tryRequestPermission and
     * handlePermissionLauncherResult rely on it already being set.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    /**
     * When the settlement address changes elsewhere, closes the nested address dialog and
     * refetches for whichever mode is active. It is registered in initView and unregistered in
     * onDestroyView.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "INTENT_ACTION_SETTLEMENT_ADDRESS_CHANGED") {
                mSettlementAddressDialog?.dismiss()
                getAddressStoreLayer()
            }
        }
    }

    /**
     * Scoped to the host activity, so the ChangeDeliveryAddressEvent sent on confirm reaches the
     * same view model the goods page uses.
     */
    private val mViewModel: GoodsDetailViewModel by activityViewModels()

    private val mStoreTypeAdapter by lazy { StoreTypeAdapter() }
    private val mStoreInfoAdapter by lazy { StoreInfoAdapter() }

    /**
     * Last response from getAddressStoreLayer. Store clicks, tab clicks, confirm and the scenario
     * checks all index into it.
     */
    private var mData: AddressStoreResult.Result? = null
    /**
     * Position of the selected store in mData.storeList; null means no store is selected, and
     * confirm then refuses with a toast.
     */
    private var mCurrentStoreIndex: Int? = null

    /**
     * True while the location tab (store type 2) is active, false for the store tab (store type
     * 1). Both checkSelected and the choice of consignee slot depend on it.
     */
    private var mCurrentSelectedLocation = false

    /**
     * Created on first use and reused on later clicks; its callback writes the delivery slot.
     */
    private var mSettlementAddressDialog: SettlementAddressDialog? = null

    private var mCurrentConsigneeForDelivery: Consignee? = null//地址配送当前的Consignee
    private var mCurrentConsigneeForLocation: Consignee? = null//定位当前的Consignee

    private var mUserInfoName: String? = null
    private var mUserInfoPhone: String? = null

    /**
     * Consignee as first passed in through setData; never changed afterwards.
     */
    private var mOriginalConsignee: Consignee? = null

    override fun getContentViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAddressStoreBinding {
        return DialogAddressStoreBinding.inflate(inflater, container, true)
    }

    /**
     * The base title bar is hidden; this dialog draws its own close button in the content layout.
     */
    override fun getTitleViewAttr(): TitleViewAttr = TitleViewAttr(titleViewVisibility = View.GONE)

    /**
     * Stops the location request that initLocation may have started, before the views it would
     * update are torn down.
     */
    override fun onDestroyView() {
        AMapLocationUtil.getInstance().stopLocation()
        super.onDestroyView()
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(mReceiver)
        }
        permissionLauncher.unregister()
    }

    /**
     * Set just before opening the app's system settings page, so that onResume knows to check the
     * permission again on return.
     */
    private var mGotoSettingsForPermission = false
    override fun onResume() {
        super.onResume()
        // The flag is cleared first, so the recheck runs once per trip to settings. If permission
        // is still missing, the no-permission view stays as drawn.
        if (mGotoSettingsForPermission) {
            //检测权限是否已经给过
            mGotoSettingsForPermission = false
            val fineAccess = ContextCompat.checkSelfPermission(requireContext(), REQUIRED_PERMISSION)
            if (fineAccess == PackageManager.PERMISSION_GRANTED) {//已经授权
                initLocation()
            }
        }
    }

    override fun initView() {
        super.initView()

        // Permission results are routed to handlePermissionLauncherResult.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ::handlePermissionLauncherResult)

        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(mReceiver, IntentFilter().apply {
                addAction("INTENT_ACTION_SETTLEMENT_ADDRESS_CHANGED")
            })
        }

        dialog?.let {
            //设置背景图
            it.window?.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_goods_config_dialog_bg,
                    context?.theme
                )
            )
        }

        // Runs the same close tracking as a touch outside, then dismisses.
        mContentBinding.ivDialogClose.setOnClickListener {
            onTouchOutSide()
            dismiss()
        }

        // Keeps mUserInfoName in step with the field, including the setText calls made in initView
        // and in the address picker callback.
        mContentBinding.etUserInfoName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mUserInfoName = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // Only digit-only text is stored; input such as "138a" leaves the previous phone value in
        // place, and that older value is what confirm sends.
        mContentBinding.etUserInfoPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val value = s.toString()
                if (TextUtils.isDigitsOnly(value)) {
                    mUserInfoPhone = value
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        //填充门店类型列表头部
        mContentBinding.rvStoreType.run {
            // Store-type tabs scroll horizontally; StoreTypeVH handles taps on them.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mStoreTypeAdapter
            setRecycledViewPool(null)
        }

        // Initial header listener; renderDispatchView and renderViewWhenNoPermission replace or
        // clear it later, depending on the mode and the permission state.
        mContentBinding.llDescEnumAddressInfo.setOnClickListener(::onClickDescEnumAddressInfo)

        mContentBinding.llDispatchStr.setOnClickListener(::onClickDispatchString)

        mContentBinding.rvStoreList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mStoreInfoAdapter
            setRecycledViewPool(null)
        }

        mContentBinding.btnConfirm.setOnClickListener(::onClickConfirm)

        // The name and phone block is shown only for the settlement entry, prefilled from setData;
        // the watchers above then keep the fields synced.
        if (mInitParam?.entryFrom == ENTRY_FROM_SETTLEMENT) {
            mContentBinding.clUserInfoForSettlement.visibility = View.VISIBLE
            mContentBinding.etUserInfoName.setText(mUserInfoName.valueOrEmpty())
            mContentBinding.etUserInfoPhone.setText(mUserInfoPhone.valueOrEmpty())
        } else {
            mContentBinding.clUserInfoForSettlement.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()
        // Location mode needs permission and a fix before any fetch, so in that case the fetch
        // starts from initLocation's callback rather than from here.
        if (mCurrentSelectedLocation) {
            tryRequestPermission()
        } else {
            getAddressStoreLayer()
        }
    }

    private var mCurrentDescEnumItem: AddressStoreResult.DescEnumItem? = null
    /**
     * Builds the request from the current mode and selection, then renders the result. The store
     * id prefers the store chosen in the last response and falls back to lastSelectedStoreId.
     * Example: with mCurrentStoreIndex null, getOrNull(-1) gives null, so the id from InitParam is
     * sent.
     */
    private fun getAddressStoreLayer() {
        val currentStoreId = mData?.storeList?.getOrNull(mCurrentStoreIndex ?: -1)?.storeId?.toString() ?: mInitParam?.lastSelectedStoreId
        // Picks the consignee slot for the active mode; its id, coordinates and cityCode are sent
        // with the request.
        val targetConsignee = if (mCurrentSelectedLocation) mCurrentConsigneeForLocation else mCurrentConsigneeForDelivery
        // The repository call and the choice of description item happen in onRequest; the three
        // render calls in onComplete read the mData and mCurrentDescEnumItem that onRequest set.
        launchRequest(
            onRequest = {
                mData = GoodsDetailRepository.getInstance().getAddressStoreLayer(
                    mInitParam?.targetType ?: 3,
                    mInitParam?.goodsCode.valueOrEmpty(),
                    1,
                    targetConsignee?.id,
                    currentStoreId,
                    targetConsignee?.latitude,
                    targetConsignee?.longitude,
                    targetConsignee?.cityCode
                )
                mCurrentDescEnumItem = when (mData?.scenarioType) {
                    // Scenario 0 needs no description item because the store list is shown.
                    // Scenarios 1, 2 and 3 each pick their own descEnum entry, and any other value
                    // gives none.
                    0 -> {
                        null
                    }

                    1 -> {
                        mData?.descEnum?.addressNoStore
                    }

                    2 -> {
                        mData?.descEnum?.noAddress
                    }

                    3 -> {
                        mData?.descEnum?.addressNoStoreAndLbs
                    }

                    else -> {
                        null
                    }
                }
            },
            onComplete = {
                renderTitleView(mData?.storeType)
                renderDispatchView(mData?.scenarioType, mData?.dispatchString, mCurrentDescEnumItem)
                renderStoreListOrEmptyView(mData?.scenarioType, mData?.storeList, mCurrentDescEnumItem)
            }
        )
    }

    /**
     * Null entries are dropped before the adapter refreshes; a null list leaves the tabs as they
     * were.
     */
    private fun renderTitleView(storeType: List<AddressStoreResult.StoreType>?) {
        Logger.debug(TAG, "renderTitleView, storeType=$storeType")
        storeType?.filterNotNull()?.run {
            mStoreTypeAdapter.refresh(this)
        }
    }

    /**
     * Starts by hiding the header, the go-locate text and the dispatch row, then shows only what
     * the mode and scenario call for. In location mode it shows "送至：" plus the fix's address when
     * that address is not empty, and it disables header taps. In address mode a null scenarioType
     * leaves everything hidden and the listener unchanged.
     */
    private fun renderDispatchView(scenarioType: Int?, dispatchString: String?, descEnumItem: AddressStoreResult.DescEnumItem?) {
        mContentBinding.clDispatch.visibility = View.GONE
        mContentBinding.tvGoLocate.visibility = View.GONE
        mContentBinding.llDispatchStr.visibility = View.GONE
        if (mCurrentSelectedLocation) {
            // 选中定位 type=2
            Logger.debug(TAG, "renderDispatchView, currentConsigneeForLocation.address=${mCurrentConsigneeForLocation?.address}")
            mCurrentConsigneeForLocation?.address?.let {
                if (it.isNotEmpty()) {
                    mContentBinding.clDispatch.visibility = View.VISIBLE
                    // The header reflects the location fix rather than the server's dispatch text,
                    // because in location mode the address comes from the device.
                    mContentBinding.tvDispatchContent.text = "送至：$it"
                }
            }
            mContentBinding.ivGoLocate.visibility = View.GONE
            mContentBinding.llDescEnumAddressInfo.setOnClickListener(null)
        } else {
            // 选中门店
            Logger.debug(TAG, "renderDispatchView, scenarioType=$scenarioType, dispatchString=$dispatchString, descEnumItem=$descEnumItem")
            if (scenarioType != null) {
                when (scenarioType) {
                    0 -> {//有地址有门店
                        dispatchString?.let {
                            if (it.isNotEmpty()) {
                                mContentBinding.clDispatch.visibility = View.VISIBLE
                                // Scenario 0 shows the server's dispatch string as is, and only
                                // when it is not empty.
                                mContentBinding.tvDispatchContent.text = it.valueOrEmpty()
                            }
                        }
                    }

                    else -> {//没地址/没门店/都没有
                        // 显示固定文案 文案来源接口中的descEnum
                        descEnumItem?.apply {
                            mContentBinding.clDispatch.visibility = View.VISIBLE
                            mContentBinding.tvGoLocate.run {
                                val goLocateText = addressInfo?.textEnd.valueOrEmpty()
                                // The go-locate hint appears only when textEnd is non-empty.
                                visibility = if (goLocateText.isEmpty()) View.GONE else View.VISIBLE
                                text = goLocateText
                            }
                            mContentBinding.tvDispatchContent.text = addressInfo?.text ?: dispatchString
                            // The current-dispatch row needs both texts. Example: addressInfo.text
                            // present but dispatchString empty, so the row is hidden.
                            mContentBinding.llDispatchStr.visibility = if (addressInfo?.text.isNullOrEmpty() || dispatchString.isNullOrEmpty()) View.GONE else View.VISIBLE

                            mContentBinding.tvCurrentDispatch.text = dispatchString.valueOrEmpty()
                        }
                    }
                }
                // Restores the arrow and the header listener, which location mode removed.
                mContentBinding.ivGoLocate.visibility = View.VISIBLE
                mContentBinding.llDescEnumAddressInfo.setOnClickListener(::onClickDescEnumAddressInfo)
            }
        }
    }

    /**
     * Replaces both header and body with the permission hint. Tapping the header retries the
     * request, and confirm is hidden because no store can be listed.
     */
    private fun renderViewWhenNoPermission() {
        Logger.debug(TAG, "renderDispatchViewWhenNoPermission")
        //没有权限时，展示无权限提示文案
        mContentBinding.clDispatch.visibility = View.VISIBLE
        mContentBinding.tvGoLocate.visibility = View.VISIBLE
        mContentBinding.llDispatchStr.visibility = View.GONE
        mContentBinding.tvDispatchContent.text = resources.getString(R.string.tv_goods_detail_address_store_no_permission_hint)

        mContentBinding.llDescEnumAddressInfo.setOnClickListener {
            tryRequestPermission()
        }

        mContentBinding.rvStoreList.visibility = View.GONE
        mContentBinding.llEmptyLayout.visibility = View.VISIBLE
        mContentBinding.flConfirm.visibility = View.GONE
        mContentBinding.tvEmptyTipDesc.text = resources.getString(R.string.tv_goods_detail_address_store_no_permission_hint)
    }

    /**
     * Scenario 0 shows the list and preselects the first store whose isCurrentStore is true. Every
     * other value, null included, shows the empty view with the item's tipDesc and hides confirm.
     */
    private fun renderStoreListOrEmptyView(scenarioType: Int?, storeList: List<AddressStoreResult.Store>?, descEnumItem: AddressStoreResult.DescEnumItem?) {
        Logger.debug(TAG, "renderStoreListOrEmptyView, scenarioType=$scenarioType")
        when (scenarioType) {
            0 -> {//有地址有门店
                mContentBinding.rvStoreList.visibility = View.VISIBLE
                mContentBinding.llEmptyLayout.visibility = View.GONE
                mContentBinding.flConfirm.visibility = View.VISIBLE
                storeList?.filterNotNull()?.run {
                    // Example: isCurrentStore flags [false, true, true] give index 1, and a list
                    // without any true flag gives null.
                    val i = indexOfFirst { it.isCurrentStore == true }
                    mCurrentStoreIndex = if (i == -1) null else i
                    mStoreInfoAdapter.refresh(this)
                }
            }

            else -> {//没地址/没门店/都没有
                mContentBinding.rvStoreList.visibility = View.GONE
                mContentBinding.llEmptyLayout.visibility = View.VISIBLE
                mContentBinding.tvEmptyTipDesc.text = descEnumItem?.tipDesc.valueOrEmpty()
                mContentBinding.flConfirm.visibility = View.GONE
            }
        }
    }

    /**
     * Has no effect in location mode. In scenario 3 it tracks a "去定位" click and opens the address
     * edit page for the current delivery consignee. In every other scenario it opens the address
     * picker.
     */
    private fun onClickDescEnumAddressInfo(view: View) {
        if (mCurrentSelectedLocation) return
        val change = mData?.scenarioType == 3
        if (change) {
            ClubMonitor.getMonitorInstance().eventAction(
                "clickAddressStoreChange",
                EventType.Click,
                "${mInitParam?.goodsCode.valueOrEmpty()}_${getCurrentDeliveryTypeStr()}_去定位",
                true
            )
            GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
                goodsId = mInitParam?.goodsCode.valueOrEmpty()
            )?.apply {
                //ShenCe 板块点击 start
                put("layer_name", "门店弹层")
                put("assembly_name", getCurrentDeliveryTypeStr())
                put("element_title", "去定位")
                ShenCeHelper.track("app_ItemAssemblyClick", this)
                //ShenCe 板块点击 end
            }
            // The edit page gets the current delivery consignee's id, or an empty id when there is
            // none. Returning from that page is picked up through the settlement-address
            // broadcast.
            UIHelper.showSimpleBack(context, SimpleBackPage.ADDRESS_SETTING_EDIT_PAGE, Bundle().apply {
                putInt("key", 1)
                putString("type", "SH")
                putString("id", mCurrentConsigneeForDelivery?.id.valueOrEmpty())
            })
        } else {
            showSettlementAddressDialog()
        }
    }

    /**
     * The dispatch row only responds in scenario 3, where it opens the address picker.
     */
    private fun onClickDispatchString(view: View) {
        val change = mData?.scenarioType == 3
        if (change) {
            showSettlementAddressDialog()
        }
    }

    /**
     * Requires login and returns early when the login check intercepts. After tracking, it shows
     * the reusable address picker; a pick closes the picker, replaces the delivery consignee and
     * refetches.
     */
    private fun showSettlementAddressDialog() {

        if(LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,PropertyID.VALUE_PAGE_NAME.商品详情页.name)){
            Logger.error(TAG, "showSettlementAddressDialog, user not login, return")
            return
        }

        ClubMonitor.getMonitorInstance().eventAction(
            "clickAddressStoreChange",
            EventType.Click,
            "${mInitParam?.goodsCode.valueOrEmpty()}_${getCurrentDeliveryTypeStr()}_切换地址",
            true
        )


        GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
            goodsId = mInitParam?.goodsCode.valueOrEmpty()
        )?.apply {
            //ShenCe 板块点击 start
            put("layer_name", "门店弹层")
            put("assembly_name", getCurrentDeliveryTypeStr())
            put("element_title", "切换地址")
            ShenCeHelper.track("app_ItemAssemblyClick", this)
            //ShenCe 板块点击 end
        }

        if (mSettlementAddressDialog == null) mSettlementAddressDialog = SettlementAddressDialog()
        mSettlementAddressDialog?.setData(
            mInitParam?.entryFrom ?: 1,
            mCurrentConsigneeForDelivery?.id
        ) { consignee ->
            mSettlementAddressDialog?.dismiss()
            Logger.debug(TAG, "onAddressItemClick, consignee=$consignee")
            // For the settlement entry, the picked consignee's name and mobile overwrite the
            // contact fields. A mobile containing non-digits is shown in the field, but the phone
            // watcher does not store it.
            if (mInitParam?.entryFrom == ENTRY_FROM_SETTLEMENT) {
                mUserInfoName = consignee.name
                mUserInfoPhone = consignee.mobile
                mContentBinding.etUserInfoName.setText(mUserInfoName.valueOrEmpty())
                mContentBinding.etUserInfoPhone.setText(mUserInfoPhone.valueOrEmpty())
            }

            mCurrentConsigneeForDelivery = consignee
            getAddressStoreLayer()
        }
        activity?.supportFragmentManager?.apply {
            // Shown only when not already added, so repeated taps do not stack a second instance.
            if (mSettlementAddressDialog?.isAdded == false) {
                mSettlementAddressDialog?.show(this, "SettlementAddressDialog")
            }
        }
    }

    /**
     * Label for the active mode, used in every monitor and ShenCe payload in this class.
     */
    private fun getCurrentDeliveryTypeStr(): String {
        return if (mCurrentSelectedLocation) "当前定位" else "选择门店"
    }

    /**
     * Needs a selected store and otherwise shows a toast and returns. It tracks the click, sends
     * the change event, reports an AddressLogic to the listener and dismisses.
     */
    private fun onClickConfirm(view: View) {
        val targetStore = mData?.storeList?.getOrNull(mCurrentStoreIndex ?: -1)
        if (targetStore == null) {
            AppContext.showToast(binding.root, "请选择门店")
            return
        }

        ClubMonitor.getMonitorInstance().eventAction(
            "clickAddressStoreConfirm",
            EventType.Click,
            "${mInitParam?.goodsCode.valueOrEmpty()}_${getCurrentDeliveryTypeStr()}_${targetStore.storeId}_确定",
            true
        )

        GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
            goodsId = mInitParam?.goodsCode.valueOrEmpty()
        )?.apply {
            //ShenCe 板块点击 start
            put("layer_name", "门店弹层")
            put("assembly_name", getCurrentDeliveryTypeStr())
            put("element_title", "确定" + "_" + targetStore.storeId)
            ShenCeHelper.track("app_ItemAssemblyClick", this)
            //ShenCe 板块点击 end
        }

        // Same slot choice as the fetch, so the store and the consignee sent come from the same
        // mode.
        val targetConsignee = if (mCurrentSelectedLocation) mCurrentConsigneeForLocation else mCurrentConsigneeForDelivery
        Logger.debug(TAG, "btnConfirm, deliveryType=${mInitParam?.targetType}, targetConsignee=$targetConsignee, targetStore=$targetStore")
        mViewModel.dispatchEventIn(
            GoodsEvent.ChangeDeliveryAddressEvent(
                consignee = targetConsignee ?: Consignee(),
                deliveryType = mInitParam?.targetType ?: 3,
                selectedStore = targetStore,
                consigneeType = if (mCurrentSelectedLocation) 1 else 0
            )
        )

        val addressLogic = SettlementDeliveryAddressLayout2.AddressLogic()
        addressLogic.store = targetStore
        addressLogic.personName = mUserInfoName.valueOrEmpty()
        addressLogic.personPhone = mUserInfoPhone.valueOrEmpty()
        // False only when a baseline existed and the chosen consignee equals it. Example: opened
        // with consignee A, address mode, nothing changed, so A == A and the result is false;
        // opened with no consignee, the result is always true.
        addressLogic.isAddressChange = !(mOriginalConsignee != null && targetConsignee == mOriginalConsignee)
        addressLogic.addressId = targetConsignee?.id
        addressLogic.isLocationAddress = mCurrentSelectedLocation
        // Coordinates and city always come from the location slot, even in address mode; cityName
        // receives the slot's cityCode, which initLocation fills from the fix's city.
        addressLogic.latitude = mCurrentConsigneeForLocation?.latitude
        addressLogic.longitude = mCurrentConsigneeForLocation?.longitude
        addressLogic.cityName = mCurrentConsigneeForLocation?.cityCode
        // The listener is called before dismiss, while the dialog's state is still in place.
        mNormalListener?.onAddressStoreDialogResult(addressLogic)

        dismiss()
    }

    /**
     * If permission is already granted, it goes straight to a location fix. Otherwise it draws the
     * no-permission view first, then shows an allow dialog whose positive button either explains
     * the reason first or launches the system request directly.
     */
    private fun tryRequestPermission() {
        //检测权限是否已经给过
        val fineAccess = ContextCompat.checkSelfPermission(requireContext(), REQUIRED_PERMISSION)
        if (fineAccess == PackageManager.PERMISSION_GRANTED) {//已经授权
            initLocation()
        } else { //没有授权，申请
            renderViewWhenNoPermission()
            DialogHelp.getAllowDialog(
                requireContext(),
                "应用申请定位权限，使用该权限实现联想网点查询，极速达服务站查询，国补资格领取，以及所在地天气查询功能",
                { dialog, which ->
                    val should = shouldShowRequestPermissionRationale(REQUIRED_PERMISSION)
                    if (should) {//展示补充说明弹框
                        // Reads the explanation from R.array.permissions, which must hold at least
                        // four entries or the index throws.
                        val explainMessage = resources.getStringArray(R.array.permissions)[3]
                        val alertDialog = DialogHelp.getDialog(requireContext())
                            .setTitle(R.string.permission_title)
                            .setMessage("理由: ${explainMessage}")
                            .setPositiveButton(R.string.permission_yes) { dialog, which ->
                                //申请权限
                                permissionLauncher.launch(REQUIRED_PERMISSION)
                            }
                            .setNegativeButton(R.string.permission_cancel, null)
                            .create()
                        // Neither a touch outside nor back closes this dialog, so the user has to
                        // pick a button.
                        alertDialog.setCanceledOnTouchOutside(false)
                        alertDialog.setCancelable(false)
                        alertDialog.show()
                    } else {
                        //申请权限
                        permissionLauncher.launch(REQUIRED_PERMISSION)
                    }
                },
                null
            ).run {
                setCancelable(true)
                show()
            }
        }
    }

    /**
     * A grant leads to a location fix. A denial offers the app details settings screen and sets
     * mGotoSettingsForPermission so onResume can recheck on return.
     */
    private fun handlePermissionLauncherResult(result: Boolean) {
        Logger.debug(TAG, "handlePermissionResult, result=$result")
        if (result) {//成功
            initLocation()
        } else {//失败
            val explainMessage = resources.getStringArray(R.array.permissions)[3]
            val alertDialog = DialogHelp.getDialog(requireContext())
                .setTitle(R.string.permission_title)
                .setMessage("如果$explainMessage")
                .setPositiveButton(R.string.permission_yes) { dialog, which ->
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // Builds a package: URI for this app, which the app details settings screen
                    // needs.
                    intent.data = Uri.fromParts("package", activity?.packageName.valueOrEmpty(), null)
                    mGotoSettingsForPermission = true// 设置跳转标记
                    activity?.startActivity(intent)
                }
                .setNegativeButton(R.string.permission_cancel) { _, _ -> }
                .create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setCancelable(false)
            alertDialog.show()
        }
    }

    /**
     * Takes a single fix: the callback stops location at once, and a null fix falls back to
     * defaultLocation. A fresh Consignee is stored in the location slot and then refetched.
     * Example: addrStr "A" and locationDescribe "B" give address "AB".
     */
    private fun initLocation() {
        AMapLocationUtil.getInstance().initLocation(activity, true) { location: BDLocation? ->
            AMapLocationUtil.getInstance().stopLocation()
            val bdLocation: BDLocation = location ?: AMapLocationUtil.getInstance().defaultLocation
            mCurrentConsigneeForLocation = Consignee().apply {
                latitude = bdLocation.latitude.toString()
                longitude = bdLocation.longitude.toString()
                cityCode = try {
                    // A null city makes !! throw, and the catch turns that into an empty cityCode.
                    bdLocation.city!!
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                address = try {
                    bdLocation.addrStr.valueOrEmpty() + bdLocation.locationDescribe.valueOrEmpty()
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
            getAddressStoreLayer()
        }
    }

    /**
     * Each tab gets a StoreTypeVH, which does the binding and click handling.
     */
    inner class StoreTypeAdapter : BaseRecyclerViewAdapterKtWrapper<AddressStoreResult.StoreType>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
            val binding = ItemStoreTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return StoreTypeVH(binding)
        }
    }

    /**
     * Looks up the tapped type in mData.storeType and ignores the already-selected tab. Otherwise
     * it switches modes by type 2, repaints every tab, and then either asks for permission or
     * refetches. The consignee stored for the other mode is left untouched.
     */
    inner class StoreTypeVH(binding: ItemStoreTypeBinding) : BaseViewHolderKtWrapper<ItemStoreTypeBinding>(binding) {
        init {
            binding.root.setOnClickListener {
                val targetStoreType = mData?.storeType?.get(adapterPosition)
                Logger.debug(TAG, "onClickStoreType, targetStoreType=${targetStoreType?.type}, currentSelectedLocation=$mCurrentSelectedLocation")
                if (targetStoreType == null || checkSelected(targetStoreType)) return@setOnClickListener//选中的不处理
                // 选中为定位的话，那么显示当前定位
                mCurrentSelectedLocation = targetStoreType.type == 2
                // Repaints all tabs so the old tab loses its indicator and the new one gains it.
                mStoreTypeAdapter.notifyDataSetChanged()
                if (mCurrentSelectedLocation) {
                    tryRequestPermission()
                } else {
                    getAddressStoreLayer()
                }
            }
        }

        /**
         * The selected tab gets 16dp bold text and a visible indicator, the others get 14dp normal
         * text. INVISIBLE keeps the indicator's space so tab height does not change with
         * selection.
         */
        override fun bind(data: Any, position: Int) {
            val entity = data as? AddressStoreResult.StoreType ?: return
            val selected = checkSelected(entity)
            binding.run {
                ivStoreType.visibility = if (entity.type == 2) View.VISIBLE else View.GONE
                tvStoreType.text = entity.typeName
                tvStoreType.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (selected) 16f else 14f)
                tvStoreType.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                vIndicator.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            }
        }

        /**
         * Type 2 counts as selected in location mode and type 1 in address mode; any other type is
         * never selected.
         */
        private fun checkSelected(entity: AddressStoreResult.StoreType): Boolean {
            if (mCurrentSelectedLocation && entity.type == 2) return true
            if (!mCurrentSelectedLocation && entity.type == 1) return true
            return false
        }
    }

    /**
     * Each store card gets a StoreInfoCardVH, which does the binding and click handling.
     */
    inner class StoreInfoAdapter : BaseRecyclerViewAdapterKtWrapper<AddressStoreResult.Store>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
            val binding = ItemStoreInfoCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return StoreInfoCardVH(binding)
        }
    }

    /**
     * Ignores taps on the store already selected and refuses out-of-stock stores with a toast.
     * Otherwise it moves the selection and redraws only the old and new cards.
     */
    inner class StoreInfoCardVH(binding: ItemStoreInfoCardBinding) : BaseViewHolderKtWrapper<ItemStoreInfoCardBinding>(binding) {
        init {
            binding.root.setOnClickListener {
                val targetStore = mData?.storeList?.get(adapterPosition)
                val currentStore = mData?.storeList?.getOrNull(mCurrentStoreIndex ?: -1)
                Logger.debug(TAG, "onClickStore, targetStore=$targetStore, currentStore=$currentStore")
                if (targetStore == null || targetStore == currentStore) return@setOnClickListener
                if (targetStore.stockSufficient == false) {
                    AppContext.showToast(binding.root, "库存不足，再看看别的门店吧")
                    return@setOnClickListener
                }

                val currentStoreIndex = mCurrentStoreIndex
                mCurrentStoreIndex = adapterPosition
                // Example: selection at 0, tap on 2, so positions 0 and 2 are notified; with no
                // prior selection only 2 is notified.
                if (currentStoreIndex != null) {
                    mStoreInfoAdapter.notifyItemChanged(currentStoreIndex)
                }
                mStoreInfoAdapter.notifyItemChanged(adapterPosition)
            }
        }

        /**
         * Selection comes from mCurrentStoreIndex. A null stockSufficient counts as out of stock,
         * so the card is dimmed to half alpha and its stock text is grey.
         */
        override fun bind(data: Any, position: Int) {
            val entity = data as? AddressStoreResult.Store ?: return
            val selected = mCurrentStoreIndex == position
            val enabled = entity.stockSufficient ?: false
            binding.run {
                root.setBackgroundResource(if (selected) R.drawable.bg_store_info_card_selected else R.drawable.bg_store_info_card_unselected)
                root.alpha = if (enabled) 1f else 0.5f
                tvStoreName.text = entity.storeName
                tvStoreAddress.text = entity.storeAddress
                tvBusinessHours.text = entity.businessHours
                tvStockStatus.text = entity.stockStatus
                tvStockStatus.setTextColor(resources.getColor(if (enabled) R.color.ff2f2f else R.color.c979797))
                tvDistanceText.text = entity.distanceText
                tvStoreInfoCardSelected.visibility = if (selected) View.VISIBLE else View.GONE

                buildDeliveryNameList(entity.deliveryNameList)
                buildIvClickListener(entity)
            }
        }

        /**
         * Reused holders still carry the labels of their previous store, so the row is cleared and
         * rebuilt; an empty or null list hides it.
         */
        private fun buildDeliveryNameList(deliveryNameList: List<String>?) {
            val newDeliveryNameList = deliveryNameList?.filterNotNull() ?: emptyList()
            if (newDeliveryNameList.isEmpty()) {
                binding.llStoreLabel.visibility = View.GONE
            } else {
                binding.llStoreLabel.run {
                    visibility = View.VISIBLE
                    removeAllViews()
                    newDeliveryNameList.forEach {
                        // Each label is inflated from the label layout; its text is set only when
                        // the root is a TextView.
                        val label = LayoutInflater.from(vhContext).inflate(R.layout.item_address_store_card_label, binding.llStoreLabel, false)
                        (label as? TextView)?.text = it
                        addView(label)
                    }
                }
            }
        }

        /**
         * Listeners are set again on every bind so they capture the store now shown in this
         * holder.
         */
        private fun buildIvClickListener(store: AddressStoreResult.Store) {
            binding.ivTel.setOnClickListener {
                GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
                    goodsId = mInitParam?.goodsCode.valueOrEmpty()
                )?.apply {
                    //ShenCe 板块点击 start
                    put("layer_name", "门店弹层")
                    put("assembly_name", getCurrentDeliveryTypeStr())
                    put("element_title", "电话_${store.storeId}")
                    ShenCeHelper.track("app_ItemAssemblyClick", this)
                    //ShenCe 板块点击 end
                }

                // The phone dialog receives a one-element array holding the store's telephone.
                val phones = arrayOf(store.storeTel)
                PhoneDialog(vhContext, Bundle().apply {
                    putStringArray("DATA_KEY", phones)
                }).apply {
                    setCanceledOnTouchOutside(true)
                }.show()
            }

            // Navigation tracking falls back to a direct ShenCe payload when the dialog manager
            // gives no map, while the other click handlers skip tracking in that case.
            binding.ivNavigate.setOnClickListener {
                GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
                    goodsId = mInitParam?.goodsCode.valueOrEmpty()
                )?.apply {
                    //ShenCe 板块点击 start
                    put("layer_name", "门店弹层")
                    put("assembly_name", getCurrentDeliveryTypeStr())
                    put("element_title", "导航" + "_" + store.storeId)
                    ShenCeHelper.track("app_ItemAssemblyClick", this)
                    //ShenCe 板块点击 end
                } ?: ShenCeHelper.track(
                    "app_ItemAssemblyClick", hashMapOf(
                        "layer_name" to "门店弹层",
                        "assembly_name" to getCurrentDeliveryTypeStr(),
                        "element_title" to "导航" + "_" + store.storeId,
                    )
                )

                // Missing coordinates or name are passed as empty strings to the map dialog.
                val latitude = store.latitude.valueOrEmpty()
                val longitude = store.longitude.valueOrEmpty()
                val name = store.storeName.valueOrEmpty()
                MapDialog(vhContext, Bundle().apply {
                    putString("DATA_TO_LAT_KEY", latitude)
                    putString("DATA_TO_LON_KEY", longitude)
                    putString("DATA_TO_NAME_KEY", name)
                }).apply {
                    setCanceledOnTouchOutside(true)
                }.show()
            }
        }
    }

    override fun getDialogHeightPercent(): Float {
        return 0.9166667f
    }

    /**
     * Also called by the close button. It logs the close and dismisses the nested address picker
     * so it does not outlive this dialog.
     */
    override fun onTouchOutSide() {
        super.onTouchOutSide()
        ClubMonitor.getMonitorInstance().eventAction(
            "clickAddressStoreClose",
            EventType.Click,
            "${mInitParam?.goodsCode.valueOrEmpty()}_${getCurrentDeliveryTypeStr()}_关闭",
            true
        )

        GoodsDetailDialogManager.getInstance(activity)?.getShenCeTrackMapForOtherDialog(
            goodsId = mInitParam?.goodsCode.valueOrEmpty()
        )?.apply {
            //ShenCe 板块点击 start
            put("layer_name", "门店弹层")
            put("assembly_name", getCurrentDeliveryTypeStr())
            put("element_title", "关闭")
            ShenCeHelper.track("app_ItemAssemblyClick", this)
            //ShenCe 板块点击 end
        }

        mSettlementAddressDialog?.dismiss()
    }

}
