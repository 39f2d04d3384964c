/*
 * Shows the privacy agreement as a bottom dialog four fifths of the screen tall, loads the
 * agreement page into a WebView and uses the page's title as the heading. The confirm button
 * starts disabled with a faded background. initData then counts down for countDownTime seconds,
 * unless hasReadAgreement is already true, before enabling the button with a solid background.
 * Pressing the button records a monitor event, marks the agreement read, calls the registered
 * Confirm listener and dismisses the dialog.
 */
package com.lenovo.club.app.widget.dialog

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
import kotlinx.coroutines.delay

class PrivacyAgreementDialog : BaseDialogFragmentKtWrapper<DialogPrivacyAgreementBinding>() {
    private var confirmListener: Confirm? = null
    private val countDownTime = 3
    /**
     * When true, initData skips the countdown and enables the button at once; the caller can set
     * it, and confirming sets it too.
     */
    private var hasReadAgreement = false

    fun setHasReadAgreement(boolean: Boolean){
        hasReadAgreement = boolean
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPrivacyAgreementBinding {
        return DialogPrivacyAgreementBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent,
                    context.theme
                )
            )
            val params = attributes
            val screenHeight = TDevice.getScreenHeight(context)
            // Height is four fifths of the screen, e.g. 2000 px gives 2000 - 400 = 1600.
            params.height = (screenHeight - screenHeight / 5).toInt()
            params.width = TDevice.getScreenWidth(context).toInt()
            setWindowAnimations(R.style.dialog_animation)
            // Reassigning attributes applies the changed params to the window.
            attributes = params
        }
        binding.apply {
            ivClose.setOnClickListener {
                dismiss() //《隐私政策》点击x关闭
            }
            // A plain WebViewClient keeps link navigation inside the WebView.
            wbContent.webViewClient = WebViewClient()
            wbContent.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    // A null or empty title leaves the current heading text unchanged.
                    if (!title.isNullOrEmpty()) tvTitle.text = title
                }
            }
            wbContent.loadUrl(UrlPath.getPrivacyAgreementUrl())
            // Shows the full count before the coroutine starts ticking.
            tvBtnRead.text = getString(R.string.dialog_privacy_btn_text_countdown,countDownTime)
            tvBtnRead.apply {
                // Stays disabled until the countdown in initData finishes.
                isEnabled = false
                background = ResourcesCompat.getDrawable(
                    this@PrivacyAgreementDialog.resources,
                    R.drawable.bg_corner_22_80ff2f2f,
                    this@PrivacyAgreementDialog.context?.theme
                )
            }
            tvBtnRead.setOnClickListener {
                //读完自定义《隐私政策》点击确认关闭
                ClubMonitor.getMonitorInstance().eventAction(
                    "clickSelfDefineAgreementDialogSureBtn",
                    EventType.COLLECTION,
                    AppContext.getInstance().loginUid,
                    true
                )
                hasReadAgreement = true
                // The listener is optional; without one the dialog simply closes.
                confirmListener?.onConfirm()
                dismiss()
            }
        }
    }

    override fun initData() {
        // The block runs only while the dialog is resumed, so the countdown pauses if it leaves
        // that state.
        lifecycleScope.launchWhenResumed {
            if (!hasReadAgreement){
                repeat(countDownTime) {
                    binding.tvBtnRead.text =
                        getString(R.string.dialog_privacy_btn_text_countdown, countDownTime - it)
                    delay(1000)
                }
            }
            binding.tvBtnRead.text = getString(R.string.dialog_privacy_btn_text)
            binding.tvBtnRead.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.bg_corners_22_red,
                context?.theme
            )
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
