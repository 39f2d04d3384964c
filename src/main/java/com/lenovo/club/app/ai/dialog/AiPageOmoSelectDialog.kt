/*
 * Shows a bottom sheet where the user picks a store that has stock for a SKU. For delivery type
 * "1" the user also enters a pickup name and phone. The host calls setData and setOnConfirmBlock
 * before showing it. initView wires the views, and initData prefills the inputs and sets mInit so
 * the first onResume starts the first load. For type "1" that load first needs location permission
 * and location service, then fetches stores by coordinates; other types fetch at once. Fetched
 * stores fill mStockInfoList, and mCurrentStoreIndex, shared by the adapter and the confirm
 * button, marks the chosen row.
 */
package com.lenovo.club.app.ai.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageOmoSelectBinding
import com.lenovo.club.app.databinding.ItemAiPageOmoSelectStoreBinding
import com.lenovo.club.app.page.goods.GoodsWapDetailFragment
import com.lenovo.club.app.page.mallweb.util.AMapLocationUtil
import com.lenovo.club.app.service.agent.model.OmoInfo
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.DialogHelp
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.dialog.PhoneDialog
import com.lenovo.club.app.widget.empty.EmptyLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Owns the store list, the current selection and the address state; the inner adapter reads and
 * changes the same fields.
 */
class AiPageOmoSelectDialog : BaseDialogFragmentKtWrapper<DialogAiPageOmoSelectBinding>() {

    //首次 onResume 时是否需要初始化地址及门店信息
    private var mInit = false

    /**
     * Kept as a string and parsed with toLongOrNull only for the address-based request; replaced
     * when an address is chosen or when a type "2" response returns a member address.
     */
    private var mAddressId: String? = null
    private var mSkuId: String? = null
    private var mStoreId: String? = null
    private var mOrderDeliveryType: String? = null
    private var mConsigneeName: String? = null
    private var mConsigneeMobile: String? = null
    private var mAddressDesc: String? = null
    /**
     * Stays null until an address is chosen or a type "2" response arrives; its nullness picks the
     * request mode and decides whether confirm passes an address id.
     */
    private var mAddressData: AiChooseAddressDialog.AddressData? = null

    /**
     * Receives the chosen store, the pickup name and mobile, the address text, and an address id
     * that is null when mAddressData is null.
     */
    private var mOnConfirmBlock: ((OmoInfo?, personName: String?, personMobile: String?, addressDesc: String?, addressId: String?) -> Unit)? =
        null
    /**
     * -1 means nothing is selected, which equals RecyclerView.NO_POSITION; otherwise it indexes
     * mStockInfoList.
     */
    private var mCurrentStoreIndex = -1
    private val mStockInfoList = arrayListOf<OmoInfo>()
    private val mOmoStoreAdapter = OmoStoreAdapter()

    /**
     * Filled only by startLocationAndFetch; while the longitude is null, the coordinate request
     * sends geoType as null.
     */
    private var mLongitude: Double? = null
    private var mLatitude: Double? = null
    private var mCityName: String? = null
    private var mMaterialCode: String? = null
    // 标记：从设置页返回后是否需要重新检查位置服务
    private var jumpingToLocationSettings = false

    /**
     * Must run before the dialog is shown, because initView and onResume read mOrderDeliveryType;
     * it only stores values and touches no views.
     */
    fun setData(
        addressId: String?, orderDeliveryType: String, consigneeName: String?, consigneeMobile: String?, storeId: String?,
        skuId: String, materialCode: String
    ) {
        this.mAddressId = addressId
        this.mOrderDeliveryType = orderDeliveryType
        this.mConsigneeName = consigneeName
        this.mConsigneeMobile = consigneeMobile
        this.mStoreId = storeId
        this.mSkuId = skuId
        this.mMaterialCode = materialCode
        Logger.debug(
            TAG,
            "setData, addressId=$addressId, orderDeliveryType=$orderDeliveryType, consigneeName=$consigneeName, consigneeMobile=$consigneeMobile, storeId=$storeId, skuId=$skuId, materialCode=$materialCode"
        )
    }

