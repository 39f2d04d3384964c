/*
 * Shows a bottom-anchored dialog for entering a new delivery address or changing an existing one,
 * then sends the result to AiPageAddressViewModel. A caller builds it with newInstance, which
 * stores the mode, and for editing calls setEditAddressId before the view is created, since
 * initView reads mEditAddress once to fill the form. Area choices from the picker and the form
 * values are both written into the mConsignee working object, which the confirm button validates
 * and dispatches as a CommitAddress event. The view model answers through collectUiState:
 * ShowToast messages may close the dialog, and AddressChangeState results go to the listener set
 * with setStateCallback.
 */
package com.lenovo.club.app.ai.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.ai.dialog.vm.AiAddressEvent
import com.lenovo.club.app.ai.dialog.vm.AiAddressState
import com.lenovo.club.app.ai.dialog.vm.AiPageAddressViewModel
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiEditAddressBinding
import com.lenovo.club.app.page.user.SettlementAddressEditDialogKt
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.util.StringTools
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.valueOrEmpty
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AiEditAddressDialog :
    BaseDialogFragmentKtWrapper<DialogAiEditAddressBinding>() {


    /**
     * The view model is scoped to this dialog fragment, so it lives only as long as this dialog.
     */
    private val mViewModel by viewModels<AiPageAddressViewModel>()

    /**
     * Replaced in initView by the "type" argument. Any value other than TYPE_ADD_ADDRESS is
     * handled as an edit.
     */
    private var mType: Int = TYPE_ADD_ADDRESS

    /**
     * Holds the address being edited. In edit mode checkCommitData dereferences it with !!, so
     * edit mode needs it set.
     */
    private var mEditAddress: AiChooseAddressDialog.AddressData? = null

    /**
     * The object sent to the view model. The area picker and checkCommitData update it, while
     * oriData is left unchanged so edits can be compared against it.
     */
    private var mConsignee: Consignee = Consignee()

    /**
     * Holds the area text last shown, so the picker callback only rewrites the field when the text
     * really changes.
     */
    private var mDetailAddressStr: String = ""

    private var mAddressActionListener: ((isSuc: Boolean) -> Unit)? = null


    /**
     * Makes the window full width, pinned to the bottom, and eleven twelfths of the screen height.
     * For example, a 2400 px screen gives 2400 - 200 = 2200 px.
     */
    private fun setLayoutParam() {
        dialog?.window?.apply {
            setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources, com.lenovo.club.app.R.color.transparent, context.theme
                )
            )
            val params = attributes
            params.height =
                (TDevice.getScreenHeight(context) - TDevice.getScreenHeight(context) / 12).toInt()
            params.width = TDevice.getScreenWidth(context).toInt()
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(com.lenovo.club.app.R.style.dialog_animation)
            attributes = params
        }
    }


    /**
     * The listener receives isSuc from every AddressChangeState the view model emits.
     */
    fun setStateCallback(addressActionListener: (isSuc: Boolean) -> Unit) {
        mAddressActionListener = addressActionListener
    }


    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogAiEditAddressBinding {
        return DialogAiEditAddressBinding.inflate(inflater, container, false)
    }


    override fun initView() {
        arguments?.apply {
            mType = getInt("type", TYPE_ADD_ADDRESS)
        }

        setLayoutParam()

        binding.ivTopClose.setOnClickListener {
            dismiss()
        }

        binding.tvTopTitle.text = if (mType == TYPE_ADD_ADDRESS) {
            getString(com.lenovo.club.app.R.string.settlement_addaddress_title)
        } else {
            getString(com.lenovo.club.app.R.string.settlement_editaddress_title)
        }

        // Runs only when setEditAddressId was called. The area label is the four region fields
        // joined with no separator, the same format the picker callback builds.
        mEditAddress?.apply {
            mConsignee = oriData?.copy() ?: Consignee()
            binding.etReceivePerson.setText(oriData!!.name ?: "")
            binding.etPersonPhone.setText(oriData!!.mobile ?: "")
            mDetailAddressStr =
                oriData!!.provinceCode.valueOrEmpty() + oriData!!.cityCode.valueOrEmpty() + oriData!!.countyCode.valueOrEmpty() + oriData!!.townshipCode.valueOrEmpty()
            binding.ivPersonLocationArea.setText(
                mDetailAddressStr
            )
            binding.etPersonLocationDetail.setText(oriData!!.address)
            binding.cbAddressDefaultCheckbox.isChecked = isDefault
        }

        binding.ivPersonLocationArea.setOnClickListener {
            showAreaDialog()
        }

        // Both branches validate and commit the same mConsignee. They differ only in the add/edit
        // flag, which also turns on the no-change check.
        binding.tvBottomSure.setOnClickListener {
            if (mType == TYPE_ADD_ADDRESS) {
                val commit = checkCommitData(true)
                if (commit) {
                    mViewModel.dispatchEventIn(AiAddressEvent.CommitAddress(mConsignee, true))
                }
            } else {
                val commit = checkCommitData(false)
                if (commit) {
                    mViewModel.dispatchEventIn(AiAddressEvent.CommitAddress(mConsignee, false))
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            // Collection restarts each time the lifecycle reaches CREATED and is cancelled when
            // the dialog is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.collectUiState(this@AiEditAddressDialog, {
                    if (it is AiAddressState.ShowToast) {
                        showToast(it.msg, it.exit)
                    } else if (it is AiAddressState.AddressChangeState) {
                        mAddressActionListener?.invoke(it.isSuc)
                    }
                })
            }
        }
    }

    /**
     * The checks run in a fixed order, and the first one that fails shows its tip and returns
     * false. The order is: name, phone, area and detail empty, then phone format, then detail
     * length. For example, a detail of "abcd" (4 chars) fails the last check. mConsignee is only
     * written once every check passes.
     */
    private fun checkCommitData(isAdd: Boolean): Boolean {
        val userName = binding.etReceivePerson.text.toString().trim()
        val phone = binding.etPersonPhone.text.toString().trim()
        // Validation reads the area label text, not the region codes in mConsignee.
        val detailAddressStr = binding.ivPersonLocationArea.text.toString().trim()
        val detailAddress = binding.etPersonLocationDetail.text.toString().trim()
        when {
            userName.isEmpty() -> {
                showToast(getString(com.lenovo.club.app.R.string.settlement_address_noname_tips))
                return false
            }

            phone.isEmpty() -> {
                showToast(getString(com.lenovo.club.app.R.string.settlement_address_nophone_tips))
                return false
            }

            detailAddressStr.isEmpty() -> {
                showToast(getString(com.lenovo.club.app.R.string.settlement_address_noarea_tips))
                return false
            }

            detailAddress.isEmpty() -> {
                showToast(getString(com.lenovo.club.app.R.string.settlement_address_nodetailaddress_tips))
                return false
            }

            !StringTools.matchesPhoneNo(phone) -> {
                showToast(getString(com.lenovo.club.app.R.string.settlement_address_errorphone_tips_2))
                return false
            }

            detailAddress.length < 5 -> {
                showToast(getString(com.lenovo.club.app.R.string.settlement_address_lessdetailaddress_tips))
                return false
            }
            else -> {
                mConsignee.name = userName
                mConsignee.mobile = phone
                mConsignee.address = detailAddress
                // The checkbox state is stored as 1 or 0.
                mConsignee.isdefault = (if (binding.cbAddressDefaultCheckbox.isChecked) 1 else 0)
                if (!isAdd) {
                    // The edit counts as changed if any text field, any region field set by the
                    // picker, or the default flag differs from oriData. The stored default is
                    // compared as isdefault == 1 against the checkbox.
                    val isDiff = !(mEditAddress!!.oriData!!.name == mConsignee.name && mEditAddress!!.oriData!!.mobile == mConsignee.mobile && mEditAddress!!.oriData!!.provinceCode == mConsignee.provinceCode && mEditAddress!!.oriData!!.cityCode == mConsignee.cityCode && mEditAddress!!.oriData!!.countyCode == mConsignee.countyCode && mEditAddress!!.oriData!!.townshipCode == mConsignee.townshipCode && mEditAddress!!.oriData!!.address == mConsignee.address && (mEditAddress!!.oriData!!.isdefault == 1) == binding.cbAddressDefaultCheckbox.isChecked)
                    if (!isDiff) {
                        showToast(getString(com.lenovo.club.app.R.string.settlement_address_nochange_tips))
                        return false
                    }
                }
                return true
            }
        }
    }


    /**
     * When exit is true and msg is empty, the dialog closes at once. With a message it closes 1000
     * ms after the toast. dismissAllowingStateLoss avoids the exception a normal dismiss throws
     * after the state has been saved.
     */
    private fun showToast(msg: String, exit: Boolean = false) {
        if (msg.isEmpty()) {
            if (exit) dismissAllowingStateLoss()
            return
        }
        if (exit) {
            lifecycleScope.launch {
                AppContext.showToast(view, msg, Gravity.CENTER)
                delay(1000)
                dismissAllowingStateLoss()
            }
            return
        }
        AppContext.showToast(view, msg, Gravity.CENTER)
    }

    /**
     * Must be called before the dialog is shown, because initView reads mEditAddress only once.
     */
    fun setEditAddressId(data: AiChooseAddressDialog.AddressData) {
        mEditAddress = data
    }

    /**
     * @des 选择重置地址区域
     */
    private fun showAreaDialog() {
        // The picker starts from the current mConsignee, so it opens with the regions already
        // chosen.
        val dialog = SettlementAddressEditDialogKt().newInstance(mConsignee)
        dialog.setOnAddressChangedListener(object : SettlementAddressEditDialogKt.OnAddressChangedListener {
            override fun onAddressChanged(
                province: String, provinceNo: String, city: String, cityNo: String,
                county: String, countyNo: String, town: String, townNo: String
            ) {
                // Each level's name and number are replaced together, and only when the name
                // changes. This keeps the number matched to its name.
                if (province != mConsignee.provinceCode) {
                    mConsignee.provinceCode = province
                    mConsignee.provinceNo = provinceNo
                }
                if (city != mConsignee.cityCode) {
                    mConsignee.cityCode = city
                    mConsignee.cityNo = cityNo
                }

                if (county != mConsignee.countyCode) {
                    mConsignee.countyCode = county
                    mConsignee.countyNo = countyNo
                }

                if (town != mConsignee.townshipCode) {
                    mConsignee.townshipCode = town
                    mConsignee.townshipNo = townNo
                }
                // Rebuilt from the four names in the same order initView uses, so an unchanged
                // selection leaves the field untouched.
                val detailAddressStr = "$province$city$county$town"
                if (detailAddressStr != mDetailAddressStr) {
                    mDetailAddressStr = detailAddressStr
                    binding.ivPersonLocationArea.setText(detailAddressStr)
                }
            }
        })
        // Skips show when the new instance is already attached.
        if (!dialog.isAdded) {
            dialog.show(childFragmentManager, "AiEditAddressDialog")
        }
    }


    companion object {
        const val TYPE_ADD_ADDRESS = 1
        const val TYPE_EDIT_ADDRESS = 2
        /**
         * The "type" key must match the one initView reads. Passing a value other than 1 or 2
         * gives edit behaviour.
         */
        fun newInstance(type: Int): AiEditAddressDialog {
            val arg = Bundle()
            arg.putInt("type", type)
            val dialog = AiEditAddressDialog()
            dialog.arguments = arg
            return dialog
        }
    }


}
