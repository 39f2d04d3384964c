package com.lenovo.club.app.page.goods

import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lenovo.club.app.R
import com.lenovo.club.app.UrlPath
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.core.allswitch.CheckOutSwitchContract
import com.lenovo.club.app.core.util.SharePrefUtil
import com.lenovo.club.app.databinding.FragmentGoodsDetailWebviewBinding
import com.lenovo.club.app.databinding.LayoutWapHeadCommonBinding
import com.lenovo.club.app.databinding.LayoutWapHeadGoodsDetailBinding
import com.lenovo.club.app.databinding.LayoutWapLeAiLoadingBinding
import com.lenovo.club.app.page.goods.widget.DetailCallback
import com.lenovo.club.app.page.mall.cashier.GoCashierHelper
import com.lenovo.club.app.page.mallweb.bean.HeadBean
import com.lenovo.club.app.page.mallweb.bean.NaviTitle
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface
import com.lenovo.club.app.page.mallweb.util.MyWebChromeClient
import com.lenovo.club.app.page.mallweb.util.MyWebViewClient
import com.lenovo.club.app.page.mallweb.view.NaviTypeTopTabLayout
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper
import com.lenovo.club.app.pageinfo.chuda.maxtime.DownTimeWapManager
import com.lenovo.club.app.pageinfo.chuda.time.TimeWapManager
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.util.NotificationsUtils
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.Switch
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.dialog.NoticeUpDialog
import com.lenovo.club.app.widget.dialog.ShareGoPushDialog
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

