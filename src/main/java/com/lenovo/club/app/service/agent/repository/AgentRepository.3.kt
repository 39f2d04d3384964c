package com.lenovo.club.app.service.agent.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.agent.api.AgentCallApi
import com.lenovo.club.app.service.agent.model.AiQueryAccountData
import com.lenovo.club.app.service.agent.model.AiQueryCompanyData
import com.lenovo.club.app.service.agent.model.AiSimpleMsg
import com.lenovo.club.app.service.agent.model.AiWheelData
import com.lenovo.club.app.service.mall.model.SettlementBorough

/**
 * Each method wraps one AgentCallApi call in executeResp, which unwraps the response to the
 * method's return type.
 */
class AgentRepository : BaseRepository<AgentCallApi>() {

    /**
     * jsonpcallback is forwarded as given and is not built or checked here.
     */
    suspend fun sendReserveSmsCode(phone: String, jsonpcallback: String): AiSimpleMsg = executeResp {
        apiService.sendReserveSmsCode(phone, jsonpcallback)
    }

    // Returns the whole response, not only its data.
    suspend fun submitReserve(map: Map<String, String>): BaseResponse<AiSimpleMsg> = executeAllResp {
        // The map goes to the API as is; no keys are added or validated here.
        apiService.submitReserve(map)
    }
    suspend fun getAiJobPositions(): List<AiWheelData> = executeResp {
        apiService.getAiJobPositions()
    }

    suspend fun getAiIndustries(): List<AiWheelData> = executeResp {
        apiService.getAiIndustries()
    }

    suspend fun getAiBudgets(): List<AiWheelData> = executeResp {
        apiService.getAiBudgets()
    }

    suspend fun sendMobileVercode(mobile: String): Boolean = executeResp {
        apiService.sendMobileVercode(mobile)
    }

    /**
     * mobile, vercode and type are passed through without range or format checks.
     */
    suspend fun servicePhoneList(mobile: String, vercode: String, type: Int): AiQueryAccountData =
        executeResp {
            apiService.servicePhoneList(
                mobile,
                vercode,
                type
            )
        }

    suspend fun queryCompany(company: String): AiQueryCompanyData = executeResp {
        apiService.queryCompany(
            company
        )
    }

    suspend fun getProvince(shopId: String): SettlementBorough = executeResp{
        apiService.getProvincesV3(
            shopId
        )
    }

    /**
     * Cities are scoped by the same shopId as provinces, and the province value is forwarded
     * unchanged.
     */
    suspend fun getCity(shopId: String, province: String): SettlementBorough = executeResp {
        apiService.getCitiesV3(
            shopId,
            province
        )
    }
}
