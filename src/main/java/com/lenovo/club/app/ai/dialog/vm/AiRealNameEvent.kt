/*
 * A single event carrying assignLenovoId and an isCurrent flag to change the auth type.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiRealNameEvent {

    data class ChangeAuthType(val assignLenovoId: String,val isCurrent: Boolean): AiRealNameEvent()

}