open class GoodsWapDetailFragment : BaseFragmentKtWrapper<FragmentGoodsDetailWebviewBinding>(), View.OnClickListener, JavaScriptInterface.HeadInterFace,
    MyWebViewClient.WebLoadSturt, MyWebChromeClient.getTitleListener, DialogInterface.OnDismissListener, GoCashierHelper.CashInfoListener,
    NaviTypeTopTabLayout.onTopTabItemClickListener, MsgCountHelper.MsgCountListener, CheckOutSwitchContract.View, DetailCallback {

    companion object {
        const val SERVICE_TYPE: Int = 6
    }

    private var mNaviTitleFromJS: NaviTitle? = null
    private var actId: String? = null

    private var loginMark: Boolean = false
    /**
     * Numeric callback keys mapped to JS function names set by the page; a later registration for
     * the same key overwrites the earlier one.
     */
    protected val funcMap = HashMap<Int, String>()
    private var mHandler: Handler? = null
    private var mTimeOutRunnable: TimeOutRunnable? = null
    private var mLeAILoadingView: View? = null
    private var mCustomTitle: String? = null
    private lateinit var mHeadCommonBinding: LayoutWapHeadCommonBinding
    private lateinit var mHeadGoodsDetailBinding: LayoutWapHeadGoodsDetailBinding
    private var mLeAIHeaderData: LeAIHeaderData? = null

    private inner class TimeOutRunnable : Runnable {
        override fun run() {
            // Each run inflates a new overlay and attaches it to the root view.
            val binding = LayoutWapLeAiLoadingBinding.inflate(LayoutInflater.from(getBinding().root.context), getBinding().root as ViewGroup, true)
            mLeAILoadingView = binding.getRoot()
        }
    }

    override fun showNoticeDialog(webView: WebView) {
        // Elapsed time since the last customer-service click; a missing key reads as 0, so the gap
        // is the whole current epoch time and the check passes. A click 4 s ago gives 4000 ms, not
        // above 10000 ms, so the else branch runs.
        val noticeStartTime: Long = System.currentTimeMillis() - SharePrefUtil.getLong(getActivity(), "TAG_NOTICE_SERVICE_CLICK_TIME", 0)
        val isTrue: Boolean = noticeStartTime > 10 * DateUtils.SECOND_IN_MILLIS
        //服务倒计时是否结束
        val isTimeOut: Boolean = System.currentTimeMillis() > SharePrefUtil.getLong(getActivity(), "TAG_NOTICE_SERVICE_TIME", 0)
        //客服按钮是否可见
        val isNoticeServiceTypeTrue: Boolean = SharePrefUtil.getBoolean(getActivity(), "TAG_NOTICE_SERVICE_TYPE", false)
        // 查看user标识和点击客服按钮标识 都为true时，开启通知权限开启的dialog弹窗
        if (isNoticeServiceTypeTrue && isTrue && isTimeOut) {
            val noticeUpDialog = NoticeUpDialog(requireContext(), R.style.AwakenDialog, SERVICE_TYPE, requireActivity(), "客服")
            if (!NotificationsUtils.isNotificationEnabled(requireContext()) && !requireActivity().isFinishing()) {
                noticeUpDialog.show()
            }
            // The flag is cleared whether or not the dialog showed, so one click triggers at most
            // one notification prompt.
            SharePrefUtil.saveBoolean(getActivity(), "TAG_NOTICE_SERVICE_TYPE", false)
        } else {
            getBinding().idCommonWebview.goBack()
            DownTimeWapManager.getInstance().start(getActivity(), getBinding().idCommonWebview.getUrl(), getBinding().idCommonWebview.getTitle())
            TimeWapManager.getInstance().start(getActivity(), getBinding().idCommonWebview.getUrl(), getBinding().idCommonWebview.getTitle())
        }
    }

    override fun getShareNotificationEnable(actId: String?, desc: String?) {
        this.actId = actId
        Logger.debug(TAG, "getShareNotificationEnable--->")
        if (NotificationsUtils.isNotificationEnabled(getActivity())) {
            // Key 2345 holds the page's callback name; the first argument is 1 when notifications
            // are already enabled and 0 when the user declines. A null actId is sent as an empty
            // quoted string.
            if (funcMap.containsKey(2345) && !TextUtils.isEmpty(funcMap[2345])) {
                Logger.debug(TAG, funcMap[2345] + "(1," + actId.valueOrEmpty() + ")")
                val targetLoadUrl = "javascript:" + funcMap[2345] + "(1,'" + actId.valueOrEmpty() + "')"
                getBinding().idCommonWebview.loadUrl(targetLoadUrl)
                JSHookAop.loadUrl(getBinding().idCommonWebview, targetLoadUrl)
            }
        } else {
            val currentAmount = ShareGoPushDialog(getActivity(), actId, desc)
            currentAmount.setOnListener(object : ShareGoPushDialog.OnListener {
                override fun onLeftClick(view: View) {
                    if (funcMap.containsKey(2345) && !TextUtils.isEmpty(funcMap[2345])) {
                        Logger.debug(TAG, funcMap[2345] + "(0," + actId.valueOrEmpty() + ")")
                        val targetLoadUrl = "javascript:" + funcMap[2345] + "(0,'" + actId.valueOrEmpty() + "')"
                        getBinding().idCommonWebview.loadUrl(targetLoadUrl)
                        JSHookAop.loadUrl(getBinding().idCommonWebview, targetLoadUrl)
                    }
                }

                override fun onRightClick(view: View) {
                    NotificationsUtils.openPush(getActivity(), 2345)
                }
            })
            currentAmount.show()
        }
    }

    override fun setFuncName(key: Int, str: String) {
        funcMap[key] = str
    }

    override fun setLoginMark(mark: Boolean) {
        this.loginMark = mark
    }

    override fun onGetAiEntryInfo() {
        // Flag 1 while no LeAI header data exists yet and 0 once it does; the tab URLs are empty
        // while the data is null.
        val loadingTabFlag = if (mLeAIHeaderData == null) 1 else 0
        val funcName = funcMap[1003]
        // Nothing is sent to the page until it has registered key 1003.
        if (funcName != null) {
            val targetLoadUrl = "javascript:$funcName($loadingTabFlag,'${mLeAIHeaderData?.tabUrlsForWap.valueOrEmpty()}')"
            getBinding().idCommonWebview.loadUrl(targetLoadUrl)
            JSHookAop.loadUrl(getBinding().idCommonWebview, targetLoadUrl)
        }
    }

    override fun onHomeAiTabChange(targetIndex: Int) {
        // No broadcast is sent once the fragment has no context.
        context?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(
                Intent("com.lenovo.club.action.BROADCAST_ACTION_HOME_AI_TAB_CHANGE").apply {
                    setPackage("com.lenovo.club.app")
                    putExtra("KEY_HOME_AI_TAB_CHANGE_TARGET_INDEX", targetIndex)
                }
            )
        }
    }

    override fun onCheckLeAiSwitchStatus() {
        val leAiSwitchStatus = Switch.leAiNativeSwitch
        val fnName = funcMap[1008]
        // An empty or missing name for key 1008 falls back to appCallBackFunc. With the switch on,
        // the call is fn('appLeAiSwitch', '{"leAiSwitchStatus":true}'), the JSON passed as a
        // quoted string.
        var targetLoadUrl = "javascript:$fnName('appLeAiSwitch', " +
                "'{\"leAiSwitchStatus\":${leAiSwitchStatus}}')"
        if (StringUtils.isEmpty(fnName)) {
            targetLoadUrl = "javascript:appCallBackFunc('appLeAiSwitch', " +
                    "'{\"leAiSwitchStatus\":${leAiSwitchStatus}}')"
        }
        Logger.debug(TAG, "onCheckLeAiSwitchStatus, targetLoadUrl->${targetLoadUrl}")
        getBinding().idCommonWebview.loadUrl(targetLoadUrl)
        JSHookAop.loadUrl(getBinding().idCommonWebview, targetLoadUrl)
        // The registered name is used once; later calls use the fallback unless the page registers
        // key 1008 again.
        funcMap.remove(1008)
    }

    override fun headWithCustomTitle(title: NaviTitle) {
        mNaviTitleFromJS = title
        this.setHeadTitle()
    }

    override fun clearCustomTitle() {
        // Cleared to an empty string rather than null.
        mCustomTitle = ""
        getBinding().audioInputBtn.visibility = View.GONE
        getBinding().audioInputBottom.visibility = View.GONE
    }

    // 右上角更多
    private fun showMore(bean: HeadBean, imgDrawable: Int) {
        // The more button appears only when the right-hand menu list is non-null and non-empty.
        if (bean.naviRightList != null && bean.naviRightList!!.size > 0) {
            mHeadCommonBinding.rlHeadMoreOption.visibility = View.VISIBLE
            mHeadCommonBinding.ivHeadMoreOption.setImageResource(imgDrawable)
        } else {
            mHeadCommonBinding.rlHeadMoreOption.visibility = View.GONE
        }
    }

    // 详情页头部：显示标题栏或切换为透明背景
    private fun detailTitleDisplay(flag: Boolean) {
        // resources needs an attached fragment, so a detached fragment leaves the header
        // unchanged.
        if (context == null) return
        // true gives a white bar with title and plain icons; false gives a transparent bar where
        // only the background-variant icons show. Each icon pair is always shown one at a time.
        mHeadGoodsDetailBinding.headDetailContextLayout.setBackgroundColor(resources.getColor(if (flag) R.color.white else R.color.none_color))
        mHeadGoodsDetailBinding.headDetailTitleContainer.visibility = if (flag) View.VISIBLE else View.INVISIBLE
        mHeadGoodsDetailBinding.line.visibility = if (flag) View.VISIBLE else View.GONE
        mHeadGoodsDetailBinding.headDetailBackImg.visibility = if (flag) View.VISIBLE else View.INVISIBLE
        mHeadGoodsDetailBinding.headDetailBackImgBg.visibility = if (!flag) View.VISIBLE else View.INVISIBLE
        mHeadGoodsDetailBinding.headDetailMoreImg.visibility = if (flag) View.VISIBLE else View.INVISIBLE
        mHeadGoodsDetailBinding.headDetailMoreImgBg.visibility = if (!flag) View.VISIBLE else View.INVISIBLE
        mHeadGoodsDetailBinding.headDetailShareImg.visibility = if (flag) View.VISIBLE else View.INVISIBLE
        mHeadGoodsDetailBinding.headDetailShareImgBg.visibility = if (!flag) View.VISIBLE else View.INVISIBLE
    }

    override fun onPageStarted(url: String?) {
        // Callback names and the login mark belong to the previous page, so they are reset before
        // the new page can register its own.
        loginMark = false
        funcMap.clear()
        getBinding().headDetailShareTips.visibility = View.GONE
        handleUiStatusForLeXiang(UrlPath.checkUrlLeXiang(url))
        mNaviTitleFromJS = null
    }

    override fun onPageFinished() {
        val webUrl = getBinding().idCommonWebview.url.valueOrEmpty()
        handleUiStatusForLeXiang(UrlPath.checkUrlLeXiang(webUrl))
        // The pending timeout is cancelled so the loading overlay is not inflated after the page
        // has finished; an overlay already shown is hidden instead.
        mTimeOutRunnable?.let {
            mHandler?.removeCallbacks(it)
        }
        mLeAILoadingView?.let {
            mLeAILoadingView?.visibility = View.GONE
        }
        getDetailViewModel().dispatchEventIn(GoodsEvent.RefreshURLTipsEvent(webUrl))
    }

    override fun callJsDate() {
        // getNaviInfo is skipped on the item and bm shop hosts; the status bar height is always
        // sent.
        if (!TextUtils.isEmpty(getBinding().idCommonWebview.url) && !(getBinding().idCommonWebview.url!!.contains("mitem.shop-uat.example")
                        || getBinding().idCommonWebview.url!!.contains("mitem.shop.example")
                        || getBinding().idCommonWebview.url!!.contains("bm.shop-uat.example")
                        || getBinding().idCommonWebview.url!!.contains("bm.shop.example"))) {
            val targetLoadUrl = "javascript:getNaviInfo()"
            getBinding().idCommonWebview.loadUrl(targetLoadUrl)
            JSHookAop.loadUrl(getBinding().idCommonWebview, targetLoadUrl)
        }
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity())
        // The height is converted from pixels to dp, e.g. 72 px at density 3 is sent as 24.
        val targetLoadUrl = "javascript:getStatusBarHeight(" + TDevice.pixelsToDp(getActivity(), statusBarHeight) + ")"
        getBinding().idCommonWebview.loadUrl(targetLoadUrl)
        JSHookAop.loadUrl(getBinding().idCommonWebview, targetLoadUrl)
    }

}
