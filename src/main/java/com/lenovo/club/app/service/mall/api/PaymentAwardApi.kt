/*
 * Declares the payment-award lookup by order code.
 */
package com.lenovo.club.app.service.mall.api

import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.mall.model.AwardResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PaymentAwardApi {
    /**
     * Returns a Retrofit Call rather than suspending; the caller must execute or enqueue it.
     */
    @GET("mapi/v2/order/payment/award")
    fun getAward(@Query("orderCode") orderCode: String): Call<BaseResponse<List<AwardResult>>>
}
