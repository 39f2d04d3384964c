/*
 * Passes each collected ModuleEvent, in emission order, to the fragment's handleUiEvent.
 */
package com.lenovo.club.app.page.goods

import kotlinx.coroutines.flow.FlowCollector

class ModuleEventCollector(private val fragment: GoodsDetailFragment) :
    FlowCollector<ModuleEvent> {
    override suspend fun emit(value: ModuleEvent) {
        fragment.handleUiEvent(value)
    }
}
