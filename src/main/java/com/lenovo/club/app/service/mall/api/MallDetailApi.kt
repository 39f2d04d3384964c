/*
 * Retrofit suspend endpoints for mall product detail; one reply is typed, the service-describe
 * reply stays raw Gson JSON.
 */
package com.lenovo.club.app.service.mall.api

import com.google.gson.JsonObject
import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.mall.model.BrowseModeProductDetail
import retrofit2.http.GET
import retrofit2.http.Query

//商城商品详情
interface MallDetailApi {
    /**
     * detail defaults to true, so callers may pass only the product code.
     */
    @GET("mapi/touch/v3/simple/getProductDetail")
    suspend fun getBrowseModeProductDetail(@Query("code") code:Long,@Query("isDetail") detail:Boolean = true):BaseResponse<BrowseModeProductDetail>

    @GET("cart/v2/productWapDetail")
    suspend fun getCartServiceDescribeDetail(@Query("code") code: String): BaseResponse<JsonObject>
}
