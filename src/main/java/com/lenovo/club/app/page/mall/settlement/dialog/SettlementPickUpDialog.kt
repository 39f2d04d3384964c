/*
 * Shows a full-width bottom dialog with store pick-up details and a confirm button. The caller
 * puts a PickUpInfo into the arguments under DATA_KEY, sets a callback and shows the dialog.
 * initView reads that parcel and binds each field to its text view. It hides the distance row when
 * there is no distance. Without data, the content is hidden and no button listeners are set.
 * Confirming calls the callback and then dismisses the dialog.
 */
package com.lenovo.club.app.page.mall.settlement.dialog

import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogSettlementPickUpBinding
import kotlinx.parcelize.Parcelize

class SettlementPickUpDialog : BaseDialogFragmentKtWrapper<DialogSettlementPickUpBinding>() {
    interface SettlementPickUpCallBack {
        /** 确认 */
        fun onSureClick()
    }

    companion object {
        /**
         * The caller must store the PickUpInfo under this argument key for anything to be
         * displayed.
         */
        const val DATA_KEY = "data_key"
    }

    /**
     * Set only in initView from the arguments; it stays null when there are no arguments or no
     * parcel under DATA_KEY.
     */
    private var mData: PickUpInfo? = null
    private var mCallBack: SettlementPickUpCallBack? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSettlementPickUpBinding {
        return DialogSettlementPickUpBinding.inflate(inflater, container, false)
    }

    private fun setLayoutParam() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.color.transparent, window.context.theme))
            val params = window.attributes
            // Unlike the address dialog, this one spans the full width and sits at the bottom of
            // the screen.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.dialog_animation)
            window.attributes = params
        }
    }

    override fun initView() {
        setLayoutParam()
        arguments?.let {
            mData = it.getParcelable(DATA_KEY)
        }
        // Returning here skips the listener setup below, so with no data the close and confirm
        // views get no click handlers.
        if (mData == null) {
            binding.root.visibility = View.GONE
            return
        } else {
            binding.root.visibility = View.VISIBLE
            mData?.let {
                binding.tvDoorStore.text = it.storeName
                binding.tvDeliveryGoods.text = it.pickTime
                binding.tvDeliveryTip0.text = it.pickTip0
                binding.tvDoorStoreAddress.text = it.storeAddress
                // pickPeriod is placed into a string resource template instead of being shown raw.
                binding.tvDoorTime.text = getString(R.string.settlement_omo_door_time, it.pickPeriod)
                @Suppress("SpellCheckingInspection")
                binding.tvDoorPerson.text = getString(R.string.settlement_omo_pick_up_person, it.personName, it.personPhone)
                binding.tvDistance.text = it.distance
                // A null or empty distance hides both the distance text and the divider vLine; any
                // non-empty value shows both.
                if (it.distance.isNullOrEmpty()) {
                    binding.tvDistance.visibility = View.GONE
                    binding.vLine.visibility = View.GONE
                } else {
                    binding.tvDistance.visibility = View.VISIBLE
                    binding.vLine.visibility = View.VISIBLE
                }
            }
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvSure.setOnClickListener {
            // With no callback set, confirming only dismisses the dialog.
            mCallBack?.onSureClick()
            dismiss()
        }
    }

    /**
     * Takes a non-null callback; a later call replaces the earlier one.
     */
    fun setCallBack(callBack: SettlementPickUpCallBack) {
        mCallBack = callBack
    }

    @Parcelize
    data class PickUpInfo(
        var storeName: String? = "",
        var storeAddress: String? = "",
        var pickTime: String? = "",
        // 提货时效性文案
        var pickTip0: String? = "",
        var pickPeriod: String? = "",
        var personName: String? = "",
        var personPhone: String? = "",
        var distance: String? = "",
    ) : Parcelable
}
