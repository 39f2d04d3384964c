/*
 * Declares the two UI requests that the home tab view model handles.
 */
package com.lenovo.club.app.page.home

sealed class TabHomeEvent {
    data class InitEvent(val fromRefresh: Boolean = false) : TabHomeEvent()
    data object SimpleLoadData : TabHomeEvent()
}
