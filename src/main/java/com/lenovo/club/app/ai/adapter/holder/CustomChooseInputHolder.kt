/*
 * Binds a key/value row whose value is picked rather than typed. Tapping the row reports the bean,
 * and also its adapter position, through the bean's callbacks, and the display follows the bean's
 * enable and required flags.
 */
package com.lenovo.club.app.ai.adapter.holder

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputSelectOptionData
import com.lenovo.club.app.databinding.ItemAiInputSelectKeyValueBinding
import com.lenovo.club.app.util.isFastClick

class CustomChooseInputHolder(
    val binding: ItemAiInputSelectKeyValueBinding
): AiBaseHolder(binding.root) {

    override fun onBind(data: Any) {
        val dataBean = data as? AiKeyValueInputSelectOptionData
        // A bean of another type hides the row instead of failing.
        if (dataBean == null) {
            binding.root.isVisible = false
            return
        }
        val holder = this
        binding.root.setOnClickListener {
            // Disabled rows ignore taps, and rapid repeat taps are dropped.
            if (dataBean.enable) {
                if (isFastClick()) {
                    return@setOnClickListener
                }
                dataBean.pickOption?.invoke(data)
                // The position is read when the row is tapped, not when it is bound, so it follows
                // later moves in the list.
                dataBean.pickOptionWithIndex?.invoke(data, holder.adapterPosition)
            }
        }
        binding.root.isVisible = true
        binding.tvKey.text = dataBean.displayName
        binding.tvKey.maxWidth = binding.root.resources.getDimensionPixelSize(R.dimen.space_65)
        val lls = binding.tvValue.layoutParams
        val marginParams =  lls as? ViewGroup.MarginLayoutParams
        marginParams?.marginStart = binding.root.resources.getDimensionPixelSize(R.dimen.space_110)
        // Setting the params again makes the changed start margin take effect.
        binding.tvValue.layoutParams = lls
        binding.tvValue.text = dataBean.value
        binding.tvValue.setTextColor(
            binding.root.resources.getColor(
                if (dataBean.enable) R.color.black else R.color.bdbdbd,
                null
            )
        )
        binding.ivArrow.setImageResource(R.drawable.ic_arrow_gray_right)
        binding.tvValue.hint = dataBean.hintValue
        // The red dot shows only when the field is both required and marked to display it.
        binding.tvKeyRedDot.isVisible = dataBean.mIsRequired && dataBean.mDisplayRequireView
        binding.tvValue.inputType = dataBean.mInputType
    }

}
