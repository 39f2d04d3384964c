/*
 * A RecyclerView adapter that shows a form built from beans: plain key-value text inputs, text
 * inputs with a verification-code button, and an image-upload tile. Each bean's mViewType chooses
 * its holder. Holders write user edits straight back into their bean through a TextWatcher, so the
 * adapter's bean list is the live form state. getCommitData then walks that list in order,
 * validates it and hands a submitKey-to-value map to a callback. Verification-code and photo-pick
 * clicks go first to a lambda on the bean, and otherwise to the adapter-wide ActionListener given
 * to setPickPicListener.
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
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputWithVerifyCodeData
import com.lenovo.club.app.ai.adapter.bean.AiPageBaseDataBean
import com.lenovo.club.app.ai.adapter.holder.AiBaseHolder
import com.lenovo.club.app.databinding.ItemAiInputKeyValueBinding
import com.lenovo.club.app.databinding.ItemAiInputKeyValueOp0Binding
import com.lenovo.club.app.databinding.ItemAiPlusInfoUploadPicBinding
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StringTools
import com.lenovo.club.app.util.StringUtils

import play.club.clubtag.utils.ImageLoaderUtils

/**
 * lifeCycleScope is passed to beganVerifyCountDown, so the verification-code countdown runs in the
 * scope of whoever owns this adapter.
 */
