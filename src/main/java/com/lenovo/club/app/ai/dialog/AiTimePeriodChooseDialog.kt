/*
 * Bottom sheet with a three-column wheel for picking a time value, which is returned as a
 * dash-joined string. newInstance stores an optional preset under "key". initView sizes the
 * window, wires cancel and confirm, and presets the wheel from that string. Confirm joins the ids
 * of the three selected items, passes the result to the listener set by setOnSureListener, and
 * then dismisses.
 */
package com.lenovo.club.app.ai.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiGraduationTimeBinding
import com.lenovo.club.app.util.TDevice

/**
 *
 * Desc: 选择时间圈
 */
class AiTimePeriodChooseDialog : BaseDialogFragmentKtWrapper<DialogAiGraduationTimeBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogAiGraduationTimeBinding =
        DialogAiGraduationTimeBinding.inflate(inflater, container, false)

    private fun setLayoutParam() {
        dialog?.let {
            val window = it.window
            window?.let {
                it.setBackgroundDrawable(
                    ResourcesCompat.getDrawable(resources, R.color.transparent, it.context.theme)
                )
                val attributes = it.attributes
                val screenHeight = TDevice.getScreenHeight(it.context)
                // Screen height minus its half, which is about half the screen; 1920 gives 960.
                attributes.height = (screenHeight - screenHeight / 2).toInt()
                attributes.width =
                    TDevice.getScreenWidth(it.context).toInt()
                it.setGravity(Gravity.BOTTOM)
                it.setWindowAnimations(R.style.dialog_animation)
                it.attributes = attributes
            }
        }
    }

    /**
     * Stays null until setOnSureListener is called, and while it is null, confirm only dismisses.
     */
    private var onSure: ((time: String) -> Unit)? = null
    fun setOnSureListener(listener: (String) -> Unit) {
        this.onSure = listener
    }

    override fun initView() {
        val year = arguments?.getString("key", "") ?: ""
        setLayoutParam()
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvSure.setOnClickListener {
            val selectData = binding.aiWheelView.getSelectData()
            // Each part is the id of the selected column item. If getSelectData returns null, the
            // string template yields "null-null-null".
            onSure?.invoke("${selectData?.first?.id}-${selectData?.second?.id}-${selectData?.third?.id}")
            dismiss()
        }

        // An empty preset, or one that does not split into exactly three dash-separated parts,
        // leaves the wheel at its own default.
        if (year.isNotEmpty()) {
            val split = year.split("-")
            if (split.size == 3) {
                // Non-numeric parts fall back to 0 for the first and 1 for the others, so "x-5-9"
                // selects 0, 5, 9.
                val y = split[0].toIntOrNull() ?: 0
                val m = split[1].toIntOrNull() ?: 1
                val t = split[2].toIntOrNull() ?: 1
                binding.aiWheelView.setSelect(y, m, t)
            }
        }
    }

    override fun initData() {
        super.initData()
    }

    companion object {
        fun newInstance(default: String): AiTimePeriodChooseDialog {
            return AiTimePeriodChooseDialog().apply {
                arguments = Bundle().apply {
                    putString("key", default)
                }
            }
        }
    }
}
