/*
 * Handles a tap on the goods detail pop-up ad by dismissing the dialog, then either tracking the
 * click and opening the link in the mall web page, or, for any other eject type, checking login
 * and starting a lottery draw.
 */
package com.lenovo.club.app.page.goods.dialog

import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.DetailPopAds
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty

fun handlePopAdClick(
    dialog: SinglePhotoDialog,
    res: DetailPopAds,
    map: HashMap<String, Any>,
    goodsCode: String,
    link: String,
    manager: GoodsDetailDialogManager
) {
    dialog.dismiss()
    // A null popupad also takes the lottery branch, since null is not 0.
    if (res.popupad?.ejectType == 0) {
        // These keys are written into the caller's map, so they stay in it after the call.
        map["layer_name"] = "广告弹窗"
        map["element_title"] = "广告"
        map["target_url"] = link.valueOrEmpty()
        ShenCeHelper.track("app_ItemAssemblyClick", map)
        ClubMonitor.getMonitorInstance().eventAction(
            "collectGoodsPopAdCommon",
            EventType.COLLECTION,
            goodsCode.valueOrEmpty() + "_广告_" + link,
            map["monitor_code"]?.toString(),
            true
        )
        UIHelper.openMallWeb(manager.host, link)
    } else {
        if (LoginUtils.checkInterceptUnLogin(
                PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                PropertyID.VALUE_PAGE_NAME.商品详情页.name
            )
        ) {
            // Stops here when the login check intercepts, so no draw is requested.
            return
        }
        res.content?.drawId?.let {
            // A null or empty draw id starts no request.
            if (it.isNotEmpty()) {
                manager.host.launch(onRequest = {
                    fetchLotteryAndShow(it, manager)
                })
            }
        }
    }
}
