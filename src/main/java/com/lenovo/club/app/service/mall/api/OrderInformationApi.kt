/*
 * Declares one Retrofit call that fetches an order's logistics trace.
 */
package com.lenovo.club.app.service.mall.api

import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.mall.model.OrderTrace
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

//商城订单物流信息
interface OrderInformationApi {
    /**
     * FormUrlEncoded is required because orderCode travels as a POST form field.
     */
    @FormUrlEncoded
    @POST("mapi/v2/order/get/logistics")
    suspend fun getLogisticsInfo(@Field("orderCode") orderCode: String): BaseResponse<OrderTrace>
}
