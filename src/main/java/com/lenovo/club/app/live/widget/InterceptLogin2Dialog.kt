package com.lenovo.club.app.live.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.DialogLiveInterceptLoginTwoBinding
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.isScreenPortrait
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * The timed login prompt of a live room, shown to a logged-out viewer; the login button goes to
 * sign-in.
 */
class InterceptLogin2Dialog(context: Context, val roomId: String) : Dialog(context) {

    private lateinit var mBinding: DialogLiveInterceptLoginTwoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogLiveInterceptLoginTwoBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)
        initView()
    }

    private fun initView() {
        mBinding.btnLogin.setOnClickListener {
            LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name, PropertyID.VALUE_PAGE_NAME.直播.name)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        setCanceledOnTouchOutside(false)
        updateForDisplay()
    }

    private fun updateForDisplay() {
        window?.let { win ->
            val params = win.attributes
            params?.let {
                val orientation = context.resources
                val isPortrait = orientation.isScreenPortrait
                // 竖屏
                if (isPortrait) {
                    // Portrait uses a full-width sheet at the bottom with top corners rounded.
                    // Landscape uses a side panel at the bottom-end with left corners rounded.
                    win.setGravity(Gravity.BOTTOM)
                    params.width = TDevice.getScreenWidth(context).toInt()
                    mBinding.root.setBackgroundResource(R.drawable.bg_corners_top_22_solid_white)
                }

                // 横屏
                if (!isPortrait) {
                    win.setGravity(Gravity.BOTTOM or Gravity.END)
                    val screenWidth = TDevice.getScreenWidth(context)
                    // 取屏宽的38.79%
                    params.width = (screenWidth * 0.3879310344827586).toInt()
                    mBinding.root.setBackgroundResource(R.drawable.bg_corners_left_22_solid_white)
                }

                win.attributes = params
                win.setBackgroundDrawable(
                    ResourcesCompat.getDrawable(context.resources, android.R.color.transparent, null)
                )
            }
        }
    }
}
