/*
 * Shows a centered pickup-code dialog with a title, two text lines and a code image, all taken
 * from a PickUpQrService. setData stores the service and refreshes the views right away only if
 * the fragment is already added or visible; otherwise the stored value is read when initView runs.
 * initView first sizes and styles the window through layoutChange, then fills the views from
 * mData, using empty strings for missing fields.
 */
package com.lenovo.club.app.page.mall.order.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogPickUpGoodsBinding
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.mall.beans.order.PickUpQrService
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import play.club.clubtag.utils.ImageLoaderUtils

class PickUpGoodsDialog : BaseDialogFragmentKtWrapper<DialogPickUpGoodsBinding>() {
    private var mData: PickUpQrService? = null
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPickUpGoodsBinding {
        return DialogPickUpGoodsBinding.inflate(inflater, container, false)
    }

    fun setData(pickupQRService: PickUpQrService) {
        mData = pickupQRService
        if (isAdded || isVisible) {
            initView()
        }
    }

    override fun initView() {
        layoutChange()
        binding.txtPickUpTitle.text = mData?.title ?: ""
        binding.tvCodeText1.text = mData?.content ?: ""
        binding.tvCodeText2.text = mData?.clickText ?: ""
        ImageLoaderUtils.displayLocalImage(
            StringUtils.getImgUrl(mData?.icon ?: ""),
            binding.ivImgCode,
            R.drawable.color_img_default
        )
        // The close icon dismisses the dialog and reports the click to the analytics tracker.
        binding.ivClose.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun layoutChange() {
        // dialog is null until the fragment creates it; in that case no window styling is applied.
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent,
                    window.context.theme
                )
            )

            window.setGravity(Gravity.CENTER)
            val lp: WindowManager.LayoutParams = window.attributes
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Width comes from a fixed dimension resource while height wraps the content. lp is
            // written back to the window at the end so the size takes effect.
            lp.width =
                window.context.resources.getDimensionPixelOffset(R.dimen.space_200)
            window.setWindowAnimations(R.style.dialog_animation)
            window.attributes = lp
        }
    }
}