    fun setOnConfirmBlock(block: (OmoInfo?, personName: String?, personMobile: String?, addressDesc: String?, addressId: String?) -> Unit) {
        mOnConfirmBlock = block
    }


    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogAiPageOmoSelectBinding {
        return DialogAiPageOmoSelectBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        setLayoutParam()
        with(binding) {
            ivTopClose.setOnClickListener {
                dismiss()
            }
            // Only delivery type "1" shows the pickup inputs, the address selector and the
            // indicator.
            if (mOrderDeliveryType == "1") {
                llOmoConsigneeInfo.visibility = View.VISIBLE
                tvSelectAddress.visibility = View.VISIBLE
                vIndicator.visibility = View.VISIBLE
            } else {
                llOmoConsigneeInfo.visibility = View.GONE
                tvSelectAddress.visibility = View.GONE
                vIndicator.visibility = View.GONE
            }
            llCurrentAddress.setOnClickListener {
                val dialog = AiChooseAddressDialog.newInstance(mAddressId, true)
                dialog.setAddressChooseListener {
                    Logger.debug(TAG, "onAddressChoose, addressData=$it")
                    // Picking an address replaces the consignee and makes mAddressData non-null,
                    // so the refetch below switches to the address-based request.
                    mAddressData = it
                    mAddressId = it?.id
                    mConsigneeName = it?.personName
                    mConsigneeMobile = it?.personMobile
                    if (mOrderDeliveryType == "1") {
                        binding.etOmoConsigneeName.setText(mConsigneeName)
                        binding.etOmoConsigneeMobile.setText(mConsigneeMobile)
                    }
                    innerGetOmoStoreInfo()
                }
                dialog.show(childFragmentManager, AiChooseAddressDialog::class.simpleName)
            }
            rvStoreList.layoutManager = LinearLayoutManager(context)
            rvStoreList.adapter = mOmoStoreAdapter

            tvBottomSure.setOnClickListener {
                // getOrNull covers both -1 and an index left over from an earlier list, so confirm
                // then asks the user to pick a store.
                val currentStore = mStockInfoList.getOrNull(mCurrentStoreIndex)
                if (currentStore == null) {
                    AppContext.showToast(binding.root, "请选择门店", Gravity.CENTER)
                    return@setOnClickListener
                }
                // Type "1" takes the trimmed text from the inputs and blocks on blanks; other
                // types pass the stored consignee values, which may be null.
                val (personName, personMobile) = if (mOrderDeliveryType == "1") {
                    val name = binding.etOmoConsigneeName.text.toString().trim().toString()
                    if (name.isEmpty()) {
                        AppContext.showToast(binding.root, "请输入取货人姓名", Gravity.CENTER)
                        return@setOnClickListener
                    }
                    val tel = binding.etOmoConsigneeMobile.text.toString().trim().toString()
                    if (tel.isEmpty()) {
                        AppContext.showToast(binding.root, "请输入取货人电话", Gravity.CENTER)
                        return@setOnClickListener
                    }
                    Pair(name, tel)
                } else {
                    Pair(mConsigneeName, mConsigneeMobile)
                }
                // The address text prefers the chosen address and falls back to the located
                // description; the id is sent only once mAddressData exists.
                mOnConfirmBlock?.invoke(
                    currentStore,
                    personName,
                    personMobile,
                    mAddressData?.chooseAddressContent ?: mAddressDesc,
                    if (mAddressData == null) null else mAddressId
                )
                dismiss()
            }
            // Tapping the error layout retries the same request with the current fields.
            errorLayout.setOnLayoutClickListener {
                innerGetOmoStoreInfo()
            }
        }
    }

    /**
     * mInit is set last so the first onResume after the views are filled runs the initial load
     * exactly once.
     */
    override fun initData() {
        super.initData()
        if (mOrderDeliveryType == "1") {
            binding.etOmoConsigneeName.setText(mConsigneeName.valueOrEmpty())
            binding.etOmoConsigneeMobile.setText(mConsigneeMobile.valueOrEmpty())
        }
        mInit = true
    }

