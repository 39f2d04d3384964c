/*
 * Drives a form-style RecyclerView for an enterprise payment page. Callers pass a list of beans to
 * setData, and each bean's mViewType picks one of four row holders. Each input row writes user
 * edits straight back into its bean through a TextWatcher. getCommitData later walks the same
 * beans in order and returns either a submitKey-to-value map or a single error message. The beans
 * are the shared state: holders mutate them, and the commit step reads them. The verification-code
 * row calls out through the callback given to setActionCallback and runs its countdown in the
 * scope passed to the constructor.
 */
package com.lenovo.club.app.ai.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputData
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputWithVerifyCodeData
import com.lenovo.club.app.ai.adapter.bean.AiPageBaseDataBean
import com.lenovo.club.app.ai.adapter.holder.AiBaseHolder
import com.lenovo.club.app.ai.dialog.AiPageEnterprisePaymentDaysDialog
import com.lenovo.club.app.databinding.ItemAiInputCheckboxTextBinding
import com.lenovo.club.app.databinding.ItemAiInputKeyValueBinding
import com.lenovo.club.app.databinding.ItemAiInputKeyValueOp0Binding
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StringTools

/**
 * The coroutine scope is kept only so the verification-code row can pass it to the bean's
 * countdown.
 */
class AiEnterprisePaymentAdapter(val lifecycleCoroutineScope: LifecycleCoroutineScope) : RecyclerView.Adapter<AiBaseHolder>() {

    /**
     * The view type constants must match the mViewType values carried by the beans. Any other
     * value makes onCreateViewHolder throw. Types 1 and 3 inflate the same layout but get
     * different holders.
     */
    companion object {
        const val VH_TYPE_KEY_VALUE = 1
        const val VH_TYPE_KEY_VALUE_AND_OPTION = 2
        const val VH_TYPE_KEY_VALUE_INPUT_AND_TIP = 3
        const val VH_TYPE_CHECK_BOX = 4

        const val TAG = "AiEnterprisePaymentAdapter"
    }

    /**
     * Holds the rows in display order. setData replaces it entirely, and both binding and
     * getCommitData read it by position.
     */
    private val mDataList: MutableList<AiPageBaseDataBean> = mutableListOf()

    /**
     * Stays null until setActionCallback is called. While it is null, every verification-code
     * request is treated as failed and only logged.
     */
    private var mActionCallback: AiPageEnterprisePaymentDaysDialog.ActionCallback? = null

