/*
 * Shows a lottery rules web page in a dialog and reports when it is closed. setData stores the url
 * and the ids. If the view is already built, setData reloads the page at once; otherwise initView
 * loads the stored url. The page title replaces the header text. On detach, the close is reported
 * to ClubMonitor and ShenCeHelper, tagged with the combined ids. directionLayout sizes and places
 * the window for the current orientation, both on init and on configuration change.
 */
package com.lenovo.club.app.live.lottery

import android.content.res.Configuration
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.res.ResourcesCompat

import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogLiveLottoryRuleBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.isScreenPortrait
import com.lenovo.club.app.util.TDevice

import java.util.HashMap

class LotteryRuleDialog :
    BaseDialogFragmentKtWrapper<DialogLiveLottoryRuleBinding>() {

    /**
     * Set in initView so that setData only touches binding once the views exist.
     */
    private var hasInit = false
    var url = ""
    private var liveRoomId = ""
    private var lotteryActivityId = ""
    private var lotteryDataId = ""
    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): DialogLiveLottoryRuleBinding {
        return DialogLiveLottoryRuleBinding.inflate(
            layoutInflater, container, false
        )
    }

    override fun initView() {
        hasInit = true
        directionLayout()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // A plain WebViewClient keeps link navigation inside this WebView.
        binding.wbContent.webViewClient = WebViewClient()
        binding.wbContent.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // Null or empty titles leave the existing header text in place.
                if (!title.isNullOrEmpty()) {
                    binding.tvTitle.text = title
                }
            }
        }
        binding.wbContent.loadUrl(url)
    }

    override fun initData() {
    }

    fun setData(
        url: String,
        roomId: String,
        lotteryActivityId: String,
        lotteryDataId: String
    ) {
        this.url = url
        this.liveRoomId = roomId
        this.lotteryActivityId = lotteryActivityId
        this.lotteryDataId = lotteryDataId
        if (hasInit) {
            binding.wbContent.loadUrl(url)
        }
    }
    override fun onDetach() {
        super.onDetach()
        // The tag joins the ids with underscores. For example, room "12", activity "3" and data
        // "7" give "12_3_7".
        ClubMonitor.getMonitorInstance().eventAction(
            "closeLotteryRuleDialog",
            EventType.COLLECTION, "${liveRoomId}_${lotteryActivityId}_${lotteryDataId}", true
        )
        // Properties sent to ShenCeHelper under app_ItemAssemblyClick, with element_describe using
        // the same joined ids.
        val param = HashMap<String, String>()
        param["page_position"] = "直播"
        param["assembly_name"] = PropertyID.VALUE_ASSEMBLY_NAME.抽奖弹层.name
        param["element_title"] = "关闭"
        param["element_describe"] = "${liveRoomId}_${lotteryActivityId}_${lotteryDataId}"
        ShenCeHelper.track("app_ItemAssemblyClick", param)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        directionLayout()
    }
    private fun directionLayout() {
        // If the dialog or its window is null, no layout is applied.
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                window.setBackgroundDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.color.transparent,
                        window.context.theme
                    )
                )
                val attr = window.attributes
                val screenHeight = TDevice.getScreenHeight(window.context)
                val isPortrait = resources.isScreenPortrait()
                if (isPortrait) {
                    window.setGravity(Gravity.BOTTOM)
                    // Portrait uses three quarters of the screen height at full width, anchored to
                    // the bottom. For example, a height of 2000 gives 1500.
                    attr.height = (screenHeight - (screenHeight / 4f)).toInt()
                    attr.width = TDevice.getScreenWidth(window.context).toInt()
                    window.attributes = attr
                }
                if (!isPortrait) {
                    window.setGravity(Gravity.END or Gravity.BOTTOM)
                    // Landscape uses five sixths of the height at the bottom end. For example,
                    // 1080 gives 900, and a width of 2340 times the factor gives 904.
                    attr.height = (screenHeight - (screenHeight / 6f)).toInt()
                    attr.width =
                        (TDevice.getScreenWidth(window.context) * 0.3866995073891626).toInt()
                }
                window.setWindowAnimations(R.style.dialog_animation)
                // Assigned after both branches so that the landscape sizes and the animation take
                // effect.
                window.attributes = attr
            }
        }
    }
}
