/*
 * Shows a centered dialog that asks the user either to switch address or to take express delivery,
 * and reports the choice through an optional callback. initView sizes the window, fills in fixed
 * Chinese text and wires both buttons. Each button calls its callback method and then closes the
 * dialog.
 */
package com.lenovo.club.app.page.mall.settlement.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogSettlementAddressTooFarBinding

class SettlementAddressTooFarDialog : BaseDialogFragmentKtWrapper<DialogSettlementAddressTooFarBinding>() {

    /**
     * Read at click time, so setCallBack can be called any time before a click; while null, both
     * buttons only dismiss.
     */
    private var onClick: OnClick? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSettlementAddressTooFarBinding {
        return DialogSettlementAddressTooFarBinding.inflate(inflater, container, false)
    }

    private fun setLayoutParam() {
        // The window exists only after the dialog is created; if it is null, no size, gravity or
        // animation is applied.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.color.transparent, window.context.theme))

            val params = window.attributes
            // The width is a fixed pixel size taken from a dimension resource rather than matching
            // the screen.
            params.width =
                window.context.resources.getDimensionPixelOffset(R.dimen.space_286)
            window.setGravity(Gravity.CENTER)
            window.setWindowAnimations(R.style.dialog_animation)
            // Assigning the attributes back to the window is what applies the changed width.
            window.attributes = params
        }
    }

    override fun initView() {
        setLayoutParam()
        arguments
        binding.tvTitle.text = "您的地址已超出配送范围，是否选择快递配送"
        binding.tvLeft.text = "切换地址"
        binding.tvRight.text = "快递配送"

        binding.tvLeft.setOnClickListener {

            // The callback runs before dismiss(), so the handler still sees the fragment attached.
            onClick?.onSwitchAddressClick()
            dismiss()
        }

        binding.tvRight.setOnClickListener {
            onClick?.onRightClick()
            dismiss()
        }
    }

    /**
     * 弹窗按钮点击回调
     */
    interface OnClick {
        fun onSwitchAddressClick()
        fun onRightClick()
    }

    fun setCallBack(onClick: OnClick?) {
        this.onClick = onClick
    }
}
