/*
 * Opens the goods recycle dialog with a tracking map from the manager, then dismisses the
 * edit-text dialog.
 */
package com.lenovo.club.app.page.goods.dialog

import com.lenovo.club.app.util.valueOrEmpty
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

fun showRecycleDialog(
    manager: GoodsDetailDialogManager,
    goodsCode: String,
    recycleState: Int,
    price: String,
    mtmCode: String,
    mtmPrice: String?,
    dialog: SingleEditTextDialog,
    onConfirm: (query: String) -> Unit
) {
    val map = manager.getShenCeTrackMapForOtherDialog(
        goodsId = goodsCode.valueOrEmpty()
    )

    // State 0 opens a disabled dialog with no price data; any other state passes prices and a
    // confirm handler.
    if (recycleState == 0) {
        GoodsRecycleDialog(
            _enable = false, _trackMap = map, _code = goodsCode,
            context = manager.host
        ).show()
    } else {
        GoodsRecycleDialog(price, mtmCode, mtmPrice.valueOrEmpty(), true, {
            // Confirming sends the mtm code to onConfirm, not a typed query.
            onConfirm(mtmCode)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }, map, _code = goodsCode, context = manager.host).show()
    }
    dialog.dismiss()
}
