/*
 * Exposes the live-streaming API as suspend functions on one shared repository object. Each method
 * forwards its arguments unchanged to the matching apiService call, wrapped in executeAllResp for
 * the lottery info and executeResp for the rest. requestInfo reuses the enterprise purchase call
 * and hands back a Result rather than throwing.
 */
package com.lenovo.club.app.service.live.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.network.exception.MatrixException
import com.lenovo.club.app.service.live.api.LiveApi
import com.lenovo.club.app.service.live.model.LiveDressInfoResult
import com.lenovo.club.app.service.live.model.LivingPurchaseSubmitMessage
import com.lenovo.club.app.service.live.model.SubscribeResultData
import com.lenovo.club.app.service.live.model.UserPhoneInfo

/**
 * The private constructor means callers can only reach the object through the companion.
 */
class LiveRepository private constructor() :
    BaseRepository<LiveApi>(apiServiceClass = LiveApi::class.java) {

    companion object {
        /**
         * Java callers see this getter as instanceOf(), while Kotlin callers can read instance
         * directly.
         */
        @JvmName("instanceOf") fun getInstance() = instance
        /**
         * The first access from any thread builds the repository under a lock, and every later
         * access returns that same object.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LiveRepository()
        }
    }

    /**
     * 抽奖活动信息
     * @param roomId 直播间id
     * @param dataId 主播信息的id
     * @param activityId 抽奖id
     */
    suspend fun getLotteryInfo(
        roomId: String,
        activityId: String,
        dataId: String
    ) = executeAllResp {
        // activityId is passed before dataId, matching the parameter order rather than the order
        // of the tags above.
        apiService.getLotteryInfo(roomId, activityId, dataId)
    }

    /**
     * 参与抽奖
     * @param drawId 抽奖id
     * @param roomId 房间id
     * @param taskType 任务类型
     */
    suspend fun joinLottery(drawId: String, roomId: String, taskType: Int) = executeResp {
        apiService.joinLottery(drawId, roomId, taskType)
    }

    /**
     * 直播间装扮信息
     */
    suspend fun getDressUpInfo(roomId: String, terminal: String = "3"): LiveDressInfoResult {
        return executeResp {
            apiService.getDressUpInfo(roomId, terminal)
        }
    }

    /**
     * 预约直播
     */
    suspend fun subscribeLive(roomId: String, sessionId: String): SubscribeResultData {
        return executeResp {
            apiService.subscribeLive(roomId, sessionId)
        }
    }

    /**
     * 直播间绑定手机号信息
     */
    @Throws(MatrixException::class)
    suspend fun associatePhoneInfo(): UserPhoneInfo {
        return executeResp {
            apiService.associatePhoneInfo()
        }
    }

    /**
     * 企业购下单
     */
    @Throws(MatrixException::class)
    suspend fun enterprisePurchase(map: Map<String,String>): LivingPurchaseSubmitMessage {
        return executeResp {
            apiService.enterprisePurchase(map)
        }
    }

    /**
     * 直播间留资提交，走企业购下单的接口
     */
    suspend fun requestInfo(name: String, phone: String, companyName: String, purchaseNum: String) = runCatching {
        // The four values become the map keys name, phone, companyName and purchaseNum, and any
        // exception from enterprisePurchase, including MatrixException, is returned as
        // Result.failure instead of propagating.
        enterprisePurchase(mapOf("name" to name, "phone" to phone, "companyName" to companyName, "purchaseNum" to purchaseNum))
    }
}
