/*
 * A bottom-anchored dialog lets the user type or pick a phone number for a phone-fee top-up and
 * hands the chosen number to a caller-supplied callback. The caller registers the callback with
 * setSureClickListener and passes context with setData. initView prefills the input from that
 * data, and initData subscribes to the view model and requests the saved number list, which fills
 * mHistoryList for the inner Adapter. Confirming validates the typed number first, while tapping a
 * history row passes its string on as it is. Close, confirm and history taps each log a collection
 * event tagged with the page URL, session id and dialog id.
 */
package com.lenovo.club.app.ai.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.bean.ChargePhoneJsData
import com.lenovo.club.app.ai.dialog.vm.AiPhoneChargeRecordViewModel
import com.lenovo.club.app.ai.dialog.vm.RecordEvent
import com.lenovo.club.app.ai.dialog.vm.RecordState
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageChargingBinding
import com.lenovo.club.app.databinding.ItemAiPhoneChargingHisrotyBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.util.setTextAndSelectionEnd
import com.lenovo.club.app.util.StringTools
import com.lenovo.club.app.util.TDevice

class AiPageFeeChargingHistoryDialog :
    BaseDialogFragmentKtWrapper<DialogAiPageChargingBinding>() {
    private var mActionListener: ((String) -> Unit)? = null
    private val mViewModel: AiPhoneChargeRecordViewModel by viewModels()
    /**
     * Shared with Adapter and Holder. It is cleared and refilled on every
     * PhoneRecordListBackState, with empty strings dropped.
     */
    private val mHistoryList = mutableListOf<String>()
    /**
     * Read by initView to prefill the input, so data given through setData before the view exists
     * still appears once the view is built.
     */
    private var mInitData: ChargePhoneJsData? = null
    private val mAdapter = Adapter()
    /**
     * These three values only feed the tracking labels, and stay null in those labels until
     * setData runs.
     */
    private var mSessionId: String? = null
    private var mWapUrl: String? = null
    private var mDialogId: String? = null

    companion object {
        const val KEY = "key_1"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiPageChargingBinding {
        return DialogAiPageChargingBinding.inflate(inflater, container, false)
    }

    private fun setLayoutParam() {
        val window = dialog?.window
        window?.let {
            // Swaps the default window background for the transparent color resource, so only the
            // layout's own drawing shows.
            window.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent,
                    window.context.theme
                )
            )
            val params: WindowManager.LayoutParams = window.attributes
            // The window is the screen height minus one twelfth of it, so with bottom gravity the
            // top twelfth stays uncovered. For example, a 2400-pixel screen gives 2400 - 200 =
            // 2200.
            params.height =
                (TDevice.getScreenHeight(window.context) - TDevice.getScreenHeight(window.context) / 12).toInt()
            params.width = TDevice.getScreenWidth(window.context).toInt()
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.dialog_animation)
            window.attributes = params
        }
    }

    fun setSureClickListener(action: (String) -> Unit) {
        mActionListener = action
    }

    override fun initView() {
        setLayoutParam()
        binding.ivTopClose.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiPhoneFeeCharge",
                EventType.COLLECTION,
                "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_关闭",
                true,
            )
            dismiss()
        }

        // A null mInitData or mobile leaves the field empty.
        binding.etValue.setTextAndSelectionEnd(mInitData?.mobile ?: "")
        binding.clearLl.setOnClickListener {
            binding.etValue.setText("")
        }
        binding.rlList.adapter = mAdapter
        binding.tvBottomBtn.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiPhoneFeeCharge",
                EventType.COLLECTION,
                "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_确定",
                true,
            )
            // Null text becomes "", which fails the phone check and shows the error toast instead
            // of calling back.
            val phone = binding.etValue.text?.toString()?.trim() ?: ""
            if (StringTools.isPhoneNumber(phone)) {
                // The listener runs before dismiss, and nothing is invoked if no listener was set.
                mActionListener?.invoke(phone)
                dismiss()
            } else {
                AppContext.showToast(
                    binding.root,
                    getString(R.string.string_phone_input_error),
                    Gravity.CENTER
                )
            }
        }
    }

    override fun initData() {
        super.initData()
        // The first block handles each emitted state. The trailing block dispatches the request
        // for the recorded phone list.
        mViewModel.collectUiState(this, {
            when (it) {
                is RecordState.PhoneRecordListBackState -> {
                    mHistoryList.clear()
                    mHistoryList.addAll(it.list.filter { it.isNotEmpty() })
                    if (mHistoryList.isEmpty()) {
                        binding.rlList.visibility = View.GONE
                        // INVISIBLE, unlike GONE, keeps the header's space in the layout while the
                        // list is hidden.
                        binding.tvHistory.visibility = View.INVISIBLE
                    } else {
                        binding.rlList.visibility = View.VISIBLE
                        binding.tvHistory.visibility = View.VISIBLE
                    }
                    // The whole list is replaced, so every row is rebound.
                    mAdapter.notifyDataSetChanged()
                }

                is RecordState.ShowTipState -> {
                    AppContext.showToast(
                        binding.root,
                        it.msg,
                        Gravity.CENTER
                    )
                }
            }
        }) {
            mViewModel.dispatchEventIn(RecordEvent.GetRecordPhoneListEvent)
        }
    }

    fun setData(data: ChargePhoneJsData, wapUrl: String?) {
        mWapUrl = wapUrl
        mSessionId = data.sessionId
        mDialogId = data.dialogId
        mInitData = data
        // Before the fragment is added, the binding is not used. The number is applied later by
        // initView from mInitData.
        if (isAdded) {
            binding.etValue.setTextAndSelectionEnd(data.mobile)
        }
    }

    inner class Adapter : RecyclerView.Adapter<Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                ItemAiPhoneChargingHisrotyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Reads the fragment's live list, so rows reflect the latest PhoneRecordListBackState
            // after notifyDataSetChanged.
            holder.bind(mHistoryList[position])
        }

        override fun getItemCount(): Int {
            return mHistoryList.size
        }
    }

    inner class Holder(val itemBinding: ItemAiPhoneChargingHisrotyBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: String) {
            itemBinding.tvItem.text = item
            itemBinding.root.setOnClickListener {
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectAiPhoneFeeCharge",
                    EventType.COLLECTION,
                    "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_历史充值",
                    true,
                )
                // History entries skip the isPhoneNumber check that the confirm button applies.
                mActionListener?.invoke(item)
                dismiss()
            }
        }
    }
}
