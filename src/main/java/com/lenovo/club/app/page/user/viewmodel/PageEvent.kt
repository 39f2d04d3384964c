/*
 * Sealed page events: loading and default markers, plus success, message and failure results each
 * carrying a UiText.
 */
package com.lenovo.club.app.page.user.viewmodel

sealed class PageEvent {
    object Loading : PageEvent()
    object Default : PageEvent()
    data class Success(val text: UiText) : PageEvent()
    data class Message(val text: UiText) : PageEvent()
    data class Failed(val text: UiText) : PageEvent()
}
