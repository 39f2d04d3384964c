/*
 * Sealed event set; its single object variant needs no parameters.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class RecordEvent {
    data object GetRecordPhoneListEvent : RecordEvent()
}
