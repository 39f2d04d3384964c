/*
 * Ends a reservation attempt by clearing the input dialog's loading state and closing it whatever
 * the outcome; the reply's "success" flag then picks the next step.
 */
package com.lenovo.club.app.page.goods.dialog

import android.view.Gravity

import com.google.gson.JsonObject
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.service.goods.model.Success
import com.lenovo.club.app.util.getBoolean
import com.lenovo.club.app.util.getString

/**
 * 处理预约结果并关闭对话框
 */
internal fun subscribeResult(
    inputDialog: SingleEditTextDialog,
    rd: JsonObject,
    dialogManager: GoodsDetailDialogManager,
    salesInfo: Success?,
    sellStartDate: String,
    goodsCode: String,
    historyCallBack: () -> Unit
) {
    inputDialog.showOrHideLoading(false)
    inputDialog.dismiss()
    // On success, the success dialog is shown before historyCallBack runs; otherwise resultMsg is
    // shown as a centered toast.
    if (rd.getBoolean("success")){
        dialogManager.showSubscribeSuccessDialog(salesInfo,sellStartDate,goodsCode)
        historyCallBack.invoke()
    }else{
        AppContext.showToastOnResumedActivity(rd.getString("resultMsg"),Gravity.CENTER)
    }
}
