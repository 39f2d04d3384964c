package com.lenovo.club.app.service.agent.repository

/**
 * Private constructor leaves the companion's instance as the only way in.
 */
class AgentRepository private constructor() {
    companion object {
        // Shared repository, created on first access.
        val instance: AgentRepository by lazy { AgentRepository() }
    }
}
