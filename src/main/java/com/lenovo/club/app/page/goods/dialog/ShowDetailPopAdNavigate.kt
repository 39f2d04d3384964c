package com.lenovo.club.app.page.goods.dialog

import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.DetailPopAds
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.valueOrEmpty

/**
 * Acts on a tap on the detail pop ad, after the dialog is closed and the tap tracked: an ad of
 * eject type 0 opens its link; any other asks for login, then draws the ad's lottery.
 */
internal suspend fun showDetailPopAdNavigate(
    data: DetailPopAds,
    code: String?,
    link: String?,
    manager: GoodsDetailDialogManager
) {
    if (data.popupad?.ejectType == 0) {
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsPopAdCommon",
            EventType.COLLECTION,
            code.valueOrEmpty() + "_广告_" + link,
            manager.monitorCode,
            true
        )
        UIHelper.openMallWeb(manager.host, link)
    } else {
        if (LoginUtils.checkInterceptUnLogin(
                PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                PropertyID.VALUE_PAGE_NAME.商品详情页.name
            )
        ) {
            return
        }
        val drawId = data.content?.drawId
        if (!drawId.isNullOrEmpty()) {
            fetchLotteryAndShow(drawId, manager)
        }
    }
}
