/*
 * Requests the device view model handles: fetching devices or binding one.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiMyDeviceDetailEvent {
    data class GetMyDevice(val map: Map<String, Int>) : AiMyDeviceDetailEvent()
    data class BindDevice(val map: Map<String, String>) : AiMyDeviceDetailEvent()
}
