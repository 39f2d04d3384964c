/*
 * Holds the single event that requests install details for one driver by its id.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiDriveInstallDescEvent {
    data class GetDriveInstallDesc(val driverId: String) : AiDriveInstallDescEvent()
}
