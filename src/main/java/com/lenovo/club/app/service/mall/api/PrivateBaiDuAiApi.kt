/*
 * Retrofit suspend endpoints that create images and fetch generated pictures or keyword and
 * frame-type settings; each endpoint has overloads, and the shorter overloads simply omit
 * parameters from the request.
 */
package com.lenovo.club.app.service.mall.api

import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.mall.model.BaiduAiPicResult
import com.lenovo.club.app.service.mall.model.CreateImageResult
import com.lenovo.club.app.service.mall.model.KeyWordsAndFrameType
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PrivateBaiDuAiApi {
    /**
     * Both createImage overloads post to the same path; this overload also sends image, source,
     * changeDegree and goodsCode.
     */
    @FormUrlEncoded
    @POST("personal/createImage")
    suspend fun createImage(
        @Field("prompt") prompt : String,
        @Field("image") image : String,
        @Field("source") source : Int,
        @Field("changeDegree") changeDegree : Int,
        @Field("goodsCode") goodsCode : String,
        @Field("orderId") orderId : String
    ): BaseResponse<CreateImageResult>

    /**
     * Only prompt and orderId are posted, so none of the other createImage fields reach the
     * server.
     */
    @FormUrlEncoded
    @POST("personal/createImage")
    suspend fun createImage(
        @Field("prompt") prompt : String,
        @Field("orderId") orderId : String
    ): BaseResponse<CreateImageResult>

    /**
     * goodsCode is an Int here but a String in createImage, so callers must convert between the
     * two.
     */
    @GET("personal/getBaiduAiPic")
    suspend fun getBaiduAiPic(
        @Query("goodsCode") goodsCode: Int,
        @Query("taskId") taskId: String,
        @Query("source") source: Int
    ): BaseResponse<BaiduAiPicResult>

    /**
     * Without source, Retrofit adds no source query parameter at all.
     */
    @GET("personal/getBaiduAiPic")
    suspend fun getBaiduAiPic(
        @Query("goodsCode") goodsCode: Int,
        @Query("taskId") taskId: String
    ): BaseResponse<BaiduAiPicResult>

    /**
     * Sends source as a query parameter.
     */
    @GET("personal/getBaiDuApiKeywordsAndFrameType")
    suspend fun getBaiDuApiKeywordsAndFrameType(
        @Query("source") source: Int
    ): BaseResponse<KeyWordsAndFrameType>

    /**
     * Same path without the source parameter.
     */
    @GET("personal/getBaiDuApiKeywordsAndFrameType")
    suspend fun getBaiDuApiKeywordsAndFrameType(): BaseResponse<KeyWordsAndFrameType>
}
