package com.lenovo.club.app.ai.call

import com.lenovo.club.app.service.agent.repository.AgentRepository
import kotlin.jvm.internal.Ref

private suspend fun AiCallViewModel.updateLocationInfo(
    result: Ref.BooleanRef,
    latitude: String,
    longitude: String,
    getPermission: Boolean,
    triggerWhenEnter: Boolean
) {
    val agentRepository = AgentRepository.instance
    // The outcome goes out through the BooleanRef. triggerWhenEnter true sends "0", and false
    // sends "1".
    result.element =
        agentRepository.updateLocationInfo(latitude, longitude, getPermission, if (triggerWhenEnter) "0" else "1")
}
