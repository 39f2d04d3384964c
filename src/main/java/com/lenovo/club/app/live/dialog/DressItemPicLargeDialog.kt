/*
 * Shows one image enlarged in a centered dialog whose size depends on screen orientation. create
 * puts the URL into the arguments. initView reads it back, sizes the window, wires the close icon
 * and finally loads the image. Nothing is reloaded on later calls, so the URL is fixed once the
 * dialog is shown.
 */
package com.lenovo.club.app.live.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogLiveDressItemLargeBinding
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.isScreenPortrait
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import play.club.clubtag.utils.ImageLoaderUtils

class DressItemPicLargeDialog : BaseDialogFragmentKtWrapper<DialogLiveDressItemLargeBinding>() {

    private var mUrl: String = ""

    companion object {
        /**
         * Public, unlike the other dialog's keys, so code outside this class can refer to the same
         * argument name.
         */
        const val KEY_URL = "url"

        fun create(url: String): DressItemPicLargeDialog {
            val dialog = DressItemPicLargeDialog()
            val bundle = Bundle()
            bundle.putString(KEY_URL, url)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLiveDressItemLargeBinding {
        return DialogLiveDressItemLargeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        arguments?.let {
            // A missing argument or null value leaves the URL as an empty string rather than null.
            mUrl = it.getString(KEY_URL) ?: ""
        }
        dialog?.window?.let {
            val drawable = ResourcesCompat.getDrawable(resources, R.color.transparent, it.context.theme)
            it.setBackgroundDrawable(drawable)

            // Portrait uses the space_292 by space_356 dimensions, and landscape uses the smaller
            // space_240 by space_286. Orientation is checked only once, here.
            val isPortrait = resources.isScreenPortrait()
            val lp = it.attributes
            it.setGravity(Gravity.CENTER)
            if (isPortrait) {
                lp.width = resources.getDimensionPixelSize(R.dimen.space_292)
                lp.height = resources.getDimensionPixelSize(R.dimen.space_356)
            } else {
                lp.width = resources.getDimensionPixelSize(R.dimen.space_240)
                lp.height = resources.getDimensionPixelSize(R.dimen.space_286)
            }

            it.setWindowAnimations(R.style.dialog_animation)
            it.attributes = lp
        }
        binding.ivClose.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // The URL goes through StringUtils.getImgUrl before loading, and color_img_default is
        // passed as the fallback image.
        ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(mUrl), binding.ivContent, R.drawable.color_img_default)
    }
}
