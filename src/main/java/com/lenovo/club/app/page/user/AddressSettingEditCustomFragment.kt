/*
 * Adds or edits one shipping address (a Consignee) and sends the result back to earlier pages.
 * Launch arguments go into a fragment-scoped view model. Form fields write into
 * mViewModel.consignee and set dirty flags by comparing against mViewModel.originalConsignee.
 * States the view model emits on dispatchStateOut are rendered by a collector started in initData.
 * The area can come from a picker dialog, from a map activity's result, or from the current device
 * location; the last two go through processLocationQuery, which stamps each lookup with a version
 * so only the newest AreaCodeResult is applied. Save, delete and confirmation dialogs dispatch
 * actions into the view model, and HandleAddressSuc codes end in local broadcasts or follow-up
 * dialogs.
 */
package com.lenovo.club.app.page.user

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.baidu.location.BDLocation
import com.baidu.mapapi.search.core.PoiInfo
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.core.util.RexUtils
import com.lenovo.club.app.databinding.FragmentAddressEditCustomPageBinding
import com.lenovo.club.app.page.AddressChooseMapActivity
import com.lenovo.club.app.page.SimpleBackActivity
import com.lenovo.club.app.page.mall.order.dialog.OrderCommonDialog
import com.lenovo.club.app.page.mall.settlement.SettlementAddressDeleteDialog
import com.lenovo.club.app.page.mall.settlement.dialog.XiaoshidaAddressDeleteDialog
import com.lenovo.club.app.page.mallweb.util.AMapLocationUtil
import com.lenovo.club.app.page.user.viewmodel.AddressSettingEditFragmentAction
import com.lenovo.club.app.page.user.viewmodel.AddressSettingEditFragmentState
import com.lenovo.club.app.page.user.viewmodel.AddressSettingEditFragmentViewModel
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.service.mall.model.convertToOldData
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.KeyBoardListener
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.PermissionUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.deepCopy
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.MyDialog
import java.io.Serializable
import kotlinx.coroutines.launch

/**
 * Views come from FragmentAddressEditCustomPageBinding, which getViewBinding inflates; the base
 * class calls initView and initData on it.
 */
class AddressSettingEditCustomFragment : BaseFragmentKtWrapper<FragmentAddressEditCustomPageBinding>() {

    /**
     * The view model is scoped to this fragment. It holds the working consignee, the unmodified
     * originalConsignee baseline and the launch parameters copied in onCreate.
     */
    val mViewModel by viewModels<AddressSettingEditFragmentViewModel>()

    /**
     * Becomes true when the name, detail text, default checkbox or area differs from the baseline.
     * With isEditMobile it decides whether back asks for confirmation and whether saving an
     * unchanged edit just closes the page.
     */
    var isEditAddress = false
    /**
     * Updated only from phone text that does not contain "****", so a masked display value never
     * counts as an edit.
     */
    private var isEditMobile = false
    private var mDeleteDialog : SettlementAddressDeleteDialog? = null
    private var mNoticeDialog : MyDialog? = null
    private var mXiaoShidaAddressDeleteDialog: XiaoshidaAddressDeleteDialog?=null

    /**
     * Created lazily for view-model action code 4 and reused afterwards.
     */
    private var mAddressNotSupportDialog: OrderCommonDialog? = null

    /**
     * Pairs the System.currentTimeMillis() stamp of the newest area-code lookup with its query. If
     * lookups stamped 1000 and 1005 are both in flight, a late answer tagged 1000 is dropped
     * because 1005 is now stored.
     */
    var mCodeQueryConditionVersion: Pair<Long, AreaCodeQueryCondition>? = null

    /**
     * Becomes true only after an area-code lookup succeeds. While it is false, onClickSave blanks
     * latitude and longitude, so a manually chosen or typed address is saved without coordinates.
     */
    var mUseLatLon: Boolean = false
    /**
     * Set by the location-settings prompt's button callback; onResume consumes it to retry the
     * location flow once.
     */
    private var gotoLocationServiceSwitch = false
    /**
     * Set only after permission is granted and location services are on. goToAddressChoose opens
     * the map only when it is true.
     */
    private var hasLocationPermission = false

    /**
     * Holds the last location reading. It stays null until one arrives and is reset to null when
     * permission or location services are unavailable.
     */
    private var locationAddress: BDLocation? = null

