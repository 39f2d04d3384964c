/*
 * Reports a click through TrackingPointManager.track when pushEvent runs, after the base class
 * step. Each click gets a fresh id, and the current PageUUID value is passed as its reference,
 * linking it to the latest RiskViewEvent, or to a throwaway id before any view.
 */
package com.lenovo.tracking.point.point

import android.content.Context
import android.webkit.WebSettings
import com.lenovo.tracking.point.TrackingPointManager
import com.lenovo.tracking.point.utils.AndroidDeviceUtils
import com.lenovo.tracking.point.utils.SimpleUUIDGenerator

/**
 * 风控点击事件
 *
 *@param context Context
 *@param pos 页面位置
 *@param userId 用户ID
 *@param account 账号
 *@param auid AUID
 *@param pageUrl 页面URL
 *@param productCode 业务标识
 */
class RiskClickEvent(
    val context:Context,
    val pos:Int,
    val userId:Long,
    val account:String,
    val auid:String,
    val pageUrl:String,
    val productCode: String
):AbsEvent() {

    override fun pushEvent() {
        super.pushEvent()
        TrackingPointManager.track(
            SimpleUUIDGenerator.generateCustomUUID(),
            EventType.CLICK,
                pos,
            userId,
            account,
            auid,
            pageUrl,
            PageUUID.getCurrentPageUUID(),
            AndroidDeviceUtils.getAppVersion(context),
            if (!AndroidDeviceUtils.isMainProcess(context)) {
                // The WebView default user agent is sent only outside the main process; in the
                // main process this field is an empty string.
                WebSettings.getDefaultUserAgent(context)
            } else {
                ""
            },
            productCode)
    }
}
