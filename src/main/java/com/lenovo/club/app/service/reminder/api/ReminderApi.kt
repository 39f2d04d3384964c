/*
 * Declares Retrofit suspend GET endpoints for price-drop reminders: one sends subscription fields
 * as a query map, the other fetches a product's subscribe price by code; both return BaseResponse
 * wrappers.
 */
package com.lenovo.club.app.service.reminder.api

import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.reminder.model.ProductPrice
import com.lenovo.club.app.service.reminder.model.SubscribePrice
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ReminderApi {
    @GET("mapi/touch/v3/goods/priceReduceSubscribe")
    suspend fun subscribeProductPriceReduce(@QueryMap map: Map<String, String>): BaseResponse<SubscribePrice>

    @GET("mall/product/products_v2/price_for_subscribe")
    suspend fun getProductPrice(@Query("code") code : String): BaseResponse<ProductPrice>
}
