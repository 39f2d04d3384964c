/*
 * Declares the Retrofit endpoints for live room features: room subscription, enterprise
 * consultation submission, room decoration items, the user's associated phone info, and lottery
 * joining and lookup. Each method is a suspend call returning a BaseResponse around its model
 * type. POST methods send form-encoded fields, and GET methods send query parameters. The calls
 * share no state and need no fixed order.
 */
package com.lenovo.club.app.service.live.api

import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.live.model.LiveDressInfoResult
import com.lenovo.club.app.service.live.model.LiveLotteryInfo
import com.lenovo.club.app.service.live.model.LiveLotteryJoinResult
import com.lenovo.club.app.service.live.model.LivingPurchaseSubmitMessage
import com.lenovo.club.app.service.live.model.SubscribeResultData
import com.lenovo.club.app.service.live.model.UserPhoneInfo
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime, so every method must be called from a coroutine.
 */
interface LiveApi {

    /**
     * Live room subscription
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/app/live/room/subscribe")
    suspend fun subscribeLive(
        @Field("roomId") roomId: String,
        @Field("sessionId") sessionId: String
    ): BaseResponse<SubscribeResultData>

    /**
     * Enterprise consulting submitted
     */
    @FormUrlEncoded
    @POST("mapi/touch/v3/enjoy/live/bizLead/add")
    suspend fun enterprisePurchase(
        @FieldMap map: Map<String, String>
    ): BaseResponse<LivingPurchaseSubmitMessage>

    /**
     * Live room assembly information
     */
    @GET("mapi/touch/v3/app/live/room/dressUp/info")
    suspend fun getDressUpInfo(
        @Query("roomId") roomId: String,
        @Query("terminal") terminal: String = "3"
    ): BaseResponse<LiveDressInfoResult>

    /**
     * Get the user's default phone number information
     */
    @GET("mapi/backend/v3/phone/associate/info")
    suspend fun associatePhoneInfo(): BaseResponse<UserPhoneInfo>

    /**
     * Lottery participation
     */
    @GET("mapi/v2/activity/lotterydrawaddressapp")
    suspend fun joinLottery(
        @Query("drawId") drawId: String?,
        @Query("roomId") roomId: String?,
        @Query("taskType") taskType: Int
    ): BaseResponse<LiveLotteryJoinResult>

    /**
     * All three query values are non-null here, unlike joinLottery, where Retrofit leaves out a
     * null drawId or roomId.
     */
    @GET("mapi/v2/app/live/room/lottery/info")
    suspend fun getLotteryInfo(
        @Query("roomId") roomId: String,
        @Query("activityId") activityId: String,
        @Query("dataId") dataId: String
    ):BaseResponse<LiveLotteryInfo>

}
