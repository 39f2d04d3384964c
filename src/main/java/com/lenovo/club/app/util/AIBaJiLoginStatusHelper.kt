/*
 * Sends a login-status request for the given url through AgentRepository and reports the outcome
 * through exactly one of two callbacks. A response code of 0 calls successBlock with the url. Any
 * other code calls errorBlock with the response msg. A failure delivered to onError calls
 * errorBlock with its errorMessage. One shared instance comes from getInstance.
 */
package com.lenovo.club.app.util

import com.lenovo.club.app.service.agent.repository.AgentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AIBaJiLoginStatusHelper private constructor() {

    fun asyncUploadLoginStatusInfo(
        url: String,
        successBlock: (params: String) -> Unit,
        errorBlock: (params: String) -> Unit
    ) {
        launchWithoutLifecycle(onRequest = {
            val agentRepository = AgentRepository.getInstance()
            val asyncBaJiDeviceLoginStatus =
                agentRepository.asyncBaJiDeviceLoginStatus(url)
            withContext(Dispatchers.Main) {
                if (asyncBaJiDeviceLoginStatus.code == 0) {
                    successBlock.invoke(url)
                } else {
                    errorBlock.invoke(asyncBaJiDeviceLoginStatus.msg)
                }
            }
        }, onError = { _, error ->
            val msg = error.errorMessage
            errorBlock.invoke(msg)
        }
        )
    }

    companion object {
        @Volatile
        private var instance: AIBaJiLoginStatusHelper? = null

        @JvmStatic
        fun getInstance(): AIBaJiLoginStatusHelper {
            // The volatile field lets this lock-free first read see a fully built instance, and
            // the second check inside the lock stops two threads from each constructing one.
            return instance ?: synchronized(this) {
                instance ?: AIBaJiLoginStatusHelper().also { instance = it }
            }
        }
    }
}
