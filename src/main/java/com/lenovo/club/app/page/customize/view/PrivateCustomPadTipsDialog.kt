/*
 * Shows a centered tips dialog with no title on a transparent background, with the same setup and
 * sizing as the hinge tips dialog. Touching outside does nothing, and the cancel icon dismisses
 * it. When attached, the root view takes the space_307 by space_323 dimensions, reduced in 10%
 * steps until both are below 90% of the screen.
 */
package com.lenovo.club.app.page.customize.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window

import androidx.core.content.res.ResourcesCompat

import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.DialogPrivateCustomPadTipsBinding
import com.lenovo.club.app.util.TDevice
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PrivateCustomPadTipsDialog(private val mContext: Context) : Dialog(mContext) {
    private val mBinding = DialogPrivateCustomPadTipsBinding.inflate(LayoutInflater.from(mContext))
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.apply {
            setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    mContext.resources,
                    R.color.transparent,
                    null
                )
            )
            setGravity(Gravity.CENTER)
        }
        setCanceledOnTouchOutside(false)
        setContentView(mBinding.root)
        mBinding.ivCancel.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val params = mBinding.root.layoutParams

        // shrink the preferred size by 10% until it fits in 90% of the screen
        var size = mContext.resources.getDimensionPixelOffset(R.dimen.space_307) to mContext.resources.getDimensionPixelOffset(R.dimen.space_323)
        val containerSize = (TDevice.getScreenWidth(context) * 0.9).toInt() to (TDevice.getScreenHeight(context) * 0.9).toInt()
        // The loop runs while either side is too big, so both sides shrink even when only one is
        // over its limit. For 1000x1100 px on a 1080x1200 screen, limits 972x1080 give one step to
        // 900x990.
        while (size.first >= containerSize.first || size.second >= containerSize.second){
            size = (size.first *  0.9).toInt() to ( size.second * 0.9).toInt()
        }
        // Width and height go into the root's current layout params object.
        params.apply {
            width = size.first
            height = size.second
        }
    }
}
