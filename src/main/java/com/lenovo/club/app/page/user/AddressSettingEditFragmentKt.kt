/*
 * Screen for adding or editing a consignee address of type "SH" or another type. initData reads
 * the arguments, sets up the title bar and collects the ViewModel's state flow. In edit mode it
 * also requests the stored consignee, which showAddress loads into the fields and copies into a
 * baseline. The text watchers, the checkbox and the area dialog write into mConsignee and set
 * isEditMobile and isEditAddress by comparing against that baseline. Those flags decide whether
 * save sends ConfirmAddress and whether back asks before leaving; a finishing tip broadcasts the
 * change and closes the activity.
 */
package com.lenovo.club.app.page.user

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.core.util.RexUtils
import com.lenovo.club.app.databinding.FragmentSettlementAddressEditPageBinding
import com.lenovo.club.app.page.SimpleBackActivity
import com.lenovo.club.app.page.mall.settlement.SettlementAddressDeleteDialog
import com.lenovo.club.app.page.user.viewmodel.AddressSettingEditFragmentAction
import com.lenovo.club.app.page.user.viewmodel.AddressSettingEditFragmentState
import com.lenovo.club.app.page.user.viewmodel.AddressSettingEditFragmentViewModel
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.widget.MyDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.launch

class AddressSettingEditFragmentKt : BaseFragmentKtWrapper<FragmentSettlementAddressEditPageBinding>() {

    /**
     * ACTION_ADD or ACTION_EDIT from the arguments; controls the title, the delete button, the
     * detail request and the save shortcut.
     */
    private var action = ACTION_ADD
    private var type: String = "SH"
    private var consigneeId: String = ""
    /**
     * Concatenated area text of the loaded consignee. It stays empty in add mode, so any area
     * picked there counts as a change.
     */
    private var address = ""

    /**
     * mConsignee is the working object sent on save. mOriginalConsignee is the baseline for change
     * checks; in add mode both start as a blank Consignee().
     */
    private var mConsignee = Consignee()
    private var mOriginalConsignee = Consignee()

    /**
     * Dirty flags read by the save button and the back button; when both are false, leaving needs
     * no request or prompt.
     */
    private var isEditMobile = false
    private var isEditAddress = false

    private val mViewModel: AddressSettingEditFragmentViewModel by viewModels()
    private var mDeleteDialog: SettlementAddressDeleteDialog? = null
    private var mNoticeDialog: MyDialog? = null