    /**
     * Copies launch arguments into the view model before any view exists. Missing keys fall back
     * to action ACTION_ADD, type "SH", empty strings and false; with no arguments bundle at all,
     * the view model keeps its own defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mViewModel.action = it.getInt(KEY_ACTION, ACTION_ADD)
            mViewModel.type = it.getString(KEY_CONSIGNEE_TYPE, "SH")
            mViewModel.consigneeId = valueOrEmpty(it.getString(KEY_CONSIGNEE_ID, ""))
            mViewModel.isSelected = it.getBoolean(KEY_IS_SELECTED, false)
            mViewModel.lecooCode = it.getString("lecooCode", "")
            mViewModel.goodsNum = it.getString("goodsNum", "")
            mViewModel.isXiaoShiDa = it.getBoolean("isXiaoshidaDeliveryType", false)
            // lbsCode and lbsRegion are expected to be four hyphen-separated parts each; initData
            // splits them.
            mViewModel.lbsAddr = it.getString("lbsAddr", "")
            mViewModel.lbsCode = it.getString("lbsCode", "")
            mViewModel.lbsRegion = it.getString("lbsRegion", "")
        }
        Logger.debug(TAG, "onCreate, arguments=${arguments}")
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentAddressEditCustomPageBinding {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        return FragmentAddressEditCustomPageBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        // Location updates are stopped before the view goes, because the location callback writes
        // into binding views.
        AMapLocationUtil.getInstance().stopLocation()
        super.onDestroyView()
        activity?.let {
            KeyBoardListener.getInstance().unRegisterOnKeyboardChangeListener(it)
        }
        // Dropping the focus listener keeps focus changes during teardown from calling setText on
        // the phone field.
        binding.editSettlementAddressPhone.onFocusChangeListener = null
        // Each dialog still showing is dismissed so no dialog window outlives the view.
        if (mDeleteDialog?.isShowing == true) {
            mDeleteDialog?.dismiss()
        }
        if (mNoticeDialog?.isShowing == true) {
            mNoticeDialog?.dismiss()
        }
        if (mXiaoShidaAddressDeleteDialog?.isShowing == true) {
            mXiaoShidaAddressDeleteDialog?.dismiss()
        }
        if(mAddressNotSupportDialog?.isShowing == true){
            mAddressNotSupportDialog?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs after the user returns from the location settings screen. The flag is cleared
        // so later resumes do not request location again.
        if (gotoLocationServiceSwitch) {
            startRequestLocation()
            gotoLocationServiceSwitch = false
        }
    }

    /**
     * Registers the keyboard listener and configures the host's title bar. The host activity is
     * cast to SimpleBackActivity to reach that bar, and the title depends on add or edit mode.
     */
    override fun initView() {
        activity?.let {
            KeyBoardListener.getInstance().registerOnKeyboardChangeListener(
                it,
                mOnKeyboardChangeListener,
            )
            (activity  as SimpleBackActivity ).titleBar?.tv_titleBarTitleView?.text = getString(if (mViewModel.action == ACTION_EDIT)
                R.string.settlement_editaddress_title else R.string.settlement_addaddress_title)
            (activity  as SimpleBackActivity ).titleBar?.iv_titleBarLeftImageButton?.setOnClickListener {
                // Back asks for confirmation only when a field was changed; otherwise it closes at
                // once. The dialog is built on first use and reused, and its confirm button also
                // finishes the activity.
                if (isEditMobile || isEditAddress) {
                    if (mNoticeDialog == null) {
                        val noticeDialogView = LayoutInflater.from(context)
                            .inflate(R.layout.settlement_customdialog_layout, null)
                        noticeDialogView.findViewById<TextView>(R.id.tv_settlement_customdialog_msg).text =
                            noticeDialogView.resources.getString(R.string.address_back_notice_msg)
                        val cancelView=
                            noticeDialogView.findViewById<TextView>(R.id.tv_settlement_customdialog_left)!!
                        cancelView.setText(com.lenovo.club.app.R.string.settlement_address_cancel)
                        cancelView.setOnClickListener {
                            mNoticeDialog?.dismiss()
                        }
                        val confirmView=
                            noticeDialogView.findViewById<TextView>(R.id.tv_settlement_customdialog_right)!!
                        confirmView.setText(com.lenovo.club.app.R.string.settlement_commit_tv)
                        confirmView.setOnClickListener {
                            mNoticeDialog?.dismiss()
                            activity?.finish()
                        }
                        mNoticeDialog = MyDialog(
                            context, resources.getDimensionPixelOffset(R.dimen.space_270), 0,
                            noticeDialogView, R.style.my_dialog
                        )
                        mNoticeDialog?.setCancelable(true)
                    }
                    // Checking isShowing stops a second tap from showing the same dialog twice.
                    if (mNoticeDialog?.isShowing == false) {
                        mNoticeDialog?.show()
                    }
                } else {
                    activity?.finish()
                }
            }
            (activity  as SimpleBackActivity ).titleBar?.tv_titleBarRightTitleView?.apply {
                // Delete is offered only when editing an existing address, since a new one has no
                // id yet.
                visibility = if (mViewModel.action == ACTION_EDIT) View.VISIBLE else View.GONE
                text = getString(R.string.settlement_address_delete)
                setOnClickListener {
                    showDeleteDialog()
                }
            }
        }

        // Both the arrow and the small location label lead to the map chooser, or to a permission
        // request first.
        binding.ivSettlementAddressAreaNext.setOnClickListener {
            goToAddressChoose()
        }
        binding.tvLocationSmall.setOnClickListener {
            goToAddressChoose()
        }
        binding.editSettlementAddressName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun afterTextChanged(p0: Editable?) {
                // isEditAddress is shared by the name, detail, default checkbox and area handlers.
                // The name and detail handlers assign it from their own comparison only.
                isEditAddress = p0.toString() != mViewModel.originalConsignee.name
                mViewModel.consignee.name = p0.toString()
            }
        })
        binding.editSettlementAddressPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun afterTextChanged(p0: Editable?) {
                // A value containing "****" is the masked display form, so skipping it keeps
                // consignee.mobile as the real number.
                if (!p0.toString().contains("****")) {
                    isEditMobile = p0.toString() != mViewModel.originalConsignee.mobile
                    mViewModel.consignee.mobile = p0.toString()
                }
            }
        })
        // On losing focus with no edit, the field shows the masked form when RexUtils.isMobile
        // accepts the number; otherwise it shows the full number. That setText re-enters the phone
        // TextWatcher. For example, gaining focus writes the stored number back, the watcher finds
        // no "****", compares it with the baseline and leaves isEditMobile false if it is
        // unchanged.
        binding.editSettlementAddressPhone.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                if (!hasFocus && !isEditMobile) {
                    binding.editSettlementAddressPhone
                        .setText(if (RexUtils.isMobile(mViewModel.consignee.mobile)) {
                            LoginUtils.getInstance()
                                .proguardMobile(mViewModel.consignee.mobile)
                        } else {
                            mViewModel.consignee.mobile
                        })
                } else {
                    binding.editSettlementAddressPhone
                        .setText(mViewModel.consignee.mobile)
                }
            }
        binding.editSettlementAddressDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun afterTextChanged(p0: Editable?) {
                // Only typing while the field has focus clears the coordinates. A programmatic
                // setText while the field is unfocused, such as in the AreaCodeResult handler,
                // keeps the coordinates just stored.
                if (binding.editSettlementAddressDetail.hasFocus()) {
                    mUseLatLon = false
                    mViewModel.consignee.latitude = ""
                    mViewModel.consignee.longitude = ""
                }
                isEditAddress = p0.toString() != mViewModel.originalConsignee.address
                mViewModel.consignee.address = p0.toString()
            }
        })
        // The default-address checkbox appears only for type "SH".
        binding.settlementAddressDefaultCheckbox.visibility =
            if (mViewModel.type == "SH") View.VISIBLE else View.GONE
        binding.settlementAddressDefaultCheckbox.setOnCheckedChangeListener { p0, p1 ->
            isEditAddress = isEditAddress || p1 != (mViewModel.originalConsignee.isdefault == 1)
            mViewModel.consignee.isdefault = if (p1) 1 else 0
        }
        // The apply block runs once during initView, not on click. It resets mUseLatLon and blanks
        // the coordinates at setup; only the click listener opens the area picker.
        binding.settlementAddressAreaLayout.apply {
            mUseLatLon = false
            mViewModel.consignee.longitude = ""
            mViewModel.consignee.latitude = ""
            setOnClickListener {
                showAreaDialog()
            }
        }
        binding.settlementAddressSave.setOnClickListener {
            onClickSave(it)
        }
        binding.tvUseLocation.setOnClickListener {
            // A cached location result is turned into an area-code lookup. Without one, the
            // permission and location request starts again.
            locationAddress?.apply {
                val province = valueOrEmpty(this.province)
                val city = valueOrEmpty(this.city)
                val district = valueOrEmpty(this.district)
                val township = valueOrEmpty(this.town)
                // The parts are concatenated with no separator, for example "P" + "C" + "D" + "T"
                // gives "PCDT".
                val areaDisplayText = province + city + district + township
                val detailDisplayText = valueOrEmpty(this.street)
                    .plus(valueOrEmpty(this.streetNumber))
                    .plus(valueOrEmpty(this.locationDescribe))
                // The coordinates are stored as the text form of the reading's doubles.
                val longitude = this.longitude.toString()
                val latitude = this.latitude.toString()
                processLocationQuery(
                    province,
                    city,
                    district,
                    township,
                    areaDisplayText,
                    detailDisplayText,
                    longitude,
                    latitude
                )
            } ?: startRequestLocation()
        }
    }

    override fun initData() {
        // The working consignee's type follows the launch type before anything is loaded or saved.
        mViewModel.consignee.type = mViewModel.type
        if (mViewModel.action == ACTION_ADD) {
            // A new "SH" address with isXiaoShiDa set and both lbs strings present is prefilled
            // with an area. Both strings must split into exactly four parts, or the prefill is
            // skipped.
            if (mViewModel.isXiaoShiDa && mViewModel.type == "SH"&&mViewModel.lbsRegion.isNotEmpty()&&mViewModel.lbsCode.isNotEmpty()) {
                val lbsCode = mViewModel.lbsCode.split("-")
                val lbsRegion = mViewModel.lbsRegion.split("-")
                if(lbsCode.size == 4&&lbsRegion.size == 4) {
                    // In this model the *Code fields hold display names and the *No fields hold
                    // numbers, just as showAreaDialog assigns them. For lbsRegion "A-B-C-D",
                    // provinceCode becomes "A" and the area text becomes "ABCD".
                    with(mViewModel.consignee) {
                        provinceCode = lbsRegion[0]
                        cityCode = lbsRegion[1]
                        countyCode = lbsRegion[2]
                        townshipCode = lbsRegion[3]
                        provinceNo = lbsCode[0]
                        cityNo = lbsCode[1]
                        countyNo = lbsCode[2]
                        townshipNo = lbsCode[3]
                    }
                    mViewModel.consignee.let {
                        "${it.provinceCode}${it.cityCode}${it.countyCode}${it.townshipCode}".takeIf { it.isNotEmpty() }
                    }?.let {
                        binding.tvSettlementAddressArea.text = it
                    }
                }
            }
            // A non-empty lbsAddr prefills the detail text. setText also runs the detail watcher,
            // which writes the same value into consignee.address.
            mViewModel.lbsAddr.takeIf { it.isNotEmpty() }?.let {
                mViewModel.consignee.address = it
                binding.editSettlementAddressDetail.setText(it)
            }
        }
        // Collection runs while the fragment is at least CREATED and is cancelled when its
        // lifecycle is destroyed.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.dispatchStateOut.collect { state ->
                    when (state) {
                        is AddressSettingEditFragmentState.Loading -> showLoading()
                        is AddressSettingEditFragmentState.ShowAddressSuccess -> showAddress(state.consignee)
                        is AddressSettingEditFragmentState.ShowAddressFail -> showError(state.error)
                        is AddressSettingEditFragmentState.ShowTips -> showTips(state.msg, state.close, state.msgStr)
                        is AddressSettingEditFragmentState.AreaCodeResult -> {
                            // A result is applied only if a lookup is pending and the versions
                            // match; return@collect skips stale answers and waits for the next
                            // state. A null payload shows the error message and changes nothing.
                            mCodeQueryConditionVersion?.let { conditionVersion ->
                                if (state.version != conditionVersion.first) return@collect
                                val item = state.data?.t
                                if (item != null) {
                                    val condition = conditionVersion.second
                                    // A successful lookup counts as an address edit and lets save
                                    // keep its coordinates. Names come from the stored query,
                                    // numbers from the server's item.
                                    isEditAddress = true
                                    mUseLatLon = true
                                    with(mViewModel.consignee) {
                                        provinceCode = condition.province
                                        provinceNo = valueOrEmpty(item.province)
                                        cityCode = condition.city
                                        cityNo = valueOrEmpty(item.city)
                                        countyCode = condition.county
                                        countyNo = valueOrEmpty(item.county)
                                        townshipCode = condition.township
                                        townshipNo = valueOrEmpty(item.township)
                                        latitude = condition.latitude
                                        longitude = condition.longitude
                                    }
                                    binding.tvSettlementAddressArea.text = condition.areaAddressDisplayText
                                    // This setText also runs the detail TextWatcher, which stores
                                    // the text into consignee.address and re-evaluates
                                    // isEditAddress.
                                    binding.editSettlementAddressDetail.setText(condition.detailAddressDisplayText)
                                } else {
                                    AppContext.showToast(view, valueOrEmpty(state.errorMsg))
                                }
                            }
                        }
                        is AddressSettingEditFragmentState.HandleAddressSuc ->{
                            handleAddressSuc(state.action)
                        }
                    }
                }
            }
        }

        // Edit mode loads the stored address; the answer arrives as ShowAddressSuccess through the
        // collector launched above.
        if (mViewModel.action == ACTION_EDIT) {
            //编辑地址
            mViewModel.dispatchEventIn(AddressSettingEditFragmentAction.GetAddressDetail)
        }
        // A location request starts on every initData, in both add and edit mode.
        startRequestLocation()
    }

    /**
     * Maps the view model's integer result code to a UI reaction. Codes 0, 1 and 2 send local
     * broadcasts carrying consignee.convertToOldData(). Code 3 asks to confirm a delete, and code
     * 4 warns that the address is not supported; any other code does nothing. It returns early
     * when the fragment has no context, because requireContext would throw.
     */
    fun handleAddressSuc(action:Int){
        context?: return
        when(action){
            0 ->{
               // Code 0 announces that the selected address changed, carrying the current working
               // consignee.
               val intent = Intent("INTENT_ACTION_SETTLEMENT_SELECT_ADDRESS_CHANGED")
                intent.putExtra("consignee", mViewModel.consignee.convertToOldData() as Serializable)
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent!!)
            }
            1 ->{
                val intent = Intent("INTENT_ACTION_SETTLEMENT_ADDRESS_DELETE")
                // A deletion notice needs only type and id, so a fresh Consignee carrying just
                // those two is sent.
                val consignee = Consignee()
                consignee.type = mViewModel.type
                consignee.id= mViewModel.consigneeId
                intent.putExtra("consignee", consignee.convertToOldData() as Serializable)
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent!!)
            }
            2 ->{
                //更新消息通知上一个页面
                val intent = Intent("INTENT_ACTION_SETTLEMENT_ADDRESS_CHANGED")
                intent.putExtra("consignee", mViewModel.consignee.convertToOldData() as Serializable)
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent!!)
            }
            3 ->{
                if (mXiaoShidaAddressDeleteDialog==null){
                    mXiaoShidaAddressDeleteDialog=XiaoshidaAddressDeleteDialog(requireContext())
                    mXiaoShidaAddressDeleteDialog?.setOnDeleteListener {
                        // hasDelete is set before confirming again; showError resets it when the
                        // request fails.
                        mViewModel.hasDelete = true
                        mViewModel.dispatchEventIn(AddressSettingEditFragmentAction.ConfirmAddress())
                    }
                }
                mXiaoShidaAddressDeleteDialog?.show()
            }
            4 -> {
                if (mAddressNotSupportDialog == null) {
                    // The dialog is not cancelable, so the user must pick a button. Left only
                    // dismisses it; right dispatches ConfirmAddress(true).
                    mAddressNotSupportDialog = OrderCommonDialog.Builder(requireContext())
                        .setMsgTextColor(requireContext().resources.getColor(R.color.c252525))
                        .setMsgTextSize(13)
                        .addMsgText("您新添加的收货地址不支持小时达速配，将调整为普通快递配送，是否继续保存收货地址？")
                        .create()
                    mAddressNotSupportDialog?.setCancelable(false)
                    mAddressNotSupportDialog?.setMsgMaxLines(3)
                    mAddressNotSupportDialog?.setOnLeftClickListener {
                        mAddressNotSupportDialog?.dismiss()
                    }
                    mAddressNotSupportDialog?.setOnRightClickListener {
                        mViewModel.dispatchEventIn(AddressSettingEditFragmentAction.ConfirmAddress(true))

                    }
                }
                mAddressNotSupportDialog?.show()
            }
        }

    }
    /**
     * Without the permission flag this restarts the location flow instead of navigating. Otherwise
     * it opens AddressChooseMapActivity with the last reading's position fields, if any, and the
     * working consignee. The answer comes back to onActivityResult under
     * REQUEST_CHOOSE_ADDRESS_CODE.
     */
    private fun goToAddressChoose() {
        if (!hasLocationPermission) {
            startRequestLocation()
        } else {
            val intent = Intent(getContext(), AddressChooseMapActivity::class.java)
            locationAddress?.let { location ->
                val bundle = Bundle().apply {
                    putDouble("longitude", location.longitude ?: 0.0)
                    putDouble("latitude", location.latitude ?: 0.0)
                    putFloat("radius", location.radius ?: 0f)
                    putFloat("direction", location.direction ?: 0f)
                }
                intent.putExtra("bdLocation", bundle)
            }
            intent.putExtra("consignee", mViewModel.consignee as Serializable)
            startActivityForResult(intent, REQUEST_CHOOSE_ADDRESS_CODE)
        }
    }
    /**
     * PermissionUtils reports the outcome through this callback. CODE_ACCESS_FINE_LOCATION
     * continues with initLocation(true), -1 takes the no-location path, and other codes are
     * ignored.
     */
    private val mAddressPermissionGrant: PermissionUtils.PermissionGrant =
        PermissionUtils.PermissionGrant { requestCode ->
            when (requestCode) {
                PermissionUtils.CODE_ACCESS_FINE_LOCATION -> initLocation(true)
                -1 -> initLocation(false)
            }
        }

    private fun startRequestLocation() {
        val activity = requireActivity()
        // In browse mode the browse-exit view is shown and no permission is requested.
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView(activity)
        } else {
            PermissionUtils.requestPermission(activity, PermissionUtils.CODE_ACCESS_FINE_LOCATION,
                mAddressPermissionGrant)
        }
    }

    /**
     * Checks whether location services are on and prompts if not; the prompt's callback sets
     * gotoLocationServiceSwitch so onResume can retry. With services off, the panel shows its
     * empty state. With services on, a single reading is taken: the first callback fills the
     * panel, then updates stop.
     */
    private fun initLocation(isSuc: Boolean) {
        activity ?: return
        if (isSuc) {
            val isLocationEnabled: Boolean = PermissionUtils.checkLocationServiceEnabledAndPrompt(
                activity, null, null, { _: DialogInterface?, _: Int ->
                    gotoLocationServiceSwitch = true
                })
            if (!isLocationEnabled){
                initLocationPanelView(null)
            } else{
                hasLocationPermission = true
                AMapLocationUtil.getInstance().initLocation(activity, true) { bdLocation ->
                    initLocationPanelView(bdLocation)
                    AMapLocationUtil.getInstance().stopLocation()
                }
            }
        } else {
            initLocationPanelView(null)
        }
    }

    private fun initLocationPanelView(location: BDLocation?) {
        // Nothing is written once the fragment is detached or being removed. Otherwise the reading
        // is cached, even a null one that clears an earlier value, and the panel is shown either
        // way.
        if (!isDetached && !isRemoving) {
            locationAddress = location
            binding.glLocationPad.visibility = View.VISIBLE
            // With a reading the panel shows its description and address text. Without one it
            // blanks them, switches the button to the permission prompt and shows the tip.
            location?.also {
                binding.tvLocationMainAddress.text = it.locationDescribe
                binding.tvLocationSubAddress.text = it.addrStr
                binding.tvUseLocation.text = getString(R.string.tv_use_current_location)
                binding.tvNoLocationTip.visibility = View.GONE
            } ?: {
                binding.tvLocationMainAddress.text = ""
                binding.tvLocationSubAddress.text = ""
                binding.tvUseLocation.text = getString(R.string.tv_permission_open)
                binding.tvNoLocationTip.visibility = View.VISIBLE
            }()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode 200 with a PoiInfo extra is handled. Here the area display text has no
        // township part.
        if (requestCode == REQUEST_CHOOSE_ADDRESS_CODE) {
            when (resultCode) {
                200 -> data?.getParcelableExtra<PoiInfo>("addressChooseResult")?.let { item ->
                    val province = valueOrEmpty(item.province)
                    val city = valueOrEmpty(item.city)
                    val district = valueOrEmpty(item.area)
                    val township = valueOrEmpty(item.area)
                    val areaDisplayText = province + city + district
                    val detailDisplayText = valueOrEmpty(item.name)
                    processLocationQuery(
                        province,
                        city,
                        district,
                        township,
                        areaDisplayText,
                        detailDisplayText,
                        item.location?.longitude.toString(),
                        item.location?.latitude.toString()
                    )
                }
            }
        }
    }

    private val mOnKeyboardChangeListener = object : KeyBoardListener.OnKeyboardChangeListener {
        override fun onKeyboardShow(keyboardHeight: Int) {}
        // Hiding the keyboard clears focus from the focused EditText, which fires the phone
        // field's focus listener and masks the number again.
        override fun onKeyboardHidden() {
            val viewFocus = activity?.currentFocus
            if (viewFocus is EditText) {
                viewFocus.clearFocus()
            }
        }
    }
    private fun onClickSave(view: View) {
        // An edit with no changes closes the page without sending a request.
        if (mViewModel.action == ACTION_EDIT && !isEditMobile && !isEditAddress) {
            activity?.finish()
            return
        }
        ClubMonitor.getMonitorInstance().eventAction("clickSaveSettingAddress", EventType.Click, true)
        // Coordinates are kept only when they came from a successful area-code lookup.
        if (!mUseLatLon) {
            mViewModel.consignee.longitude = ""

            mViewModel.consignee.latitude = ""
        }
        // The outcome returns through dispatchStateOut as tips, errors or HandleAddressSuc codes.
        mViewModel.dispatchEventIn(AddressSettingEditFragmentAction.ConfirmAddress())
    }

    /**
     * Builds the lookup query, stamps it with the current time in milliseconds and stores it as
     * the newest lookup. It then dispatches GetAreaCode with the same stamp, which the
     * AreaCodeResult branch in initData compares.
     */
    private fun processLocationQuery(
        province: String,
        city: String,
        county: String,
        township: String,
        areaDisplayText: String,
        detailDisplayText: String,
        longitude: String,
        latitude: String,
    ) {
        Logger.debug(
            TAG,
            "processLocationQuery, province=$province, city=$city, county=$county, township=$township, "
                + "areaDisplayText=$areaDisplayText, "
                + "detailDisplayText=$detailDisplayText, "
                + "longitude=$longitude, "
                + "latitude=$latitude",
        )
        val condition = AreaCodeQueryCondition().also {
            it.province = province
            it.city = city
            it.county = county
            it.township = township
            it.longitude = longitude
            it.latitude = latitude
            it.areaAddressDisplayText = areaDisplayText
            it.detailAddressDisplayText = detailDisplayText
        }
        mCodeQueryConditionVersion = System.currentTimeMillis() to condition
        val conditionVersion = mCodeQueryConditionVersion!!
        mViewModel.dispatchEventIn(
            AddressSettingEditFragmentAction.GetAreaCode(
                conditionVersion.first,
                province,
                city,
                county,
                township
            )
        )
    }

    /**
     * A new picker is built from the working consignee each time. Each level is replaced, name and
     * number together, only when its name differs from the stored one. The area text is updated
     * only when the joined names differ from detailAddressStr. For example, if showAddress stored
     * "ABCD" and "A","B","C","D" are picked again, neither isEditAddress nor mUseLatLon changes.
     */
    private fun showAreaDialog() {
        val dialog = mViewModel.consignee.run {
            SettlementAddressEditDialogKt().newInstance(this)
        }.apply {
            setOnAddressChangedListener(object : SettlementAddressEditDialogKt.OnAddressChangedListener {
                override fun onAddressChanged(
                    provinceName: String,
                    provinceNo: String,
                    cityName: String,
                    cityNo: String,
                    countyName: String,
                    countyNo: String,
                    townName: String,
                    townNo: String,
                ) {
                    provinceName.takeIf {
                        it != mViewModel.consignee.provinceCode
                    }?.let {
                        mViewModel.consignee.apply {
                            provinceCode = it
                            this.provinceNo = provinceNo
                        }
                    }
                    cityName.takeIf {
                        it != mViewModel.consignee.cityCode
                    }?.let {
                        mViewModel.consignee.apply {
                            cityCode = it
                            this.cityNo = cityNo
                        }
                    }
                    countyName.takeIf {
                        it != mViewModel.consignee.countyCode
                    }?.let {
                        mViewModel.consignee.apply {
                            countyCode = it
                            this.countyNo = countyNo
                        }
                    }
                    townName.takeIf {
                        it != mViewModel.consignee.townshipCode
                    }?.let {
                        mViewModel.consignee.apply {
                            townshipCode = it
                            townshipNo = townNo
                        }
                    }
                    (provinceName + cityName + countyName + townName)
                        .takeIf { it != mViewModel.detailAddressStr }
                        ?.let {
                            // A hand-picked area drops coordinate use so save blanks latitude and
                            // longitude.
                            mUseLatLon = false
                            isEditAddress = true
                            this@AddressSettingEditCustomFragment.binding.tvSettlementAddressArea.text = it
                        }
                }
            })
        }
        if (!dialog.isAdded) {
            dialog.show(childFragmentManager, "AddressAreaDialogViewModel")
        }
    }

    /**
     * Built once and reused. Its delete button logs the click, dispatches DeleteAddress and closes
     * itself.
     */
    private fun showDeleteDialog() {
        if (mDeleteDialog == null) {
            mDeleteDialog = SettlementAddressDeleteDialog(context)
            mDeleteDialog?.setOnDeleteClickListener {
                ClubMonitor.getMonitorInstance().eventAction("clickDeleteSettingAddress", EventType.Click, true)
                mViewModel.dispatchEventIn(AddressSettingEditFragmentAction.DeleteAddress)
                mDeleteDialog?.dismiss()
            }
        }
        if (mDeleteDialog?.isShowing == false) {
            mDeleteDialog?.show()
        }
    }


    fun showTips(resId: Int, close: Boolean, msgStr: String?) {
        binding.loadingLayout.visibility = View.GONE
        // resId -1 means the text comes from msgStr, which becomes empty when null.
        val msg: String = if(resId != -1) resources.getString(resId) else valueOrEmpty(msgStr)
        // With close set, the toast uses showToastWithFinish and the activity then finishes.
        if (close) {
            AppContext.showToastWithFinish(view, msg)
            activity?.finish()
        } else {
            AppContext.showToast(view, msg)
        }
    }

    fun showError(error: ClubError) {
        binding.loadingLayout.visibility = View.GONE
        AppContext.showToast(view, valueOrEmpty(error.errorMessage))
        // Resetting hasDelete lets a failed delete confirmation be sent again.
        mViewModel.hasDelete = false
    }

    fun showAddress(consignee: Consignee) {
        binding.loadingLayout.visibility = View.GONE
        // The loaded consignee becomes the working copy, and a deep copy becomes the baseline. The
        // baseline must be set before the setText calls below, because each one runs a watcher
        // that compares against it. Loaded values therefore leave both dirty flags false.
        mViewModel.consignee = consignee
        mViewModel.originalConsignee = consignee.deepCopy()!!
        binding.editSettlementAddressName.setText(consignee.name)
        binding.editSettlementAddressPhone
            .setText(if (RexUtils.isMobile(consignee.mobile)) {
                LoginUtils.getInstance()
                    .proguardMobile(consignee.mobile)
            } else {
                consignee.mobile
            })
        // The joined area names are also saved as detailAddressStr, which showAreaDialog compares
        // against.
        binding.tvSettlementAddressArea.text = (consignee.provinceCode + consignee.cityCode
            + consignee.countyCode + consignee.townshipCode).apply {
            mViewModel.detailAddressStr = this
        }
        binding.editSettlementAddressDetail.setText(consignee.address)
        binding.settlementAddressDefaultCheckbox.isChecked = consignee.isdefault == 1
    }

    fun showLoading() {
        binding.loadingLayout.visibility = View.VISIBLE
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // A denial or an empty result array, as on a cancelled request, takes the no-location path
        // at once. The result is still forwarded to PermissionUtils, which may call
        // mAddressPermissionGrant.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PermissionUtils.CODE_ACCESS_FINE_LOCATION -> {
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    initLocation(false)
                }
                PermissionUtils.requestPermissionsResult(this, requestCode, permissions,
                    grantResults, mAddressPermissionGrant)
            }
        }
    }

    /**
     * The argument keys and action values are read in onCreate. REQUEST_CHOOSE_ADDRESS_CODE ties
     * startActivityForResult to onActivityResult.
     */
    companion object {
        const val KEY_ACTION = "key"
        const val KEY_CONSIGNEE_TYPE = "type"
        const val KEY_CONSIGNEE_ID = "id"
        const val KEY_IS_SELECTED = "isSelected"

        const val ACTION_ADD = 0
        const val ACTION_EDIT = 1

        const val REQUEST_CHOOSE_ADDRESS_CODE = 100
    }
}
