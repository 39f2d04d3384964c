/*
 * Shows the privacy agreement web page in a bottom-anchored dialog, and the dialog's title follows
 * the page's title once loaded. The read button starts disabled. It counts down for countDownTime
 * seconds before it turns red and enabled, unless setHasReadAgreement(true) was called before
 * initData's coroutine checks the flag. Tapping it logs a monitor event, marks the agreement read,
 * calls the Confirm listener if one is set and dismisses the dialog. The close icon only
 * dismisses.
 */
package com.lenovo.club.app.page.customize.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.UrlPath
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogPrivacyAgreementBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.util.TDevice
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import kotlinx.coroutines.delay

class PrivacyAgreementDialog : BaseDialogFragmentKtWrapper<DialogPrivacyAgreementBinding>() {
    /**
     * Length of the countdown in seconds, and also the first number the button shows.
     */
    private val countDownTime = 3
    private var confirmListener: Confirm? = null
    /**
     * When true as initData's coroutine starts, the countdown is skipped and the button is enabled
     * at once.
     */
    private var hasReadAgreement = false

    fun setHasReadAgreement(hasReadAgreement:Boolean) {
        this.hasReadAgreement = hasReadAgreement
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPrivacyAgreementBinding =
        DialogPrivacyAgreementBinding.inflate(inflater,container,false)


    override fun initView() {
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.color.transparent, context.theme))
            setWindowAnimations(R.style.dialog_animation)
            // Height is the screen height less a fifth, so a 2000 px screen gives 2000 - 400 =
            // 1600 px. Width is the full screen width.
            attributes = attributes.also {
                it.height =
                    (TDevice.getScreenHeight(context) - TDevice.getScreenHeight(context) / 5).toInt()
                it.width = TDevice.getScreenWidth(context).toInt()
            }
        }


        binding.ivClose.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.wbContent.webViewClient = WebViewClient()
        binding.wbContent.webChromeClient = object :WebChromeClient(){
            // Null or empty titles are ignored, so the title already shown stays.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (!title.isNullOrEmpty()){
                    binding.tvTitle.text = title
                }
            }
        }
        val privacyAgreementUrl = UrlPath.getPrivacyAgreementUrl()
        binding.wbContent.loadUrl(privacyAgreementUrl)
        JSHookAop.loadUrl(binding.wbContent, privacyAgreementUrl)
        // the read button starts disabled with the countdown text
        binding.tvBtnRead.text = getString(R.string.dialog_privacy_btn_text_countdown, countDownTime)
        binding.tvBtnRead.isEnabled = false
        binding.tvBtnRead.background = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_corner_22_80ff2f2f, context?.theme)

        binding.tvBtnRead.setOnClickListener {
            // 隐私政策是否同意
            ClubMonitor.getMonitorInstance().eventAction("clickSelfDefineAgreementDialogSureBtn", EventType.COLLECTION, AppContext.getInstance().loginUid, true)
            hasReadAgreement = true
            // With no listener set, the tap still marks the agreement read and dismisses the
            // dialog.
            confirmListener?.onConfirm()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    override fun initData() {
        // launchWhenResumed suspends this block while the lifecycle is below RESUMED, so the
        // countdown pauses then. With countDownTime 3 the button shows 3, 2 and 1 for one second
        // each before switching to the enabled text.
        lifecycleScope.launchWhenResumed {
            if (!hasReadAgreement){
                repeat(countDownTime){
                    binding.tvBtnRead.text = getString(R.string.dialog_privacy_btn_text_countdown, countDownTime - it);
                    delay(1000L)
                }
            }
            binding.tvBtnRead.text = getString(R.string.dialog_privacy_btn_text)
            binding.tvBtnRead.background = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_corners_22_red, context?.theme)
            binding.tvBtnRead.isEnabled = true
        }
    }


    fun setOnConfirmListener(confirm: Confirm) {
        confirmListener = confirm
    }

    interface Confirm {
        fun onConfirm()
    }
}
