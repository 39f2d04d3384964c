package com.lenovo.club.app.page.goods

import kotlinx.coroutines.CoroutineScope

/**
 * What the goods page runs while it is created: it hands each state of the view model to the
 * page until the coroutine is cancelled.
 */
internal fun GoodsDetailInitDataBlock(fragment: GoodsDetailFragment): suspend CoroutineScope.() -> Unit = {
    collectDispatchState(fragment)
}
