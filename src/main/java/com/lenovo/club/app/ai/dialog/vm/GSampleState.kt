/*
 * Lists every state a goods-sample screen can receive. The class is sealed, so a `when` over
 * GSampleState can cover all six cases without an else branch.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.ai.dialog.AiCouponListDialog
import com.lenovo.club.app.ai.dialog.AiGoodsSampleDetailDialog
import com.lenovo.club.app.service.agent.model.PreOrderInfo

sealed class GSampleState {

    data class ModifyResult(val suc: Boolean, val msg: String, val preOrderInfo: PreOrderInfo?): GSampleState()
    /**
     * Both flags default to false, so `LoadingState(true)` means plain loading with no error and
     * no background alpha.
     */
    data class LoadingState(val isLoading: Boolean, val isError: Boolean = false, val bgAlpha: Boolean = false): GSampleState()
    data class FaidData(val faid: String): GSampleState()
    /**
     * `exit` defaults to false, so a toast alone leaves the screen open.
     */
    data class ShowToast(val msg: String, val exit: Boolean = false): GSampleState()
    data class CouponListData(val data: List<AiCouponListDialog.CouponData>): GSampleState()
    data class GoodsPicDetail(val data: List<AiGoodsSampleDetailDialog.ImageItemData>): GSampleState()
}
