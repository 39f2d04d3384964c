/*
 * Shows a form as a RecyclerView with four kinds of rows: a tip label, a text field, a text field
 * with a verification-code button, and an image-upload tile. setData fills the row beans,
 * getItemViewType reads each bean's mViewType, and onCreateViewHolder picks the holder, every one
 * of them marked non-recyclable. Each holder's bind writes the user's edits back into the same
 * bean objects, so the beans are the state shared between the views and getCommitData.
 * getCommitData walks those beans in order to validate them and build the map of submitKey to
 * value. The lifecycle scope passed in is used only for the verification-code countdown.
 */
package com.lenovo.club.app.ai.adapter

import android.annotation.SuppressLint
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
import com.lenovo.club.app.databinding.ItemAiStudentUploadPicBinding
import com.lenovo.club.app.databinding.ItemAiTipsKeyBinding
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StringTools
import com.lenovo.club.app.util.StringUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * lifeCycleScope is handed to the verify-code bean's beganVerifyCountDown, so the countdown runs
 * in the owner's lifecycle scope.
 */
class AiGaoKaoStudentAdapter(val lifeCycleScope: LifecycleCoroutineScope) :
    RecyclerView.Adapter<AiBaseHolder>() {

    /**
     * Rows in adapter order; setData replaces the contents, and getCommitData and getValueByKey
     * read them.
     */
    private val mDataList = mutableListOf<AiPageBaseDataBean>()

    /**
     * Bean for a plain label row; KeyTipsHolder displays its tips text.
     */
    class TipsBean : AiPageBaseDataBean() {
        var tips = ""
        var key = ""
    }

    inner class KeyTipsHolder(val binding: ItemAiTipsKeyBinding) : AiBaseHolder(binding.root) {

        fun bind(data: AiPageBaseDataBean) {
            // A bean of the wrong class for this holder hides the row instead of throwing; the
            // other holders do the same.
            if (data is TipsBean) {
                binding.tvKey.text = data.tips
            } else {
                binding.root.visibility = View.GONE
            }
        }

    }

    /**
     *  带有校验码的
     */
    inner class KeyValueOpType0Holder(val binding: ItemAiInputKeyValueOp0Binding) :
        AiBaseHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(data: AiPageBaseDataBean) {
            if (data is AiKeyValueInputWithVerifyCodeData) {
                setIsRecyclable(false)
                binding.root.visibility = View.VISIBLE
                binding.tvKey.text = data.displayName

                // maxLength of zero or less clears all filters, so the field has no limit;
                // maxLength 11 caps the input at 11 characters.
                if (data.maxLength > 0) {
                    this.binding.etValue.filters =
                        arrayOf<InputFilter>(InputFilter.LengthFilter(data.maxLength))
                } else {
                    this.binding.etValue.filters = arrayOf()
                }
                this.binding.etValue.setText(data.value)
                this.binding.etValue.hint = data.hintValue
                this.binding.tvKeyRedDot.visibility =
                    if (data.mIsRequired) View.VISIBLE else View.GONE
                (this.binding.etValue.tag as? TextWatcher)?.let {
                    this.binding.etValue.removeTextChangedListener(it)
                }
                // Each edit copies the text into data.value, so the bean, not the view, holds what
                // getCommitData reads; a null Editable is stored as an empty string.
                val realTextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun afterTextChanged(p0: Editable?) {
                        data.value = p0?.toString() ?: ""
                    }
                }
                this.binding.etValue.addTextChangedListener(realTextWatcher)
                this.binding.etValue.tag = realTextWatcher
                this.binding.tvVerifyCode.text = data.optionOriginalText

                // While canRequestVerifyCode is false, a click is only tracked. Otherwise the
                // bean's listener must return true to start the countdown; a missing listener or a
                // false result only logs a warning.
                binding.tvVerifyCode.setOnClickListener {
                    val item = data
                    if (!item.canRequestVerifyCode()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        return@setOnClickListener
                    }
                    // `== true` treats a null listener and a false return the same way.
                    if (item.mActionListener?.invoke(data) == true) {
                        data.beganVerifyCountDown(
                            lifeCycleScope
                        ) { countDown, over ->
                            if (over) {
                                binding.tvVerifyCode.setTextColor(
                                    ResourcesCompat.getColor(
                                        binding.root.resources,
                                        R.color.c4e1646,
                                        binding.root.context.theme
                                    )
                                )
                                binding.tvVerifyCode.text = data.optionOriginalText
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
                                        countDown
                                    )
                            }
                        }
                    } else {
                        Logger.warn(
                            TAG,
                            "please check your ActionListener or getVerifyCode is null"
                        )
                    }
                    // Tracking happens on every path except the early return, which tracks on its
                    // own, so analytics sees every click.
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }

                // The input type is applied after the text and watcher are set.
                this.binding.etValue.inputType = data.mInputType
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }

    /**
     * Plain text-field row; unlike the verify-code row, it sets no length filter and no required
     * marker.
     */
    inner class KeyValueType0Holder(val binding: ItemAiStudentInputKeyValueBinding) :
        AiBaseHolder(binding.root) {

        fun bind(data: AiPageBaseDataBean) {
            if (data is AiKeyValueInputData) {
                binding.root.visibility = View.VISIBLE
                this.binding.tvKey.text = data.displayName
                this.binding.etValue.setText(data.value)
                this.binding.etValue.hint = data.hintValue
                (this.binding.etValue.tag as? TextWatcher)?.let {
                    this.binding.etValue.removeTextChangedListener(it)
                }
                val realTextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun afterTextChanged(p0: Editable?) {
                        data.value = p0?.toString() ?: ""
                    }
                }
                this.binding.etValue.addTextChangedListener(realTextWatcher)
                this.binding.etValue.tag = realTextWatcher

                this.binding.etValue.inputType = data.mInputType
                // Optional hook for the bean's owner. It receives the row view and the EditText
                // after the adapter's own watcher is attached, so it can add more behavior.
                data.mTextWatcher?.invoke(itemView, this.binding.etValue)

                // enable controls both whether the field can be edited and its text color: black
                // when enabled, grey when disabled.
                this.binding.etValue.isEnabled = data.enable

                if (data.enable) {
                    this.binding.etValue.setTextColor(binding.root.resources.getColor(R.color.black))
                } else {
                    this.binding.etValue.setTextColor(binding.root.resources.getColor(R.color.bdbdbd))
                }
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }

    /**
     * Bean for an image-upload row; imgUrl, empty or set, decides which of the two looks the tile
     * shows.
     */
    class UploadImgBean : AiPageBaseDataBean() {
        companion object {
            const val IMG_TYPE_SUFFIX_PNG = ".png"
            const val IMG_TYPE_SUFFIX_JPG = ".jpg"
            const val IMG_TYPE_SUFFIX_JPEG = ".jpeg"
        }

        var key = ""
        var imgUrl: String? = null
        /**
         * Should return true once a photo pick has started; false is only logged.
         */
        var mActionListener: ((UploadImgBean) -> Boolean)? = null
        var mDeleteActionListener: ((UploadImgBean) -> Boolean)? = null
        var mUploadTip = ""
        var mBottomTip: CharSequence = ""
        /**
         * The default -1 falls into the else branch of the status switch, so the delete icon is
         * shown.
         */
        var existHasTypeStatus = -1
        /**
         * Message passed to the error callback of getCommitData when the row is required and has
         * no image.
         */
        var nullTip: String = ""
    }

    inner class UploadImage(val binding: ItemAiStudentUploadPicBinding) :
        AiBaseHolder(binding.root) {

        fun bind(data: AiPageBaseDataBean) {
            if (data is UploadImgBean) {

                // The tile opens the picker on click whether or not an image is already set.
                binding.llLayout.setOnClickListener {
                    if (data.mActionListener != null) {
                        if (data.mActionListener!!.invoke(data)) {
                            Logger.info(TAG, "pick photo action invoked")
                        } else {
                            Logger.warn(
                                TAG,
                                "please check your ActionListener for upload image"
                            )
                        }
                    } else {
                        Logger.warn(
                            TAG,
                            "please check your ActionListener for upload image"
                        )
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it);
                }

                binding.tvKey.text = data.mUploadTip

                // Without an image the tile shows the default photo, the upload background and the
                // add icon, and hides the close icon.
                if (data.imgUrl.isNullOrEmpty()) {
                    binding.ivPhoto.setImageResource(R.drawable.iv_student_photo_default2)
                    binding.llLayout.background =
                        ResourcesCompat.getDrawable(
                            binding.root.resources,
                            R.drawable.bg_6_corners_student_upload_bg,
                            binding.root.context.theme
                        )
                    binding.ivPhotoAdd.visibility = View.VISIBLE
                    binding.ivPhotoClose.visibility = View.GONE
                } else {
                    // With an image the background is removed, and the picture is center-cropped
                    // with corners rounded by the space_12 dimension; color_img_default shows
                    // while loading and on failure.
                    binding.llLayout.background = null
                    binding.ivPhotoAdd.visibility = View.GONE
                    binding.ivPhotoClose.visibility = View.VISIBLE

                    val multi = MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(
                            binding.root.resources.getDimensionPixelOffset(R.dimen.space_12)
                        )
                    )

                    Glide.with(binding.root.context).load(StringUtils.getImgUrl(data.imgUrl))
                        .apply(RequestOptions.bitmapTransform(multi)).transform()
                        .error(R.drawable.color_img_default)
                        .placeholder(R.drawable.color_img_default)
                        .into(binding.ivPhoto)

                    // Delete button is hidden for status 0 and 1, shown otherwise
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

                    // The close click is set only when an image exists; it hands the bean to the
                    // delete listener when one is set.
                    binding.ivPhotoClose.setOnClickListener {
                        if (data.mDeleteActionListener != null) {
                            val b = data.mDeleteActionListener!!.invoke(data)
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(it);
                    }
                }

                // The bottom tip is a CharSequence and may carry spans; LinkMovementMethod makes
                // clickable spans in it react to taps, and long click is turned off on this view.
                binding.tvInsInfo.text = data.mBottomTip
                binding.tvInsInfo.movementMethod = LinkMovementMethod.getInstance()
                binding.tvInsInfo.isLongClickable = false
            } else {
                binding.root.visibility = View.GONE
            }
        }

    }

    /**
     * The list is copied, but the bean objects are shared with the caller, so edits made in the
     * rows are visible through the caller's beans too. Every row is rebound.
     */
    fun setData(data: List<AiPageBaseDataBean>) {
        mDataList.clear()
        mDataList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Checks rows in list order and stops at the first failure, calling error once and never suc.
     * Example: an empty required row named "Name" yields error("Name不能为空"). Optional empty fields
     * are still submitted as "". A null imgUrl is submitted as "". When two rows share a
     * submitKey, the later one wins. Rows of other classes add nothing.
     */
    fun getCommitData(
        suc: (Map<String, String>) -> Unit,
        error: (String) -> Unit
    ) {
        val params = mutableMapOf<String, String>()
        mDataList.forEach { data ->
            var errorMsg = ""
            var isError = false
            if (data is AiKeyValueInputData) {
                if (data.value.isEmpty()) {
                    if (data.mIsRequired) {
                        errorMsg = data.displayName + "不能为空"
                        isError = true
                    }
                } else if (data.submitKey == "mobile"
                    && !StringTools.matchesPhoneNo(data.value)
                ) {
                    errorMsg = data.displayName + "格式不正确"
                    isError = true
                }
                params[data.submitKey] = data.value
            } else if (data is UploadImgBean) {
                if (data.mIsRequired) {
                    if (data.imgUrl.isNullOrEmpty()) {
                        errorMsg = data.nullTip
                        isError = true
                    }
                }
                params[data.submitKey] = data.imgUrl ?: ""
            }

            if (isError) {
                error.invoke(errorMsg)
                params.remove(data.submitKey)
                // The labeled return leaves getCommitData itself, not just the forEach lambda, so
                // suc is never reached after an error.
                return@getCommitData
            }
        }
        suc.invoke(params)
    }

    /**
     * Returns the first row whose submitKey matches, or null if none does.
     */
    fun getValueByKey(key: String): AiPageBaseDataBean? {
        return mDataList.find {
            it.submitKey == key
        }
    }


    /**
     * viewType comes from the bean's mViewType through getItemViewType; any value that is not one
     * of the four constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiBaseHolder {
        return when (viewType) {
            VH_TYPE_KEY_VALUE -> {
                val binding =
                    ItemAiStudentInputKeyValueBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                KeyValueType0Holder(binding).also {
                    // Every holder type is created non-recyclable, so each row keeps its own views
                    // and watchers.
                    it.setIsRecyclable(false)
                }
            }
            VH_TYPE_KEY_VALUE_AND_OPTION -> {
                val binding =
                    ItemAiInputKeyValueOp0Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                KeyValueOpType0Holder(binding).also {
                    it.setIsRecyclable(false)
                }
            }

            VH_TYPE_KEY_VALUE_TIPS -> {
                val binding =
                    ItemAiTipsKeyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                KeyTipsHolder(binding).also {
                    it.setIsRecyclable(false)
                }
            }

            VH_TYPE_UPLOAD_IMG -> {
                val binding =
                    ItemAiStudentUploadPicBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                UploadImage(binding).also {
                    it.setIsRecyclable(false)
                }
            }

            else -> {
                throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: AiBaseHolder, position: Int) {
        // Dispatches on the holder's class; each bind checks the bean's class again and hides the
        // row if it does not match.
        when (holder) {
            is KeyValueType0Holder -> holder.bind(mDataList[position])
            is KeyValueOpType0Holder -> holder.bind(mDataList[position])
            is KeyTipsHolder -> holder.bind(mDataList[position])
            is UploadImage -> holder.bind(mDataList[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each bean's mViewType must be one of the VH_TYPE constants below, or onCreateViewHolder
        // throws.
        return mDataList[position].mViewType
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    companion object {
        const val TAG = "AiGaokaoStudentAdapter"
        /**
         * View-type ids that beans put in mViewType to choose their row layout.
         */
        const val VH_TYPE_KEY_VALUE = 1
        const val VH_TYPE_KEY_VALUE_AND_OPTION = 2
        const val VH_TYPE_KEY_VALUE_TIPS = 3
        const val VH_TYPE_UPLOAD_IMG = 4
    }

}
