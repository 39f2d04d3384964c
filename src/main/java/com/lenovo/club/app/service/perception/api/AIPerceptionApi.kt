/*
 * Declares the Retrofit endpoints behind the AI popup: fetching its content, reporting a click,
 * and creating a session from a form-encoded question and answer. Each is a suspend call and must
 * run in a coroutine.
 */
package com.lenovo.club.app.service.perception.api

import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.perception.model.AIPerceptionInfo
import com.lenovo.club.app.service.perception.model.SessionInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * AI感知相关接口
 */
interface AIPerceptionApi {

    /**
     * Sends no parameters, and the reply payload is a bare String.
     */
    @GET("mapi/touch/v3/ai/lex/click")
    suspend fun aiSessionClick(): BaseResponse<String>

    /**
     * 创建AI对话
     * @param question 问句
     * @param answer 回答
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/ai/lex/session")
    suspend fun createSession(
        @Field("question") question: String,
        @Field("answer") answer: String
    ): BaseResponse<SessionInfo>

    @GET("mapi/touch/v3/ai/lex/popup")
    suspend fun aiPopup(): BaseResponse<AIPerceptionInfo>
}
