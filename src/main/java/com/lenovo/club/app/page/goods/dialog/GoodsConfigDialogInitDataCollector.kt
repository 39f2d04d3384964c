package com.lenovo.club.app.page.goods.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onSubscription

internal suspend fun CoroutineScope.collectDispatchState(dialog: GoodsConfigDialog) {
    // The cache is read in onSubscription, so it is applied before any state is collected.
    dialog.detailViewModel.dispatchStateOut
        .onSubscription {
            // 主动拉取并处理缓存数据
            dialog.getCacheConfigSelectedGoods()?.let {
                // If fromJson yields null, the existing cache stays as it is.
                val resultEntity = dialog.gson.fromJson(it, OrderPreConfirmResultEntity::class.java)
                resultEntity?.let {
                    dialog.confirmOrderPreCache = resultEntity
                }
            }
        }
        .collect {
            // Any emission, whatever its value, hides the loading view and goes to the dialog's
            // state collector.
            dialog.rlLoading.gone()
            GoodsConfigStateCollector(dialog).emit(it)
        }
}
