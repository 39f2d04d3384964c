/*
 * Shows a centered prompt that cannot be dismissed by back press or outside touch. It is built
 * from a PopWindow passed under KEY_PAR, whose title, description and button labels decide which
 * of the two buttons appear and what they say. initView picks one of four button layouts and
 * records in mOnlyConfirmDialog whether the confirm button is the only one left. The right button
 * hands the PopWindow and that flag to the listener through onConfirm, and the left button goes
 * through onCancel; both dismiss afterwards.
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
import com.lenovo.club.app.databinding.DialogGoAuthForChangeBinding
import com.lenovo.club.mall.beans.settlement.PopWindow

class DialogGoSubsidy : BaseDialogFragmentKtWrapper<DialogGoAuthForChangeBinding>() {
    companion object {
        const val KEY_PAR = "p"
    }

    /**
     * True when the cancel button is hidden and the confirm button is the only action; the confirm
     * handler reads it at click time.
     */
    private var mOnlyConfirmDialog = false
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogGoAuthForChangeBinding {
        return DialogGoAuthForChangeBinding.inflate(
            LayoutInflater.from(activity), container, false
        )
    }

    private fun setDialogSize() {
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
        arguments?.let {
            val popWindow = it.getSerializable(KEY_PAR) as? PopWindow
            // Inside this block it is the PopWindow, not the Bundle. When the cast fails, nothing
            // is bound and the buttons get no handlers.
            popWindow?.let {
                binding.tvLeft.visibility = View.VISIBLE
                binding.tvRight.visibility = View.VISIBLE
                // Example: cancelBtnText "Later" with confirmBtnText null takes the second branch,
                // which shows only "Later" on the left and sets the flag false. When both labels
                // are empty, the last branch runs and shows a single right button with the
                // settlement_i_know_confirm text, setting the flag true.
                if(!it.cancelBtnText.isNullOrEmpty() && !it.confirmBtnText.isNullOrEmpty()) {
                    binding.tvLeft.text = it.cancelBtnText
                    binding.tvRight.text = it.confirmBtnText
                    mOnlyConfirmDialog = false
                }
                else if(!it.cancelBtnText.isNullOrEmpty()){
                    binding.tvLeft.text = it.cancelBtnText
                    binding.tvRight.visibility = View.GONE
                    mOnlyConfirmDialog = false
                }
                else if(!it.confirmBtnText.isNullOrEmpty()){
                    binding.tvRight.text = it.confirmBtnText
                    binding.tvLeft.visibility = View.GONE
                    mOnlyConfirmDialog = true
                }
                else{
                    binding.tvLeft.visibility = View.GONE
                    binding.tvRight.text = context?.resources?.getString(R.string.settlement_i_know_confirm)?:""
                    binding.tvLeft.text = ""
                    mOnlyConfirmDialog = true
                }
                binding.tvRight.setOnClickListener { v ->
                    mCancelListener?.onConfirm(dialog!!, it, mOnlyConfirmDialog)
                    dismiss()

                }
                // The title view is set to GONE when the title is null or empty, so it takes no
                // space instead of leaving a blank line.
                if (!it.title.isNullOrEmpty()) {
                    binding.tvTitle.text = it.title?:""
                    binding.tvTitle.visibility = View.VISIBLE
                }else{
                    binding.tvTitle.visibility = View.GONE
                }
                binding.tvContent.text = it.desc?:""

                binding.tvLeft.setOnClickListener { v ->
                    if (dialog != null)
                        onCancel(dialog!!)
                    dismiss()
                }
            }
        }

    }

    private var mCancelListener: DialogGoSubsidy.CancelListener? = null
    fun setCancelListener(cancelListener: DialogGoSubsidy.CancelListener) {
        mCancelListener = cancelListener
    }

    //监听事件
    interface CancelListener {
        fun onCancel(dialog: DialogInterface)
        /**
         * onlyConfirmDialog defaults to false for callers that omit it; this dialog always passes
         * the recorded flag.
         */
        fun onConfirm(dialog: DialogInterface, popWindow: PopWindow, onlyConfirmDialog:Boolean = false)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (mCancelListener != null) {
            mCancelListener!!.onCancel(dialog)
        }
    }
}
