/*
 * Reports a page view: pushEvent runs the base class step, then calls TrackingPointManager.track
 * with position 0 and an empty reference. Its event id is a newly created page id that PageUUID
 * keeps, so later RiskClickEvent calls reference this view.
 */
package com.lenovo.tracking.point.point

import android.content.Context
import android.webkit.WebSettings
import com.lenovo.tracking.point.TrackingPointManager
import com.lenovo.tracking.point.utils.AndroidDeviceUtils

/**
 * 风控页面浏览事件
 *
 *@param context Context
 *@param userId 用户ID
 *@param account 账号
 *@param auid AUID
 *@param pageUrl 页面URL
 *@param productCode 业务标识
 */
class RiskViewEvent (
    val context: Context,
    val userId: Long,
    val account: String,
    val auid: String,
    val pageUrl:String,
    val productCode: String):AbsEvent(){
    override fun pushEvent() {
        super.pushEvent()
        TrackingPointManager.track(
            PageUUID.createNewPageUUID(),
            EventType.VIEW,
            0,
            userId,
            account,
            auid,
            pageUrl,
            "",
            AndroidDeviceUtils.getAppVersion(context),
            if (!AndroidDeviceUtils.isMainProcess(context)) {
                // Sent only outside the main process; otherwise empty.
                WebSettings.getDefaultUserAgent(context)
            } else {
                ""
            },
            productCode)
    }
}
