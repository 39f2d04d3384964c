/*
 * Sends coordinates, the permission flag and an entry-trigger code to the shared AgentRepository,
 * and returns its Boolean result unchanged to the caller.
 */
package com.lenovo.club.app.ai.call

import com.lenovo.club.app.service.agent.repository.AgentRepository

internal suspend fun AiCallViewModel.requestLocationUpdate(
    latitude: String,
    longitude: String,
    getPermission: Boolean,
    triggerWhenEnter: Boolean
): Boolean {
    val agentRepository = AgentRepository.instance
    // triggerWhenEnter true sends "0", and false sends "1".
    return agentRepository.updateLocationInfo(latitude, longitude, getPermission, if (triggerWhenEnter) "0" else "1")
}
