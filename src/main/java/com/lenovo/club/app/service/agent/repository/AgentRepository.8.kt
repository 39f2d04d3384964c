package com.lenovo.club.app.service.agent.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.network.exception.MatrixException
import com.lenovo.club.app.service.agent.api.AgentCallApi
import com.lenovo.club.app.service.agent.model.AiBindDeviceStatus
import com.lenovo.club.app.service.agent.model.AiDeviceItemStatus
import com.lenovo.club.app.service.agent.model.AiDriverDetailStatus
import com.lenovo.club.app.service.agent.model.AiMyDeviceDataStatus
import com.lenovo.club.app.service.agent.model.AiOrderDetailData
import com.lenovo.club.app.service.agent.model.AiSubmitMessage
import com.lenovo.club.app.service.agent.model.AiSwitchR1ThinkResult
import com.lenovo.club.app.service.agent.model.EnterpriseOptions
import com.lenovo.club.app.service.agent.model.ShortcutEntryItemWrapper

/**
 * Each method forwards one AgentCallApi call through a base class helper and adds no caching,
 * retry or argument checks of its own.
 */
class AgentRepository : BaseRepository<AgentCallApi>() {

    suspend fun getAiOrderDetail(
        shopId: Int,
        terminal: Int,
        orderMainCode: String,
        aim: String
    ): BaseResponse<AiOrderDetailData> {
        // Unlike the other calls here, this returns the whole BaseResponse rather than only its
        // data, so the caller gets the response envelope with the order detail.
        return executeAllResp {
            apiService.getAiOrderDetail(shopId, terminal, orderMainCode, aim)
        }
    }

    /**
     * 获取快捷入口列表
     *
     * @param pmfSourceCode PMF 来源编码
     */
    @Throws(MatrixException::class)
    suspend fun getShortcutEntryList(pmfSourceCode: String? = null): ShortcutEntryItemWrapper {
        // A null pmfSourceCode is the default and is passed to the API unchanged.
        return executeResp {
            apiService.getShortcutEntryList(pmfSourceCode)
        }
    }

    /**
     * 获取深度思考配置
     */
    @Throws(MatrixException::class)
    suspend fun getDeepThinkConfig(): AiSwitchR1ThinkResult {
        return executeResp {
            apiService.getDeepThinkConfig()
        }
    }

    /**
     * 提交企业资料
     * @param map 企业资料参数
     */
    suspend fun enterpriseProfileSubmit(map: Map<String, String>): AiSubmitMessage {
        return executeResp {
            apiService.enterpriseProfileSubmit(map)
        }
    }

    /**
     * 查询企业资料选项
     */
    suspend fun enterpriseOptions(): EnterpriseOptions {
        return executeResp {
            apiService.enterpriseOptions()
        }
    }

    /**
     * 查询企业名称
     */
    suspend fun enterpriseName(): String {
        return executeResp {
            apiService.enterpriseName()
        }
    }

    /**
     * 查询设备列表
     */
    suspend fun queryMyDevice(map: Map<String, Int>): AiMyDeviceDataStatus {
        return executeResp {
            apiService.queryMyDevice(map)
        }
    }

    /**
     * The map is sent to the API as given, with no check on its keys or values here.
     */
    suspend fun bindDevice(map: Map<String, String>): AiBindDeviceStatus {
        return executeResp {
            apiService.bindDevice(map)
        }
    }

    /**
     * 查询设备节点列表
     */
    suspend fun queryDeviceNodeList(id: Long): AiDeviceItemStatus {
        return executeResp {
            apiService.queryDeviceNodeList(id)
        }
    }

    /**
     * Looks up one driver by its driverId string.
     */
    suspend fun queryDriverDetail(driverId: String): AiDriverDetailStatus {
        return executeResp {
            apiService.queryDriverDetail(driverId)
        }
    }


}