    /**
     * Clears and refills the list, then redraws all rows, because no per-item change information
     * is kept.
     */
    fun setData(data: List<AiPageBaseDataBean>) {
        mDataList.clear()
        mDataList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * suc的时候一定要有值，且最终的错误文案通过error去提示
     */
    fun getCommitData(suc: (Map<String, String>) -> Unit, error: (content: String) -> Unit) {
        // Only the first failing bean is reported, because the check after each bean returns as
        // soon as hasError is set. Neither callback receives the beans that follow.
        var hasError = false
        var errorTips = ""

        val reqMap = mutableMapOf<String, String>()
        mDataList.forEach {
            // Every input bean is added to the map, including optional empty ones. For example, an
            // optional blank field with submitKey "remark" is sent as "remark" to "".
            if (it is AiKeyValueInputData) {//有填写框
                if (it.value.isEmpty()) {
                    if (it.mIsRequired) {
                        hasError = true
                        errorTips = "${it.displayName}不能为空"
                    }
                } else {
                    // The phone format is checked only for non-empty values whose submitKey is
                    // exactly "phone". An empty optional phone field therefore passes without a
                    // format check.
                    if (it.submitKey == "phone") {
                        if (!StringTools.matchesPhoneNo(it.value)) {
                            hasError = true
                            errorTips = "${it.displayName}格式不正确"
                        }
                    }
                }
                reqMap[it.submitKey] = it.value
            } else if (it is CheckboxTextDataBean) {
                // Reads the check flags from the same checkboxList object that BoxCheckList hands
                // to its inner adapter.
                val selectItemList = it.checkboxList?.filter { it.check }
                // A null list and a list with nothing checked are treated the same: required beans
                // fail, and optional ones submit an empty string.
                if (selectItemList.isNullOrEmpty()) {
                    if (it.mIsRequired) {
                        hasError = true
                        errorTips = "${it.title}至少选择一项"
                    }
                    reqMap[it.submitKey] = ""
                } else {
                    // The values of the checked items are joined in list order. For example,
                    // checked items with values "a" and "c" produce "a,c".
                    val valueSplicing = selectItemList.joinToString(",") { it.value }
                    reqMap[it.submitKey] = valueSplicing
                }
            }

            // This runs after each bean, so errorTips always describes the bean that just failed.
            // The success callback is reached only when no bean fails.
            if (hasError) {
                error(errorTips)
                reqMap.remove(it.submitKey)
                return
            }
        }

        // Beans that are neither input nor checkbox types add nothing to the map.
        suc(reqMap)
    }

    /**
     * 回调
     */
    fun setActionCallback(callback: AiPageEnterprisePaymentDaysDialog.ActionCallback) {
        this.mActionCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiBaseHolder {
        when (viewType) {
            VH_TYPE_KEY_VALUE -> {
                val binding = ItemAiInputKeyValueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return KeyValueType0HolderForEnterprise(binding)
            }
            VH_TYPE_KEY_VALUE_AND_OPTION -> {
                val binding = ItemAiInputKeyValueOp0Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                return KeyValueOpType0HolderForEnterprise(binding)
            }
            VH_TYPE_KEY_VALUE_INPUT_AND_TIP -> {
                val binding = ItemAiInputKeyValueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return InputWithInputPop(binding)
            }
            VH_TYPE_CHECK_BOX -> {
                val binding = ItemAiInputCheckboxTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return BoxCheckList(binding)
            }
            else -> {
                throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }
    }

    /**
     * Dispatches by holder class, not by view type. Each bind hides its row when the bean at that
     * position is not the type the holder expects.
     */
    override fun onBindViewHolder(holder: AiBaseHolder, position: Int) {
        when (holder) {
            is KeyValueType0HolderForEnterprise -> {
                holder.bind(mDataList[position])
            }
            is KeyValueOpType0HolderForEnterprise -> {
                holder.bind(mDataList[position])
            }
            is BoxCheckList -> {
                holder.bind(mDataList[position])
            }
            is InputWithInputPop -> {
                holder.bind(mDataList[position])
            }
        }
    }

    /**
     * Returns the bean's own mViewType, which must be one of the companion constants.
     */
    override fun getItemViewType(position: Int) = mDataList[position].mViewType

    override fun getItemCount() = mDataList.size

    /**
     * Returns the first bean whose submitKey matches, or null when none does.
     */
    fun getValueByKey(string: String): AiPageBaseDataBean? {
        return mDataList.find { it.submitKey == string }
    }

    /**
     * The title is used both as the row header and in the "select at least one" error text.
     */
    class CheckboxTextDataBean(var title: String = ""): AiPageBaseDataBean() {
        var checkboxList: List<AiEnterprisePaymentCheckBoxAdapter.CheckboxTextInnerDataBean>? = null
    }

    class AiKeyValueInputDataWithPopTip(displayName: String, value: String = "", hintValue: String, isRequired: Boolean = false)
        : AiKeyValueInputData(displayName, value, hintValue, isRequired) {
        /**
         * Starts at -1 and is set to the holder's adapter position each time the row is bound.
         */
        var adapterPosition: Int = -1
        /**
         * Receives the new text and the EditText only when the user changes the value. Rebinding
         * the row does not trigger it.
         */
        var inputAction: ((content: String, view: View) -> Unit)? = null
    }

    /**
     * 第一种 key value
     */
    inner class KeyValueType0HolderForEnterprise(val binding: ItemAiInputKeyValueBinding) : AiBaseHolder(binding.root) {
        fun bind(data: AiPageBaseDataBean) {
            if (data is AiKeyValueInputData) {
                binding.root.visibility = View.VISIBLE

                binding.tvKey.text = data.displayName
                (binding.etValue.tag as? TextWatcher)?.let { binding.etValue.removeTextChangedListener(it) }
                binding.etValue.setText(data.value)
                binding.etValue.hint = data.hintValue

                binding.tvKeyRedDot.visibility = if (data.mIsRequired) View.VISIBLE else View.GONE

                // A maxLength of zero or less means no limit. In that case the filters are cleared
                // so that a limit left over from a recycled row does not carry into this one.
                if (data.maxLength > 0) {
                    binding.etValue.filters = arrayOf(InputFilter.LengthFilter(data.maxLength))
                } else {
                    binding.etValue.filters = arrayOf()
                }

                val textWatcher = binding.etValue.tag as? TextWatcher
                if (textWatcher != null) binding.etValue.removeTextChangedListener(textWatcher)

                val newTextWatcher = object: TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Writes the edit back into the bean, which is what getCommitData later
                        // reads.
                        data.value = s?.toString() ?: ""
                    }
                }
                // The new watcher is stored in the view's tag so the next bind can find and remove
                // it.
                binding.etValue.addTextChangedListener(newTextWatcher)
                binding.etValue.tag = newTextWatcher
                binding.etValue.inputType = data.mInputType
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }

    /**
     * 第二种 key value with op
     */
    inner class KeyValueOpType0HolderForEnterprise(val binding: ItemAiInputKeyValueOp0Binding) : AiBaseHolder(binding.root) {
        fun bind(data: AiPageBaseDataBean) {
            if (data is AiKeyValueInputWithVerifyCodeData) {
                // Marks this holder as not recyclable, so the countdown callback keeps updating
                // the same view instead of one reused for another row.
                setIsRecyclable(false)
                binding.root.visibility = View.VISIBLE

                binding.tvKey.text = data.displayName
                binding.etValue.setText(data.value)
                binding.etValue.hint = data.hintValue

                binding.tvKeyRedDot.visibility = if (data.mIsRequired) View.VISIBLE else View.GONE

                if (data.maxLength > 0) {
                    binding.etValue.filters = arrayOf(InputFilter.LengthFilter(data.maxLength))
                } else {
                    binding.etValue.filters = arrayOf()
                }

                val textWatcher = binding.etValue.tag as? TextWatcher
                if (textWatcher != null) binding.etValue.removeTextChangedListener(textWatcher)

                val newTextWatcher = object: TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        data.value = s?.toString() ?: ""
                    }
                }
                binding.etValue.addTextChangedListener(newTextWatcher)
                binding.etValue.tag = newTextWatcher

                binding.tvVerifyCode.text = data.optionOriginalText
                binding.tvVerifyCode.setOnClickListener {
                    // Ignores taps while the bean reports that no new code may be requested.
                    if (data.canRequestVerifyCode().not()) {
                        return@setOnClickListener
                    }

                    // The countdown starts only when the callback exists and returns true. A null
                    // callback or a false result just logs a warning.
                    if (mActionCallback?.onRequestVerifyCode(data) == true) {
                        // The callback gets the remaining count and a finish flag. While counting,
                        // the button is greyed out and shows the formatted count. On finish, the
                        // original colour and label are restored.
                        data.beganVerifyCountDown(lifecycleCoroutineScope) { count, isFinish ->
                            if (isFinish) {
                                binding.tvVerifyCode.setTextColor(ResourcesCompat.getColor(binding.root.resources, R.color.c4e1646, binding.root.context.theme))
                                binding.tvVerifyCode.text = data.optionOriginalText
                            } else {
                                binding.tvVerifyCode.setTextColor(ResourcesCompat.getColor(binding.root.resources, R.color.color_979797, binding.root.context.theme))
                                binding.tvVerifyCode.text = binding.root
                                    .resources
                                    .getString(R.string.string_repeat_get_with_count_down, count)
                            }
                        }
                    } else {
                        Logger.warn(TAG, "onRequestVerifyCode is null or failed")
                    }
                }
                binding.etValue.inputType = data.mInputType
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }

    /**
     * pop输入类型
     */
    inner class InputWithInputPop(val binding: ItemAiInputKeyValueBinding) : AiBaseHolder(binding.root) {
        fun bind(data: AiPageBaseDataBean) {
            if (data is AiKeyValueInputDataWithPopTip) {
                // Stores the current adapter position on the bean each time the row is bound.
                data.adapterPosition = adapterPosition

                binding.root.visibility = View.VISIBLE

                binding.tvKey.text = data.displayName
                (binding.etValue.tag as? TextWatcher)?.let { binding.etValue.removeTextChangedListener(it) }
                binding.etValue.setText(data.value)
                if (data.value.isNotEmpty()) {
                    // Posting defers moving the cursor to the end until the EditText has processed
                    // the new text.
                    binding.etValue.post {
                        // 有内容时把光标移到末尾
                        binding.etValue.setSelection(data.value.length)
                    }
                }
                binding.etValue.hint = data.hintValue

                binding.tvKeyRedDot.visibility = if (data.mIsRequired) View.VISIBLE else View.GONE

                if (data.maxLength > 0) {
                    binding.etValue.filters = arrayOf(InputFilter.LengthFilter(data.maxLength))
                } else {
                    binding.etValue.filters = arrayOf()
                }

                val textWatcher = binding.etValue.tag as? TextWatcher
                if (textWatcher != null) binding.etValue.removeTextChangedListener(textWatcher)

                val newTextWatcher = object: TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Compares the text against the bean's previous value, so the action fires
                        // only for real user changes and runs before the bean is updated.
                        if (s.toString() != data.value) {
                            data.inputAction?.invoke(s.toString(), binding.etValue)
                        }
                        data.value = s?.toString() ?: ""
                    }
                }
                binding.etValue.addTextChangedListener(newTextWatcher)
                binding.etValue.tag = newTextWatcher
                binding.etValue.inputType = data.mInputType
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }

    /**
     * 多选条目
     */
    inner class BoxCheckList(val binding: ItemAiInputCheckboxTextBinding) : AiBaseHolder(binding.root) {
        fun bind(data: AiPageBaseDataBean) {
            if (data is CheckboxTextDataBean) {
                binding.root.visibility = View.VISIBLE

                binding.tvItemTitle.text = data.title
                // A fresh three-column grid and a fresh inner adapter are created on every bind,
                // so no selection state is carried over from a previously shown row.
                binding.rvList.layoutManager = GridLayoutManager(binding.root.context, 3)
                val adapter = AiEnterprisePaymentCheckBoxAdapter()
                binding.rvList.adapter = adapter
                // A null checkbox list is shown as empty.
                adapter.setData(data.checkboxList ?: emptyList())

                binding.tvKeyRedDot.visibility = if (data.mIsRequired) View.VISIBLE else View.GONE
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }
}
