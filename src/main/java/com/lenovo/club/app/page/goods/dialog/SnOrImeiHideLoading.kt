/*
 * Turns off snOrImeiDialog's loading state and restores the tv_sure button text, but only while
 * the dialog is showing.
 */
package com.lenovo.club.app.page.goods.dialog

import android.view.View

import com.lenovo.club.app.R

/**
 * 隐藏加载动画并还原“确定”文字
 */
internal fun hideSnOrImeiLoading(
    snOrImeiDialog: SingleEditTextDialog,
    layout_root: View
) {
    if (snOrImeiDialog.isShowing) {
        snOrImeiDialog.showOrHideLoading(
            false,
            layout_root.resources.getString(R.string.tv_sure),
            1f
        )
    }
}
