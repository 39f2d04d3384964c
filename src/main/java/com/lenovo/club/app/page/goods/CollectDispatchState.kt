package com.lenovo.club.app.page.goods

/**
 * Suspends while dispatchStateOut is collected; states are handled one at a time, in order.
 */
suspend fun collectDispatchState(fragment: GoodsDetailFragment) {
    fragment.detailViewModel.dispatchStateOut.collect(GoodsDetailStateCollector(fragment))
}

// Collects the view model's dispatched states until the coroutine is cancelled; the page must be
// hosted by GoodsDetailActivity, whose collector handles them.
suspend fun GoodsWapDetailFragment.collectDispatchState() {
    // Suspends here; each emitted state reaches the hosting activity through GoodsStateCollector.
    detailViewModel.dispatchStateOut.collect(GoodsStateCollector(requireActivity() as GoodsDetailActivity))
}
