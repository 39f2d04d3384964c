/*
 * Events that ask for first, second or third device data, each carrying a Long id.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiSelectDeviceEvent{
    data class GetFirstDeviceData(val id:Long):AiSelectDeviceEvent()
    data class GetSecondDeviceData(val id:Long):AiSelectDeviceEvent()
    data class GetThirdDeviceData(val id:Long):AiSelectDeviceEvent()
}
