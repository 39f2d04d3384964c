package com.lenovo.club.app.page.goods

// Collects the view model's dispatched states until the coroutine is cancelled.
suspend fun GoodsWapDetailFragment.collectDispatchState() {
    // Suspends here; each emitted state reaches the fragment through GoodsStateCollector.
    detailViewModel.dispatchStateOut.collect(GoodsStateCollector(this))
}
