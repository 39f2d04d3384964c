package com.lenovo.club.app.page.goods

/**
 * Suspends while dispatchStateOut is collected; states are handled one at a time, in order.
 */
suspend fun collectDispatchState(fragment: GoodsDetailFragment) {
    fragment.detailViewModel.dispatchStateOut.collect(GoodsStateCollector(fragment))
}
