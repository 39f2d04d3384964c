/*
 * Renders a form from a list of AiPageBaseDataBean rows: plain key/value inputs, inputs with a
 * verify-code button, tip text, and image upload slots, each row's holder chosen by its bean's
 * mViewType. setData replaces the rows and redraws everything. While bound, holders write typed
 * text straight back into the beans through TextWatchers, so the beans stay the single source of
 * form state. getCommitData then walks the beans in list order, validates them and builds the
 * submit map. Image picking, image deletion and verify-code requests are handed to listeners
 * stored on the beans, and the lifecycle scope passed in drives the verify-code countdown.
 */
package com.lenovo.club.app.ai.adapter

import android.graphics.Bitmap
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputData
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputWithVerifyCodeData
import com.lenovo.club.app.ai.adapter.bean.AiPageBaseDataBean
import com.lenovo.club.app.ai.adapter.holder.AiBaseHolder
import com.lenovo.club.app.databinding.ItemAiInputKeyValueOp0Binding
import com.lenovo.club.app.databinding.ItemAiStudentInputKeyValueBinding
import com.lenovo.club.app.databinding.ItemAiTeacherUploadPicBinding
import com.lenovo.club.app.databinding.ItemAiTipsKeyBinding
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StringTools
import com.lenovo.club.app.util.StringUtils

/**
 * lifeCycleScope is only used by KeyValueOpType0Holder, to run the verify-code countdown so it
 * stops with the owning lifecycle.
 */
