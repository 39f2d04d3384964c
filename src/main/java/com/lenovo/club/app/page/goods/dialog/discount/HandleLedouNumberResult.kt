/*
 * Stores the user's ledou amount only if message equals "success", using 0 when the amount is
 * null, and otherwise logs the message. The bottom button state is refreshed in both cases.
 */
package com.lenovo.club.app.page.goods.dialog.discount

import com.lenovo.club.app.service.goods.model.LeDouNumberQueryResult
import com.lenovo.club.app.service.utils.Logger

/**
 * 处理乐豆数量查询结果
 */
internal fun DiscountWithAiDialog.handleLedouNumberResult(data: LeDouNumberQueryResult) {
  if (data.message == "success") {
    with(mLedouNumber) {
      mLedouNumber = data.ledouUserAmount ?: 0L
    }
  } else {
    Logger.error(TAG, "queryLedouNumber fail: ${data.message}")
  }

  // 乐豆信息更新后刷新底部按钮状态
  handleBottomBtnStatus(false, null)
}
