/*
 * Shows an input dialog that slides in from the bottom. Its window is transparent, fills the
 * screen width and takes eleven twelfths of the screen height. newInstance stores the input type
 * under "type". initView reads that value into mCurrent, falling back to INPUT_TYPE_LE_DOU, then
 * applies the window layout and makes the close icon dismiss the dialog.
 */
package com.lenovo.club.app.ai.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiOrderInputBinding
import com.lenovo.club.app.util.TDevice
import kotlinx.coroutines.launch

class AiInputInfoDialog : BaseDialogFragmentKtWrapper<DialogAiOrderInputBinding>() {
    /**
     * Holds INPUT_TYPE_LE_DOU until initView reads the "type" argument.
     */
    private var mCurrent = INPUT_TYPE_LE_DOU

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAiOrderInputBinding = DialogAiOrderInputBinding.inflate(inflater, container, false)

    private fun setLayoutParam() {
        //修改弹框布局属性
        val window = dialog?.window
        // Skipped entirely while the dialog or its window is null.
        window?.apply {
            val drawable = ResourcesCompat.getDrawable(resources, R.color.transparent, context.theme)
            setBackgroundDrawable(drawable)

            val params = attributes
            val height = TDevice.getScreenHeight(context).toFloat()
            // Keeps eleven twelfths of the screen height: 2400 px gives 2400 - 200 = 2200 px,
            // truncated by toInt.
            params.height = (height - height / 12).toInt()
            params.width = TDevice.getScreenWidth(context).toInt()
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.dialog_animation)
            // Reassigning attributes pushes the edited params back to the window.
            attributes = params
        }
    }

    override fun initView() {
        arguments?.let {
            mCurrent = it.getInt("type", INPUT_TYPE_LE_DOU)
        }
        setLayoutParam()

        binding.ivTopClose.setOnClickListener {
            dismiss()
        }
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
            }
        }
    }

    companion object {
        const val INPUT_TYPE_LE_DOU = 1

        /**
         * 口令红包
         */
        const val INPUT_TYPE_RED_POCKET = 2
        /**
         * Uses the same "type" key that initView reads, and stores any integer as given.
         */
        fun newInstance(type: Int): AiInputInfoDialog {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = AiInputInfoDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