class AiTeacherAdapter(val lifeCycleScope: LifecycleCoroutineScope) :
    RecyclerView.Adapter<AiBaseHolder>() {

    companion object {
        const val TAG = "AiGaokaoStudentAdapter"

        /**
         * These values must match the mViewType set on each bean, because getItemViewType returns
         * it unchanged and onCreateViewHolder throws for any other value.
         */
        const val VH_TYPE_KEY_VALUE = 0x0001 //1
        const val VH_TYPE_KEY_VALUE_AND_OPTION = 0x0002 //2
        const val VH_TYPE_KEY_VALUE_TIPS = 0x0003 //3
        const val VH_TYPE_UPLOAD_IMG = 0x0004 //4
    }

    /**
     * Holds the beans shown by the adapter; holders mutate these beans in place, and getCommitData
     * reads them back.
     */
    private val mDataList = mutableListOf<AiPageBaseDataBean>()


    /**
     * Each branch inflates without attaching, since RecyclerView attaches the view itself, and
     * marks the holder non-recyclable so it is not handed to the shared pool to be rebound with
     * another row's bean.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiBaseHolder {
        return when (viewType) {
            VH_TYPE_KEY_VALUE -> {
                ItemAiStudentInputKeyValueBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).run { KeyValueType0Holder(this).also { it.setIsRecyclable(false) } }
            }


            VH_TYPE_KEY_VALUE_AND_OPTION -> {
                ItemAiInputKeyValueOp0Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).run { KeyValueOpType0Holder(this).also { it.setIsRecyclable(false) } }
            }

            VH_TYPE_KEY_VALUE_TIPS -> {
                ItemAiTipsKeyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).run { KeyTipsHolder(this).also { it.setIsRecyclable(false) } }
            }

            VH_TYPE_UPLOAD_IMG -> {
                ItemAiTeacherUploadPicBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).run { UploadImage(this).also { it.setIsRecyclable(false) } }
            }

            else -> {
                // A bean whose mViewType is not one of the four constants makes the adapter crash
                // here rather than show a blank row.
                throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }
    }


    /**
     * The list is copied into mDataList, but the bean objects are shared with the caller, so edits
     * made in the form are visible through the caller's beans too; notifyDataSetChanged rebinds
     * every row.
     */
    fun setData(data: List<AiPageBaseDataBean>) {
        mDataList.clear()
        mDataList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Validates in list order and stops at the first failing bean: error is called once with its
     * message and suc is never called. Only AiKeyValueInputData and UploadImgBean rows add
     * entries; other rows such as TipsBean are skipped. Example: if a required row's value is
     * empty, error receives its displayName followed by the "cannot be empty" suffix.
     */
    fun getCommitData(
        suc: (params: Map<String, String>) -> Unit,
        error: (tips: String) -> Unit
    ) {
        val params = mutableMapOf<String, String>()

        mDataList.forEach {
            // These are reset for each bean, so a failure is judged per row.
            var verifyFailTips: String = ""
            var isVerifyFail = false

            if (it is AiKeyValueInputData) {
                // An empty value fails only when the row is required, and an optional empty row is
                // still submitted as an empty string. A non-empty value is format-checked only
                // when submitKey is "mobile", using StringTools.matchesPhoneNo.
                if (it.value.isEmpty()) {
                    if (it.mIsRequired) {
                        //校验填写项是否都填写了
                        verifyFailTips = "${it.displayName}不能为空"
                        isVerifyFail = true
                    }
                } else if (it.submitKey == "mobile" && !StringTools.matchesPhoneNo(it.value)) {
                    verifyFailTips = "${it.displayName}格式不正确"
                    isVerifyFail = true
                }
                // If two beans share a submitKey, the later bean's value overwrites the earlier
                // one in the map.
                params[it.submitKey] = it.value



            } else if (it is UploadImgBean) {
                // nullTip supplies the message, so a required upload with an empty nullTip reports
                // an empty string.
                if (it.mIsRequired && it.imgUrl.isNullOrEmpty()) {
                    verifyFailTips = it.nullTip
                    isVerifyFail = true
                }

                // A missing image on an optional upload row is submitted as an empty string.
                params[it.submitKey] = it.imgUrl ?: ""
            }

            if (isVerifyFail) {
                error.invoke(verifyFailTips)
                params.remove(it.submitKey)
                // This is a non-local return from the inline forEach, so it leaves getCommitData
                // entirely and the remaining beans are not checked.
                return
            }
        }

        //启动提交流程
        suc.invoke(params)
    }

    /**
     * Returns the first bean whose submitKey matches, or null if none matches.
     */
    fun getValueByKey(key: String): AiPageBaseDataBean? {
        return mDataList.firstOrNull { it.submitKey == key }
    }

    /**
     * Dispatches on the concrete holder class. Each bind re-checks the bean type and hides the row
     * if the bean does not fit.
     */
    override fun onBindViewHolder(holder: AiBaseHolder, position: Int) {
        if (holder is KeyValueType0Holder) {
            holder.bind(mDataList[position])

        } else if (holder is KeyValueOpType0Holder) {
            holder.bind(mDataList[position])

        } else if (holder is KeyTipsHolder) {
            holder.bind(mDataList[position])

        } else if (holder is UploadImage) {
            holder.bind(mDataList[position])

        }
    }

    /**
     * The view type comes straight from the bean, which is how mixed rows get different layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return mDataList[position].mViewType
    }

    override fun getItemCount(): Int = mDataList.size


    inner class UploadImage(val binding: ItemAiTeacherUploadPicBinding) :
        AiBaseHolder(binding.root) {

        fun bind(data: AiPageBaseDataBean) {
            if (data is UploadImgBean) {
                // A listener that returns true is taken to have started the photo pick. A null
                // listener, or one that returns false, only logs a warning.
                binding.llLayout.setOnClickListener {
                    if (data.mActionListener != null && data.mActionListener!!.invoke(data)) {
                        Logger.info(TAG, "pick photo action invoked")
                    } else {
                        Logger.warn(TAG, "please check your ActionListener for upload image")
                    }

                }
                binding.tvKey.text = (data.mUploadTip)

                // An empty or null imgUrl shows the placeholder state with the add icon. Otherwise
                // the image is loaded and the dashed background is dropped.
                if (data.imgUrl.isNullOrEmpty()) {
                    binding.ivPhoto.setImageResource(R.drawable.iv_teacher_photo_default2)
                    binding.llLayout.background = ResourcesCompat.getDrawable(
                        binding.root.resources, R.drawable.bg_6_corners_student_upload_bg,
                        binding.root.context.theme
                    )
                    binding.ivPhotoAdd.visibility = View.VISIBLE
                    binding.ivPhotoClose.visibility = View.GONE
                } else {
                    binding.llLayout.background = null
                    binding.ivPhotoAdd.visibility = View.GONE
                    binding.ivPhotoClose.visibility = View.VISIBLE

                    // Crops to fill first and then rounds the corners; the radius is the space_12
                    // dimension converted to pixels.
                    val multiOptions = MultiTransformation<Bitmap>(
                        CenterCrop(),
                        RoundedCorners(
                            binding.root.resources.getDimensionPixelOffset(R.dimen.space_12)
                        )
                    )

                    Glide.with(binding.root.context)
                        .load(StringUtils.getImgUrl(data.imgUrl))
                        .apply(RequestOptions.bitmapTransform(multiOptions))
                        .transform()
                        .error(R.drawable.color_img_default)
                        .placeholder(R.drawable.color_img_default)
                        .into(binding.ivPhoto)

                    // Only the close button depends on this status. 0 and 1 hide it; 2, 3 and any
                    // other value, including the default -1, show it.
                    when (data.existHasTypeStatus) {
                        0 -> {
                            binding.ivPhotoClose.visibility = View.GONE
                        }

                        1 -> {
                            binding.ivPhotoClose.visibility = View.GONE
                        }

                        2 -> {
                            binding.ivPhotoClose.visibility = View.VISIBLE
                        }

                        3 -> {
                            binding.ivPhotoClose.visibility = View.VISIBLE
                        }

                        else -> {
                            binding.ivPhotoClose.visibility = View.VISIBLE
                        }
                    }

                    // The delete listener's return value is ignored, and this holder never clears
                    // imgUrl itself. The row only changes after the bean is updated and rebound.
                    binding.ivPhotoClose.setOnClickListener {
                        data.mDeleteActionListener?.invoke(data)
                    }

                }

                binding.tvInsInfo.text = data.mBottomTip
                // LinkMovementMethod lets clickable spans inside mBottomTip respond to taps; long
                // clicks are disabled on this text.
                binding.tvInsInfo.movementMethod = LinkMovementMethod.getInstance()
                binding.tvInsInfo.isLongClickable = false
            } else {
                // A bean of the wrong type gets a hidden row instead of a crash.
                binding.root.visibility = View.GONE
            }
        }
    }

    inner class KeyTipsHolder(val binding: ItemAiTipsKeyBinding) :
        AiBaseHolder(binding.root) {
        fun bind(data: AiPageBaseDataBean) {
            // Shows only the tip text; this row contributes nothing to getCommitData.
            if (data is TipsBean) {
                binding.tvKey.text = data.tips
            } else {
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

                // A positive maxLength installs a LengthFilter. Otherwise the filters are cleared,
                // so a limit from an earlier bind on this view does not linger.
                if (data.maxLength > 0) {
                    binding.etValue.filters =
                        arrayOf<InputFilter>(InputFilter.LengthFilter(data.maxLength))
                } else {
                    //large than 0 or maybe -1 means not need filter
                    binding.etValue.filters = arrayOf<InputFilter>()
                }

                binding.etValue.setText(data.value)
                binding.etValue.hint = data.hintValue

                //必填项显示红点
                binding.tvKeyRedDot.visibility = if (data.mIsRequired) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                (binding.etValue.tag as? TextWatcher)?.let {
                    binding.etValue.removeTextChangedListener(it)
                }

                binding.etValue.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Copies the full text into the bean after every edit, so getCommitData sees
                    // the current field content without reading views.
                    override fun afterTextChanged(s: Editable?) {
                        val input = s?.toString() ?: ""
                        data.value = input
                    }
                }.apply {
                    binding.etValue.tag = this
                })

                binding.tvVerifyCode.text = data.optionOriginalText

                // canRequestVerifyCode guards against repeated taps while a request or countdown
                // is active. Only after the listener returns true does the countdown start in
                // lifeCycleScope.
                binding.tvVerifyCode.setOnClickListener {
                    //避免同步点击
                    if (!data.canRequestVerifyCode()) {
                        return@setOnClickListener
                    }

                    if (data.mActionListener != null && data.mActionListener!!.invoke(data)) {
                        // The callback fires per countdown step. When requesting is allowed again,
                        // the original label and accent color come back; otherwise the label turns
                        // grey and shows the remaining count through a format string.
                        data.beganVerifyCountDown(lifeCycleScope) { countDownNum, canRequest ->
                            if (canRequest) {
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
                                        R.string.string_repeat_get_with_count_down, countDownNum
                                    )
                            }

                        }
                    } else {
                        Logger.warn(
                            TAG,
                            "please check your ActionListener or getVerifyCode is null"
                        )
                    }
                }

                // The input type is applied after text and watcher setup, from the bean's
                // mInputType.
                binding.etValue.inputType = data.mInputType

            } else {
                binding.root.visibility = View.GONE
            }
        }


    }

    /**
     * Binds a plain key/value row: it restores the bean's text and hint, keeps the bean updated on
     * edits, and applies the enable state.
     */
    inner class KeyValueType0Holder(val binding: ItemAiStudentInputKeyValueBinding) :
        AiBaseHolder(binding.root) {
        fun bind(data: AiPageBaseDataBean) {
            if (data is AiKeyValueInputData) {
                binding.root.visibility = View.VISIBLE
                binding.tvKey.text = data.displayName

                binding.etValue.setText(data.value)
                binding.etValue.hint = data.hintValue

                //移除之前绑定的TextWatcher
                (binding.etValue.tag as? TextWatcher)?.let {
                    binding.etValue.removeTextChangedListener(it)
                }

                binding.etValue.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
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
                        val input = s?.toString() ?: ""
                        data.value = input
                    }
                }.apply {
                    binding.etValue.tag = this
                })

                binding.etValue.inputType = data.mInputType

                // 绑定属性到VIEW
                if (data.mTextWatcher != null) {
                    // mTextWatcher is a per-bean hook that gets the row view and its EditText
                    // after the default watcher is attached, so it can add row-specific behaviour.
                    data.mTextWatcher?.invoke(itemView, binding.etValue)
                }

                // A disabled field cannot be edited and is drawn in grey. Its existing value is
                // still submitted by getCommitData.
                binding.etValue.isEnabled = data.enable
                if (data.enable) {
                    binding.etValue.setTextColor(binding.root.resources.getColor(R.color.black))
                } else {
                    binding.etValue.setTextColor(binding.root.resources.getColor(R.color.bdbdbd))
                }

            } else {
                binding.root.visibility = View.GONE
            }
        }
    }


    /**
     * A display-only row; the adapter's only read of it is its tips text.
     */
    class TipsBean : AiPageBaseDataBean() {
        var tips: String = ""
    }


    /**
     * Holds one upload slot's state, plus the callbacks the hosting screen supplies for picking
     * and deleting the image.
     */
    class UploadImgBean : AiPageBaseDataBean() {

        var key = ""

        companion object {
            const val IMG_TYPE_SUFFIX_JPEG = ".jpeg"
            const val IMG_TYPE_SUFFIX_JPG = ".jpg"
            const val IMG_TYPE_SUFFIX_PNG = ".png"
        }

        /**
         * Null or empty means no image. The value is passed through StringUtils.getImgUrl before
         * Glide loads it.
         */
        var imgUrl: String? = null

        /**
         * Should return true when the pick action was actually started; otherwise the adapter only
         * logs a warning.
         */
        var mActionListener: ((data: UploadImgBean) -> Boolean)? = null

        var mDeleteActionListener: ((data: UploadImgBean) -> Boolean)? = null

        var mUploadTip = ""
        var mBottomTip: CharSequence = ""

        /**
         * Controls only whether the close button shows once an image exists; see the when in
         * UploadImage.bind.
         */
        var existHasTypeStatus: Int = -1

        /**
         * Used as the error message when a required upload has no image.
         */
        var nullTip: String = ""
    }


}
