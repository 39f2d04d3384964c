package com.lenovo.club.app.service.agent.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.agent.api.AgentCallApi
import com.lenovo.club.app.service.agent.model.AiSearchRecommend
import com.lenovo.club.app.service.agent.model.EduCertStatusResult
import com.lenovo.club.app.service.agent.model.Fid
import com.lenovo.club.app.service.agent.model.Info
import com.lenovo.club.app.service.agent.model.ModifyReturn
import com.lenovo.club.app.service.agent.model.QuickCashier
import com.lenovo.club.app.service.agent.model.SampleGoodsDetail
import com.lenovo.club.app.service.agent.model.StandardGoods
import com.lenovo.club.app.service.agent.model.VoleRoomInfoResult

/**
 * Suspend calls for the agent service, each delegating to the API service.
 */
class AgentRepository : BaseRepository<AgentCallApi>() {

    //获取样机商品接口
    suspend fun getSampleGoodsDetail(goodsCode: String): SampleGoodsDetail =
        executeResp { apiService.getSampleGoodsDetail(goodsCode) }

    //判断商品是否有fa_id
    suspend fun getFaId(goodsCode: String): Map<String, Fid> =
        executeResp { apiService.getFaId(goodsCode) }

    //判断是否是标准机
    suspend fun checkIsStandard(goodsCode: String): StandardGoods =
        executeResp { apiService.checkIsStandard(goodsCode) }

    //下单结算页接口
    suspend fun quickCashier(faId: String): QuickCashier =
        executeResp { apiService.quickCashier(faId) }

    //根据对话id获取信息
    suspend fun getInfo(dialogId: String): Info =
        executeResp { apiService.getInfo(dialogId) }

    //修改订单接口
    suspend fun selfOrderModify(map: Map<String, String>): ModifyReturn =
        executeResp { apiService.selfOrderModify(map) }

    /**
     * AI搜索，为你推荐
     */
    suspend fun getAiSearchRecommendForYou(): AiSearchRecommend = executeResp {
        // Returns the unwrapped AiSearchRecommend through executeResp, while the video-chat calls
        // use executeAllResp and hand back the whole BaseResponse. A caller switching between the
        // two styles gets a different return type.
        apiService.getAiSearchRecommendForYou()
    }

    /**
     * 查询教育优惠认证状态
     */
    suspend fun queryEducationalCertificationsStatus(): EduCertStatusResult = executeResp {
        // No argument is passed, so nothing here selects whose certification status is returned.
        // That choice is left to apiService. The result arrives unwrapped as EduCertStatusResult,
        // the same way as the recommend call.
        apiService.queryEducationalCertificationsStatus()
    }

    /**
     * 启动视频通话
     * @param sessionId 通话会话id
     */
    suspend fun startVideoChat(sessionId: String): BaseResponse<VoleRoomInfoResult> =
        executeAllResp { apiService.startVideoChat(sessionId) }

    /**
     * 终止视频通话
     */
    suspend fun stopVideoChat(): BaseResponse<Any> = executeAllResp { apiService.stopVideoChat() }
}
