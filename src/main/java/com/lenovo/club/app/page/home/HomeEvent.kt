/*
 * Sealed home-page events: init or refresh by integer type, or a clicked URL.
 */
package com.lenovo.club.app.page.home

sealed class HomeEvent {
    data class InitEvent(val type: Int) : HomeEvent()
    data class RefreshEvent(val type: Int) : HomeEvent()
    data class ClickEvent(val url: String) : HomeEvent()
}
