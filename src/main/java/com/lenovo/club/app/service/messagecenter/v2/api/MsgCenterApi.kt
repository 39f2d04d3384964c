/*
 * Retrofit interface for the message center: each suspend function sends one GET to the relative
 * path shown and returns the server's BaseResponse wrapped around its model. Only hideMassageList
 * and unReadMsgCount take query parameters.
 */
package com.lenovo.club.app.service.messagecenter.v2.api

import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.messagecenter.v2.model.ClubMsgCount
import com.lenovo.club.app.service.messagecenter.v2.model.MsgCenterData
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 消息中心接口（路径为占位，按方法名命名）
 */
interface MsgCenterApi {

    @GET("msg/center/list")
    suspend fun getMassageCenterList(): BaseResponse<MsgCenterData>

    /**
     * The body is typed Any, so no model is declared for it.
     */
    @GET("msg/center/hide")
    suspend fun hideMassageList(@Query("type") type: String): BaseResponse<Any>

    @GET("msg/unread/count")
    suspend fun unReadMsgCount(
        @Query("mall") mall: Boolean,
        @Query("appId") appId: Int,
        @Query("versionCode") versionCode: Int
    ): BaseResponse<MsgUnreadCountData>

    @GET("msg/club/count")
    suspend fun clubMsgCount(): BaseResponse<ClubMsgCount>
}
