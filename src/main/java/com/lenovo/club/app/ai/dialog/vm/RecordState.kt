/*
 * Sealed states returning a phone record list or a tip message.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class RecordState {
    data class PhoneRecordListBackState(val list : List<String>) : RecordState()
    data class ShowTipState(val msg : String) : RecordState()
}
