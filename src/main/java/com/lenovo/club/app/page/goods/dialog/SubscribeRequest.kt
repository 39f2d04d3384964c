/*
 * Submits a reservation through the repository with the login name, goods code, check string and
 * the dialog manager's monitor code. It then passes the raw JsonObject reply, the input dialog and
 * the sales details to subscribeResult.
 */
package com.lenovo.club.app.page.goods.dialog

import com.lenovo.club.app.service.goods.model.Success
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.util.valueOrEmpty

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 提交预约请求
 */
internal suspend fun subscribeRequest(
    loginName: String,
    goodsCode: String,
    checkStr: String,
    dialogManager: GoodsDetailDialogManager,
    inputDialog: SingleEditTextDialog,
    salesInfo: Success?,
    sellStartDate: String,
    historyCallBack: () -> Unit
) {
    val rd = GoodsDetailRepository.getInstance()
        .addReservation(
            loginName,
            goodsCode,
            checkStr,
            dialogManager.monitorCode.valueOrEmpty()
        )
    // subscribeResult dismisses a dialog, so it runs on Dispatchers.Main.
    withContext(Dispatchers.Main){
        subscribeResult(inputDialog,rd,dialogManager,salesInfo, sellStartDate, goodsCode,historyCallBack)
    }
}
