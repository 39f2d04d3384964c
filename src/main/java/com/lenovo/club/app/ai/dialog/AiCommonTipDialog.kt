/*
 * A centered confirm dialog with a title, content text and two buttons. newInstance packs the
 * texts into the arguments bundle, and initView reads them back and wires the buttons.
 * setOnClickListener must be called before a button tap for the callback to run.
 */
package com.lenovo.club.app.ai.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiOneTimeAskBinding

class AiCommonTipDialog : BaseDialogFragmentKtWrapper<DialogAiOneTimeAskBinding>() {

    /**
     * Held only in a field, not in the arguments, so it is lost if the fragment is recreated.
     */
    private var mListener: ActionListener? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiOneTimeAskBinding {
        return DialogAiOneTimeAskBinding.inflate(inflater, container, false)
    }

    private fun setLayoutParam() {
        dialog?.window?.run {
            setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent,
                    context.theme
                )
            )
            val lp = attributes
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Fixed width from a dimension resource, with the height wrapping the content.
            lp.width = context.resources.getDimensionPixelSize(R.dimen.space_257)
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.dialog_animation)
            attributes = lp
        }
    }

    override fun initView() {
        setLayoutParam()
        arguments?.let {
            // Missing keys fall back to empty strings.
            val title = it.getString("title", "")
            val content = it.getString("content", "")
            binding.tvTitle.text = title
            binding.tvContent.text = content
            // Only overrides the button labels when they were supplied, so the layout's own labels
            // stay otherwise.
            val leftBtn = it.getString("leftBtn", null)
            val rightBtn = it.getString("rightBtn", null)
            leftBtn?.let {
                binding.tvCancel.text = it
            }
            rightBtn?.let {
                binding.tvSure.text = it
            }
        }
        binding.tvCancel.setOnClickListener {
            // The dialog is dismissed before the listener runs, so the callback always sees it
            // already closing.
            dismiss()
            mListener?.onLeftClick()
        }
        binding.tvSure.setOnClickListener {
            dismiss()
            mListener?.onRightClick()
        }
    }


    fun setOnClickListener(onClickListener: ActionListener) {
        this.mListener = onClickListener
    }


    override fun initData() {
        super.initData()
    }

    /**
     * Only onRightClick must be implemented; the left button does nothing beyond dismissing unless
     * onLeftClick is overridden.
     */
    interface ActionListener {
        fun onRightClick()

        fun onLeftClick() {}
    }


    companion object {

        /**
         * Null button labels are left out of the bundle, so initView reads them as null and keeps
         * the default text.
         */
        fun newInstance(
            title: String,
            content: String,
            leftBtn: String? = null,
            rightBtn: String? = null
        ): AiCommonTipDialog {
            val args = Bundle()
            args.putString("title", title)
            args.putString("content", content)
            leftBtn?.let {
                args.putString("leftBtn", it)
            }
            rightBtn?.let {
                args.putString("rightBtn", it)
            }
            return AiCommonTipDialog().apply {
                arguments = args
            }
        }

    }


}
