/*
 * Shows the usable pay types in a grid inside a full-width bottom dialog and tracks the user's
 * pending choice in nowItem until Save is pressed. initData picks the starting choice from the
 * item whose isdefault is 1 and hands the adapter a lambda that reads nowItem. Grid clicks update
 * nowItem and refresh the grid, except that a business-payment item may be refused by the
 * corporate switch flag. Save rewrites isdefault across the whole list, passes the choice to the
 * listener set through setOnPayTypeSelectListener, then closes.
 */
package com.lenovo.club.app.page.mall.settlement

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.SettlementPaytypeSelectLayoutBinding
import com.lenovo.club.app.page.mall.adapter.SettlementPaytypeAdapter
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.mall.beans.settlement.CorporatePayment
import com.lenovo.club.mall.beans.settlement.UsablePayTypes
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 支付方式选择底部弹窗
 */
class SettlementPayTypeDialog(
    private val mList: List<UsablePayTypes>,
    private val mCorporatePayment: CorporatePayment?
) : BaseDialogFragmentKtWrapper<SettlementPaytypeSelectLayoutBinding>(),
    AdapterView.OnItemClickListener {

    private var adapter: SettlementPaytypeAdapter? = null
    /**
     * Current pending choice; its setter also shows the corporate tips only when the chosen type
     * is PAY_TYPE_BUSINESS_PAYMENT, so every assignment keeps the tips in step.
     */
    private var nowItem: UsablePayTypes? = null
        set(value) {
            field = value
            binding.tvTips.visibility = if (value?.type == PAY_TYPE_BUSINESS_PAYMENT) View.VISIBLE else View.GONE
        }
    private var mListener: OnPayTypeSelectListener? = null
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SettlementPaytypeSelectLayoutBinding {
        return SettlementPaytypeSelectLayoutBinding.inflate(inflater, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        dialog?.apply {
            window?.apply {
                setBackgroundDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.color.transparent,
                        context.theme
                    )
                )
                attributes?.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Uses the device screen width so the sheet spans the whole bottom edge.
                    width = TDevice.getScreenWidth(context).toInt()
                }
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.dialog_animation)
            }
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnSave.setOnClickListener {
            // With nothing chosen, Save does nothing and the dialog stays open.
            if (nowItem == null) return@setOnClickListener
            // Clears every item's flag first so that exactly one item, the chosen one, ends with
            // isdefault 1; this changes the objects in the list the dialog was built with.
            for (item in mList) {
                item.isdefault = 0
            }
            nowItem?.isdefault = 1
            mListener?.onPayTypeSelect(nowItem)
            dismiss()
        }
        binding.gvPayType.onItemClickListener = this
        binding.tvTips.text = mCorporatePayment?.corporatePaymentTips ?: ""
    }

    override fun initData() {
        super.initData()
        if (!mList.isNullOrEmpty()) {
            // The first item flagged 1 wins; with no flagged item nowItem stays null and the tips
            // stay hidden.
            val item = mList.firstOrNull { it.isdefault == 1 }
            nowItem = item
            // The lambda reads nowItem each time it is invoked, returning a placeholder whose type
            // is empty when nothing is chosen, so the adapter always gets an object rather than
            // null.
            adapter = SettlementPaytypeAdapter(mList) { nowItem ?: UsablePayTypes().apply { type = "" } }
            binding.gvPayType.adapter = adapter
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = mList[position]
        if (item.type == PAY_TYPE_BUSINESS_PAYMENT) {
            val tipCorporatePaymentSwitchDesc = mCorporatePayment?.corporatePaymentSwitchDesc
            // The switch description is toasted whenever it is non-empty, even when the switch is
            // then refused.
            if ( !tipCorporatePaymentSwitchDesc.isNullOrEmpty()){
                AppContext.showToast(binding.root, tipCorporatePaymentSwitchDesc, 16)
            }
            // A flag of 0 keeps the previous choice; the click is still reported to tracking
            // before returning.
            if (mCorporatePayment?.corporatePaymentCanSwitchFlag == 0) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position)
                return
            }
        }
        nowItem = item
        adapter!!.notifyDataSetChanged()
        SensorsDataAutoTrackHelper.trackListView(parent, view, position)
    }

    fun setOnPayTypeSelectListener(listener: OnPayTypeSelectListener){
        mListener = listener
    }

    interface OnPayTypeSelectListener {
        fun onPayTypeSelect(usablePayTypes: UsablePayTypes?)
    }

    companion object {
        const val PAY_TYPE_BUSINESS_PAYMENT = "3"
    }

}
