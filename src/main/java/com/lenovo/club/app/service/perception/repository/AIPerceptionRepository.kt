/*
 * Wraps the Retrofit service in one shared instance that exposes plain suspend calls. Popup and
 * session creation return the unwrapped model through executeResp, while the click call keeps the
 * full BaseResponse through executeAllResp.
 */
package com.lenovo.club.app.service.perception.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.perception.api.AIPerceptionApi
import com.lenovo.club.app.service.perception.model.AIPerceptionInfo
import com.lenovo.club.app.service.perception.model.SessionInfo

class AIPerceptionRepository private constructor() :
    BaseRepository<AIPerceptionApi>(AIPerceptionApi::class.java) {

    suspend fun aiPopup(): AIPerceptionInfo = executeResp {
        apiService.aiPopup()
    }

    suspend fun aiSessionClick(): BaseResponse<String> = executeAllResp {
        apiService.aiSessionClick()
    }

    /**
     * 创建AI对话
     * @param question 问句
     * @param answer 回答
     */
    suspend fun createSession(question: String, answer: String): SessionInfo = executeResp {
        apiService.createSession(question, answer)
    }

    companion object {
        /**
         * JvmName avoids a JVM clash with the instance property's getInstance() getter, so Java
         * callers reach this function as instanceOf().
         */
        @JvmName("instanceOf") fun getInstance() = instance
        /**
         * Synchronized lazy init builds exactly one instance even when several threads access it
         * first at the same time.
         */
        val instance: AIPerceptionRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AIPerceptionRepository()
        }
    }
}
