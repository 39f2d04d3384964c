/*
 * Turns on the given input dialog's loading state.
 */
package com.lenovo.club.app.page.goods.dialog

/**
 * 显示预约中加载动画
 */
internal fun showSubscribeLoading(dialog: SingleEditTextDialog) {
    dialog.showOrHideLoading(true)
}
