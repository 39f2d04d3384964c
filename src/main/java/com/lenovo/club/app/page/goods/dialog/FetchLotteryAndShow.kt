/*
 * Requests a lottery draw for a goods id with the manager's monitor code, then reports failure by
 * toast or shows the prize dialog on the main thread.
 */
package com.lenovo.club.app.page.goods.dialog

import android.view.Gravity
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.util.valueOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchLotteryAndShow(
    id: String,
    manager: GoodsDetailDialogManager
) {
    val res = GoodsDetailRepository.getInstance().lotteryFromGoods(
        id, manager.monitorCode.valueOrEmpty()
    )
    if (!res.isFlag) {
        AppContext.showToastOnResumedActivity(res.msg, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
    } else {
        // A successful result with null data shows nothing.
        res.data?.let {
            withContext(Dispatchers.Main) {
                createLotteryPrizeDialog(manager, res)
            }
        }
    }
}
