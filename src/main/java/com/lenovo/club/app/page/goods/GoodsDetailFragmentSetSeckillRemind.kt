/*
 * Sends a seckill reminder request for the current goods through the repository, then passes the
 * returned JSON to the result handler on the main thread.
 */
package com.lenovo.club.app.page.goods

import com.lenovo.club.app.service.goods.repository.GoodsDetailRepository
import com.lenovo.club.app.util.valueOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GoodsDetailFragment.setSeckillRemind(startTime: Long, currentType: Int, targetType: Int) {
    // A missing goods code is sent as empty via valueOrEmpty, and a null monitor code as an empty
    // string.
    val json = GoodsDetailRepository.getInstance()
        .setSecKillRemind(startTime, detailViewModel.goodsCode.valueOrEmpty(), currentType, detailViewModel.monitorCode ?: "")
    // The repository call runs in the caller's context; only the result handling switches to
    // Dispatchers.Main.
    withContext(Dispatchers.Main) {
        handleSeckillRemindResult(json, this@setSeckillRemind, targetType)
    }

}
