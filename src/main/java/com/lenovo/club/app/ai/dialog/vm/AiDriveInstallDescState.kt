/*
 * Describes what a driver install description can show: the loaded detail status, loading, or a
 * failure carrying a ClubError.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.ClubError

sealed class AiDriveInstallDescState {

    data class AIDriverDetailStatus(val data: com.lenovo.club.app.service.agent.model.AiDriverDetailStatus) :
            AiDriveInstallDescState()

    data class LoadingState(val isLoading: Boolean, val isError: Boolean = false) :
            AiDriveInstallDescState() {
        /**
         * Declared in the body rather than the constructor, so equals, hashCode and toString
         * ignore it, and copy() gives false.
         */
        var isBgTranstant: Boolean = false
    }

    data class NormalError(val clubError: ClubError) : AiDriveInstallDescState()

}
