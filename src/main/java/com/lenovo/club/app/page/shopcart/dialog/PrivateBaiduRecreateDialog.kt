/*
 * Builds a centered, fixed-size confirmation dialog about regenerating content. The message text
 * depends on entry, and the caller reacts to the regenerate button through OnRecreateListener. The
 * acknowledge button gets a multi-colour gradient border, reports a click event to ClubMonitor and
 * ShenCeHelper, then closes the dialog. setEntry and setOnRecreateListener hold state that
 * initView and the click handlers read, so both setters should be called before the dialog is
 * shown.
 */
package com.lenovo.club.app.page.shopcart.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogPrivateBaiduRecreateLayoutBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.TDevice

import pers.zy.borderlib.drawable.GradientBorderBuilder

class PrivateBaiduRecreateDialog :
    BaseDialogFragmentKtWrapper<DialogPrivateBaiduRecreateLayoutBinding>() {
    fun setEntry(entry: Int) {
        this.entry = entry
    }

    /**
     * Null until setEntry runs. In that case the message falls back to the non-1 text.
     */
    private var entry: Int? = null
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogPrivateBaiduRecreateLayoutBinding {
        return DialogPrivateBaiduRecreateLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Safe calls skip all window styling when the dialog or its window is not yet created.
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent,
                    context.theme
                )
            )
            val layoutParams = attributes
            TDevice.getScreenHeight(context)
            layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.space_208)
            layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.space_279)
            setWindowAnimations(R.style.dialog_animation)
            // Reassigning attributes is what pushes the changed height and width to the window.
            attributes = layoutParams
        }
        binding.apply {
            baiduDialogRecreateTv.setOnClickListener {
                // Does not dismiss the dialog. With no listener set, this tap does nothing.
                mListener?.onRecreate()
            }
            baiduDialogRecreateMsg.also {
                // Only entry 1 selects ai_baidu_notice_msg. Any other value, including null, shows
                // ai_baidu_notice_three_msg.
                it.text = if (entry==1) it.resources.getString(R.string.ai_baidu_notice_msg) else it.resources.getString(R.string.ai_baidu_notice_three_msg)
            }
            baiduDialogRecreateKnowTv.apply {
                // The six colours form the border gradient in the given order. Width, fill and
                // corner radius come from dimension resources, so they scale with screen density.
                val drawable = GradientBorderBuilder().setBorderColors(
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.dcf941),
                        ContextCompat.getColor(context, R.color.color_FF5F5F),
                        ContextCompat.getColor(context, R.color.ffdca1),
                        ContextCompat.getColor(context, R.color.c88ffb4),
                        ContextCompat.getColor(context, R.color.c5dedff),
                        ContextCompat.getColor(context, R.color.c32b5ff)
                    )
                ).setBorderWidth(resources.getDimension(R.dimen.space_2))
                    .setBgColor(ContextCompat.getColor(context, R.color.fbfeff90))
                    .setRadius(resources.getDimension(R.dimen.space_30))
                    .build()
                background = drawable
                setOnClickListener {
                    ClubMonitor.getMonitorInstance()
                        .eventAction("clickAiReCreateCancel", EventType.Click, true)
                    // Property map for the assembly-click analytics event. The assembly name is
                    // taken from the enum constant's name, so renaming that constant changes the
                    // reported value.
                    val map = hashMapOf<String, String>()
                    map["page_position"] = "私定"
                    map["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.私定重新创作弹窗.name
                    map["element_title"] = "点击知道了"
                    ShenCeHelper.track(
                        "app_ItemAssemblyClick",
                        map
                    )
                    // Dismissal comes after both tracking calls, so the event is logged before the
                    // dialog closes.
                    dismiss()
                }
            }
        }
    }

    private var mListener: OnRecreateListener? = null

    fun setOnRecreateListener(listener: OnRecreateListener) {
        mListener = listener
    }

    interface OnRecreateListener {
        fun onRecreate()
    }
}