class AiPlusVipInfoAdapter(val lifeCycleScope: LifecycleCoroutineScope) :
    RecyclerView.Adapter<AiBaseHolder>() {

    companion object {
        const val TAG = "AiPlusVipInfoAdapter"
        /**
         * These values must match the mViewType of the beans passed to setData; any other value
         * makes onCreateViewHolder throw.
         */
        const val VH_TYPE_KEY_VALUE = 1
        const val VH_TYPE_KEY_VALUE_AND_OPTION = 2
        const val VH_TYPE_UPLOAD_IMG = 3
    }

    /**
     * The beans in this list are shared with the caller of setData and are mutated in place by the
     * holders' watchers and by pick callbacks.
     */
    private val mDataList = mutableListOf<AiPageBaseDataBean>()

    /**
     * This is the fallback for clicks whose bean has no lambda of its own; it stays null until
     * setPickPicListener is called.
     */
    private var mPickPic: ActionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiBaseHolder {
        return when (viewType) {
            VH_TYPE_KEY_VALUE -> {
                val binding = ItemAiInputKeyValueBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                KeyValueType0Holder(binding)
            }
            VH_TYPE_KEY_VALUE_AND_OPTION -> {
                val binding = ItemAiInputKeyValueOp0Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                KeyValueOpType0Holder(binding)
            }
            VH_TYPE_UPLOAD_IMG -> {
                val binding = ItemAiPlusInfoUploadPicBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                UploadBusinessLicence(binding)
            }
            else -> {
                throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * have no effect, but the bean objects stay shared; every row is rebound.
     */
    fun setData(data: List<AiPageBaseDataBean>) {
        mDataList.clear()
        mDataList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * This validates in list order and stops at the first failure, calling error with its message
     * and never calling suc. Beans that are neither input nor upload beans are skipped.
     * mutableMapOf gives a LinkedHashMap, so keys follow list order, and a repeated submitKey
     * overwrites the earlier value. Example: a required bean with displayName "手机" and value ""
     * yields "手机不能为空".
     */
    fun getCommitData(suc: (Map<String, String>) -> Unit, error: (String) -> Unit) {
        val linkedHashMap = mutableMapOf<String, String>()
        mDataList.forEach {
            var isError = false
            if (it is AiKeyValueInputData) {
                var errorMsg = ""
                // The empty check comes first, so an optional empty mobile or email skips the
                // format check and is submitted as "".
                if (it.value.isEmpty()) {
                    if (it.mIsRequired) {
                        errorMsg = "${it.displayName}不能为空"
                        isError = true
                    }
                } else if (it.submitKey == "mobile") {
                    if (!StringTools.matchesPhoneNo(it.value)) {
                        errorMsg = "${it.displayName}格式不正确"
                        isError = true
                    }
                } else if (it.submitKey == "email") {
                    if (!StringTools.isEmail(it.value)) {
                        errorMsg = "${it.displayName}格式不正确"
                        isError = true
                    }
                }
                // The value is stored before the error check and removed on failure, so the map
                // holds only values that passed.
                linkedHashMap[it.submitKey] = it.value
                if (isError) {
                    error.invoke(errorMsg)
                    linkedHashMap.remove(it.submitKey)
                    // Because forEach is inline, this return leaves getCommitData itself, not just
                    // the current item.
                    return
                }
            } else if (it is UploadVipImgBean) {
                var nullTip = ""
                if (it.mIsRequired) {
                    // A null or empty imgUrl is an error only when the bean is required; otherwise
                    // it is submitted as "".
                    if (it.imgUrl.isNullOrEmpty()) {
                        nullTip = it.nullTip
                        isError = true
                    }
                }
                linkedHashMap[it.submitKey] = it.imgUrl ?: ""
                if (isError) {
                    error.invoke(nullTip)
                    //清理一下
                    linkedHashMap.remove(it.submitKey)
                    return
                }
            }
        }
        suc.invoke(linkedHashMap)
    }

    /**
     * Returns the first bean whose submitKey matches, or null if none does.
     */
    fun getValueByKey(key: String): AiPageBaseDataBean? {
        return mDataList.firstOrNull { it.submitKey == key }
    }

    fun setPickPicListener(pickPic: ActionListener) {
        mPickPic = pickPic
    }

    /**
     * Each holder's bind checks the bean's class itself and hides the row when it does not match.
     */
    override fun onBindViewHolder(holder: AiBaseHolder, position: Int) {
        if (holder is KeyValueType0Holder) {
            holder.bind(mDataList[position])
        } else if (holder is KeyValueOpType0Holder) {
            holder.bind(mDataList[position])
        } else if (holder is UploadBusinessLicence) {
            holder.bind(mDataList[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return mDataList[position].mViewType
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    inner class KeyValueType0Holder(val binding: ItemAiInputKeyValueBinding) :
        AiBaseHolder(binding.root) {

        fun bind(data: AiPageBaseDataBean) {
            // This is called before the type check, so this holder is never recycled even when its
            // row is hidden.
            setIsRecyclable(false)
            if (data is AiKeyValueInputData) {
                // A maxLength of zero or less clears the filters, so a limit from an earlier bind
                // does not carry over.
                if (data.maxLength > 0) {
                    binding.etValue.filters = arrayOf(InputFilter.LengthFilter(data.maxLength))
                } else {
                    binding.etValue.filters = arrayOf()
                }
                binding.root.visibility = View.VISIBLE
                binding.tvKey.text = data.displayName
                binding.etValue.setText(data.value)
                binding.etValue.hint = data.hintValue
                binding.tvKeyRedDot.visibility = if (data.mIsRequired) View.VISIBLE else View.GONE
                (binding.etValue.tag as? TextWatcher)?.let {
                    binding.etValue.removeTextChangedListener(it)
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
                        // A null Editable is stored as an empty string, which getCommitData treats
                        // as empty.
                        data.value = s?.toString() ?: ""
                    }
                }
                binding.etValue.addTextChangedListener(watcher)
                binding.etValue.tag = watcher
                binding.etValue.inputType = data.mInputType
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }

    inner class KeyValueOpType0Holder(val binding: ItemAiInputKeyValueOp0Binding) :
        AiBaseHolder(binding.root) {

        fun bind(data: AiPageBaseDataBean) {
            // Unlike the plain holder, this one is marked non-recyclable only when the bean
            // matches.
            if (data is AiKeyValueInputWithVerifyCodeData) {
                setIsRecyclable(false)
                binding.root.visibility = View.VISIBLE
                binding.tvKey.text = data.displayName
                if (data.maxLength > 0) {
                    binding.etValue.filters = arrayOf(InputFilter.LengthFilter(data.maxLength))
                } else {
                    binding.etValue.filters = arrayOf()
                }
                binding.etValue.setText(data.value)
                (binding.etValue.tag as? TextWatcher)?.let {
                    binding.etValue.removeTextChangedListener(it)
                }
                binding.etValue.hint = data.hintValue
                binding.tvKeyRedDot.visibility = if (data.mIsRequired) View.VISIBLE else View.GONE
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
                // The click does nothing unless the bean allows a request. The bean's own lambda
                // wins; otherwise the adapter listener's getVerifyCode is used as a bound
                // reference. If neither exists, only a warning is logged.
                binding.tvVerifyCode.setOnClickListener { _ ->
                    if (data.canRequestVerifyCode()) {
                        (data.mActionListener ?: mPickPic?.let { it::getVerifyCode })?.let { listener ->
                            if (listener.invoke(data)) {
                                // 请求已发起，开始倒计时并刷新按钮文字
                                data.beganVerifyCountDown(lifeCycleScope) { time, finished ->
                                    if (finished) {
                                        // When the countdown finishes, the original button text
                                        // and the c4e1646 colour come back.
                                        binding.tvVerifyCode.setTextColor(
                                            ResourcesCompat.getColor(
                                                binding.root.resources,
                                                R.color.c4e1646,
                                                binding.root.context.theme
                                            )
                                        )
                                        binding.tvVerifyCode.text = data.optionOriginalText
                                    } else {
                                        // While counting, the button is grey and shows the
                                        // remaining time formatted into
                                        // string_repeat_get_with_count_down.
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
                                                time
                                            )
                                    }
                                }
                            } else {
                                // A false result means no request was started, so no countdown
                                // runs and only a warning is logged.
                                Logger.warn(
                                    TAG,
                                    "please check your ActionListener"
                                )
                            }
                        } ?: run {
                            Logger.warn(
                                TAG,
                                "please check your ActionListener"
                            )
                        }
                    }
                }
                binding.etValue.inputType = data.mInputType
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }

    inner class UploadBusinessLicence(val binding: ItemAiPlusInfoUploadPicBinding) :
        AiBaseHolder(binding.root) {

        fun bind(data: AiPageBaseDataBean) {
            if (data is UploadVipImgBean) {
                // The bean's lambda wins over mPickPic. Its Boolean only chooses the log message,
                // and the adapter's pickPhoto result is never checked.
                binding.llLayout.setOnClickListener {
                    if (data.mActionListener != null) {
                        if (data.mActionListener?.invoke(data) == true) {
                            Logger.info(
                                TAG,
                                "pick photo action invoked"
                            )
                        } else Logger.warn(
                            TAG,
                            "please check your ActionListener for upload image"
                        )
                    } else if (mPickPic != null) {
                        mPickPic?.pickPhoto(data)
                        Logger.info(TAG, "pick photo action invoked")
                    } else {
                        Logger.warn(TAG, "please check your ActionListener for upload image")
                    }
                }
                // A null or empty imgUrl shows the empty upload background, plus icon and upload
                // text. Any other value swaps to the success background and a thumbnail.
                if (data.imgUrl.isNullOrEmpty()) {
                    //没有图片显示tips
                    binding.ivUploadInfoTipThumb.visibility = View.GONE
                    binding.llLayout.background =
                        ResourcesCompat.getDrawable(
                            binding.root.resources,
                            R.drawable.bg_6_corners_vip_plus_info_upload_bg,
                            binding.root.context.theme
                        )
                    binding.ivPlusAction.visibility = View.VISIBLE
                    binding.tvUploadPic.visibility = View.VISIBLE
                } else {
                    binding.llLayout.background =
                        ResourcesCompat.getDrawable(
                            binding.root.resources,
                            R.drawable.bg_6_corners_vip_plus_info_u_suc_bg,
                            binding.root.context.theme
                        )
                    binding.ivUploadInfoTipThumb.visibility = View.VISIBLE
                    binding.ivPlusAction.visibility = View.GONE
                    binding.tvUploadPic.visibility = View.GONE
                    // The thumbnail appears only after imgUrl has been set on the bean and the row
                    // is rebound; a pick callback alone does not refresh it.
                    ImageLoaderUtils.displayLocalImage(
                        StringUtils.getImgUrl(data.imgUrl),
                        binding.ivUploadInfoTipThumb,
                        R.drawable.color_img_default
                    )
                }
                // Both tip texts are set on either branch, so they update along with the image
                // state.
                binding.tvUploadPic.text = data.mUploadTip
                binding.tvInsInfo.text = data.mBottomTip
            } else {
                // A bean of the wrong class for this holder hides the whole row.
                binding.root.visibility = View.GONE
            }
        }
    }

    /**
     * imgUrl starts null, and nullTip is the message getCommitData reports when a required image
     * is missing.
     */
    class UploadVipImgBean : AiPageBaseDataBean() {
        var key: String = ""
        var imgUrl: String? = null
        var nullTip: String = ""
        var mUploadTip: String = ""
        var mBottomTip: String = ""

        /**
         * When set, this takes precedence over the adapter's ActionListener for upload clicks.
         */
        var mActionListener: ((UploadVipImgBean) -> Boolean)? = null

        companion object {
            const val IMG_TYPE_SUFFIX_JPEG = ".jpeg"
            const val IMG_TYPE_SUFFIX_JPG = ".jpg"
            const val IMG_TYPE_SUFFIX_PNG = ".png"
        }
    }

    /**
     * For getVerifyCode, returning true starts the button countdown and returning false leaves the
     * button unchanged. pickPhoto returns nothing, so the tile only changes once imgUrl is set and
     * the row is rebound.
     */
    interface ActionListener {
        fun getVerifyCode(bean: AiKeyValueInputWithVerifyCodeData): Boolean

        fun pickPhoto(bean: UploadVipImgBean)
    }
}
