/*
 * Shows a centered, fixed-size dialog asking a user who is not logged in to log in, with cancel
 * and login buttons. The companion's checkIntercept reports whether an action should be blocked
 * for lack of login. A companion flag keeps it from opening a second dialog while one is up; the
 * flag is cleared on dismiss or by resetState.
 */
package com.lenovo.club.app.live.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window

import androidx.core.content.res.ResourcesCompat

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.DialogLiveInterceptLoginBinding
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.util.LoginUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class InterceptLoginDialog(context: Context) : Dialog(context) {

    private lateinit var mBinding: DialogLiveInterceptLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before setContentView, which the window requires for feature requests.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = DialogLiveInterceptLoginBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)

        initView()
    }

    private fun initView() {

        mBinding.btnCancel.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mBinding.btnLogin.setOnClickListener {
            // Hands the page-type and page-name labels to LoginUtils.checkInterceptUnLogin, then
            // closes the dialog.
            LoginUtils.checkInterceptUnLogin(PropertyID.VALUE_PAGE_TYPE.APP原生页面.name, PropertyID.VALUE_PAGE_NAME.直播.name)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        setCanceledOnTouchOutside(false)
        // With no window, the early return skips the sizing and the transparent background.
        val attributes = window?.attributes ?: return
        attributes.gravity = Gravity.CENTER
        attributes.width = context.resources.getDimensionPixelSize(R.dimen.space_230)
        attributes.height = context.resources.getDimensionPixelSize(R.dimen.space_140)

        window?.attributes = attributes
        window?.setBackgroundDrawable(ResourcesCompat.getDrawable(context.resources, android.R.color.transparent, null))

    }

    companion object {

        /**
         * A process-wide flag shared by all callers; it is true while a dialog opened by
         * checkIntercept is showing.
         */
        private var hasInterceptLoginDialogShow = false

        /**
         * 重置拦截登陆的宣传显示的状态
         */
        fun resetState() {
            hasInterceptLoginDialogShow = false
        }

        /**
         * 是否拦截登陆
         * @return true：表示拦截
         */
        fun checkIntercept(context: Context): Boolean {
            if (LoginUtils.isLogined(AppContext.context())) {
                return false
            }

            // Repeated calls while a dialog is up still return true but open nothing new.
            if (!hasInterceptLoginDialogShow) {
                InterceptLoginDialog(context).apply {
                    setOnDismissListener {
                        hasInterceptLoginDialogShow = false
                    }
                }.show()
                // Set after show; the dismiss listener above clears it again.
                hasInterceptLoginDialogShow = true
            }

            return true
        }
    }
}
