package com.lenovo.club.app.page.goods

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.widget.FrameLayout
import androidx.webkit.WebSettingsCompat
import androidx.webkit.internal.WebViewFeatureInternal
import androidx.webkit.internal.WebViewGlueCommunicator
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.UrlPath
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.core.allswitch.CheckOutSwitchContract
import com.lenovo.club.app.databinding.FragmentGoodsDetailWebviewBinding
import com.lenovo.club.app.databinding.LayoutWapLeAiLoadingBinding
import com.lenovo.club.app.page.goods.widget.DetailCallback
import com.lenovo.club.app.page.mall.cashier.GoCashierHelper
import com.lenovo.club.app.page.mallweb.bean.AppAudioBean
import com.lenovo.club.app.page.mallweb.dialogweb.bean.LexiangEmbeddingBean
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface
import com.lenovo.club.app.page.mallweb.util.MyWebChromeClient
import com.lenovo.club.app.page.mallweb.util.MyWebViewClient
import com.lenovo.club.app.page.mallweb.view.NaviTypeTopTabLayout
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.RecordUtil
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.TouchEventDelegate
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import java.io.Serializable
import org.json.JSONObject
import play.club.clubtag.utils.ImageLoaderUtils

// This excerpt holds the last part of GoodsWapDetailFragment: the LeAI header and voice
// helpers, the dark mode check, the nested header data and the download and timeout helpers.
// Members used here, declared in other parts:
//   private fun setMHeaderType(value: Int)
class GoodsWapDetailFragment : BaseFragmentKtWrapper<FragmentGoodsDetailWebviewBinding>(), View.OnClickListener,
        JavaScriptInterface.HeadInterFace,
        MyWebViewClient.WebLoadSturt, MyWebChromeClient.getTitleListener, DialogInterface.OnDismissListener, GoCashierHelper.CashInfoListener, NaviTypeTopTabLayout.onTopTabItemClickListener, MsgCountHelper.MsgCountListener, CheckOutSwitchContract.View,
        DetailCallback {

    companion object {
        private const val KEY_LE_AI_HEADER_DATA = "KEY_LE_AI_HEADER_DATA"
    }

    // Assigned in the init block held by the other parts
    private val MAX_TIME: Long
    private var mWapUrl: String? = null
    private var mHeaderType = 0

    private fun initAiJsonButtonEvent(bean: AppAudioBean) {
        val mTouchEventDelegate = TouchEventDelegate(binding.audioInputBtn, binding.audioInputBottom.bottomSoundWaveView)
        mTouchEventDelegate.setClickCallback(object :
                TouchEventDelegate.ClickCallback {
            override fun onClick(v: View) {
                Logger.debug(TAG, "setClickCallback")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        mTouchEventDelegate.setLongPressCallback(object :
                TouchEventDelegate.LongPressCallback {
            override fun onInterceptTouchEvent(): Boolean {
                Logger.debug(TAG, "onInterceptTouchEvent")
                // Returning false leaves the touch stream with the view.
                return false
            }

            override fun onLongPressStart(v: View) {
                Logger.debug(TAG, "onLongPressStart")
                RecordUtil.getInstance()!!.init("")
                // The callback is set before the panel is shown, so results from this press reach
                // this bean.
                binding.audioInputBottom.setCallBack(AudioResultCallBack(this@GoodsWapDetailFragment, bean))
                binding.audioInputBottom.visibility = View.VISIBLE
            }

            override fun onLongPressEnd(v: View) {
                Logger.debug(TAG, "onLongPressEnd")
            }
        })
        mTouchEventDelegate.setLongPressEnabled(true)
    }

    /*****************************************乐想 WAP ******************************************************/
    private var mLeAIHeaderData: LeAIHeaderData? = null
    private var mTimeOutRunnable: TimeOutRunnable? = null
    private var mHandler: Handler? = null
    private var mLeAILoadingView: View? = null
    private fun checkLeAiWapData(){
        if (checkLeAiUrls()) {
            // The header type is set from the current URL before the header data is read, so it
            // applies even when the arguments carry no header data.
            setMHeaderType(3)
        }

        // Null when there are no arguments or the key is absent. A value of another type throws
        // ClassCastException.
        mLeAIHeaderData = arguments?.getSerializable(KEY_LE_AI_HEADER_DATA) as LeAIHeaderData?
        if (mLeAIHeaderData == null) {
            if (checkLeAiUrls()) {
                val dr = mTimeOutRunnable
                val handler = mHandler
                if (dr != null && handler != null) {
                    // Uptime clock, so time in deep sleep does not count toward MAX_TIME. The
                    // timeout is only scheduled for a LeXiang URL with no header data, and only
                    // when both the runnable and handler exist.
                    val t = SystemClock.uptimeMillis() + MAX_TIME
                    handler.postAtTime(dr, t)
                }
            }
            return
        }
        Logger.debug(TAG, "initHomeLeAiWapData, mHeaderType->$mHeaderType, mLeAIHeaderData->$mLeAIHeaderData")
        // Header height scales 46 units of a 375-wide design to the screen width. A 1080 px screen
        // gives 132.48, stored as 132.
        val headerHeight = (TDevice.getScreenWidth(context) * 46 / 375.0F)
        var topMargin: Int?
        val layoutParams: ViewGroup.LayoutParams? = binding.ivHomeHeaderMasking.layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {
            topMargin = StatusBarUtil.getStatusBarHeight(AppContext.context())
            layoutParams.topMargin = topMargin
            layoutParams.height = headerHeight.toInt()
        }

        // -1 is opaque white. It stays when the color is null or unparsable, because parseColor
        // throws and the exception is swallowed.
        var headerBgColor = -1
        try {
            headerBgColor = Color.parseColor(mLeAIHeaderData?.headerBgColor)
        } catch (e: Exception) {
        }
        // A background picture takes precedence over the color.
        if (mLeAIHeaderData?.headerBgPic.isNullOrEmpty()) {
            binding.ivHomeHeaderMasking.setImageDrawable(ColorDrawable(headerBgColor))
        } else {
            ImageLoaderUtils.displayLocalImage(mLeAIHeaderData?.headerBgPic, binding.ivHomeHeaderMasking, R.drawable.color_img_default)
        }

        // attachToRoot is true, so the loading view is added on top of the root's existing
        // children.
        val loadingBiding = LayoutWapLeAiLoadingBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, true)
        mLeAILoadingView = loadingBiding.root
    }

    private var statusDark = false
    fun checkLeAiUrls(): Boolean {
        val tabUrls = binding.idCommonWebview.url
        return UrlPath.checkUrlLeXiang(tabUrls)
    }

    fun checkKeFuUrls(): Boolean {
        val keFuUrl = UrlPath.isKeFuHost(mWapUrl)
        Logger.debug(TAG, "checkKeFuUrls, mWapUrl->$mWapUrl, isKeFuUrl->$keFuUrl")
        return keFuUrl
    }

    // JS function names, keyed by id
    private val funcMap = HashMap<Int, String>()

    fun tryStopAiVoiceBroadcasting() {
        Logger.debug(TAG, "tryStopAiVoiceBroadcasting")
        // Id 1005 is the stop-broadcast function. Nothing happens until its name is in funcMap.
        val funcName = funcMap[1005]
        if (funcName != null) {
            val idCommonWebview = binding.idCommonWebview
            val url = "javascript:$funcName()"
            idCommonWebview.loadUrl(url)
            // The same URL is also passed to the Sensors JS hook.
            JSHookAop.loadUrl(idCommonWebview, url)
        }
    }

    fun onVisibleChangeByHomePageSelect(visible: Boolean) {
        // Without header data, home page visibility changes are ignored.
        if (mLeAIHeaderData == null) {
            return
        }
        Logger.debug(TAG, "onVisibleChangeByHomePageSelect, visible->$visible")
        // Reset on every visibility change, whichever way it goes.
        statusDark = false
        if (visible) {
            binding.ivHomeHeaderMasking.visibility = View.GONE
            // Id 1004 is called when the page becomes visible again.
            val funcName = funcMap[1004]
            if (funcName != null) {
                val idCommonWebview = binding.idCommonWebview
                val url = "javascript:$funcName()"
                idCommonWebview.loadUrl(url)
                JSHookAop.loadUrl(idCommonWebview, url)
            }
        } else {
            binding.ivHomeHeaderMasking.visibility = View.VISIBLE
            tryStopAiVoiceBroadcasting()
        }
    }

    fun recognitionText(text: String, code: Int) {
        val funcName = funcMap[1009]
        if (funcName != null) {
            val idCommonWebview = binding.idCommonWebview
            // The JSON is passed as a single-quoted JS string, so quote the text and escape it
            val json = "{ \"recognitionText\": ${JSONObject.quote(text)}, \"code\": $code }"
            // Backslashes are doubled before quotes are escaped, so the backslashes added before
            // quotes are not doubled again. For text it's, quote() gives "it's" and the quote
            // becomes \'. For a\b, quote() gives a\\b, which becomes a\\\\b, so JS reads a\\b back
            // and JSON parses it as a\b.
            val escaped = json.replace("\\", "\\\\").replace("'", "\\'")
            val url = "javascript:$funcName('$escaped')"
            idCommonWebview.loadUrl(url)
            JSHookAop.loadUrl(idCommonWebview, url)
        }
    }

    override fun onAppLeAiSwitch(leAi: Boolean) {
    }

    override fun onLexiangEmbedCall(data: LexiangEmbeddingBean.Wap2AppBean) {
    }

    override fun onAILongPressInput(type: Int) {
    }

    override fun onAppLeAiStatus(status: Int) {

    }

    fun notifyAICallFinishDialog(value: String, pageHashcode: Int) {

    }

    override fun hideLoadingView(progress: Int) {
    }

    protected fun handleUiStatusForLeXiang(pageLeXiang: Boolean) {
    }

    override fun evaluateColumnSum(sum: Int) {

    }

    private fun checkDarkMode() {
        val isForbiddenUrl = checkLeAiUrls()
        val custom = AppContext.nightModeSwitch
        val followSystem = AppContext.systemModeSwitch
        val system = AppContext.darkModeStatus
        // A LeXiang page is never darkened, even with night mode on.
        val isNightMode: Boolean = (custom || (followSystem && system)) && !isForbiddenUrl
        statusDark = isNightMode
        Logger.debug(TAG, "checkDarkMode, isForbiddenUrl->$isForbiddenUrl, custom->$custom, followSystem->$followSystem, system->$system")
        // Algorithmic darkening is preferred. Otherwise force dark is used, which throws
        // UnsupportedOperationException where the WebView lacks the feature.
        if (WebViewFeatureInternal.ALGORITHMIC_DARKENING.isSupportedByWebView()) {
            val settings = binding.idCommonWebview.settings
            WebViewGlueCommunicator.getCompatConverter().convertSettings(settings)
                    .setAlgorithmicDarkeningAllowed(isNightMode)
        } else {
            try {
                WebSettingsCompat.setForceDark(binding.idCommonWebview.settings,
                        if (isNightMode) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF)
            } catch (e: UnsupportedOperationException) {
                e.printStackTrace()
            }
        }
    }

    val wapUrl: String?
        get() = mWapUrl

    private inner class MyWebViewDownLoadListener : DownloadListener {
        override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
            val uri = Uri.parse(url)
            // Downloads are handed to whatever app views the URL, and the host activity is then
            // closed.
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
            activity?.finish()
        }
    }

    private var run: Runnable? = null
    /**
     * Serializable so it can travel in the fragment arguments under KEY_LE_AI_HEADER_DATA.
     */
    data class LeAIHeaderData(val tabUrlsForWap: String, val headerBgPic: String?, val headerBgColor: String?) : Serializable

    private inner class TimeOutRunnable : Runnable {
        override fun run() {
            // Timeout path. Adds the loading view the same way as the header setup.
            val loadingBiding = LayoutWapLeAiLoadingBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, true)
            mLeAILoadingView = loadingBiding.root
        }
    }
}
