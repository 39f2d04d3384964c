/*
 * Shows a centred dialog of fixed width with a title, a scrollable body and two buttons. The title
 * and body come from a CertInfoDesc passed in the arguments under KEY_PAR. Both buttons close the
 * dialog and then tell the listener set through setCancelListener: the right one calls onCancel
 * and the left one calls onConfirm. Because isCancelable is off, an outside tap or back does not
 * dismiss it.
 */
package com.lenovo.club.app.page.user.dialog

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogCancelRealnameAuthBinding
import com.lenovo.club.app.service.user.model.CertInfoDesc

/**
 * 文件描述：取消实名认证弹窗说明
 */
class DialogCancelRealNameAuth: BaseDialogFragmentKtWrapper<DialogCancelRealnameAuthBinding>() {

    companion object {
        const val KEY_PAR = "p"
    }

    private var mCancelListener: CancelListener? = null


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCancelRealnameAuthBinding {
        return DialogCancelRealnameAuthBinding.inflate(LayoutInflater.from(activity), container, false)
    }

    private fun setDialogSize() {
        //点隔壁不能取消
        isCancelable = false
        // If there is no dialog or window yet, sizing is skipped, but cancelable has already been
        // turned off.
        val dialog = getDialog() ?: return
        val dialogWindow = dialog.window ?: return
        //消除背景色
        val drawable = ResourcesCompat.getDrawable(resources, R.color.transparent, dialogWindow.context.theme)
        dialogWindow.setBackgroundDrawable(drawable)
        val lp = dialogWindow.attributes
        lp.width = dialogWindow.context.resources.getDimensionPixelSize(R.dimen.space_286)
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.setAttributes(lp)
    }

    override fun initView() {
        setDialogSize()
        val p = arguments?.getSerializable(KEY_PAR)
        // Anything that is not a CertInfoDesc, including a missing argument, is treated as absent.
        val d = if (p is CertInfoDesc) p else null
        d?.let {
            binding.tvContent.text = d.content.orEmpty()
            binding.tvTitle.text = d.title.orEmpty()
        } ?: {
            binding.tvContent.text = ""
            binding.tvTitle.text = ""
        }.invoke()
        val context = this
        binding.apply {
            tvRight.setOnClickListener {
                context.dismiss()
                mCancelListener?.onCancel()
            }
            tvLeft.setOnClickListener {
                context.dismiss()
                mCancelListener?.onConfirm()
            }
            // Lets the body scroll when the text is longer than the view.
            tvContent.movementMethod = ScrollingMovementMethod()
        }
    }

    fun setCancelListener(cancelListener: CancelListener) {
        mCancelListener = cancelListener
    }


    interface CancelListener {
        fun onConfirm()
        fun onCancel()
    }
}