    /**
     * 标准-核对门店库存！
     */
    private fun innerGetOmoStoreInfo() {
        // onStart shows the loader and onError shows the network error with tap-to-retry; view
        // updates from the result are switched to Main first.
        launch(onStart = {
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        }, onRequest = {
            val getOMOStockInfoRequest = if (mAddressData == null && mOrderDeliveryType != "2") {
                // Coordinate mode is used while no address is chosen and the type isn't "2"; for
                // example, type "3" on first load has no location, so it sends null coordinates,
                // geoType and city.
                AgentRepository.getInstance().getOMOStockInfo(
                    skuId = mSkuId.valueOrEmpty(),
                    longitude = mLongitude?.toString(),
                    latitude = mLatitude?.toString(),
                    geoType = if (mLongitude == null) null else 1,
                    deliveryType = mOrderDeliveryType?.toIntOrNull(),
                    cityName = mCityName,
                    materialCode = mMaterialCode.valueOrEmpty()
                )
            } else {
                // Address mode is always used for type "2", and for any type after the user picks
                // an address.
                AgentRepository.getInstance().getOMOStockInfo(
                    skuId = mSkuId.valueOrEmpty(),
                    addressId = mAddressId?.toLongOrNull(),
                    deliveryType = mOrderDeliveryType?.toIntOrNull(),
                    materialCode = mMaterialCode.valueOrEmpty()
                )
            }
            withContext(Dispatchers.Main) {
                binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                // A failed result only shows its message; rendering goes on, and a null payload
                // gives an empty list and the empty state.
                if (getOMOStockInfoRequest.success != true) {
                    AppContext.showToast(binding.root, getOMOStockInfoRequest.resultMsg, Gravity.CENTER)
                }
                // For type "2" the address data is built from the response: dispatchString as the
                // text and the member address id, falling back to the current id, so confirm later
                // passes that id.
                if (mOrderDeliveryType == "2") {
                    val memberaddrs = getOMOStockInfoRequest.t?.memberaddrs
                    mAddressData = AiChooseAddressDialog.AddressData().also { addressData ->
                        addressData.chooseAddressContent =
                            getOMOStockInfoRequest.t?.dispatchString.valueOrEmpty()
                        addressData.id = memberaddrs?.id ?: mAddressId.valueOrEmpty()
                    }
                    mAddressId = mAddressData?.id
                }
                binding.llCurrentAddress.visibility = View.VISIBLE
                binding.tvCurrentDispatch.text =
                    "位置：${mAddressData?.chooseAddressContent ?: mAddressDesc}"

                mStockInfoList.clearAndAddAll(
                    getOMOStockInfoRequest.t?.stockInfoResults ?: emptyList()
                )
                if (mStockInfoList.isNotEmpty()) {
                    binding.rvStoreList.visibility = View.VISIBLE
                    binding.groupEmpty.visibility = View.GONE
                    // If the preset storeId is not in the new list, or that store is out of stock,
                    // this gives -1 and nothing is selected until the user taps a store.
                    mCurrentStoreIndex = mStockInfoList.indexOfFirst {
                        // Ids are compared as strings, so a storeId of 1024 matches a preset
                        // "1024"; a store marked out of stock is never preselected.
                        it.storeId.toString() == mStoreId.valueOrEmpty() && it.stockSufficient != false
                    }
                    // The adapter redraws after the index is set, so bind can highlight the
                    // preselected row.
                    mOmoStoreAdapter.refresh(mStockInfoList)
                } else {
                    binding.rvStoreList.visibility = View.GONE
                    binding.groupEmpty.visibility = View.VISIBLE
                }
            }
        }, onError = { _, _ ->
            binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        })
    }

