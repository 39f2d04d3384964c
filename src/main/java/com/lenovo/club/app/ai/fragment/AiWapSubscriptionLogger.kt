/*
 * Writes a debug line when a collector subscribes to dispatchStateOut. collectWapStates uses it as
 * its onSubscription hook.
 */
package com.lenovo.club.app.ai.fragment

import com.lenovo.club.app.ai.fragment.vm.AiWapState
import com.lenovo.club.app.service.utils.Logger

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<AiWapState>.logSubscription(fragment: AiWapFragment) {
    Logger.debug(fragment.TAG, "mWapViewModel.dispatchStateOut onSubscription")
}
