/*
 * Renders a profile-collection form as a RecyclerView list. Each bean's mViewType picks one of
 * four row holders: single-line input, input with a verify-code button, tap-to-pick option, or
 * multi-line input. The input rows write each edit back into their bean through a TextWatcher. As
 * a result, mDataList always holds the current form values, and getCommitData validates and
 * collects them straight from the beans. setData must fill the list before rows can bind. The
 * verify-code countdown runs in the lifeCycleScope passed to the constructor.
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
import com.lenovo.club.app.databinding.ItemAiInputMultiLineKeyValueBinding
import com.lenovo.club.app.databinding.ItemAiInputSelectKeyValueBinding
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StringTools

/**
 * ai 个人信息收集用户信息
 */
class AiUserProfileAdapter(val lifeCycleScope: LifecycleCoroutineScope) : RecyclerView.Adapter<AiBaseHolder>() {
    /**
     * These values must match the mViewType values the beans carry. getItemViewType passes
     * mViewType through unchanged, and any other value makes onCreateViewHolder throw
     * IllegalArgumentException.
     */
    companion object {
        const val VH_TYPE_KEY_VALUE = 0x001
        const val VH_TYPE_KEY_VALUE_AND_OPTION = 0x002
        const val VH_TYPE_KEY_SELECT_OPTION = 0x003
        const val VH_TYPE_KEY_VALUE_MULTI_LINE = 0x004
    }