    private fun setLayoutParam() {
        // Returns early if the dialog has no window yet, which leaves the default size.
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                resources, R.color.transparent, window.context.theme
            )
        )
        // 屏幕的宽高，这特么与分辨率有关系
        val windowHeight = TDevice.getScreenHeight(window.context)
        val windowWidth = TDevice.getScreenWidth(window.context)
        //调整宽/高
        val lp = window.attributes
        // Leaves one twelfth of the screen free above the sheet; for example, a height of 2400
        // gives 2200.
        lp.height = (windowHeight - windowHeight / 12f).toInt()
        lp.width = windowWidth.toInt()
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_animation)
    }

    /**
     * Inner so its rows read and change the outer mStockInfoList and mCurrentStoreIndex directly.
     */
    inner class OmoStoreAdapter :
        BaseRecyclerViewAdapterKtWrapper<OmoInfo>() {
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BaseViewHolderKtWrapper<*> {
            val itemView = ItemAiPageOmoSelectStoreBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return OmoStoreVh(itemView)
        }

        inner class OmoStoreVh(binding: ItemAiPageOmoSelectStoreBinding) :
            BaseViewHolderKtWrapper<ItemAiPageOmoSelectStoreBinding>(binding) {
            init {
                binding.root.setOnClickListener {
                    // adapterPosition can be -1 while the layout changes; getOrNull then returns
                    // null and the tap is ignored.
                    val targetIndex = adapterPosition
                    val targetStore = mStockInfoList.getOrNull(targetIndex)
                    val currentStore = mStockInfoList.getOrNull(mCurrentStoreIndex)
                    Logger.debug(
                        TAG,
                        "onClickStore, targetStore=$targetStore, currentStore=$currentStore"
                    )
                    // Tapping the row already selected does nothing, and a store out of stock only
                    // shows a toast and keeps the old selection.
                    if (targetStore != null && targetStore != currentStore) {
                        if (targetStore.stockSufficient == false) {
                            AppContext.showToast(binding.root, "库存不足，再看看别的门店吧", Gravity.CENTER)
                            return@setOnClickListener
                        }
                        // The old index is saved before it is overwritten so only the old and new
                        // rows are redrawn.
                        val lastStoreIndexNotNull: Int? =
                            if (mCurrentStoreIndex == RecyclerView.NO_POSITION) null else mCurrentStoreIndex
                        mCurrentStoreIndex = targetIndex
                        if (lastStoreIndexNotNull != null) {
                            mOmoStoreAdapter.notifyItemChanged(lastStoreIndexNotNull)
                        }
                        mOmoStoreAdapter.notifyItemChanged(targetIndex)
                    }
                }
            }

            override fun bind(data: Any, position: Int) {
                val omoStoreInfo = (data as? OmoInfo) ?: return
                // Selection is by position, so the highlight follows mCurrentStoreIndex even after
                // the list is replaced.
                val selected = mCurrentStoreIndex == position
                binding.root.setBackgroundResource(
                    if (selected) R.drawable.bg_ai_student_auth_invoke else R.drawable.bg_corner_8_fcfaff
                )

                binding.tvStoreName.text = omoStoreInfo.storeName
                binding.tvStoreAddress.text = omoStoreInfo.storeAddress
                binding.tvBusinessHours.text = omoStoreInfo.businessHours
                binding.tvDistanceText.text = "距离 ${omoStoreInfo.distanceText}"

                // The listener is reset on every bind so a recycled row dials the store it now
                // shows.
                binding.llToTel.setOnClickListener {
                    Bundle().apply {
                        // PhoneDialog receives the store's single phone number as a one-element
                        // array under "DATA_KEY".
                        putStringArray(
                            "DATA_KEY", arrayOf(omoStoreInfo.storeTel)
                        )
                        PhoneDialog(vhContext, this).apply {
                            setCanceledOnTouchOutside(true)
                        }.show()
                    }
                }
            }
        }
    }

    /**
     * The first resume after initData does the initial load; later resumes only handle a return
     * from the location settings screen.
     */
    override fun onResume() {
        super.onResume()
        if (mInit) {
            this.mInit = false
            if (activity != null && mOrderDeliveryType == "1") {
                // Without permission, the request goes through the grandparent only if it is a
                // GoodsWapDetailFragment; otherwise the safe cast skips it and no load starts.
                if (PermissionUtils.checkPermission(activity, PermissionUtils.CODE_ACCESS_FINE_LOCATION)) {
                    checkLocationServiceAndLocate()
                } else {
                    (parentFragment?.parentFragment as? GoodsWapDetailFragment)?.requestPermission(
                        PermissionUtils.CODE_ACCESS_FINE_LOCATION, mPermissionGrant
                    )
                }
            } else {
                // Types other than "1" need no location and fetch at once, with null coordinates
                // or a known address.
                innerGetOmoStoreInfo()
            }
        } else {
            // 检测是否从设置页返回，重新检查位置服务
            val act = activity
            // The flag is set only by the settings dialog's positive button, so other resumes skip
            // this check.
            if (jumpingToLocationSettings && act != null) {
                jumpingToLocationSettings = false
                if (PermissionUtils.checkLocationServiceEnabled(act)) {
                    startLocationAndFetch()
                } else {
                    showNoLocationUI()
                }
            }
        }
    }

    /**
     * The result comes back through the grandparent's permission flow; a matching request code
     * goes on to the service check, and any other code shows the no-location state.
     */
    private val mPermissionGrant = PermissionUtils.PermissionGrant { requestCode ->
        if (requestCode == PermissionUtils.CODE_ACCESS_FINE_LOCATION) {
            checkLocationServiceAndLocate()
        } else {
            // 没有应用权限，退到 UI 提示用户开启
            showNoLocationUI()
        }
    }

    /**
     * 检查系统定位服务 → 获取位置
     */
    private fun checkLocationServiceAndLocate() {
        val act = activity ?: return
        // If the location service is off, a dialog that can't be dismissed by touch or back makes
        // the user choose settings or the fallback UI.
        if (PermissionUtils.checkLocationServiceEnabled(act)) {
            startLocationAndFetch()
        } else {
            val resources = act.resources
            val dialog = DialogHelp.getDialog(act)
                .setTitle(resources.getString(R.string.open_phone_service))
                .setMessage(resources.getString(R.string.open_location_service))
                .setPositiveButton(resources.getString(R.string.permission_yes)) { dialogInterface, which ->
                    jumpingToLocationSettings = true
                    // The flag is set before leaving so that onResume, on return, checks the
                    // service again and either locates or shows the fallback.
                    PermissionUtils.openLocationServiceSettings(act)
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which)
                }
                .setNegativeButton(resources.getString(R.string.permission_cancel)) { dialogInterface, which ->
                    showNoLocationUI()
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which)
                }
                .create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * 启动 AMapLocationUtil 定位并获取门店信息
     */
    private fun startLocationAndFetch() {
        // Location stops after the first callback, so each call uses one fix; a null fix falls
        // back to the util's default location, so a fetch still happens.
        AMapLocationUtil.getInstance().initLocation(activity, true) { amapLocation ->
            AMapLocationUtil.getInstance().stopLocation()
            // 定位失败 → 使用默认位置兜底
            val location = amapLocation ?: AMapLocationUtil.getInstance().getDefaultLocation()
            mLongitude = location.longitude
            mLatitude = location.latitude
            mCityName = location.city
            // Address and description are joined into the text shown as the position and passed to
            // confirm while no address is chosen.
            mAddressDesc = location.addrStr + location.locationDescribe
            innerGetOmoStoreInfo()
        }
    }

    /**
     * 无法获取定位时的 UI 反馈（显示默认位置文本 + 空状态）
     */
    private fun showNoLocationUI() {
        // Shows the address row so the user can still pick an address by hand, and hides the
        // loader while the list stays empty.
        binding.llCurrentAddress.visibility = View.VISIBLE
        binding.tvCurrentDispatch.text = "位置：请选择地址"
        binding.rvStoreList.visibility = View.GONE
        binding.groupEmpty.visibility = View.VISIBLE
        binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
    }

}
