/*
 * Binds an editable key/value row and writes every edit back into the bound bean's value. Holders
 * are reused, so each bind resets the filters, the text and the listener. onRecycle and the
 * mHasRecycle flag stop an old watcher from writing into a bean that the holder no longer shows.
 */
package com.lenovo.club.app.ai.adapter.holder

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputData
import com.lenovo.club.app.databinding.ItemAiInputKeyValueBinding
import android.view.ViewGroup

class CustomKeyValueInputHolder(
    val binding: ItemAiInputKeyValueBinding
): AiBaseHolder(binding.root) {

    /**
     * True from recycling until the next bind; the watcher checks it before writing.
     */
    private var mHasRecycle = false
    private var textWatcher: TextWatcher? = null

    override fun onRecycle() {
        mHasRecycle = true
        binding.etValue.removeTextChangedListener(textWatcher)
    }

    override fun onBind(data: Any) {
        mHasRecycle = false
        val dataBean = data as? AiKeyValueInputData
        if (dataBean == null) {
            binding.root.isVisible = false
            return
        }
        // A positive maxLength caps the input, e.g. 11 stops typing at 11 characters. Otherwise
        // the empty array clears any cap left by a previous bean.
        if (dataBean.maxLength > 0) {
            binding.etValue.filters = arrayOf(InputFilter.LengthFilter(dataBean.maxLength))
        } else {
            binding.etValue.filters = arrayOf()
        }
        binding.root.isVisible = true
        binding.tvKey.text = dataBean.displayName
        binding.tvKey.maxWidth = binding.root.resources.getDimensionPixelSize(R.dimen.space_65)
        val lls = binding.etValue.layoutParams
        val marginParams = lls as? ViewGroup.MarginLayoutParams
        marginParams?.marginStart = binding.root.resources.getDimensionPixelSize(R.dimen.space_110)
        binding.etValue.layoutParams = lls
        // The old watcher is detached before setText, so loading this bean's value does not fire
        // the previous bean's watcher and overwrite that bean.
        binding.etValue.removeTextChangedListener(textWatcher)
        binding.etValue.setText(dataBean.value)
        binding.etValue.hint = dataBean.hintValue
        binding.tvKeyRedDot.isVisible = dataBean.mIsRequired && dataBean.mDisplayRequireView
        binding.etValue.removeTextChangedListener(textWatcher)
        binding.etValue.isEnabled = dataBean.enable
        binding.etValue.setTextColor(
            binding.root.resources.getColor(
                if (dataBean.enable) R.color.black else R.color.bdbdbd,
                null
            )
        )
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // A recycled holder detaches the watcher instead of writing. Otherwise the current
            // text, or an empty string for null, becomes the bean's value.
            override fun afterTextChanged(s: Editable?) {
                if (mHasRecycle) {
                    binding.etValue.removeTextChangedListener(textWatcher)
                } else {
                    val etValue = s?.toString() ?: ""
                    data.value = etValue
                }
            }
        }
        binding.etValue.addTextChangedListener(watcher)
        textWatcher = watcher
        binding.etValue.inputType = dataBean.mInputType
    }

}
