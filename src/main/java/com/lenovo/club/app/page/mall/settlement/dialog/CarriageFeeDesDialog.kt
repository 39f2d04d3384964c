/*
 * Shows a centered pop-up that explains the carriage fee. It reads a CarryFreightExplain from its
 * arguments under KEY_PAR, puts the title and description into the layout, and closes when the
 * confirm text is tapped. initView sizes the window before it fills the views.
 */
package com.lenovo.club.app.page.mall.settlement.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogCarriageFeeDesBinding
import com.lenovo.club.mall.beans.cart.CarryFreightExplain

class CarriageFeeDesDialog : BaseDialogFragmentKtWrapper<DialogCarriageFeeDesBinding>() {
    companion object{
        const val KEY_PAR = "CarryFreightExplain"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCarriageFeeDesBinding {

        return DialogCarriageFeeDesBinding.inflate(inflater, container, false)
    }
    /**
     * Makes the window background transparent, fixes the width to the space_315 dimension, centers
     * the window and applies the dialog_animation window animation style.
     */
    private fun setLayoutParam() {
        dialog?.window?.let {
            it.setBackgroundDrawable(
                ResourcesCompat.getDrawable(resources, R.color.transparent, it.context.theme)
            )
            val params = it.attributes
            params.width = it.context.resources.getDimensionPixelSize(R.dimen.space_315)
            it.setGravity(Gravity.CENTER)
            it.setWindowAnimations(R.style.dialog_animation)
            // Writing the changed attributes back to the window is what applies the new width;
            // editing params alone does not update the window.
            it.attributes = params
        }
    }

    override fun initView() {
        setLayoutParam()
        arguments?.let {
            // A missing key or a value of another type gives null, so the title and content fall
            // back to empty text.
            val explain = it.getSerializable(KEY_PAR) as? CarryFreightExplain
            binding.tvSure.text = context?.resources?.getString(R.string.settlement_i_know_confirm)?:""
            binding.tvTitle.text = explain?.carryFreightTitle?:""
            binding.tvContent.text = explain?.carryFreightDesc?:""
        }
        binding.tvSure.setOnClickListener {
            dismiss()
        }
    }

}
