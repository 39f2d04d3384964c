package com.lenovo.club.app.service.agent.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.network.exception.MatrixException
import com.lenovo.club.app.service.agent.api.AgentCallApi
import com.lenovo.club.app.service.agent.model.AgentRoomInfo
import com.lenovo.club.app.service.agent.model.AiEnterpriseSubmitResponse
import com.lenovo.club.app.service.agent.model.AiEnterpriseVerifyCodeResponse
import com.lenovo.club.app.service.agent.model.AiGoodsSpuData
import com.lenovo.club.app.service.agent.model.AiSingleGoodsData
import com.lenovo.club.app.service.agent.model.AiVoiceType
import kotlin.LazyThreadSafetyMode

/**
 * The private constructor means the only way to get a repository is through instance, so all
 * callers share the single apiService built by BaseRepository.
 */
class AgentRepository private constructor() : BaseRepository<AgentCallApi>(AgentCallApi::class.java) {
    companion object {
        /** 单例实例，全局仅创建一个 Repository 实例 */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AgentRepository()
        }
    }

    /**
     * 开始会话
     */
    suspend fun startConversation(
        sessionId: String? = null, goodsCode: String? = null
    ): BaseResponse<AgentRoomInfo> {
        // Unlike the executeResp calls, this returns the whole BaseResponse rather than just the
        // data.
        return executeAllResp {
            apiService.startConversation(sessionId, goodsCode)
        }
    }

    /**
     * 停止（注销）会话
     */
    suspend fun stopConversation(): BaseResponse<Any> {
        val response = executeAllResp { apiService.stopConversation() }
        return response
    }

    /**
     * 设置当前页面路由
     */
    @Throws(MatrixException::class)
    suspend fun updateCurrentPage(goodsCode: String, type: Int): Boolean {
        val response = executeResp { apiService.updateCurrentPage(goodsCode, type) }
        return response
    }

    /**
     * 获取智能体音色列表
     */
    suspend fun getAiVoiceList(): List<AiVoiceType> {
        return executeResp { apiService.getAiVoiceList() }
    }

    /**
     * 更新智能体音色
     */
    suspend fun updateConversation(voiceType: String): Any {
        val response = executeResp { apiService.updateConversation(voiceType) }
        return response
    }


    /**
     * 更多推荐商品
     */
    suspend fun getAiMoreGoods(
        sessionId: String,
        dialogId: String,
        pageSize: Int? = null,
        pageNum: Int? = null,
        orderBy: String? = null,
        spuId: String? = null
    ): List<AiSingleGoodsData> {
        val response = executeResp {
            apiService.getAiMoreGoods(sessionId, dialogId, pageSize, pageNum, orderBy, spuId)
        }
        return response
    }

    /**
     * 查询对话中的商品 SPU 数据
     */
    suspend fun getAiGoodsSpu(sessionId: String, dialogId: String): AiGoodsSpuData {
        return executeResp { apiService.getAiGoodsSpu(sessionId, dialogId) }
    }

    /**
     * 发送企业报名信息
     */
    suspend fun submitEnterpriseData(map: Map<String, String>): BaseResponse<AiEnterpriseSubmitResponse> {
        // The map is forwarded unchanged, and the full BaseResponse is returned to the caller.
        return executeAllResp { apiService.submitEnterpriseData(map) }
    }

    /**
     * 获取企业报名验证码
     */
    suspend fun getEnterpriseVerifyCode(phone: String): AiEnterpriseVerifyCodeResponse {
        return executeResp { apiService.getEnterpriseVerifyCode(phone) }
    }
}
