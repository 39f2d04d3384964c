/*
 * States for device selection: loading, a wrapped ClubError, and one result list for each of the
 * three device-data events.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.model.AiDeviceItem

sealed class AiSelectDeviceState{
    data class LoadingState(val isLoading: Boolean,val isError:Boolean = false):AiSelectDeviceState(){
        /**
         * Defaults to false here, unlike the true default in the real-name loading state.
         */
        var isBgTranstant:Boolean = false
    }

    data class NormalError(val clubError: ClubError):AiSelectDeviceState()

    data class AIFirstDeviceDataResult(val result:List<AiDeviceItem>):AiSelectDeviceState()

    data class AISecondDeviceDataResult(val result:List<AiDeviceItem>):AiSelectDeviceState()

    data class AIThirdDeviceDataResult(val result:List<AiDeviceItem>):AiSelectDeviceState()


}
