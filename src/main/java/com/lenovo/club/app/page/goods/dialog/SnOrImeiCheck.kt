/*
 * Validates a user-entered code by dispatching on snOrImeiType: 100 calls the repository's SN
 * check, 101 its IMEI check and 102 its MTM check. For SN and IMEI, a failed check shows the
 * server's message as a centered toast on layout_root. A passing check runs onSureSnOrImei with
 * the input on the main dispatcher and then dismisses snOrImeiDialog. The MTM branch neither
 * accepts nor rejects the input; it passes the returned buy state, price and model to
 * showRecycleDialog. Any other type value does nothing.
 */
package com.lenovo.club.app.page.goods.dialog

import android.view.Gravity
import android.view.View

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.util.getBoolean
import com.lenovo.club.app.util.getInt
import com.lenovo.club.app.util.getString
import com.lenovo.club.app.util.valueOrEmpty

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * SN/IMEI/MTM 校验
 */
internal suspend fun checkSnOrImei(
    snOrImeiType: Int,
    goodsCode: String,
    input: String,
    dialogManager: GoodsDetailDialogManager,
    selectedMaterialCode: String,
    snOrImeiDialog: SingleEditTextDialog,
    layout_root: View,
    onSureSnOrImei: (String) -> Unit
) {
    when (snOrImeiType) {
        // The !! makes a null checkSn response throw NullPointerException; the result is read from
        // its "data" object.
        100 -> {
            //sn校验
            val data = GoodsDetailRepository.getInstance()
                .checkSn(
                    selectedMaterialCode.valueOrEmpty(),
                    input,
                    dialogManager.monitorCode.valueOrEmpty()
                )!!.getAsJsonObject("data")
            if (!data.getBoolean("res")) {
                AppContext.showToast(
                    layout_root,
                    data.getString("msg"),
                    Gravity.CENTER
                )
            } else {
                // withContext suspends until the callback finishes on Dispatchers.Main, so the
                // caller receives the accepted input before the dismiss below runs.
                withContext(Dispatchers.Main) {
                    onSureSnOrImei(input)
                }
                snOrImeiDialog.dismiss()
            }
        }
        101 -> {
            //imei校验
            val baseResponse = GoodsDetailRepository.getInstance().checkImei(
                goodsCode,
                input,
                dialogManager.monitorCode.valueOrEmpty()
            )

            // The IMEI reply has two levels: a non-zero status toasts baseResponse.message, and
            // only status 0 reaches the "success" flag inside res.result.
            if (baseResponse.status == 0) {
                val data = baseResponse.res.getAsJsonObject("result")
                if (!data.getBoolean("success")) {
                    AppContext.showToast(
                        layout_root,
                        data.getString("message"),
                        Gravity.CENTER
                    )
                } else {
                    withContext(Dispatchers.Main) {
                        onSureSnOrImei(input)
                    }
                    snOrImeiDialog.dismiss()
                }
            } else {
                AppContext.showToast(
                    layout_root,
                    baseResponse.message,
                    Gravity.CENTER
                )
            }
        }
        102 -> {
            //mtm 校验
            val data = GoodsDetailRepository.getInstance()
                .checkMtm(
                    selectedMaterialCode.valueOrEmpty(),
                    input,
                    dialogManager.monitorCode.valueOrEmpty()
                )!!.getAsJsonObject("data")
            val buyState = data.getInt("buy_state")
            val mtmPrice = data.getString("mtm_price").valueOrEmpty()
            val productModel = data.getString("product_model").valueOrEmpty()
            // Further handling, including whether onSureSnOrImei runs, is left to
            // showRecycleDialog, which receives both the dialog and the callback.
            withContext(Dispatchers.Main) {
                showRecycleDialog(
                    dialogManager,
                    goodsCode,
                    buyState,
                    productModel,
                    input,
                    mtmPrice,
                    snOrImeiDialog,
                    onSureSnOrImei
                )
            }
        }
    }
    return
}
