/*
 * Declares the Retrofit suspend endpoints for the home screen: the page payload as raw JSON, the
 * top tab configuration, and a form-encoded POST that binds a sales coupon to a member.
 */
package com.lenovo.club.app.service.home.api

import com.google.gson.JsonObject
import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.home.module.CollectCouponData
import com.lenovo.club.app.service.home.module.TabData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeApi  {
    /**
     * The body stays an untyped JsonObject, so callers do the parsing.
     */
    @GET("common/home/all_v2")
    suspend fun homeAll(
        @Query("pageType") type: Int,
        @Query("appId") appId: String,
        @Query("versionCode") versionCode: String
    ): BaseResponse<JsonObject>

    /**
     * appId defaults to "1", and the nullable body type lets a response carry no tab data.
     */
    @GET("common/button/top_v2")
    suspend fun tabConfig(
        @Query("appId") appId: String = "1",
        @Query("versionCode") versionCode: String
    ): BaseResponse<TabData?>

    @FormUrlEncoded
    @POST("mapi/shop/v3/app/coupon/home/bind")
    suspend fun collectCoupon(
        @Field("memberCode") memberCode: String,
        @Field("salesCouponId") salesCouponId: String,
        @Field("source") source: String
    ): BaseResponse<CollectCouponData>
}
