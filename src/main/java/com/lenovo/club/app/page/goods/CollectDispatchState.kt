package com.lenovo.club.app.page.goods

/**
 * Suspends while dispatchStateOut is collected; states are handled one at a time, in order.
 */
suspend fun collectDispatchState(fragment: GoodsDetailFragment) {
    fragment.detailViewModel.dispatchStateOut.collect(GoodsDetailStateCollector(fragment))
}

// Collects the view model's dispatched states until the coroutine is cancelled.
suspend fun GoodsWapDetailFragment.collectDispatchState() {
    // Suspends here; each emitted state reaches the fragment through GoodsStateCollector.
    detailViewModel.dispatchStateOut.collect(GoodsStateCollector(this))
}
