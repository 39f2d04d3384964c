package com.lenovo.club.app.ai.call

import com.lenovo.club.app.service.agent.repository.AgentRepository

/**
 * Passes voiceType straight to updateConversation on the repository instance.
 */
private suspend fun AiCallViewModel.updateAiVoiceType(voiceType: String) {
    val agentRepository = AgentRepository.instance
    agentRepository.updateConversation(voiceType)
}
