/*
 * Records analytics when the user cancels the cancel-confirmation dialog, sending one click event
 * through ShenCeHelper and one collection event through ClubMonitor. The type chosen at
 * construction picks which layer name and monitor event id are used; nothing here dismisses the
 * dialog.
 */
package com.lenovo.club.app.page.goods.dialog

import android.view.View
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.valueOrEmpty

// Cancel callback of the dialog shown by GoodsDetailDialogManager.showCancelXiaoshidaDialog
internal class CancelXiaoshidaDialogCancel(
    private val type: Int,
    val manager: GoodsDetailDialogManager,
    val goodsCode: String,
    val dialogReason: String,
) : Function4<SingleEditTextDialog, View, String, Boolean, Unit> {
    /**
     * None of the four parameters is read, so the result depends only on the constructor values.
     */
    override fun invoke(
        dialog: SingleEditTextDialog,
        text: View,
        input: String,
        isChecked: Boolean,
    ) {
        // Only type 2 takes the OMO layer name and event id; every other value, including 0 or
        // negatives, takes the second branch.
        if (type == 2) {
            val map = manager.getShenCeTrackMapForOtherDialog(goodsId = goodsCode.valueOrEmpty())
            map["layer_name"] = "取消OMO确认弹窗"
            map["element_title"] = dialogReason
            map["click_position"] = "取消"
            ShenCeHelper.track("app_ItemAssemblyClick", map)

            // The label joins goods code, reason and button, so goodsCode "A1" with reason "R"
            // gives "A1_R_取消".
            ClubMonitor.getMonitorInstance()
                .eventAction("collectGoodsDetailCancelOMO", EventType.COLLECTION,
                    "${goodsCode}_${dialogReason}_取消", manager.monitorCode, true)
        } else {
            // Same map keys as above; only the layer name and the monitor event id differ between
            // the two branches.
            val map = manager.getShenCeTrackMapForOtherDialog(goodsId = goodsCode.valueOrEmpty())
            map["layer_name"] = "取消小时达确认弹窗"
            map["element_title"] = dialogReason
            map["click_position"] = "取消"
            ShenCeHelper.track("app_ItemAssemblyClick", map)

            ClubMonitor.getMonitorInstance()
                .eventAction("cancelXiaoshidaDialog", EventType.COLLECTION,
                    "${goodsCode}_${dialogReason}_取消", manager.monitorCode, true)
        }

    }

}
