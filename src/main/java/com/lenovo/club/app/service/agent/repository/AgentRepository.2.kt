package com.lenovo.club.app.service.agent.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.agent.api.AgentCallApi
import com.lenovo.club.app.service.agent.model.AiBaseResponse
import com.lenovo.club.app.service.agent.model.AiCommonMessage
import com.lenovo.club.app.service.agent.model.AiEnterpriseProduct
import com.lenovo.club.app.service.agent.model.AiFeedbackType
import com.lenovo.club.app.service.agent.model.AiHistoryData
import com.lenovo.club.app.service.agent.model.AiPlusAuthResponse
import com.lenovo.club.app.service.agent.model.AiPlusVipVerifyCodeResponse
import com.lenovo.club.app.service.agent.model.AiSimpleMsg
import com.lenovo.club.app.service.agent.model.AiUserInfo
import okhttp3.MultipartBody

// Suspend request functions that call the agent API for enterprise products,
// SMS codes, VIP authentication, feedback, satisfaction, history and user info.
class AgentRepository internal constructor() : BaseRepository<AgentCallApi>() {
    /**
     * One shared instance. The internal constructor keeps other modules from creating their own.
     */
    companion object {
        internal val instance = AgentRepository()
    }

    suspend fun getEnterpriseProductOption(): List<AiEnterpriseProduct> {
        return executeResp {
            apiService.getEnterpriseProductOption()
        }
    }

    suspend fun sendSmsCode(map: Map<String, String>): AiPlusVipVerifyCodeResponse {
        return executeResp {
            apiService.sendSmsCode(map)
        }
    }

    /**
     * The file goes as a multipart part alongside the map fields in one request.
     */
    suspend fun diamondVipAuth(
        map: Map<String, String>,
        file: MultipartBody.Part
    ): AiPlusAuthResponse {
        return executeResp {
            apiService.diamondVipAuth(map, file)
        }
    }

    suspend fun getFeedbackTypeList(): AiFeedbackType? {
        return executeResp {
            apiService.getFeedbackTypeList()
        }
    }

    /**
     * The arguments are passed by position. Swapping the two String ids would still compile, so
     * keep the order matching the apiService signature.
     */
    suspend fun postFeedbackSubmit(
        sessionId: String,
        dialogId: String,
        rating: Int,
        feedbackTypeList: String? = null,
        feedbackText: String? = null
    ): AiCommonMessage? {
        return executeResp {
            apiService.postFeedbackSubmit(
                sessionId, dialogId, rating, feedbackTypeList, feedbackText
            )
        }
    }

    /**
     * ratingOption, reviewContent and feedbackText are optional and are forwarded as given,
     * including null.
     */
    suspend fun postSatisfactionSubmit(
        sessionId: String,
        score: Int,
        ratingOption: String? = null,
        reviewContent: String? = null,
        feedbackText: String? = null
    ): AiBaseResponse? {
        return executeResp {
            apiService.postSatisfactionSubmit(
                sessionId, score, ratingOption, reviewContent, feedbackText
            )
        }
    }

    /**
     * pageSize and pageNum are both Int and passed by position, so swapping them still compiles.
     */
    suspend fun getAiHistoryList(
        summary: String,
        pageSize: Int,
        pageNum: Int
    ): AiHistoryData? {
        return executeResp {
            apiService.getAiHistoryList(summary, pageSize, pageNum)
        }
    }

    // Returns the whole response rather than only its data.
    suspend fun deleteHistory(
        ids: String,
        rma: Int
    ): BaseResponse<AiSimpleMsg>? {
        return executeAllResp {
            apiService.deleteHistory(ids, rma)
        }
    }

    /**
     * uid and showType are both String and positional, so their order must match the API call.
     */
    suspend fun userShow(uid: String, showType: String): AiUserInfo? {
        return executeResp {
            apiService.userShow(uid, showType)
        }
    }
}
