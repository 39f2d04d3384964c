/*
 * States the device view model pushes to its UI: a loading change, a request error, fetched device
 * data or a bind result.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.model.AiMyDeviceData
import com.lenovo.club.app.service.agent.model.BindDeviceData

sealed class AiMyDeviceDetailState {

    data class LoadingState(val isLoading: Boolean, val isError: Boolean = false) :
        AiMyDeviceDetailState() {
        /**
         * Declared in the class body rather than the constructor, so equals, hashCode and copy
         * ignore it.
         */
        var isBgTranstant = false
    }

    data class NormalError(val clubError: ClubError) : AiMyDeviceDetailState()

    data class AIMyDriveData(val data: AiMyDeviceData) : AiMyDeviceDetailState()

    data class AIBindDeviceResult(val data: BindDeviceData) : AiMyDeviceDetailState()
}
