/*
 * Shows a centered two-button confirm dialog and reports the choice to one callback: false for
 * cancel, true for confirm. The window wraps its content height, has a fixed width of space_257
 * and a transparent background. Both buttons dismiss the dialog before the callback runs.
 */
package com.lenovo.club.app.ai.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiOneTimeAskBinding

class AiPageOneTimeAskOneDialog : BaseDialogFragmentKtWrapper<DialogAiOneTimeAskBinding>() {
    /**
     * Holds only the last listener passed to setOnClickListener. When it is null, the buttons
     * still close the dialog.
     */
    private var mListener: ((Boolean) -> Unit)? = null

    companion object {
        const val KEY = "value_k"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiOneTimeAskBinding =
        DialogAiOneTimeAskBinding.inflate(inflater, container, false)

    override fun initData() {
        super.initData()
    }

    private fun setLayoutParam() {
        val mWindow = dialog?.window ?: return
        mWindow.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.color.transparent,
                mWindow.context.theme
            )
        )
        mWindow.attributes.apply {
            // The height follows the content, so the layout sets how tall the dialog is; only the
            // width is fixed.
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = mWindow.context.resources.getDimensionPixelSize(R.dimen.space_257)
            mWindow.setGravity(Gravity.CENTER)
            // 设置窗口弹出动画
            mWindow.setWindowAnimations(R.style.dialog_animation) //添加动画

            mWindow.setAttributes(this)
        }
    }

    fun setOnClickListener(onClickListener: (Boolean) -> Unit) {
        mListener=onClickListener
    }

    override fun initView() {
        setLayoutParam()
        binding.tvCancel.setOnClickListener {
            this.dismiss()
            // The callback runs after dismiss, so the listener always sees the dialog already
            // closing.
            mListener?.invoke(false)
        }
        binding.tvSure.setOnClickListener {
            this.dismiss()
            mListener?.invoke(true)
        }
    }
}
