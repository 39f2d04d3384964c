package com.lenovo.club.app.live.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.core.content.res.ResourcesCompat
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.bean.SimpleBackPage
import com.lenovo.club.app.databinding.DialogLiveInterceptUpgradeEnterpriseVipBinding
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.isScreenPortrait

/**
 * The timed prompt of a live room that asks a logged-in ordinary member to become an enterprise
 * member; the upgrade button opens the enterprise member application.
 */
class InterceptUpgradeEnterpriseVipDialog(context: Context, val roomId: String) : Dialog(context) {

    private lateinit var mBinding: DialogLiveInterceptUpgradeEnterpriseVipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogLiveInterceptUpgradeEnterpriseVipBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)
        initView()
    }

    private fun initView() {
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.btnUpgrade.setOnClickListener {
            // The same page and argument as the member row of the user's information page.
            val bundle = Bundle()
            bundle.putString("KEY_MEMBER", AppContext.get("KEY_LENOVO_MEMBER_TYPE", ""))
            UIHelper.showSimpleBack(context, SimpleBackPage.APPLY_ENTERPRISE_MEMBER, bundle)
            dismiss()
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
