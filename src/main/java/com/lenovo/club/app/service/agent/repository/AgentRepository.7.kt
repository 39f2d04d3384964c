package com.lenovo.club.app.service.agent.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.agent.api.AgentCallApi
import com.lenovo.club.app.service.agent.model.AIBaJiLoginStatusInfo
import com.lenovo.club.app.service.agent.model.AiEnterpriseTaxResponse
import com.lenovo.club.app.service.agent.model.AiLogisticsInfo
import com.lenovo.club.app.service.agent.model.AiOrderListData
import com.lenovo.club.app.service.agent.model.AiPlusAuthResponse
import com.lenovo.club.app.service.agent.model.VoleRoomUpdateVoice
import okhttp3.MultipartBody

class AgentRepository: BaseRepository<AgentCallApi>() {
    /**
     * Names the interface that backs apiService for this repository.
     */
    override fun getApiClass(): Class<AgentCallApi> {
        return AgentCallApi::class.java
    }

    suspend fun updateVideoChatVoiceType(voiceType: String): VoleRoomUpdateVoice{
        return executeResp { apiService.updateVideoChatVoiceType(voiceType = voiceType) }
    }

    suspend fun getEnterpriseTax(customerName: String): AiEnterpriseTaxResponse{
        return executeResp { apiService.getEnterpriseTax(customerName) }
    }

    suspend fun submitEnterpriseAudit(
        enterpriseName: String,
        enterpriseTaxNum: String,
        enterpriseEmail: String
    ): Any{
        return executeResp {
            // Arguments are positional: the first is always null here, and the name, tax number
            // and email must stay in the API's parameter order.
            apiService.submitEnterpriseAudit(
                null,
                enterpriseName,
                enterpriseTaxNum,
                enterpriseEmail
            )
        }
    }

    /**
     * Uses executeAllResp, so the caller receives the whole BaseResponse envelope instead of only
     * its AiPlusAuthResponse payload.
     */
    suspend fun enterpriseDiamondAudit(map: Map<String, String?>,file: MultipartBody.Part): BaseResponse<AiPlusAuthResponse>{
        return executeAllResp { apiService.enterpriseDiamondAudit(map,file) }
    }

    //更新用户位置
    suspend fun updateLocationInfo(latitude: String?,longitude: String?,getPermission: Boolean,isPopup:String): Boolean{
        return executeResp { apiService.updateLocationInfo(latitude,longitude,getPermission,isPopup) }
    }

    //聊天室八机安装状态
    suspend fun asyncBaJiDeviceLoginStatus(url: String): AIBaJiLoginStatusInfo{
        return executeResp { apiService.asyncBaJiDeviceLoginStatus(url) }
    }

    //查询物流
    suspend fun getLogisticsInfo(shopId: Int,orderCode: String): List<AiLogisticsInfo>{
        return executeResp { apiService.getLogisticsInfo(shopId, orderCode) }
    }

    suspend fun getAiOrderList(shopId: Int =1, terminal : Int = 3,pageSize: Int? = null,
                          pageNum: Int? = null,
                          orderStatus: String? = null,
                          fromDate: String? = null,
                          searchText: String? = null,
                          orderMainCode: String? = null,
                          toDate: String? = null): AiOrderListData{
        // All nine arguments are passed positionally, so their order must match getAiOrderList in
        // AgentCallApi; filters left at their null defaults are forwarded as null.
        return executeResp { apiService.getAiOrderList(shopId,terminal,pageSize, pageNum, orderStatus,fromDate,searchText,
            orderMainCode, toDate) }
    }
}
