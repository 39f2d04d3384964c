/*
 * Shows a centered, fixed-size dialog with a title, body text and one action button. The button
 * opens a mall web page for the given link and closes the dialog, while the close icon only closes
 * it. The four strings travel through a Bundle built by create and are read back at the start of
 * initView, which then sizes the window and binds text and click handlers. Build instances through
 * create so the arguments exist before initView reads them.
 */
package com.lenovo.club.app.live.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogLiveDressInfoBinding
import com.lenovo.club.app.util.UIHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DressItemInfoDialog : BaseDialogFragmentKtWrapper<DialogLiveDressInfoBinding>() {

    private var title: String = ""
    private var content: String = ""
    private var buttonName: String = ""
    private var btnLink: String = ""

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_TEXT = "text"
        private const val KEY_BUTTON_NAME = "buttonName"
        private const val KEY_BTN_LINK = "btnLink"

        /**
         * Stores every value as a fragment argument rather than in a field, so the text and link
         * survive the system recreating the fragment.
         */
        fun create(title: String, text: String, buttonName: String, btnLink: String): DressItemInfoDialog {
            val dialog = DressItemInfoDialog()
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_TEXT, text)
            bundle.putString(KEY_BUTTON_NAME, buttonName)
            bundle.putString(KEY_BTN_LINK, btnLink)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLiveDressInfoBinding {
        return DialogLiveDressInfoBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // If there are no arguments, or a key is missing, the field keeps or takes an empty
        // string, so the views below never receive null.
        arguments?.let {
            title = it.getString(KEY_TITLE) ?: ""

            content = it.getString(KEY_TEXT) ?: ""
            buttonName = it.getString(KEY_BUTTON_NAME) ?: ""
            btnLink = it.getString(KEY_BTN_LINK) ?: ""

        }
        // The window can be null when no dialog exists, and then the size, gravity and animation
        // are all left at their defaults.
        dialog?.window?.let {
            // A transparent drawable replaces the window's default background, so only the
            // layout's own content is visible.
            val drawable = ResourcesCompat.getDrawable(resources, R.color.transparent, it.context.theme)
            it.setBackgroundDrawable(drawable)

            val lp = it.attributes
            it.setGravity(Gravity.CENTER)
            lp.width = resources.getDimensionPixelSize(R.dimen.space_300)
            lp.height = resources.getDimensionPixelSize(R.dimen.space_214)

            it.setWindowAnimations(R.style.dialog_animation)
            // Reassigning the edited attributes applies the new width and height to the window.
            it.attributes = lp
        }

        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvBtn.text = buttonName
        // Opens the link first, then dismisses, then reports the click to analytics, so the page
        // opens even though the dialog goes away.
        binding.tvBtn.setOnClickListener { view ->
            UIHelper.openMallWeb(context, btnLink)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.ivClose.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

}
