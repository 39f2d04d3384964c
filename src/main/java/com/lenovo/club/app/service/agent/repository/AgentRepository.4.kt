package com.lenovo.club.app.service.agent.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.agent.api.AgentCallApi
import com.lenovo.club.app.service.agent.model.AiAuthCommonResult
import com.lenovo.club.app.service.agent.model.AiConfigCompareCardResult
import com.lenovo.club.app.service.agent.model.AiEduStageResult
import com.lenovo.club.app.service.agent.model.AiMultiModeInputToolBar
import com.lenovo.club.app.service.agent.model.AiQueryPhoneChargeRecord
import com.lenovo.club.app.service.agent.model.AiQuickBubbles
import com.lenovo.club.app.service.agent.model.AiStudentAuthQueryExistStatus
import com.lenovo.club.app.service.agent.model.AiStudentHasAuthStatus
import com.lenovo.club.app.service.agent.model.AiSwitchR1ThinkResult
import com.lenovo.club.app.service.agent.model.AiUploadImageResponse
import okhttp3.MultipartBody

/**
 * Suspend wrappers over AgentCallApi, so each call needs a coroutine. Every method forwards its
 * arguments unchanged, and all except switchR1DeepThink return only the unwrapped payload, which
 * may be null.
 */
class AgentRepository : BaseRepository<AgentCallApi>() {
    /**
     * 获取充值手机号记录
     */
    suspend fun getRechargePhoneNumRecord(): AiQueryPhoneChargeRecord? {
        return executeResp { apiService.getRechargePhoneNumRecord() }
    }

    /**
     * 上传图片
     */
    suspend fun uploadImage(file: MultipartBody.Part): AiUploadImageResponse? {
        return executeResp { apiService.uploadImage(file) }
    }

    /**
     * 工具栏配置
     */
    suspend fun getToolbar(): AiMultiModeInputToolBar? {
        return executeResp { apiService.getToolbar() }
    }

    /**
     * 获取多模态图片询问气泡
     */
    suspend fun getInputPicBubbles(): AiQuickBubbles? {
        return executeResp { apiService.getInputPicBubbles() }
    }

    /**
     * 点击加入对比
     */
    suspend fun goodsCompareForCard(
        sessionId: String,
        dialogId: Int,
        goodsCodes: String?
    ): AiConfigCompareCardResult? {
        return executeResp {
            // goodsCodes is forwarded even when null; nothing checks it here.
            apiService.goodsCompareForCard(
                sessionId,
                dialogId,
                goodsCodes
            )
        }
    }

    /**
     * r1 切换深度思考开关
     */
    suspend fun switchR1DeepThink(enableThinking: Boolean): BaseResponse<AiSwitchR1ThinkResult>? {
        // Unlike the other calls, this uses executeAllResp and returns the whole BaseResponse
        // rather than only its payload, so callers can read the response envelope as well as the
        // AiSwitchR1ThinkResult.
        return executeAllResp { apiService.switchR1DeepThink(enableThinking) }
    }

    /**
     * 发起权益校验请求
     */
    suspend fun beginStudentAuth(map: Map<String, String>): AiAuthCommonResult? {
        // The map is sent as given; its keys are not checked here.
        return executeResp { apiService.beginStudentAuth(map) }
    }

    /**
     * 查询是否拥有学生身份验证的权益信息
     */
    suspend fun queryStudentHasAuthStatus(): AiStudentHasAuthStatus? {
        return executeResp { apiService.queryStudentHasAuthStatus() }
    }

    /**
     * 查询学生身份验证的状态
     */
    suspend fun queryStudentAuthStatus(
        approveRuleId: String?,
        identityType: Int,
        approveType: Int
    ): AiStudentAuthQueryExistStatus? {
        return executeResp {
            // approveRuleId may be null and is passed through as is.
            apiService.queryStudentAuthStatus(
                approveRuleId,
                identityType,
                approveType
            )
        }
    }

    /**
     * 获取教育阶段列表
     */
    suspend fun getEduStageList(): AiEduStageResult? {
        return executeResp { apiService.getEduStageList() }
    }
}