    /**
     * Argument keys and action values read in initData.
     */
    companion object {
        const val KEY_ACTION = "key"
        const val KEY_CONSIGNEE_TYPE = "type"
        const val KEY_CONSIGNEE_ID = "id"

        const val ACTION_ADD = 0
        const val ACTION_EDIT = 1
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSettlementAddressEditPageBinding =
        FragmentSettlementAddressEditPageBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.editSettlementAddressName.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // isEditAddress is shared by name, detail, default checkbox and area. The name and
                // detail listeners overwrite it with their own comparison.
                isEditAddress = s.toString() != mOriginalConsignee.name
                mConsignee.name = s.toString()
            }
        })

        binding.editSettlementAddressPhone.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Text containing "****" is the masked display written by showAddress or the
                    // focus listener. It is skipped so the mask never replaces the stored number
                    // or marks the phone as edited.
                    if (!s.toString().contains("****")) {
                        isEditMobile = s.toString() != mOriginalConsignee.mobile
                        mConsignee.mobile = s.toString()
                    }
                }
            })

            // Show the masked number once the field loses focus without edits
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && !isEditMobile)
                    // On losing focus with no edit, a valid mobile is shown masked through
                    // proguardMobile. Any other focus change shows the raw number so the user
                    // edits real digits, which the watcher then compares against the baseline.
                    setText(
                        if (RexUtils.isMobile(
                                mConsignee.mobile
                            )
                        ) LoginUtils.getInstance().proguardMobile(mConsignee.mobile) else mConsignee.mobile
                    )
                else this.setText(mConsignee.mobile)
            }
        }

        binding.editSettlementAddressDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                isEditAddress = s.toString() != mOriginalConsignee.address
                mConsignee.address = s.toString()
            }
        })

        binding.settlementAddressDefaultCheckbox.apply {
            // The default checkbox is shown only for type "SH".
            visibility = if (type == "SH") View.VISIBLE else View.GONE
            setOnCheckedChangeListener { button, isChecked ->
                isEditAddress = isEditAddress || isChecked != (mOriginalConsignee.isdefault == 1)
                mConsignee.isdefault = if (isChecked) 1 else 0
                SensorsDataAutoTrackHelper.trackViewOnClick(button)
            }
        }

        binding.settlementAddressAreaLayout.setOnClickListener {
            showAreaDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.settlementAddressSave.setOnClickListener {
            // In edit mode with nothing changed, save just closes the screen without a request.
            // Add mode always dispatches ConfirmAddress.
            if (!isEditMobile && !isEditAddress && action != ACTION_ADD)
                activity?.finish()
            else {
                ClubMonitor.getMonitorInstance().eventAction("clickSaveSettingAddress", EventType.Click, true)
                mViewModel.dispatchEventIn(
                        AddressSettingEditFragmentAction.ConfirmAddress(
                                action,
                                mConsignee
                        )
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun initData() {
        // Missing arguments fall back to add mode, type "SH" and an empty id.
        arguments?.run {
            action = getInt(KEY_ACTION, ACTION_ADD)
            type = getString(KEY_CONSIGNEE_TYPE, "SH") ?: "SH"
            consigneeId = getString(KEY_CONSIGNEE_ID, "") ?: ""
        }

        // Stamps the type on the blank consignee so an add request carries it. In edit mode,
        // showAddress replaces this object with the loaded one.
        mConsignee.type = type

        if (activity != null) {
            // 标题
            (activity as SimpleBackActivity).titleBar?.tv_titleBarTitleView?.text =
                getString(
                    if (action == ACTION_EDIT)
                        R.string.settlement_editaddress_title
                    else
                        R.string.settlement_addaddress_title
                )

            (activity as SimpleBackActivity).titleBar?.iv_titleBarLeftImageButton?.setOnClickListener {
                // With unsaved changes, back opens the notice dialog instead of closing.
                if (!isEditMobile && !isEditAddress)
                    activity?.finish()
                else
                    showNoticeDialog()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            (activity as SimpleBackActivity).titleBar?.tv_titleBarRightTitleView?.run {
                // Delete is offered only when editing an existing consignee.
                visibility = if (action == ACTION_EDIT) View.VISIBLE else View.GONE
                text = getString(R.string.settlement_address_delete)
                setOnClickListener {
                    showDeleteDialog()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }

        lifecycleScope.launch {
            // Collection runs while the fragment is at least CREATED and is cancelled when it
            // drops below that state.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.dispatchStateOut.collect {
                    when (it) {
                        is AddressSettingEditFragmentState.Loading -> showLoading()
                        is AddressSettingEditFragmentState.ShowAddressSuccess -> showAddress(it.consignee)
                        is AddressSettingEditFragmentState.ShowAddressFail -> showError(it.error)
                        is AddressSettingEditFragmentState.ShowTips -> showTips(it.msg, it.close)
                    }
                }
            }
        }

        // Only edit mode loads existing data; add mode starts with empty fields.
        if (action == ACTION_EDIT) {
            mViewModel.dispatchEventIn(
                AddressSettingEditFragmentAction.GetAddressDetail(
                    type,
                    consigneeId
                )
            )
        }
    }

    private fun showAreaDialog() {
        val kt = SettlementAddressEditDialogKt().newInstance(mConsignee)
        kt.setOnAddressChangedListener(object : SettlementAddressEditDialogKt.OnAddressChangedListener {
            override fun onAddressChanged(
                province: String,
                provinceNo: String,
                city: String,
                cityNo: String,
                county: String,
                countyNo: String,
                town: String,
                townNo: String
            ) {
                // Each level is overwritten only when its value differs. The province, city,
                // county and town strings go into the Code fields, paired with their No values.
                if (mConsignee.provinceCode != province) {
                    mConsignee.provinceCode = province
                    mConsignee.provinceNo = provinceNo
                }

                if (mConsignee.cityCode != city) {
                    mConsignee.cityCode = city
                    mConsignee.cityNo = cityNo
                }

                if (mConsignee.countyCode != county) {
                    mConsignee.countyCode = county
                    mConsignee.countyNo = countyNo
                }

                if (mConsignee.townshipCode != town) {
                    mConsignee.townshipCode = town
                    mConsignee.townshipNo = townNo
                }

                // The four strings joined form the area text. It is compared with the loaded area,
                // so reselecting the same area leaves isEditAddress unchanged.
                val newAddress = province + city + county + town
                if (newAddress != address) {
                    isEditAddress = true
                    binding.tvSettlementAddressArea.text = newAddress
                }
            }
        })
        if (!kt.isAdded)
            kt.show(childFragmentManager, "AddressAreaDialogViewModel")
    }

    private fun showDeleteDialog() {
        // Created once and reused. The click reads mConsignee.type and id at click time, so it
        // targets the consignee loaded by showAddress.
        if (mDeleteDialog == null) {
            mDeleteDialog = SettlementAddressDeleteDialog(context)
            mDeleteDialog?.setOnDeleteClickListener {
                ClubMonitor.getMonitorInstance().eventAction("clickDeleteSettingAddress", EventType.Click, true)
                mViewModel.dispatchEventIn(
                    AddressSettingEditFragmentAction.DeleteAddress(
                        mConsignee.type,
                        mConsignee.id
                    )
                )
                mDeleteDialog?.dismiss()
            }
        }

        // Avoids calling show on a dialog that is already visible.
        if (!mDeleteDialog!!.isShowing)
            mDeleteDialog?.show()
    }

    private fun showNoticeDialog() {
        // Built once on the first back press with unsaved changes, then reused.
        if (mNoticeDialog == null) {
            val viewDialog =
                LayoutInflater.from(context).inflate(R.layout.settlement_customdialog_layout, null)
            mNoticeDialog = MyDialog(
                context,
                resources.getDimensionPixelOffset(R.dimen.space_270),
                0,
                viewDialog,
                R.style.my_dialog
            )
            mNoticeDialog?.setCancelable(true)

            val tvDialogContent =
                viewDialog.findViewById(R.id.tv_settlement_customdialog_msg) as TextView
            tvDialogContent.text = resources.getString(R.string.address_back_notice_msg)

            val tvCancel =
                viewDialog.findViewById(R.id.tv_settlement_customdialog_left) as TextView
            val tvComplete =
                viewDialog.findViewById(R.id.tv_settlement_customdialog_right) as TextView
            tvCancel.setText(R.string.settlement_address_cancel)
            tvComplete.setText(R.string.settlement_commit_tv)

            tvCancel.setOnClickListener {
                mNoticeDialog?.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // Confirming discards the edits and closes the screen.
            tvComplete.setOnClickListener {
                mNoticeDialog?.dismiss()
                activity?.finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        if (!mNoticeDialog!!.isShowing)
            mNoticeDialog?.show()
    }


    /**
     * Every state handler hides the loading layer first. With finish set, the tip is shown with a
     * finish, a local broadcast "INTENT_ACTION_SETTLEMENT_ADDRESS_CHANGED" is sent so in-process
     * receivers can refresh, and the activity closes. Otherwise only a toast is shown.
     */
    private fun showTips(msgResId: Int, finish: Boolean) {
        binding.loadingLayout.visibility = View.GONE

        if (finish) {
            AppContext.showToastWithFinish(view, resources.getString(msgResId))

            context?.apply {
                val intent = Intent("INTENT_ACTION_SETTLEMENT_ADDRESS_CHANGED")
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            }

            activity?.finish()
        } else
            AppContext.showToast(view, resources.getString(msgResId))
    }

    private fun showError(error: ClubError) {
        binding.loadingLayout.visibility = View.GONE
        // A null error message gives an empty toast.
        AppContext.showToast(view, error.errorMessage ?: "")
    }

    private fun showAddress(consignee: Consignee) {
        binding.loadingLayout.visibility = View.GONE
        // The loaded consignee becomes the working object. Its copy() result is the baseline that
        // all watchers compare against.
        mConsignee = consignee
        mOriginalConsignee = consignee.copy()

        binding.run {
            // These setText calls fire the watchers in order. Because each value equals the
            // baseline, name and detail reset isEditAddress to false. The masked phone is skipped,
            // and an unmasked phone compares equal, so isEditMobile stays false. The checkbox
            // matches the original, so both flags stay false.
            editSettlementAddressName.setText(mConsignee.name)
            editSettlementAddressPhone.setText(if (RexUtils.isMobile(mConsignee.mobile)) LoginUtils.getInstance().proguardMobile(mConsignee.mobile) else mConsignee.mobile)
            // The baseline area text used by the area dialog listener.
            address = mConsignee.provinceCode + mConsignee.cityCode + mConsignee.countyCode + mConsignee.townshipCode
            tvSettlementAddressArea.text = address
            editSettlementAddressDetail.setText(mConsignee.address)
            settlementAddressDefaultCheckbox.isChecked = mConsignee.isdefault == 1
        }
    }

    private fun showLoading() {
        // Shown until showTips, showError or showAddress hides it.
        binding.loadingLayout.visibility = View.VISIBLE
    }
}
