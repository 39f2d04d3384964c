/*
 * Drives a form list of typed input rows: plain key/value text fields, text fields with a
 * verify-code button, and image-upload tiles. setData loads beans, and each bean's mViewType picks
 * the holder built in onCreateViewHolder. Each holder's bind writes user edits straight back into
 * its bean, so the bean list holds the form state. getCommitData later walks those same beans to
 * validate them and collect submitKey to value pairs. Button clicks ask the bean's own listener
 * first and fall back to the listener given to setPickPicListener.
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
 * lifeCycleScope is used only to run beganVerifyCountDown after a verify-code request succeeds.
 */
class AiStudentAuthAdapter constructor(val lifeCycleScope: LifecycleCoroutineScope) :
    RecyclerView.Adapter<AiBaseHolder>() {

    /**
     * Adapter-wide fallback listener set by setPickPicListener. It stays null until then, and a
     * click whose bean also lacks a listener only logs a warning.
     */
    private var mPickPic: ActionListener? = null

    companion object {
        /**
         * key value
         */
        const val VH_TYPE_KEY_VALUE: Int = 1

        /**
         * key value with op including verify code... ,etc
         */
        const val VH_TYPE_KEY_VALUE_AND_OPTION: Int = 2

        /**
         * upload image
         */
        const val VH_TYPE_UPLOAD_IMG: Int = 3

        const val TAG = "AiStudentAuthAdapter"
    }

    /**
     * Backing list, replaced as a whole by setData. Holders mutate these bean objects directly, so
     * getCommitData sees typed text without reading any view.
     */
    private val mDataList: MutableList<AiPageBaseDataBean> = mutableListOf()

    inner class KeyValueType0Holder(val binding: ItemAiInputKeyValueBinding) :
        AiBaseHolder(binding.root) {

        fun bind(data: AiPageBaseDataBean) {
            // Marking the holder non-recyclable stops RecyclerView from reusing it for another row
            // while this row's watcher is attached.
            setIsRecyclable(false)
            if (data is AiKeyValueInputData) {
                // A maxLength of zero or below means no limit. The filters are cleared so that a
                // limit from an earlier bind does not persist.
                if (data.maxLength > 0) {
                    binding.etValue.filters = arrayOf(InputFilter.LengthFilter(data.maxLength))
                } else {
                    binding.etValue.filters = emptyArray()
                }
                // Visibility is reset because a bind with a non-matching bean hides the root.
                binding.root.visibility = View.VISIBLE
                binding.tvKey.text = data.displayName
                binding.etValue.setText(data.value)
                binding.etValue.hint = data.hintValue

                binding.tvKeyRedDot.visibility = if (data.mIsRequired) View.VISIBLE else View.GONE

                // The watcher from the previous bind is kept in the EditText tag. Removing it
                // first keeps at most one watcher from this adapter on the field.
                binding.etValue.removeTextChangedListener(binding.etValue.tag as? TextWatcher)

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

                    // Every edit is copied into the bean, so data.value follows the field; a null
                    // Editable is stored as an empty string.
                    override fun afterTextChanged(s: Editable?) {
                        val txt = s?.toString() ?: ""
                        data.value = txt
                    }
                }

                binding.etValue.addTextChangedListener(textWatcher)
                binding.etValue.tag = textWatcher

                binding.etValue.inputType = data.mInputType
            } else {
                // A bean of another subtype hides the row instead of showing stale text.
                binding.root.visibility = View.GONE
            }
        }

    }

    inner class KeyValueOpType0Holder(val binding: ItemAiInputKeyValueOp0Binding) :
        AiBaseHolder(binding.root) {
        fun bind(data: AiPageBaseDataBean) {
            if (data is AiKeyValueInputWithVerifyCodeData) {
                setIsRecyclable(false)
                binding.root.visibility = View.VISIBLE
                binding.tvKey.text = data.displayName
                if (data.maxLength > 0) {
                    binding.etValue.filters = arrayOf(InputFilter.LengthFilter(data.maxLength))
                } else {
                    binding.etValue.filters = emptyArray()
                }
                binding.etValue.setText(data.value)
                binding.etValue.hint = data.hintValue
                binding.tvKeyRedDot.visibility = if (data.mIsRequired) View.VISIBLE else View.GONE

                binding.etValue.removeTextChangedListener(binding.etValue.tag as? TextWatcher)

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
                        val txt = s?.toString() ?: ""
                        data.value = txt
                    }
                }

                binding.etValue.addTextChangedListener(textWatcher)
                binding.etValue.tag = textWatcher

                // The button starts with the bean's original text, which the countdown restores
                // when it finishes.
                binding.tvVerifyCode.text = data.optionOriginalText
                binding.tvVerifyCode.setOnClickListener {
                    // Inside with(data), this refers to the bean. A click while
                    // canRequestVerifyCode is false returns at once, so repeated taps issue no new
                    // request.
                    with(data) {
                        /* if timer running */
                        if (!canRequestVerifyCode()) {
                            return@setOnClickListener
                        }
                        /* go get verify code */
                        if (!(mActionListener?.invoke(this)
                                ?: this@AiStudentAuthAdapter.mPickPic?.getVerifyCode(this) ?: false)) {
                            // Reached when the chosen listener returns false or neither listener
                            // is set. The bean's mActionListener is tried first, then the
                            // adapter's getVerifyCode, and a null result from both counts as
                            // false.
                            Logger.warn(TAG, "please check your ActionListener")
                        } else {
                            // The countdown starts only after a listener reports success. Its
                            // callback receives the remaining count and a finished flag, and each
                            // call rewrites the button.
                            beganVerifyCountDown(lifeCycleScope) { left, isFinished ->
                                if (isFinished) {
                                    // On finish, the button returns to its normal colour and
                                    // original text.
                                    binding.tvVerifyCode.setTextColor(
                                        ResourcesCompat.getColor(
                                            binding.root.resources,
                                            com.lenovo.club.app.R.color.c4e1646, binding.root.context.theme
                                        )
                                    )
                                    binding.tvVerifyCode.text = this.optionOriginalText
                                } else {
                                    // While the countdown runs, the button is greyed and shows the
                                    // formatted string; for example, left = 42 fills 42 into
                                    // string_repeat_get_with_count_down.
                                    binding.tvVerifyCode.setTextColor(
                                        ResourcesCompat.getColor(
                                            binding.root.resources,
                                            com.lenovo.club.app.R.color.color_979797, binding.root.context.theme
                                        )
                                    )
                                    binding.tvVerifyCode.text = binding.root.context.getString(
                                        com.lenovo.club.app.R.string.string_repeat_get_with_count_down,
                                        left
                                    )
                                }
                            }
                        }
                    }
                }

                binding.etValue.inputType = data.mInputType
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }

    /**
     * Image upload tile that shows either an empty placeholder or the chosen image, depending on
     * imgUrl.
     */
    inner class UploadBusinessLicence(val binding: ItemAiPlusInfoUploadPicBinding) :
        AiBaseHolder(binding.root) {
        fun bind(data: AiPageBaseDataBean) {
            if (data is UploadVipImgBean) {
                binding.llLayout.setOnClickListener {
                    // The bean's own listener is tried first, then the adapter's listener; the
                    // result is only logged.
                    if (!(data.mActionListener?.invoke(data)
                            ?: mPickPic?.let { it.pickPhoto(data); true } ?: false)) {
                        Logger.warn(TAG, "please check your ActionListener for upload image")
                    } else {
                        Logger.info(TAG, "pick photo action invoked")
                    }
                }
                // A null or empty imgUrl means nothing is uploaded yet, so the placeholder
                // background, plus icon and upload tip are shown and the thumbnail is hidden.
                if (data.imgUrl.isNullOrEmpty()) {
                    binding.ivUploadInfoTipThumb.visibility = View.GONE
                    binding.llLayout.background = ResourcesCompat.getDrawable(
                        binding.root.resources,
                        R.drawable.bg_6_corners_vip_plus_info_upload_bg,
                        binding.root.context.theme
                    )
                    binding.ivPlusAction.visibility = View.VISIBLE
                    binding.tvUploadPic.visibility = View.VISIBLE
                } else {
                    // Once imgUrl is set, the success background and thumbnail replace the
                    // placeholder. The URL passes through StringUtils.getImgUrl before loading,
                    // with color_img_default as the default drawable.
                    binding.llLayout.background = ResourcesCompat.getDrawable(
                        binding.root.resources,
                        R.drawable.bg_6_corners_vip_plus_info_u_suc_bg,
                        binding.root.context.theme
                    )
                    binding.ivUploadInfoTipThumb.visibility = View.VISIBLE
                    binding.ivPlusAction.visibility = View.GONE
                    binding.tvUploadPic.visibility = View.GONE
                    ImageLoaderUtils.displayLocalImage(
                        StringUtils.getImgUrl(data.imgUrl),
                        binding.ivUploadInfoTipThumb,
                        R.drawable.color_img_default
                    )
                }
                // Both tips are set on every bind, whatever the upload state.
                binding.tvUploadPic.text = data.mUploadTip
                binding.tvInsInfo.text = data.mBottomTip
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }

    /**
     * Rebinds every row; the new beans become the objects that edits are written into.
     */
    fun setData(data: List<AiPageBaseDataBean>) {
        mDataList.clear()
        mDataList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * suc
     *      all right, the error hint is empty
     */
    fun getCommitData(suc: (Map<String, String>) -> Unit, error: (String) -> Unit) {
        // Validates rows in list order and stops at the first failure: error receives that row's
        // tip, and suc is never called. Only AiKeyValueInputData and UploadVipImgBean rows are
        // checked and collected; other bean types are skipped. A later row with the same submitKey
        // overwrites an earlier one.
        with(mutableMapOf<String, String>()) {
            for (data in mDataList) {
                var hasError = false
                var errorTip = ""
                when (data) {
                    is AiKeyValueInputData -> {
                        // An empty value fails only when the row is required. An empty optional
                        // field is still submitted as an empty string, and the format checks below
                        // are skipped for it.
                        if (data.value.isEmpty()) {
                            if (data.mIsRequired) {
                                hasError = true
                                errorTip = "${data.displayName}不能为空"
                            }
                        } else if (data.submitKey == "mobile") {
                            if (!StringTools.matchesPhoneNo(data.value)) {
                                hasError = true
                                errorTip = "${data.displayName}格式不正确"
                            }
                        } else if (data.submitKey == "email") {
                            if (!StringTools.isEmail(data.value)) {
                                hasError = true
                                errorTip = "${data.displayName}格式不正确"
                            }
                        }
                        // The pair is put even when the check failed; a failed key is removed
                        // below before returning.
                        put(data.submitKey, data.value)
                    }
                    is UploadVipImgBean -> {
                        // An upload row fails when it is required and imgUrl is null or empty; the
                        // message is the bean's nullTip.
                        if (data.mIsRequired && data.imgUrl.isNullOrEmpty()) {
                            hasError = true
                            errorTip = data.nullTip
                        }
                        put(data.submitKey, data.imgUrl ?: "")
                    }
                }
                // Example: rows A (required, displayName Name, empty) then B. The first pass sets
                // hasError, error gets Name不能为空, and row B is never examined.
                if (hasError) {
                    error(errorTip)
                    /* has some errors in submit key */
                    remove(data.submitKey)
                    return
                }
            }

            // suc receives the builder map itself, holding every collected pair.
            suc(this)
        }
    }

    /**
     * Returns the first bean whose submitKey matches, or null when none does.
     */
    fun getValueByKey(key: String) = mDataList.firstOrNull { it.submitKey == key }

    /**
     * The view type comes from the bean's mViewType via getItemViewType, so an unknown number
     * throws here, when the holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiBaseHolder {
        return when (viewType) {
            VH_TYPE_UPLOAD_IMG -> {
                UploadBusinessLicence(
                    ItemAiPlusInfoUploadPicBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            VH_TYPE_KEY_VALUE_AND_OPTION -> {
                KeyValueOpType0Holder(
                    ItemAiInputKeyValueOp0Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            VH_TYPE_KEY_VALUE -> {
                KeyValueType0Holder(
                    ItemAiInputKeyValueBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }
    }

    /**
     * pick photo
     */
    class UploadVipImgBean : AiPageBaseDataBean() {
        /**
         * A null or empty imgUrl marks the tile as not uploaded, both when binding and in the
         * required check of getCommitData.
         */
        var imgUrl: String? = null

        /**
         * Text shown on the tile while no image is set; mBottomTip below is shown under the tile.
         */
        var mUploadTip = ""

        var mBottomTip = ""

        /**
         * Message passed to getCommitData's error callback when a required image is missing.
         */
        var nullTip = ""

        var key = ""

        /**
         * action listener, return isAllRight
         *
         * isAllRight: if your params is ok for operating
         *
         * isAllRight = true
         *
         * go to your operations, such as pick photo,send message,... etc.
         *
         * -- -- -- -- -- -- -- -- -- -- --
         *
         * isAllRight = false
         *
         * process intercept
         */
        var mActionListener: ((bean: UploadVipImgBean) -> Boolean)? = null

        companion object {
            const val IMG_TYPE_SUFFIX_PNG = ".png"

            const val IMG_TYPE_SUFFIX_JPG = ".jpg"

            const val IMG_TYPE_SUFFIX_JPEG = ".jpeg"
        }
    }

    /**
     * user -> [AiStudentAuthAdapter]
     *
     * [AiStudentAuthAdapter] -> user
     */
    interface ActionListener {
        /**
         * get verify code
         *
         * return true
         *      你可以在这里处理获取验证码操作，然后通过[AiKeyValueInputWithVerifyCodeData.beganVerifyCountDown]来实现倒计时操作
         *
         *      you can produce get verify code operations here, and then shown timer count down by [AiKeyValueInputWithVerifyCodeData.beganVerifyCountDown]
         *
         *
         * return false
         *      if fail to go to request, such as phone number error
         */
        fun getVerifyCode(bean: AiKeyValueInputWithVerifyCodeData): Boolean

        /**
         * Called from an upload tile click only when the bean has no mActionListener; the adapter
         * then treats the click as handled.
         */
        fun pickPhoto(bean: UploadVipImgBean)
    }

    /**
     * Sets the fallback used by both verify-code and upload clicks when a bean carries no listener
     * of its own.
     */
    fun setPickPicListener(pickPic: ActionListener) {
        this.mPickPic = pickPic
    }

    /**
     * Each holder type binds the bean at its position; holders of any other type are left unbound.
     */
    override fun onBindViewHolder(holder: AiBaseHolder, position: Int) {
        when (holder) {
            is KeyValueType0Holder -> {
                holder.bind(mDataList[position])
            }
            is KeyValueOpType0Holder -> {
                holder.bind(mDataList[position])
            }
            is UploadBusinessLicence -> {
                holder.bind(mDataList[position])
            }
        }
    }

    /**
     * The bean's mViewType must be one of the VH_TYPE constants, or onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int) = mDataList[position].mViewType

    override fun getItemCount() = mDataList.size
}
