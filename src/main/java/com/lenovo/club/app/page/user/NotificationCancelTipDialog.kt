/*
 * Shows a centered, fixed-width tip dialog that urges the user to keep notifications, with a
 * highlighted keyword taken from the arguments. initView sizes the window, builds the message from
 * three colored spans and sets both button labels. Each button calls the listener, if one is set,
 * and then dismisses the dialog. The listener is read at click time, so one set after the dialog
 * is shown still receives later clicks.
 */
package com.lenovo.club.app.page.user

import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogNotificationSetttingTipBinding
import com.lenovo.club.app.util.SpanHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class NotificationCancelTipDialog :
    BaseDialogFragmentKtWrapper<DialogNotificationSetttingTipBinding>() {
    companion object {
        /**
         * Argument key for the string inserted, in the ff2f2f color, into the middle of the
         * message.
         */
        const val KEY_WORLDS = "worlds"
        const val KEY_TAG = "tag"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogNotificationSetttingTipBinding {
        // Inflates through an inflater from the hosting activity rather than the one passed in,
        // and does not attach the view to the container.
        return DialogNotificationSetttingTipBinding.inflate(
            LayoutInflater.from(activity),
            container,
            false
        )
    }

    /**
     * Optional. When it is null, both buttons just close the dialog.
     */
    private var listener: OnDialogClickListener? = null

    fun setOnDialogClickListener(l: OnDialogClickListener?) {
        listener = l
    }

    /**
     * Does nothing when the dialog or its window is absent. Only the width is fixed, from a
     * dimension resource. The height keeps whatever value the window attributes already hold.
     */
    private fun setDialogSize() {
        dialog?.let { dialog ->
            dialog.window?.let {
                it.setBackgroundDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.color.transparent,
                        it.context.theme
                    )
                )
                val wl = it.attributes
                val width = it.context.resources.getDimensionPixelSize(R.dimen.space_286)
                wl.width = width
                it.setGravity(Gravity.CENTER)
                it.attributes = wl
            }
        }
    }

    override fun initView() {
        setDialogSize()
        // Without arguments, the content text stays as inflated. With arguments, the keyword sits
        // between two fixed texts colored c252525, and the whole builder is assigned to tvContent
        // once.
        arguments?.let { args ->
            val key_word = args.getString(KEY_WORLDS)
            context?.let {
                val builder = SpannableStringBuilder()
                builder.append(
                    SpanHelper.getSpannableStringColor(
                        requireContext().resources.getColor(
                            R.color.c252525
                        ), "为了不影响您的购物体验，建议保留"
                    )
                )
                builder.append(
                    SpanHelper.getSpannableStringColor(
                        requireContext().resources.getColor(R.color.ff2f2f),
                        key_word
                    )
                )
                builder.append(
                    SpanHelper.getSpannableStringColor(
                        requireContext().resources.getColor(
                            R.color.c252525
                        ), "等重要通知"
                    )
                )
                binding.tvContent.text = builder
            }
        }

        binding.tvRight.text = "保留重要通知"
        binding.tvLeft.text = "关闭通知"
        // The listener is called before dismiss, so its handler runs while the dialog is still
        // showing.
        binding.tvRight.setOnClickListener {
            listener?.onRightClick()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tvLeft.setOnClickListener {
            listener?.onLeftClick()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * onLeftClick and onRightClick match tvLeft and tvRight. Each fires once per click and is
     * followed by dismiss.
     */
    interface OnDialogClickListener {
        fun onLeftClick()
        fun onRightClick()
    }
}
