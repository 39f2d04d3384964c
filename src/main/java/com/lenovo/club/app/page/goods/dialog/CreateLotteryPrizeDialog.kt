/*
 * Builds a prize dialog on the manager's host, fills it with the draw result and shows it.
 */
package com.lenovo.club.app.page.goods.dialog

import com.lenovo.club.app.page.mall.order.PaymentLotteryPrizeDialog
import com.lenovo.club.mall.beans.LotteryDrawResult

fun createLotteryPrizeDialog(
    manager: GoodsDetailDialogManager,
    res: LotteryDrawResult
) = PaymentLotteryPrizeDialog(manager.host).apply {
    setData(res)
    show()
}
