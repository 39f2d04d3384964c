/*
 * Retrofit interface with one suspend GET that lists pending sub-orders for a main order code,
 * sent as the orderMainCode query parameter.
 */
package com.lenovo.club.app.service.mall.api

import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.mall.model.UnPayOrderList

import retrofit2.http.GET
import retrofit2.http.Query

interface UnPayOrderApi {
    @GET("mapi/shop/v3/order/get/pendingGbSubOrderList")
    suspend fun queryUnPayOrderList(@Query("orderMainCode") orderMainCode: String): BaseResponse<UnPayOrderList>

}
