/*
 * Shows a centered two-button prompt that cannot be dismissed by back press or outside touch. Its
 * message comes from the KEY_CONTENT argument, and a string resource is used when that text is
 * empty. The caller registers a CancelListener through setCancelListener. The right button reports
 * onConfirm and the left button routes through onCancel; both then dismiss the dialog.
 */
package com.lenovo.club.app.page.mall.settlement.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogGoOrderListBinding
import com.lenovo.club.app.util.StringUtils

class DialogGoOrderList : BaseDialogFragmentKtWrapper<DialogGoOrderListBinding>() {
    companion object {
        const val KEY_CONTENT = "KEY_CONTENT"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogGoOrderListBinding {
        return DialogGoOrderListBinding.inflate(
            LayoutInflater.from(activity), container, false
        )
    }

    private fun setDialogSize() {
        // With isCancelable false, back presses and outside touches do not cancel the dialog, so
        // onCancel is reached here only through the left button.
        isCancelable = false
        dialog?.window?.let {
            it.setBackgroundDrawable(
                ResourcesCompat.getDrawable(resources, R.color.transparent, it.context.theme)
            )
            val params = it.attributes
            params.width = it.context.resources.getDimensionPixelSize(R.dimen.space_286)
            it.setGravity(Gravity.CENTER)
            it.attributes = params
        }
    }

    override fun initView() {
        setDialogSize()

        // Both buttons get their click handlers only inside this block, so without arguments they
        // stay unwired.
        arguments?.let {
            val content = it.getString(KEY_CONTENT)
            binding.tvLeft.visibility = View.VISIBLE
            binding.tvRight.visibility = View.VISIBLE
            binding.tvContent.text = if (StringUtils.isEmpty(content))
                context?.resources?.getString(R.string.settlement_dialog_go_order_list_confirm)
            else content
            // Confirm does not pass through onCancel, so the listener sees only onConfirm. Nothing
            // is called if no listener is set.
            binding.tvRight.setOnClickListener { v ->
                mCancelListener?.onConfirm(dialog!!)
                dismiss()

            }
            binding.tvLeft.setOnClickListener { v ->
                if (dialog != null)
                    onCancel(dialog!!)
                dismiss()
            }
        }

    }

    private var mCancelListener: DialogGoOrderList.CancelListener? = null
    fun setCancelListener(cancelListener: DialogGoOrderList.CancelListener) {
        mCancelListener = cancelListener
    }

    //监听事件
    interface CancelListener {
        fun onCancel(dialog: DialogInterface)
        fun onConfirm(dialog: DialogInterface)
    }

    /**
     * Runs the fragment's own cancel handling, then forwards the same DialogInterface to the
     * registered listener, if there is one.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (mCancelListener != null) {
            mCancelListener!!.onCancel(dialog)
        }
    }
}
