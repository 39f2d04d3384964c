/*
 * Handles a tap on the detail pop-up ad. It closes the photo dialog first, then either opens the
 * ad link in the mall web page with click and monitor tracking, or runs a login check and starts
 * the lottery state check in the host's lifecycle scope. manager.host is cast to Context, Activity
 * and LifecycleOwner on these paths, so it must be all three.
 */
package com.lenovo.club.app.page.goods.dialog

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.goods.model.DetailPopAds
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.LoginUtils
import com.lenovo.club.app.util.PageTrackingClickHelper
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.valueOrEmpty

// Click callback of the photo dialog shown by GoodsDetailDialogManager.showDetailPopAdDialog
internal class DetailPopAdDialogClick(
    private val dialog: SinglePhotoDialog,
    val ads: DetailPopAds,
    val trackMap: HashMap<String, Any>,
    val code: String,
    val adLink: String,
    val manager: GoodsDetailDialogManager
) : Function2<String, String, Unit> {
    /**
     * Neither argument is read; because dismiss comes before any branch, every early return still
     * leaves the dialog closed.
     */
    override fun invoke(
        time: String,
        nick: String
    ) {
        dialog.dismiss()
        // ejectType 0 opens the ad link; any other type starts the one-key lottery
        if (ads.popupad?.ejectType == 0) {
            // trackMap is the caller's map and is changed in place, so these keys stay in it
            // afterwards.
            trackMap["layer_name"] = "广告弹窗"
            trackMap.put("element_title", "广告")
            trackMap.put("target_url", adLink.valueOrEmpty())
            ShenCeHelper.track(
                "app_ItemAssemblyClick",
                trackMap
            )
            // The monitor code is read back from trackMap and is null when that key is absent.
            ClubMonitor.getMonitorInstance()
                .eventAction(
                    "collectGoodsPopAdCommon",
                    EventType.COLLECTION,
                    code.valueOrEmpty() + "_广告_" + adLink,
                    trackMap["monitor_code"]?.toString(),
                    true
                )
            UIHelper.openMallWeb(manager.host as Context, adLink)
        } else {
            // When this check returns true the tap ends here, with no tracking and no lottery
            // call.
            if (LoginUtils.checkInterceptUnLogin(
                    PropertyID.VALUE_PAGE_TYPE.APP原生页面.name,
                    PropertyID.VALUE_PAGE_NAME.商品详情页.name
                )
            ) {
                return
            }
            val drawId = ads.content?.drawId
            // A null or empty drawId means the tap does nothing beyond closing the dialog.
            if (!drawId.isNullOrEmpty()) {
                ClubMonitor.getMonitorInstance()
                    .eventAction(
                        "collectOneKeyLottery",
                        EventType.COLLECTION,
                        "商详",
                        true
                    )
                // The page-tracking push uses the host as an Activity and is recorded before the
                // lottery check starts.
                PageTrackingClickHelper.getInstance()
                    .push(manager.host as Activity, 10004, code)

                (manager.host as LifecycleOwner).launch(block = {
                    manager.checkLotteryState(drawId, "-1", "1")
                })
            }
        }

    }

}
