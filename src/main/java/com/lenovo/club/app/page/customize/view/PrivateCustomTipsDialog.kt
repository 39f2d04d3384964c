/*
 * Shows a centered tips dialog with no title on a transparent background that outside touches
 * can't cancel. Its cancel icon dismisses it. When attached to a window, its root view is sized
 * from the space_307 width and the taller space_510 height, scaled down to fit the screen.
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
import com.lenovo.club.app.databinding.DialogPrivateCustomTipsBinding
import com.lenovo.club.app.util.TDevice
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PrivateCustomTipsDialog(private val mContext: Context) : Dialog(mContext) {
    private val mBinding = DialogPrivateCustomTipsBinding.inflate(LayoutInflater.from(mContext))
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.apply {
            setBackgroundDrawable(ResourcesCompat.getDrawable(mContext.resources, R.color.transparent, null))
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
        var size = mContext.resources.getDimensionPixelOffset(R.dimen.space_307) to mContext.resources.getDimensionPixelOffset(R.dimen.space_510)
        val containerSize = (TDevice.getScreenWidth(context) * 0.9).toInt() to (TDevice.getScreenHeight(context) * 0.9).toInt()
        // Each step multiplies both sides by 0.9 and truncates them, until each is strictly under
        // 90% of the screen. For 1000x1660 px on a 1080x1800 screen the limits are 972x1620, and
        // one step gives 900x1494.
        while (size.first >= containerSize.first || size.second >= containerSize.second){
            size = (size.first *  0.9).toInt() to ( size.second * 0.9).toInt()
        }
        // The result is stored in the root's own layout params object.
        params.apply {
            width = size.first
            height = size.second
        }
    }
}
