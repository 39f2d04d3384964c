/*
 * Retrofit endpoints for product personalization: picture, position and print lookups, the
 * engraving font list, AI image generation with its keyword and frame options, and updating an
 * order item's customization. Each method is a suspend function, so it must be called from a
 * coroutine, and each wraps its result in BaseResponse. createImage returns a string task_id, and
 * getBaiduAiPic takes a string taskId.
 */
package com.lenovo.club.app.service.customize.api

import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.customize.model.BaiduAiPicResult
import com.lenovo.club.app.service.customize.model.CreateImageResult
import com.lenovo.club.app.service.customize.model.KeyWordsAndFrameType
import com.lenovo.club.app.service.customize.model.PersonalizationPicList
import com.lenovo.club.app.service.customize.model.PersonalizationPositionList
import com.lenovo.club.app.service.customize.model.PersonalizationPrint
import com.lenovo.club.mall.beans.order.CustomizeChangeResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves each one against the path of the base URL
 * instead of against the host root.
 */
interface CustomizeApi {

    @GET("cart/v2/personalPiclist")
    suspend fun getPersonalizationPicList(@Query("code") code: String): BaseResponse<PersonalizationPicList>

    /**
     * Retrofit drops a query parameter whose value is null, so a call with only code sends just
     * the code parameter.
     */
    @GET("cart/v2/personalPosition")
    suspend fun getPersonalizationPosition(
        @Query("code") code: String,
        @Query("mainPicCode") mainPicCode: String?=null,
        @Query("materialNumber") materialNumber: String?=null,
        @Query("type") type: String?=null
    ): BaseResponse<PersonalizationPositionList>

    /**
     * Here code is a Long, while the other lookups take it as a String; goodsCodes is sent as a
     * single string.
     */
    @GET("cart/v2/personalPrint")
    suspend fun getPersonalizationPrint(
        @Query("code") code: Long,
        @Query("materialNumber") materialNumber: String,
        @Query("goodsCodes") goodsCodes: String
    ): BaseResponse<PersonalizationPrint>

    /**
     * goodsCode is an Int here but a String on createImage, and source is left out of the URL when
     * it is null.
     */
    @GET("personal/getBaiduAiPic")
    suspend fun getBaiduAiPic(
        @Query("goodsCode") goodsCode: Int,
        @Query("taskId") taskId: String,
        @Query("source") source:Int?=null
    ): BaseResponse<BaiduAiPicResult>

    @GET("mapi/shop/v3/personal/fonts")
    suspend fun getKeZiFonts(): BaseResponse<List<PersonalizationPositionList.CustomizeFontFamilyItem>>

    /**
     * The request goes out as a form-encoded body; prompt and orderId are always sent, and each
     * null field is left out.
     */
    @FormUrlEncoded
    @POST("personal/createImage")
    suspend fun createImage(
        @Field("prompt") prompt: String,
        @Field("orderId") orderId: String,
        @Field("image") image: String?=null,
        @Field("source") source: Int?=null,
        @Field("changeDegree") changeDegree: Int?=null,
        @Field("goodsCode") goodsCode: String?=null,
        @Field("width") width: Int?=null,
        @Field("height") height: Int?=null
    ): BaseResponse<CreateImageResult>

    /**
     * AI 生图关键词与框类型接口
     * keywords 关键词
     * keywords.code 关键词 code
     * keywords.content 元素内容
     * keywords.name  元素描述
     * frameType 框类型
     */
    @GET("personal/getBaiDuApiKeywordsAndFrameType")
    suspend fun getBaiDuApiKeywordsAndFrameType(@Query("source") source:Int?=null):BaseResponse<KeyWordsAndFrameType>


    /**
     * Every field is nullable, and each null one is left out of the form, so only the values a
     * caller sets are sent; names such as PTWord and pttype keep exactly this casing, and
     * activityPrice is sent in its string form.
     */
    @FormUrlEncoded
    @POST("mapi/v2/customize/update")
    suspend fun updatePersonalCustom(
        @Field("orderCode") orderCode: String?,
        @Field("orderItemId") orderItemId: String?,
        @Field("operateType") operateType: String?,
        @Field("PTWord") PTWord: String? = null,
        @Field("picChangeType") picChangeType: String? = null,
        @Field("picName") picName: String? = null,
        @Field("PTPicCode") PTPicCode: String? = null,
        @Field("PTUrl") PTUrl: String? = null,
        @Field("PTCode") PTCode: String? = null,
        @Field("pttype") pttype: String? = null,
        @Field("customCutUrl") customCutUrl: String? = null,
        @Field("typeBrief") typeBrief: String? = null,
        @Field("picType") picType: String? = null,
        @Field("aiPicType") aiPicType: String? = null,
        @Field("nativeUrl") nativeUrl: String? = null,
        @Field("changeDegree") changeDegree: String? = null,
        @Field("SPUrl") spUrl: String? = null,
        @Field("fontId") fontId: String? = null,
        @Field("fontName") fontName: String? = null,
        @Field("ttfUrl") ttfUrl: String? = null,
        @Field("ptMode") ptMode: String? = null,
        @Field("ptEffectUrl") ptEffectUrl: String? = null,
        @Field("ptNoce") ptNoce: String? = null,
        @Field("machineProductType") machineProductType: String? = null,
        @Field("activityPrice") activityPrice: Double? = null,
        @Field("priceName") priceName: String? = null
    ): BaseResponse<CustomizeChangeResponse?>
}
