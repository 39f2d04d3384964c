/*
 * Forwards a chosen voice type to the shared AgentRepository as a conversation update, suspending
 * until it returns.
 */
package com.lenovo.club.app.ai.call

import com.lenovo.club.app.service.agent.repository.AgentRepository

internal suspend fun AiCallViewModel.requestVoiceTypeUpdate(voiceType: String) {
    val agentRepository = AgentRepository.instance
    agentRepository.updateConversation(voiceType)
}
