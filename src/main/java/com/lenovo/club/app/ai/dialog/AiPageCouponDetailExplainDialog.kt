/*
 * Shows a bottom-anchored dialog describing one coupon: its name, validity date, applicable
 * platforms and usage notes. initView first sizes the window, then reads a DataExplain from the
 * fragment arguments under KEY. It fills each text row, hiding any row whose value is null or
 * empty. Each filled row starts with a label whose first four characters are bolded by a
 * StyleSpan. The close button logs a collection event built from the URL, session id and dialog id
 * fields, then dismisses the dialog.
 */
package com.lenovo.club.app.ai.dialog

import android.annotation.SuppressLint
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiPageCouponDetailExplainBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.util.DeviceInfoUtil
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.valueOrEmpty
import kotlinx.parcelize.Parcelize

class AiPageCouponDetailExplainDialog :
    BaseDialogFragmentKtWrapper<DialogAiPageCouponDetailExplainBinding>() {
    private var mData: DataExplain? = null
    private var mSessionId: String? = null
    private var mDialogId: String? = null
    private var mWapUrl: String? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogAiPageCouponDetailExplainBinding {
        return DialogAiPageCouponDetailExplainBinding.inflate(inflater, container, false)
    }

    private fun setLayoutParam() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent,
                    window.context.theme
                )
            )
            val lp = window.attributes
            // Screen height minus half of it gives half the screen, e.g. 2000 - 1000.0 = 1000
            // after truncation by toInt.
            lp.height = (TDevice.getScreenHeight(window.context) -
                    (TDevice.getScreenHeight(window.context) / 2.toFloat())).toInt()
            lp.width = TDevice.getScreenWidth(window.context).toInt()
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.dialog_animation)
            // Assigning the attributes back is what applies the changed height and width to the
            // window.
            window.attributes = lp
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setLayoutParam()
        // If the arguments are missing or the stored value is not a DataExplain, mData stays null
        // and no content row is filled.
        arguments?.let { args ->
            mData = args.getParcelable<Parcelable>(KEY) as? DataExplain
        }
        binding.ivTopClose.setOnClickListener {
            // The event label joins the URL, session id and dialog id fields with a close-action
            // suffix; a null field appears as "null" in the string.
            ClubMonitor.getMonitorInstance()
                .eventAction(
                    "collectAiPhoneFeeCharge",
                    EventType.COLLECTION,
                    "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}_关闭",
                    true
                )
            dismiss()
        }
        mData?.let {
            binding.tvMainContent.text = valueOrEmpty(it.name)
            val validityTime = valueOrEmpty(it.validityTime)
            if (validityTime.isNotEmpty()) {
                val label = "有效期至："
                val spannableString = SpannableString("$label$validityTime")
                // The range 0 to 4 bolds the four label characters and leaves the trailing
                // full-width colon and the value in normal weight; the same range is used for the
                // other two labels.
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD), 0, 4,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.tvTextDeadline.text = spannableString
            } else {
                binding.tvTextDeadline.visibility = View.GONE
            }
            val platform = it.platform
            if (!platform.isNullOrEmpty()) {
                val content = valueOrEmpty(it.platform)
                val label = "适用平台："
                // A comma-separated list is mapped part by part through getClientDisplayType and
                // joined with "、". For example, "a,b" becomes display(a)、display(b). A single
                // value is mapped on its own.
                val newContent = if (content.contains(",")) {
                    content.split(",").joinToString("、") {
                        DeviceInfoUtil.getClientDisplayType(it)
                    }
                } else {
                    DeviceInfoUtil.getClientDisplayType(content)
                }
                val spannableString = SpannableString("$label$newContent")
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD), 0, 4,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.tvTextAvaPlatform.text = spannableString
            } else {
                binding.tvTextAvaPlatform.visibility = View.GONE
            }
            val useInfo = it.useInfo
            if (!useInfo.isNullOrEmpty()) {
                val label = "使用说明："
                val spannableString = SpannableString("$label${valueOrEmpty(it.useInfo)}")
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD), 0, 4,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.tvTextUseInfo.text = spannableString
            } else {
                binding.tvTextUseInfo.visibility = View.GONE
            }
        }

    }

    override fun initData() {
        super.initData()

    }

    /**
     * DataExplain is Parcelable so it can travel in the arguments bundle. The name field is
     * required, while each nullable field hides its row when null or empty.
     */
    @Parcelize
    data class DataExplain(
        val name: String,
        val validityTime: String?,
        val platform: String?,
        val useInfo: String?,
    ) : Parcelable

    companion object {
        /**
         * Callers must store the DataExplain under this argument key, because initView reads it
         * from there.
         */
        const val KEY = "key_1"
    }
}
