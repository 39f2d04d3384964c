/*
 * Lists the requests a LeDou screen can send.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class LeDouEvent {

    data object RequestSpuListEvent: LeDouEvent()

    /**
     * With no arguments, this asks for `ORDER_DEFAULT` ordering with no SPU filter.
     */
    data class RequestAiGoodsListDataEvent(
        val orderBy: String? = ORDER_DEFAULT,
        val spuId: String? = null
    ): LeDouEvent() {
        companion object {
            const val ORDER_DEFAULT = "default"
        }
    }
}
