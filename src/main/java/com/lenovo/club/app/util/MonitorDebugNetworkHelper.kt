/*
 * Serves as the single shared network-log helper: registering or unregistering an activity or
 * fragment and adding normal or error request data each write one debug line through Logger with
 * the argument appended. Its private helpers act on views passed in by the caller. They hide or
 * toggle a ScrollView, or copy the string list taken from a view's tag to the clipboard. A
 * screen-derived height is computed once, when the lazy instance is first read.
 */
package com.lenovo.club.app.util

import android.app.Activity
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.service.utils.Logger
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/**
 * 网络请求日志代理类
 */
class MonitorDebugNetworkHelper private constructor() {

    /**
     * Half the screen height that TDevice reports for the app context, truncated to Int; for
     * example, a 1920-pixel-high screen gives 960.
     */
    private val _maskViewHeight: Int

    /**
     * 控制显隐的布局
     */
    private val _views = HashMap<Int, TextView>()

    /**
     * 接口内容
     */
    private val _contentViews = HashMap<Int, TextView>()

    private var _scaledDensity: Float = 0.toFloat()
    internal var _screenWidth: Int = 0
    internal var _screenHeight: Int = 0
    internal var mTouchSlop: Int = 0

    init {
        _maskViewHeight = (TDevice.getScreenHeight(AppContext.context()) / 2).toInt()
    }

    companion object {
        private const val TAG = "MonitorDebugNetworkHelper"

        private const val MONITOR_TITLE = "网络"

        /**
         * Built on the first read of instance. The SYNCHRONIZED mode makes concurrent first reads
         * build exactly one helper, and its init block queries the screen height at that moment.
         */
        private val _instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MonitorDebugNetworkHelper() }

        @JvmStatic
        val instance: MonitorDebugNetworkHelper
            get() = _instance

    }

    /**
     * 注册网络请求监听
     * @param fragment
     */
    fun registerListener(fragment: Fragment) {
        // The activity is cast to a nullable Activity, so a fragment with no activity passes null,
        // which the log message shows as "null".
        registerListener(fragment.activity as Activity?)
    }

    /**
     * 注销网络请求监听
     * @param fragment
     */
    fun unregisterListener(fragment: Fragment) {
        unregisterListener(fragment.activity as Activity?)
    }

    /**
     * 注册网络请求监听
     * @param activity
     */
    fun registerListener(activity: Activity?) {
        Logger.debug(TAG, "registerListener, activity=" + activity)
    }

    /**
     * 隐藏所有内容
     * @param v
     */
    private fun hideScrollView(scrollView: ScrollView, v: View) {
        scrollView.visibility = View.GONE
    }

    /**
     * 复制内容
     * @param v
     * @return
     */
    private fun copyAndClearText(thisApply: TextView, v: View): Boolean {
        // Each entry of the list taken from the tag is followed by two newlines before the joined
        // string goes to the clipboard, so an empty list copies an empty string. The returned list
        // and the text view are then cleared, and the result is always true.
        val list = v.tag.map2ArrayList<String>()
        val stringBuilder = StringBuilder()
        for (data in list) {
            stringBuilder.append(data).append("\n\n")
        }
        TDevice.copyTextToBoard(stringBuilder.toString())
        list.clear()
        thisApply.text = ""
        return true
    }

    /**
     * 切换ScrollView的显隐
     * @param v
     */
    private fun toggleScrollView(scrollView: ScrollView, v: View) {
        // Only GONE switches to VISIBLE; both VISIBLE and INVISIBLE switch to GONE.
        if(scrollView.visibility == View.GONE) {
            scrollView.visibility = View.VISIBLE
        } else {
            scrollView.visibility = View.GONE
        }
    }

    /**
     * 注销网络请求监听
     * @param activity
     */
    fun unregisterListener(activity: Activity?) {
        Logger.debug(TAG, "unregisterListener, activity=" + activity)
    }

    /**
     * 添加网络请求数据
     * @param content
     */
    fun addNetworkData(content: String) {
        Logger.debug(TAG, "addNetworkData, content=" + content)
    }

    /**
     * 添加网络请求异常数据
     * @param content
     */
    fun addNetworkErrorData(content: String) {
        Logger.debug(TAG, "addNetworkErrorData, content=" + content)
    }

}
