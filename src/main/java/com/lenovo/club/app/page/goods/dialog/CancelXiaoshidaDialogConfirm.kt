/*
 * Handles the confirm button of the cancel-confirmation dialog. It records the same click and
 * collection events as the cancel callback, with the button label swapped, then runs the supplied
 * action and closes the dialog. The type picks between two layer names and monitor event ids.
 */
package com.lenovo.club.app.page.goods.dialog

import android.view.View
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.valueOrEmpty

// Confirm callback of the dialog shown by GoodsDetailDialogManager.showCancelXiaoshidaDialog
internal class CancelXiaoshidaDialogConfirm(
    private val type: Int,
    val manager: GoodsDetailDialogManager,
    val goodsCode: String,
    val dialogReason: String,
    val onConfirm: () -> Unit,
) : Function4<SingleEditTextDialog, View, String, Boolean, Unit> {
    override fun invoke(
        dialog: SingleEditTextDialog,
        text: View,
        input: String,
        isChecked: Boolean,
    ) {
        // Only type 2 selects the OMO layer name and event id; any other type falls to the second
        // branch.
        if (type == 2) {
            val map = manager.getShenCeTrackMapForOtherDialog(goodsId = goodsCode.valueOrEmpty())
            map["layer_name"] = "取消OMO确认弹窗"
            map["element_title"] = dialogReason
            map["click_position"] = "确定"
            ShenCeHelper.track("app_ItemAssemblyClick", map)

            // The label is goods code, reason and button joined by underscores, e.g. "A1_R_确定".
            ClubMonitor.getMonitorInstance()
                .eventAction("collectGoodsDetailCancelOMO", EventType.COLLECTION,
                    "${goodsCode}_${dialogReason}_确定", manager.monitorCode, true)
        } else {
            val map = manager.getShenCeTrackMapForOtherDialog(goodsId = goodsCode.valueOrEmpty())
            map["layer_name"] = "取消小时达确认弹窗"
            map["element_title"] = dialogReason
            map["click_position"] = "确定"
            ShenCeHelper.track("app_ItemAssemblyClick", map)

            ClubMonitor.getMonitorInstance()
                .eventAction("cancelXiaoshidaDialog", EventType.COLLECTION,
                    "${goodsCode}_${dialogReason}_确定", manager.monitorCode, true)
        }

        // Tracking is sent before onConfirm, so events are recorded even if onConfirm throws;
        // dismiss comes last, after the action has run.
        onConfirm()
        dialog.dismiss()
    }

}