    /**
     * The adapter's own list, filled only by setData. The bean objects in it are shared with the
     * bound holders, which change their value fields in place.
     */
    private val mDataList: MutableList<AiPageBaseDataBean> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiBaseHolder {
        return when (viewType) {
            VH_TYPE_KEY_VALUE -> KeyValueType0Holder(
                ItemAiInputKeyValueBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).apply {
              // Marks the holder as not recyclable, so RecyclerView will not put it in the shared
              // pool to serve other positions. The same call is made for every row type below.
              setIsRecyclable(false)
            }

            VH_TYPE_KEY_VALUE_AND_OPTION -> KeyValueOpType0Holder(
                ItemAiInputKeyValueOp0Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).apply {
              setIsRecyclable(false)
            }

            VH_TYPE_KEY_SELECT_OPTION -> KeyValueSelectTypeHolder(
                ItemAiInputSelectKeyValueBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).apply {
              setIsRecyclable(false)
            }

            VH_TYPE_KEY_VALUE_MULTI_LINE -> KeyValueMultiLineTypeHolder(
                ItemAiInputMultiLineKeyValueBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).apply {
              setIsRecyclable(false)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * Copies the caller's items into mDataList but keeps the same bean objects, so typing in the
     * form also changes the caller's beans. notifyDataSetChanged then rebinds every row.
     */
    fun setData(data: List<AiPageBaseDataBean>) {
        mDataList.clear()
        mDataList.addAll(data)
        notifyDataSetChanged()
    }

    //表单输入数据提交
    fun getCommitData(suc: (MutableMap<String, String>) -> Unit, error: (String) -> Unit) {
        // Walks the beans in list order and checks only AiKeyValueInputData items. It stops at the
        // first failing field: error is called once and suc is not called. A blank optional field
        // passes and is stored as an empty string. If two beans share a submitKey, the later value
        // wins in the map.
        val dataMap = mutableMapOf<String, String>()
        for (pageBaseDataBean in mDataList) {
            if (pageBaseDataBean is AiKeyValueInputData) {
                var errorMsg = ""
                var isError: Boolean = false
                // An empty value is an error only when mIsRequired is set. For example, a required
                // field shown as "手机号" with value "" gives "手机号不能为空". Format checks below run only
                // on non-empty values.
                if (pageBaseDataBean.value.isEmpty()) {
                    if (pageBaseDataBean.mIsRequired) {
                        isError = true
                        errorMsg = pageBaseDataBean.displayName + "不能为空"
                    }
                } else {
                    // Only the submit keys "mobile" and "email" get a format check. Every other
                    // key is accepted as typed.
                    when (pageBaseDataBean.submitKey) {
                        "mobile" -> {
                          //检验手机号
                          val matchesPhoneNo =
                              StringTools.matchesPhoneNo(pageBaseDataBean.value)
                          if (!matchesPhoneNo) {
                            isError = true
                            errorMsg = pageBaseDataBean.displayName + "格式不正确"
                          }
                        }

                        "email" -> {
                          val isEmail =
                              StringTools.isEmail(pageBaseDataBean.value)
                          if (!isEmail) {
                              isError = true
                              errorMsg = pageBaseDataBean.displayName + "格式不正确"
                          }
                        }
                    }
                }
                // On failure the method returns at once, so fields after this one are never
                // checked.
                if (isError) {
                    error.invoke(errorMsg)
                    dataMap.remove(pageBaseDataBean.submitKey)
                    return
                } else {
                    dataMap[pageBaseDataBean.submitKey] = pageBaseDataBean.value
                }
            }
        }
        // Reached only when every input bean passed. An empty list, or one with no
        // AiKeyValueInputData items, gives suc an empty map.
        suc.invoke(dataMap)
    }

    /**
     * Returns the first bean whose submitKey equals key, or null if no bean matches.
     */
    fun getValueByKey(key: String): AiPageBaseDataBean? {
        return mDataList.find { it.submitKey == key }
    }

    override fun onBindViewHolder(holder: AiBaseHolder, position: Int) {
        // Each holder's bind checks the bean type again and hides the row if the bean does not
        // match, so a wrong mViewType shows a hidden row instead of crashing.
        when (holder) {
            is KeyValueType0Holder -> holder.bind(mDataList[position])
            is KeyValueOpType0Holder -> holder.bind(mDataList[position])
            is KeyValueSelectTypeHolder -> holder.bind(mDataList[position])
            is KeyValueMultiLineTypeHolder -> holder.bind(mDataList[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return mDataList[position].mViewType
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Same flow as the single-line holder, but it does not set inputType and does not call the
     * bean's mTextWatcher hook.
     */
    inner class KeyValueMultiLineTypeHolder(val binding: ItemAiInputMultiLineKeyValueBinding) :
        AiBaseHolder(binding.root) {
        fun bind(data: AiPageBaseDataBean) {
            if (data is AiKeyValueInputData) {
                binding.root.visibility = View.VISIBLE
                binding.tvKey.text = data.displayName
                // Puts the stored value into the field, so a rebind shows what was typed earlier,
                // since the bean keeps it.
                binding.etValue.setText(data.value)
                binding.etValue.hint = data.hintValue
                binding.tvKeyRedDot.visibility =
                    if (data.mIsRequired) View.VISIBLE else View.GONE
                //先移除之前的监听
                if (binding.etValue.tag is TextWatcher) {
                    binding.etValue.removeTextChangedListener(binding.etValue.tag as TextWatcher)
                }
                val watcher = object : TextWatcher {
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
                        // Keeps the bean current on every change. A null Editable is stored as an
                        // empty string, so getCommitData's isEmpty check still works.
                        data.value = s?.toString() ?: ""
                    }
                }
                binding.etValue.addTextChangedListener(watcher)
                // Saves this watcher so the next bind can find it and remove it.
                binding.etValue.tag = watcher
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }


    /**
     * Row for a field with a verify-code button. The button label and color are driven by the
     * bean's countdown.
     */
    inner class KeyValueOpType0Holder(val binding: ItemAiInputKeyValueOp0Binding) :
        AiBaseHolder(binding.root) {
        fun bind(data: AiPageBaseDataBean) {
            if (data is AiKeyValueInputWithVerifyCodeData) {
                this.setIsRecyclable(false)
                binding.root.visibility = View.VISIBLE
                binding.tvKey.text = data.displayName
                // A positive maxLength caps input; for example, 6 lets at most six characters in.
                // Zero or a negative value replaces the filters with an empty array, so there is
                // no length cap.
                if (data.maxLength > 0) {
                    binding.etValue.filters = arrayOf(
                        InputFilter.LengthFilter(data.maxLength)
                    )
                } else {
                    binding.etValue.filters = arrayOf()
                }
                // Filters are set before setText, so the stored value is also cut to the current
                // cap.
                binding.etValue.setText(data.value)
                binding.etValue.hint = data.hintValue
                binding.tvKeyRedDot.visibility =
                    if (data.mIsRequired) View.VISIBLE else View.GONE
                //先移除之前的监听
                if (binding.etValue.tag is TextWatcher) {
                    binding.etValue.removeTextChangedListener(binding.etValue.tag as TextWatcher)
                }
                val watcher = object : TextWatcher {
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
                binding.etValue.addTextChangedListener(watcher)
                binding.etValue.tag = watcher

                binding.tvVerifyCode.text = data.optionOriginalText
                //验证码倒计时
                binding.tvVerifyCode.setOnClickListener {
                    // A tap does nothing unless the bean allows a new request. The bean's
                    // mActionListener must exist and return true for the countdown to start. A
                    // missing listener or a false result only logs a warning.
                    if (data.canRequestVerifyCode()) {
                        val actionListener =
                            data.mActionListener
                        if (actionListener != null && actionListener.invoke(data)) {
                            // The callback gets the seconds left and a finish flag. While
                            // counting, the button is grey and shows the formatted countdown
                            // string. When finished, it goes back to optionOriginalText in the
                            // active color.
                            data.beganVerifyCountDown(
                                lifeCycleScope
                            ) { downCount: Int, finish: Boolean ->
                                if (finish) {
                                    binding.tvVerifyCode.setTextColor(
                                        ResourcesCompat.getColor(
                                            binding.root.resources,
                                            R.color.c4e1646,
                                            binding.root.context.theme
                                        )
                                    )
                                    binding.tvVerifyCode.text =
                                        data.optionOriginalText
                                } else {
                                    binding.tvVerifyCode.setTextColor(
                                        ResourcesCompat.getColor(
                                            binding.root.resources,
                                            R.color.color_979797,
                                            binding.root.context.theme
                                        )
                                    )
                                    binding.tvVerifyCode.text =
                                        binding.root.context.getString(
                                            R.string.string_repeat_get_with_count_down,
                                            downCount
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
                }
                // inputType is applied last, after the text, filters and watcher are in place.
                binding.etValue.inputType = data.mInputType
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }

    /**
     * Row whose value is picked, not typed. It has no TextWatcher, so the bean's value changes
     * only through the pickOption handler, and the row shows the new value after a rebind.
     */
    inner class KeyValueSelectTypeHolder(val binding: ItemAiInputSelectKeyValueBinding) :
        AiBaseHolder(binding.root) {
        fun bind(data: AiPageBaseDataBean) {
            if (data is AiKeyValueInputSelectOptionData) {
                // The whole row is the touch target. pickOption receives the bean so the handler
                // knows which field to fill.
                itemView.setOnClickListener {
                    (data as? AiKeyValueInputSelectOptionData)?.pickOption?.invoke(data)
                }
                binding.root.visibility = View.VISIBLE
                binding.tvKey.text = data.displayName
                binding.tvValue.setText(data.value)
                binding.tvValue.hint = data.hintValue
                binding.tvKeyRedDot.visibility =
                    if (data.mIsRequired) View.VISIBLE else View.GONE
                // inputType is set on tvValue just as on the editable rows.
                binding.tvValue.inputType = data.mInputType
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }

    /**
     * Plain single-line input row. Edits are written back to the bean as in the other input
     * holders.
     */
    inner class KeyValueType0Holder(val binding: ItemAiInputKeyValueBinding) :
        AiBaseHolder(binding.root) {
        fun bind(data: AiPageBaseDataBean) {
            if (data is AiKeyValueInputData) {
                binding.root.visibility = View.VISIBLE
                binding.tvKey.text = data.displayName
                binding.etValue.setText(data.value)
                binding.etValue.hint = data.hintValue
                binding.tvKeyRedDot.visibility =
                    if (data.mIsRequired) View.VISIBLE else View.GONE
                //先移除之前的监听
                if (binding.etValue.tag is TextWatcher) {
                    binding.etValue.removeTextChangedListener(binding.etValue.tag as TextWatcher)
                }
                val watcher = object : TextWatcher {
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
                binding.etValue.addTextChangedListener(watcher)
                binding.etValue.tag = watcher
                // inputType comes from the bean, so each field can use its own keyboard, such as a
                // number pad for a phone field.
                binding.etValue.inputType = data.mInputType
                // Optional hook called after the adapter's own watcher is attached. It receives
                // the row view and the EditText so the bean's owner can add its own behavior. A
                // null hook does nothing.
                data.mTextWatcher?.invoke(itemView, binding.etValue)
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }
}
