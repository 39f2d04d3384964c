/*
 * Shows a bottom dialog with a VIP equity header and a list of shipping addresses, and hands the
 * address picked on confirm to a caller-set listener. Address data comes from an activity-scoped
 * ViewModel: the dialog sends GetAddressList events and collects DisplayAddressList or NormalError
 * states. Adding or editing an address opens a nested AiEditAddressDialog, and a successful result
 * triggers a new GetAddressList. mChoseAddress is updated both by each list load and by row
 * clicks, so confirm sends whichever of these happened last.
 */
package com.lenovo.club.app.ai.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiVipEquityAddressAdapter
import com.lenovo.club.app.ai.dialog.AiChooseAddressDialog.AddressData
import com.lenovo.club.app.ai.dialog.vm.AiPageVipEquitySelectAddressViewModel
import com.lenovo.club.app.ai.dialog.vm.AiVipEquitySelectAddressEvent
import com.lenovo.club.app.ai.dialog.vm.AiVipEquitySelectAddressState
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageVipEquitySelectAddressBinding
import com.lenovo.club.app.util.TDevice
import kotlinx.coroutines.launch
import play.club.clubtag.utils.ImageLoaderUtils

/**
 * AI 页面 VIP 权益弹框选择地址弹框
 */
class AiPageVipEquitySelectAddressDialog :
    BaseDialogFragmentKtWrapper<DialogAiPageVipEquitySelectAddressBinding>() {

    /**
     * Scoped to the host activity, so this dialog shares one ViewModel instance with anything else
     * in that activity that requests it.
     */
    private val aiPageVipEquitySelectAddressViewModel by activityViewModels<AiPageVipEquitySelectAddressViewModel>()
    /**
     * Created once per dialog; each DisplayAddressList replaces its data rather than creating a
     * new adapter.
     */
    private val mAdapter = AiVipEquityAddressAdapter()
    /**
     * Invoked only by the confirm button; the close button and other dismissals never call it.
     */
    private var mListener: ((AddressData?) -> Unit)? = null
    /**
     * Stays null when a loaded list has no item with isSelected set, and null is then what confirm
     * passes on.
     */
    private var mChoseAddress: AddressData? = null //当前选中的页面展示的地址
    /**
     * Sent with every GetAddressList request, including reloads after an add or edit.
     */
    private var mOriAddressId: String? = null //进入此业务时原始的地址 id

    companion object {
        const val KEY_EQUITY_TITLE = "equity_title"
        const val KEY_EQUITY_ICON = "equity_icon"
        const val KEY_EQUITY_DESC = "equity_desc"
        const val KEY_SHIPPING_NAME_PHONE = "shipping_name_phone"
        const val KEY_SHIPPING_ADDRESS_DETAIL = "shipping_address_detail"
        const val KEY_WAP_URL = "KEY_WAP_URL"
        const val KEY_SESSION_ID = "KEY_SESSION_ID"
        const val KEY_DIALOG_ID = "KEY_DIALOG_ID"
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAiPageVipEquitySelectAddressBinding =
        DialogAiPageVipEquitySelectAddressBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        setLayoutParam()
        // getString with a default returns "" when the key is absent or null, so with arguments
        // present this is "" rather than null; it is null only when there are no arguments.
        arguments?.getString("address_id", "")
            ?.let {
                mOriAddressId = it
            }
        binding.ivTopClose.setOnClickListener {
            arguments?.getString(KEY_WAP_URL)
                .let {
                }
            arguments?.getString(KEY_SESSION_ID)
                .let {
                }
            arguments?.getString(KEY_DIALOG_ID)
                .let {
                }
            // Closing here dismisses without notifying mListener.
            dismiss()
        }
        binding.rvAddressList.layoutManager = LinearLayoutManager(context)
        binding.rvAddressList.adapter = mAdapter
        //确认
        binding.tvBottomSubmit.setOnClickListener {
            // Passes the current choice even if it is null.
            mListener?.invoke(mChoseAddress)
            dismiss()
        }
        //新增收货地址
        binding.tvBottomAdd.setOnClickListener {
            // Mode 1 opens the edit dialog for a new address; the list is reloaded only when its
            // callback reports true.
            AiEditAddressDialog.newInstance(1).apply {
                setStateCallback {
                    if (it) {
                        aiPageVipEquitySelectAddressViewModel.dispatchEventIn(
                            AiVipEquitySelectAddressEvent.GetAddressList(
                                mOriAddressId
                            )
                        )
                    }
                }
                // Uses this dialog's childFragmentManager, so the edit dialog is nested under this
                // one.
                show(this@AiPageVipEquitySelectAddressDialog.childFragmentManager, AiEditAddressDialog::class.java.simpleName)
            }
        }
        //设置头部数据
        arguments?.let {
            val equity_icon = it.getString(KEY_EQUITY_ICON, "")
            val equity_title = it.getString(KEY_EQUITY_TITLE, "")
            val equity_desc = it.getString(KEY_EQUITY_DESC, "")
            val shipping_name_phone = it.getString(KEY_SHIPPING_NAME_PHONE, "")
            val shipping_address_detail = it.getString(KEY_SHIPPING_ADDRESS_DETAIL, "")
            ImageLoaderUtils.displayLocalImage(equity_icon, binding.ivEquityIcon, R.drawable.color_img_default)
            binding.tvEquityTitle.text = equity_title
            binding.tvEquityDesc.text = equity_desc
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // lifecycleScope belongs to the fragment rather than its view; collection runs while
            // the state is at least CREATED and restarts if it drops below and comes back.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                aiPageVipEquitySelectAddressViewModel.dispatchStateOut.collect { state ->
                    if (state is AiVipEquitySelectAddressState.DisplayAddressList) {
                        processAddressListDisplay(state.addressList)
                        return@collect
                    }
                    if (state is AiVipEquitySelectAddressState.NormalError) {
                        val error = state.clubError.errorMessage
                        // A null error message becomes an empty toast.
                        toast(error ?: "")
                        return@collect
                    }
                }
            }
        }
        // Sent after the collector coroutine has been launched; whether the resulting state
        // reaches it depends on how dispatchStateOut delivers values.
        aiPageVipEquitySelectAddressViewModel.dispatchEventIn(
            AiVipEquitySelectAddressEvent.GetAddressList(
                mOriAddressId
            )
        )
    }

    /**
     * Takes the first item with isSelected set as the current choice; for example, if only the
     * second of three items is selected, mChoseAddress becomes that item.
     */
    fun processAddressListDisplay(addressList: MutableList<AddressData>) {
        //取出当前选中的地址 addressData
        var curSelectAddressData = addressList.find {
            it.isSelected
        }
        addressChoose(curSelectAddressData)
        //重置适配器数据
        mAdapter.setData(
            addressList,
            { addressData, position: Int ->
                binding.rvAddressList.adapter?.notifyDataSetChanged()
                addressChoose(addressData)
            },
            { addressData ->
                AiEditAddressDialog.newInstance(2).apply {
                    setEditAddressId(addressData)
                    setStateCallback {
                        if (it) {
                            aiPageVipEquitySelectAddressViewModel.dispatchEventIn(
                                AiVipEquitySelectAddressEvent.GetAddressList(
                                    mOriAddressId
                                )
                            )
                        }
                    }
                    show(this@AiPageVipEquitySelectAddressDialog.childFragmentManager, AiEditAddressDialog::class.java.simpleName)
                }
            })
    }

    private fun addressChoose(addressData: AddressData?) {
        mChoseAddress = addressData
    }

    /**
     * Shows the message centred, tied to this fragment's view.
     */
    internal fun toast(error: String?) {
        AppContext.showToast(view, error, Gravity.CENTER)
    }

    fun setAddressChooseListener(listener: (AddressData?) -> Unit) {
        mListener = listener
    }

    private fun setLayoutParam() {
        dialog?.window?.let { win ->
            win.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent,
                    win.context.theme
                )
            )
            val windowParams = win.attributes
            // For a 2400-pixel-high screen, 2400 - 2400 / 12 = 2200 pixels tall.
            val heightHighPercent = 12f //弹框高为屏幕高减去屏幕高的 1/12
            windowParams.height = (TDevice.getScreenHeight(win.context) - TDevice.getScreenHeight(
                win.context
            ) / (heightHighPercent)).toInt()
            // Full screen width, with the window anchored to the bottom.
            windowParams.width = TDevice.getScreenWidth(win.context).toInt()
            win.setGravity(Gravity.BOTTOM)
            win.setWindowAnimations(R.style.dialog_animation)
            // Reassigning the attributes applies the height and width set above.
            win.attributes = windowParams
        }
    }
}
