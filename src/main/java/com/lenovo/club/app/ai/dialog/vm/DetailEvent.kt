/*
 * Sealed event type whose only case is a stateless data object request.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class DetailEvent {
    data object RequestDataEvent : DetailEvent()
}
