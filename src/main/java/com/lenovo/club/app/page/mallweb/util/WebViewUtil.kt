/*
 * Prepares an AdvancedWebView for the app's pages. initWebView applies scroll, media, JavaScript
 * and viewport settings, then calls initUserAgent and refreshCookie in that order. initUserAgent
 * adds an app marker suffix to the user agent, but only for URLs that DomainHelper allows.
 * refreshCookie writes the stored web cookie onto every domain from DomainHelper, plus an
 * AgentFlag cookie when hasAIAgentCookie finds the flag.
 */
package com.lenovo.club.app.page.mallweb.util

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.page.mallweb.view.AdvancedWebView
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.DomainHelper
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.UniqueKeyUtils
import kotlin.jvm.JvmStatic
import kotlin.text.Charsets

object WebViewUtil {

    private const val TAG = "WebViewUtil"
    private const val LENOVO_OFFICIAL_APP = "lenovoofficialapp"

    @JvmStatic
    fun initWebView(web: AdvancedWebView, context: Context, url: String?) {
        web.isHorizontalScrollBarEnabled = false
        web.isVerticalScrollBarEnabled = false
        web.setGeolocationEnabled(false)
        val setting = web.settings
        setting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        setting.mediaPlaybackRequiresUserGesture = false
        setting.javaScriptEnabled = true
        setting.setGeolocationEnabled(false)
        initUserAgent(web, context, url)
        setting.textSize = WebSettings.TextSize.NORMAL
        setting.allowFileAccess = false //禁用文件系统访问
        Util.setVewSettings(setting)
        //使用wide viewport
        setting.useWideViewPort = true
        setting.loadWithOverviewMode = true
        setting.setSupportMultipleWindows(true)
        // Drops any objects registered under these names so page JavaScript cannot reach them.
        web.removeJavascriptInterface("searchBoxJavaBridge_")
        web.removeJavascriptInterface("accessibility")
        web.removeJavascriptInterface("accessibilityTraversal")
        refreshCookie(context)
    }

    /**
     * Repeated calls do not stack the suffix. Once the marker is present, the string is kept, or
     * it is rebuilt only when a login uid is set and does not already appear in it.
     */
    fun initUserAgent(web: AdvancedWebView, context: Context, url: String?) {
        val imeiAndLenovoId = UniqueKeyUtils.getImeiAndLenovoId()
        val loginUid = AppContext.getInstance().getLoginUid()
        val lastUserAgentString = web.getSettings()!!.getUserAgentString()
        // For URLs that DomainHelper rejects, the current user agent is left unchanged.
        if (!DomainHelper.isAllowUrlAddUA(url)) {
            return
        }
        val currentUserAgentString: String = if (TextUtils.isEmpty(lastUserAgentString)) {
            "/$LENOVO_OFFICIAL_APP/$imeiAndLenovoId/newversion/versioncode-1000162/"
        } else if (lastUserAgentString.contains(LENOVO_OFFICIAL_APP)) {
            //loginUid有值，且不包含loginUid，替换imei和loginUid的值
            if (loginUid.isNotEmpty() && !lastUserAgentString.contains(loginUid)) {
                // Everything before the first case-sensitive occurrence of the marker is kept, and
                // the suffix after it is rebuilt with the current imeiAndLenovoId. For example,
                // "X/lenovoofficialapp/old" becomes "X/lenovoofficialapp/" followed by the new id
                // and the version segments.
                val imeiIndex = lastUserAgentString.indexOf(LENOVO_OFFICIAL_APP, 0, false)
                val prefix = lastUserAgentString.substring(0, imeiIndex)
                prefix + LENOVO_OFFICIAL_APP +
                        "/$imeiAndLenovoId/newversion/versioncode-1000162/"
            } else {
                lastUserAgentString
            }
        } else {
            // Any other non-empty user agent keeps its text and gains the full suffix at its end.
            lastUserAgentString +
                    "/$LENOVO_OFFICIAL_APP/$imeiAndLenovoId" +
                    "/newversion/versioncode-1000162/"
        }
        web.getSettings()!!.userAgentString = currentUserAgentString
        Logger.debug(
            TAG,
            "initUserAgent, lastUserAgentString->${lastUserAgentString}, " +
                    "imeiAndLenovoId->${imeiAndLenovoId}, " +
                    "currentUserAgentString->${web.getSettings()!!.getUserAgentString()}"
        )
    }

    fun refreshCookie(context: Context) {
        Logger.debug(TAG, "refreshCookie")
        // The instance is created here because CookieSyncManager.getInstance throws unless
        // createInstance was called first, and getInstance is used for sync below.
        CookieSyncManager.createInstance(context.applicationContext)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        val cookie = AppContext.getDecyption(
            "KEY_LENOVO_WEB_COOKIE_CIPHER", ""
        )
        // With no stored cookie nothing is written, and cookies already held by CookieManager are
        // left as they are.
        if (!TextUtils.isEmpty(cookie)) {
            val domain = DomainHelper.getDomain()
            for (item in domain) {
                Logger.debug(TAG, "refreshCookie, domain->$item")
                // Max-Age 36000 is ten hours. The leading dot on Domain makes the cookie apply to
                // subdomains of each entry too.
                cookieManager.setCookie(
                    item,
                    "${cookie};Max-Age=36000;Domain=.${item};Path = /"
                )
                // The flag check re-reads and re-parses the stored value for every domain in the
                // loop.
                if (hasAIAgentCookie()) {
                    Logger.debug(TAG, "aiCookie, domain->$item")
                    cookieManager.setCookie(item, "AgentFlag=agentFlag=1;Max-Age=36000;Domain=.${item};Path = /")
                }

            }
            CookieSyncManager.getInstance().sync()
        }
    }

    private fun hasAIAgentCookie(): Boolean {
        val cookie = AppContext.getDecyption(
            "KEY_LENOVO_WEB_COOKIE_CIPHER", ""
        )
        if (StringUtils.isEmpty(cookie)){
            return false
        }
        // The stored value is split on "|". The fifth field is Base64-decoded as UTF-8 and split
        // on "|" again, and only an exact "agentFlag:1:1" entry counts. With fewer than five
        // fields, the result is false.
        val modes = cookie.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (modes.size >= 5) {
            val decoded = String(Base64.decode(modes[4], Base64.DEFAULT), Charsets.UTF_8)
            val flags = decoded.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            for (flag in flags) {
                if (flag == "agentFlag:1:1") {
                    return true
                }
            }
        }
        return false
    }
}
