/*
 * Checks the code typed into the dialog with the server and, when it passes, hands it to onConfirm
 * and closes the dialog. Types 100 and 102 send the material number, type 101 sends the goods
 * code. For 100 and 101 a failed check shows a toast anchored on the passed view and leaves the
 * dialog open. Type 102 has no failure path and opens a GoodsRecycleDialog whose mode follows the
 * returned buy state. Any other type does nothing.
 */
package com.lenovo.club.app.page.goods.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.util.getBoolean
import com.lenovo.club.app.util.getInt
import com.lenovo.club.app.util.getString
import com.lenovo.club.app.util.valueOrEmpty
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Validates the SN (100), IMEI (101) or MTM (102) entered in the dialog before confirming it
internal suspend fun checkSnOrImei(
    type: Int,
    code: String,
    input: String,
    manager: GoodsDetailDialogManager,
    materialNumber: String,
    dialog: SingleEditTextDialog,
    text: View,
    onConfirm: (String) -> Unit,
) {
    when (type) {
        100 -> {
            val res = GoodsDetailRepository.instance.checkSn(
                materialNumber.valueOrEmpty(),
                input,
                manager.monitorCode.valueOrEmpty()
            )
            // Throws if the response has no data object; a false res field aborts with the
            // server's msg as the toast.
            val resObj = res.getAsJsonObject("data")!!
            if (!resObj.getBoolean("res")) {
                AppContext.showToast(text, resObj.getString("msg"), Gravity.CENTER)
                return
            }
            withContext(Dispatchers.Main) {
                onConfirm(input)
            }
            dialog.dismiss()
        }

        101 -> {
            val res = GoodsDetailRepository.instance.checkImei(
                code,
                input,
                manager.monitorCode.valueOrEmpty()
            )
            // A non-zero status is a request-level failure; only after it passes is the result
            // object's success flag read.
            if (res.status != 0) {
                AppContext.showToast(text, res.message, Gravity.CENTER)
                return
            }
            val resObj = res.res.getAsJsonObject("result")!!
            if (!resObj.getBoolean("success")) {
                AppContext.showToast(text, resObj.getString("message"), Gravity.CENTER)
                return
            }
            // onConfirm is switched to the main thread; dismiss runs after that block returns.
            withContext(Dispatchers.Main) {
                onConfirm(input)
            }
            dialog.dismiss()
        }

        102 -> {
            val res = GoodsDetailRepository.instance.checkMtm(
                materialNumber.valueOrEmpty(),
                input,
                manager.monitorCode.valueOrEmpty()
            )
            val resObj = res.getAsJsonObject("data")!!
            // buy_state decides the dialog mode below: 0 opens the recycle dialog without confirm
            // data, any other value passes the typed code, model and price.
            val buyState = resObj.getInt("buy_state")
            val price = resObj.getString("mtm_price").valueOrEmpty()
            val productModel = resObj.getString("product_model").valueOrEmpty()
            withContext(Dispatchers.Main) {
                val map = manager.getShenCeTrackMapForOtherDialog(goodsId = code.valueOrEmpty())
                if (buyState == 0) {
                    // manager.host must be a Context, or this cast throws.
                    GoodsRecycleDialog(
                        host = manager.host as Context,
                        goodsCode = code,
                        showType = false,
                        trackMap = map
                    ).show()
                } else {
                    // onConfirm is not called here; it runs only when the recycle dialog's own
                    // confirm fires, which also reports that click to Sensors auto-tracking.
                    GoodsRecycleDialog(
                        showType = true,
                        sn = input,
                        model = productModel,
                        price = price,
                        trackMap = map,
                        goodsCode = code,
                        host = manager.host as Context,
                        onConfirm = {
                            onConfirm.invoke(input)
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        },

                        )
                        .show()
                }
                // Both recycle-dialog paths close the input dialog, and here inside the
                // main-thread block.
                dialog.dismiss()
            }
        }


    }
}
