/*
 * Shows a settlement pop-up dialog built from two fragment arguments: a serialized PopWindow under
 * "p" and an int origin under "from". initView first sizes the window, then picks which of two
 * buttons show and their texts, and sets the title from desc. It then wires the clicks: the left
 * button only closes the dialog, while the right one opens the mall web page at the link. When the
 * dialog came from settlement, the right button first sends a local broadcast. If there is no
 * PopWindow argument, the inflated layout stays as it is and no click listeners are set.
 */
package com.lenovo.club.app.page.mall.settlement.dialog

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogGoAuthForChangeBinding
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.mall.beans.settlement.PopWindow

class DialogGoAuthentication : BaseDialogFragmentKtWrapper<DialogGoAuthForChangeBinding>() {

    companion object {
        const val TYPE_AUTH = 1
        const val KEY_PAR = "p"
        const val KEY_FROM = "from"
        const val VALUE_FROM_SETTLEMENT = 1
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogGoAuthForChangeBinding.inflate(LayoutInflater.from(activity), container, false)

    private fun setDialogSize() {
        dialog?.window?.apply {
            setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent,
                    context.theme
                )
            )
            val layoutParams = attributes
            // Only the width is fixed from a dimension, so the height keeps whatever the
            // attributes already hold.
            layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.space_286)
            setGravity(Gravity.CENTER)
            // Assigning the attributes back is what applies the new width and the centred gravity
            // to the window.
            attributes = layoutParams;
        }
    }

    override fun initView() {
        setDialogSize()
        arguments?.apply {
            // getInt gives 0 when the key is absent, so a missing origin is treated as not coming
            // from settlement.
            val from = getInt(KEY_FROM)
            val popWindow = getSerializable(KEY_PAR) as? PopWindow
            if (popWindow != null) {
                binding.tvLeft.visibility = View.VISIBLE
                binding.tvRight.visibility = View.VISIBLE
                // With cancel "Cancel" and an empty confirm text, only the left button shows. With
                // both texts empty, only the right button shows, using the string resource.
                if (popWindow.cancelBtnText.isNullOrEmpty() || popWindow.confirmBtnText.isNullOrEmpty()) {
                    if (!popWindow.cancelBtnText.isNullOrEmpty()) {
                        binding.tvLeft.text = popWindow.cancelBtnText
                        binding.tvRight.visibility = View.GONE
                    } else if (!popWindow.confirmBtnText.isNullOrEmpty()) {
                        binding.tvRight.text = popWindow.confirmBtnText
                        binding.tvLeft.visibility = View.GONE
                    } else {
                        binding.tvLeft.visibility = View.GONE
                        binding.tvRight.text =
                            context?.resources?.getString(R.string.settlement_i_know_confirm) ?: ""
                        binding.tvLeft.text = ""
                    }
                } else {
                    binding.tvLeft.text = popWindow.cancelBtnText
                    binding.tvRight.text = popWindow.confirmBtnText
                }
                binding.tvRight.setOnClickListener {
                    // When the link is null or empty, the right button just dismisses the dialog.
                    if (!popWindow.link.isNullOrEmpty()) {
                        // Tell the settlement page that the user went to authenticate
                        if (from == VALUE_FROM_SETTLEMENT) {
                            LocalBroadcastManager.getInstance(requireContext())
                                .sendBroadcast(Intent("INTENT_ACTION_SETTLEMENT_GI_AUTH"))
                        }
                        UIHelper.openMallWeb(requireContext(), popWindow.link!!)
                    }
                    dismiss()
                }
                binding.tvTitle.text = popWindow.desc ?: ""
                binding.tvLeft.setOnClickListener {
                    dismiss()
                }
            }
        }

    }
}
