/*
 * Binds an editable key/value row with a button that requests a verification code and then shows a
 * countdown. Text edits flow back into the bean as in the plain input row. The countdown state
 * lives in the bean: the holder only starts it through the bean and renders the count that each
 * callback reports. onRecycle detaches the watcher and cancels the bean's countdown. Each bind
 * asks the bean for its current countdown state, so the button text matches it.
 */
package com.lenovo.club.app.ai.adapter.holder

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputWithVerifyCodeData
import com.lenovo.club.app.databinding.ItemAiInputKeyValueOp0Binding
import com.lenovo.club.app.service.utils.Logger
import kotlinx.coroutines.CoroutineScope

class CustomKeyVerifyCodeInputHolder(
    val binding: ItemAiInputKeyValueOp0Binding,
    val scope: CoroutineScope
): AiBaseHolder(binding.root) {

    /**
     * Kept so the countdown callback can restore the bean's original button text when counting
     * ends.
     */
    private var mData: AiKeyValueInputWithVerifyCodeData? = null
    private var mHasRecycle = false
    private var textWatcher: TextWatcher? = null

    override fun onRecycle() {
        mHasRecycle = true
        binding.etValue.removeTextChangedListener(textWatcher)
        // Cancelling here stops a countdown from driving a view that may soon show another bean.
        mData?.cancelCountDown(false)
    }

    override fun onBind(data: Any) {
        mHasRecycle = false
        val dataBean = data as? AiKeyValueInputWithVerifyCodeData
        if (dataBean == null) {
            mData = null
            binding.root.isVisible = false
            return
        }
        mData = dataBean
        binding.root.isVisible = true
        binding.tvKey.text = dataBean.displayName
        binding.tvKey.setTextColor(
            binding.root.resources.getColor(
                R.color.black,
                null
            )
        )
        binding.tvKey.maxWidth = binding.root.resources.getDimensionPixelSize(R.dimen.space_65)
        val lls = binding.etValue.layoutParams
        val marginParams =  lls as? ViewGroup.MarginLayoutParams
        marginParams?.marginStart = binding.root.resources.getDimensionPixelSize(R.dimen.space_110)
        binding.etValue.layoutParams = lls
        if (dataBean.maxLength > 0) {
            binding.etValue.filters = arrayOf(InputFilter.LengthFilter(dataBean.maxLength))
        } else {
            binding.etValue.filters = arrayOf()
        }
        // Detaching the old watcher before setText keeps this bean's value from being written into
        // the previous bean.
        binding.etValue.removeTextChangedListener(textWatcher)
        binding.etValue.setText(dataBean.value)
        binding.etValue.hint = dataBean.hintValue
        binding.tvKeyRedDot.isVisible = dataBean.mIsRequired && dataBean.mDisplayRequireView
        binding.etValue.removeTextChangedListener(textWatcher)
        binding.etValue.isEnabled = dataBean.enable
        binding.etValue.setTextColor(
            if (dataBean.enable)
                binding.root.resources.getColor(R.color.black, null)
            else binding.root.resources.getColor(R.color.bdbdbd, null)
        )
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Writes edits into the bean unless the holder was recycled; in that case the watcher
            // removes itself.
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
        binding.tvVerifyCode.text = dataBean.optionOriginalText
        val holder = this
        // The click acts on the bean captured at this bind, not on whatever mData holds later.
        binding.tvVerifyCode.setOnClickListener {
            val verifyData = data
            // Taps are ignored while the bean reports that a code cannot be requested.
            if (!verifyData.canRequestVerifyCode()) {
                return@setOnClickListener
            }
            // The countdown starts only when a listener is set and returns true for the bean.
            // Otherwise the tap is only logged as a warning.
            if (verifyData.mActionListener != null && verifyData.mActionListener!!.invoke(data)) {
                verifyData.beganVerifyCountDown(scope = holder.scope) { countDown, isFinish ->
                    holder.processCountDownState(countDown, isFinish)
                }
            } else {
                Logger.warn("AiPlusVipInfoAdapter", "please check your ActionListener")
            }
        }
        binding.etValue.inputType = dataBean.mInputType
        // 初始化刷新
        dataBean.processCountDownState(scope = scope) { countDown, isFinish ->
            holder.processCountDownState(countDown, isFinish)
        }
    }

    /**
     * When counting has finished, the bean's original text comes back in color c4e1646. Otherwise
     * the button is grayed and shows the formatted remaining count, e.g. count 30 fills the string
     * resource's placeholder with 30.
     */
    private fun processCountDownState(count: Int, isFinish: Boolean) {
        if (isFinish) {
            binding.tvVerifyCode.setTextColor(
                ResourcesCompat.getColor(
                    binding.root.resources,
                    R.color.c4e1646,
                    binding.root.context.theme
                )
            )
            binding.tvVerifyCode.text = mData?.optionOriginalText ?: ""
        } else {
            binding.tvVerifyCode.setTextColor(
                ResourcesCompat.getColor(
                    binding.root.resources,
                    R.color.color_979797,
                    binding.root.context.theme
                )
            )
            binding.tvVerifyCode.text = binding.root.context.getString(
                R.string.string_repeat_get_with_count_down,
                count
            )
        }
    }

}
