/*
 * Renders an editable form in a RecyclerView and collects its values for submission. Each row is
 * drawn by one of three holders, picked by the bean's mViewType: a plain text input, a text input
 * with a verify-code button, or a tap-to-pick row. TextWatchers copy every edit back into the
 * bean, so mDataList always holds the current form state. getCommitData reads that state, checks
 * it item by item, and hands back either a key/value map or the first error message. Every holder
 * is created non-recyclable, so each one stays tied to its own row.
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
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputData
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputSelectOptionData
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputWithVerifyCodeData
import com.lenovo.club.app.ai.adapter.bean.AiPageBaseDataBean
import com.lenovo.club.app.ai.adapter.holder.AiBaseHolder
import com.lenovo.club.app.databinding.ItemAiInputKeyValueBinding
import com.lenovo.club.app.databinding.ItemAiInputKeyValueOp0Binding
import com.lenovo.club.app.databinding.ItemAiInputSelectKeyValueBinding
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StringTools

/**
 * <p>
 * AI陪伴 企业简介
 * </p>
 * */
class AiEnterpriseProfileAdapter(val lifeCycleScope: LifecycleCoroutineScope) :
    RecyclerView.Adapter<AiBaseHolder>() {

    /**
     * These values must match the mViewType carried by each bean, because getItemViewType returns
     * that field unchanged; any other value makes onCreateViewHolder throw.
     */
    companion object {
        //key vaule类型
        const val VH_TYPE_KEY_VALUE = 1

        //key vaule类型(含操作)
        const val VH_TYPE_KEY_VALUE_AND_OPTION = 2

        //key [select option]vaule类型
        const val VH_TYPE_KEY_SELECT_OPTION = 3
    }

    /**
     * Holds the row beans. Watchers and click handlers write into these same objects, so
     * getCommitData sees user edits without reading any views.
     */
    private val mDataList = mutableListOf<AiPageBaseDataBean>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiBaseHolder {
        // viewType comes from getItemViewType, which returns the bean's mViewType for that
        // position.
        val holder = when (viewType) {
            VH_TYPE_KEY_VALUE -> {
                KeyValueType0Holder(
                    ItemAiInputKeyValueBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ).apply {
                    // A holder that is not recyclable is not reused for another position, so its
                    // EditText text, watcher and countdown stay with this row.
                    setIsRecyclable(false)
                }
            }

            VH_TYPE_KEY_VALUE_AND_OPTION -> {
                KeyValueOpType0Holder(
                    ItemAiInputKeyValueOp0Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ).apply {
                    setIsRecyclable(false)
                }
            }

            VH_TYPE_KEY_SELECT_OPTION -> {
                KeyValueSelectTypeHolder(
                    ItemAiInputSelectKeyValueBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ).apply {
                    setIsRecyclable(false)
                }
            }

            else -> {
                // Fails fast, so a bean whose mViewType is not one of the three constants crashes
                // at layout time instead of showing an empty row.
                throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }
        return holder
    }

    /**
     * Replaces the whole list and rebinds every row; passing an empty list clears the form.
     */
    fun setData(data: List<AiPageBaseDataBean>) {
        this.mDataList.clear()
        mDataList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * @param [suc] 合法才会被回调
     * @param [error] 不合法才会被回调
     * */
    fun getCommitData(suc: (Map<String, String>) -> Unit, error: (String) -> Unit) {
        // Keyed by submitKey, so if two beans share a key the later one's value overwrites the
        // earlier one.
        val mapData = mutableMapOf<String, String>()
        // Only beans that are AiKeyValueInputData are checked and collected; every other bean is
        // skipped.
        mDataList.forEach {
            if (it is AiKeyValueInputData) {

                var isError = false

                // Builds a (message, passed) pair. An empty optional field passes with no format
                // check and is submitted as an empty string, while an empty required field fails
                // with "<displayName>不能为空".
                val (msg, isNotEmpty) = if (it.value.isEmpty()) {
                    if (!it.mIsRequired) {
                        "" to true
                    } else {
                        "${it.displayName}不能为空" to false
                    }
                } else {
                    // The format rule is chosen by submitKey: "mobile" must satisfy
                    // StringTools.matchesPhoneNo and "email" must satisfy StringTools.isEmail. Any
                    // other key accepts any non-empty text.
                    when (it.submitKey) {
                        //如果字段为mobile 符合手机号
                        "mobile" -> {
                            if (StringTools.matchesPhoneNo(it.value)) {
                                "" to true
                            } else {
                                "${it.displayName}格式不正确" to false
                            }
                        }

                        "email" -> {
                            //如果字段为email 符合邮箱
                            if (StringTools.isEmail(it.value)) {
                                "" to true
                            } else {
                                "${it.displayName}格式不正确" to false
                            }
                        }

                        else -> {
                            "" to true
                        }
                    }
                }

                // Despite its name, isNotEmpty is false for any failed check, including a bad
                // format, not only for an empty value.
                if (!isNotEmpty) {
                    error(msg)
                    isError = true
                }

                // Items are checked in list order, so the message reported is the one for the
                // first failing row.
                if (isError) {
                    //有一项不合法就结束
                    mapData.remove(it.submitKey)
                    // forEach is inline, so this returns from getCommitData itself. error has
                    // already run once and suc is never called; the partly filled map is simply
                    // dropped.
                    return
                } else {
                    // Stores the text exactly as typed, with no trimming.
                    mapData[it.submitKey] = it.value
                }
            }
        }

        // Runs only when every item passed; an empty list or a list with no input beans yields an
        // empty map.
        suc(mapData)
    }

    /**
     * Searches beans of every type and returns the first whose submitKey matches, or null.
     */
    fun getValueByKey(key: String) = mDataList.find { it.submitKey == key }

    override fun onBindViewHolder(holder: AiBaseHolder, position: Int) {
        // Each bind method checks the bean type itself and hides the row when the bean does not
        // match the holder.
        when (holder) {
            is KeyValueType0Holder -> {
                holder.bind(mDataList[position])
            }

            is KeyValueOpType0Holder -> {
                holder.bind(mDataList[position])
            }

            is KeyValueSelectTypeHolder -> {
                holder.bind(mDataList[position])
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        // The bean decides its own layout; see the constants above.
        return mDataList[position].mViewType
    }

    override fun getItemCount() = mDataList.size

    /**
     * Input row with a button that requests a verify code and then shows a countdown on that
     * button.
     */
    inner class KeyValueOpType0Holder(val binding: ItemAiInputKeyValueOp0Binding) :
        AiBaseHolder(binding.root) {
        fun bind(data: AiPageBaseDataBean) {
            if (data is AiKeyValueInputWithVerifyCodeData) {
                setIsRecyclable(false)
                binding.root.visibility = View.VISIBLE
                binding.tvKey.text = data.displayName
                // A maxLength of zero or less means no limit. The filters are reset on every bind,
                // so a limit from an earlier bind does not linger.
                if (data.maxLength > 0) {
                    binding.etValue.filters = arrayOf(InputFilter.LengthFilter(data.maxLength))
                } else {
                    binding.etValue.filters = arrayOf()
                }
                binding.etValue.setText(data.value)
                binding.etValue.hint = data.hintValue
                binding.tvKeyRedDot.visibility = if (data.mIsRequired) View.VISIBLE else View.GONE

                // The current watcher is kept in the EditText's tag so a later bind can find and
                // remove it. Without this, rebinding would stack watchers, each writing into the
                // bean it was created for.
                val oldTextWatcher = binding.etValue.tag as? TextWatcher
                if (oldTextWatcher != null) {
                    binding.etValue.removeTextChangedListener(oldTextWatcher)
                }
                val textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Copies every edit into the bean; a null Editable is stored as an empty
                        // string.
                        data.value = s?.toString() ?: ""
                    }
                }
                binding.etValue.addTextChangedListener(textWatcher)
                binding.etValue.tag = textWatcher

                binding.tvVerifyCode.text = data.optionOriginalText
                binding.tvVerifyCode.setOnClickListener {
                    // Taps are ignored while the bean reports that a code cannot be requested.
                    if (!data.canRequestVerifyCode()) {
                        return@setOnClickListener
                    }
                    // The listener must return true to start the countdown. A missing listener or
                    // a false result only logs a warning.
                    if (data.mActionListener?.invoke(data) == true) {
                        // The countdown runs in the adapter's lifecycle scope and calls back with
                        // the remaining count and a finished flag.
                        data.beganVerifyCountDown(lifeCycleScope) { countDown, isFinish ->
                            if (isFinish) {
                                //结束
                                binding.tvVerifyCode.setTextColor(
                                    ResourcesCompat.getColor(
                                        binding.root.resources,
                                        R.color.c4e1646,
                                        binding.root.context.theme
                                    )
                                )
                                // When the countdown finishes, the button gets its original colour
                                // and label back so it can be tapped again.
                                binding.tvVerifyCode.text = data.optionOriginalText
                            } else {
                                binding.tvVerifyCode.setTextColor(
                                    ResourcesCompat.getColor(
                                        binding.root.resources,
                                        R.color.color_979797,
                                        binding.root.context.theme
                                    )
                                )
                                // While counting, the label is the formatted string resource
                                // filled with the remaining count, shown in grey.
                                binding.tvVerifyCode.text =
                                    binding.root.context.getString(
                                        R.string.string_repeat_get_with_count_down,
                                        countDown
                                    )
                            }
                        }
                    } else {
                        Logger.warn(
                            "AiPlusVipInfoAdapter",
                            "please check your ActionListener or getVerifyCode is null"
                        )
                    }
                }

                // The keyboard type comes from the bean and is applied on every bind.
                binding.etValue.inputType = data.mInputType
            } else {
                // A bean of the wrong type hides the row instead of throwing.
                binding.root.visibility = View.GONE
            }
        }
    }

    /**
     * Holder for a read-only row. A tap on the whole row passes the bean to pickOption, and the
     * shown value changes only when the row is bound again.
     */
    inner class KeyValueSelectTypeHolder(val binding: ItemAiInputSelectKeyValueBinding) :
        AiBaseHolder(binding.root) {
        fun bind(data: AiPageBaseDataBean) {
            if (data is AiKeyValueInputSelectOptionData) {
                itemView.setOnClickListener {
                    data.pickOption?.invoke(data)
                }

                binding.root.visibility = View.VISIBLE


                binding.tvKey.text = data.displayName
                binding.tvValue.text = data.value
                binding.tvValue.hint = data.hintValue
                binding.tvKeyRedDot.visibility = if (data.mIsRequired) View.VISIBLE else View.GONE

                // The bean's input type is applied to the value TextView as well.
                binding.tvValue.inputType = data.mInputType

            } else {
                binding.root.visibility = View.GONE
            }
        }
    }

    /**
     * Holder for a plain text input row. It binds and writes edits back the same way as the
     * verify-code row, but sets no length filter.
     */
    inner class KeyValueType0Holder(val binding: ItemAiInputKeyValueBinding) :
        AiBaseHolder(binding.root) {
        fun bind(data: AiPageBaseDataBean) {
            if (data is AiKeyValueInputData) {
                binding.root.visibility = View.VISIBLE
                binding.tvKey.text = data.displayName
                binding.etValue.setText(data.value)
                binding.etValue.hint = data.hintValue
                binding.tvKeyRedDot.visibility = if (data.mIsRequired) View.VISIBLE else View.GONE

                val oldTextWatcher = binding.etValue.tag as? TextWatcher
                if (oldTextWatcher != null) {
                    binding.etValue.removeTextChangedListener(oldTextWatcher)
                }
                val textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        data.value = s?.toString() ?: ""
                    }
                }
                binding.etValue.addTextChangedListener(textWatcher)
                binding.etValue.tag = textWatcher

                binding.etValue.inputType = data.mInputType
                // After the adapter's own watcher is attached, the bean's hook gets the row view
                // and the EditText so it can add behaviour of its own.
                data.mTextWatcher?.invoke(itemView, binding.etValue)
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }
}
