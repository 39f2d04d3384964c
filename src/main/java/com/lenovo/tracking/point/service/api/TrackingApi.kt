/*
 * Declares the Retrofit suspend endpoints under risk-ctrl/api/v1, so each call must run inside a
 * coroutine. Every endpoint takes a string map, sends the "Not-Encrypt: 1" header and returns its
 * payload wrapped in BaseResponse. The payload is typed as String or as one of the model classes.
 */
package com.lenovo.tracking.point.service.api

import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.tracking.point.service.model.AesResult
import com.lenovo.tracking.point.service.model.FingerPrintResult
import com.lenovo.tracking.point.service.model.RefreshTokenResult
import com.lenovo.tracking.point.service.model.UserBindResult
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface TrackingApi {

    @Headers("Not-Encrypt: 1")
    @GET("risk-ctrl/api/v1/auth/pubKey")
    suspend fun pubKey(@QueryMap params: Map<String, String>): BaseResponse<String>

    @Headers("Not-Encrypt: 1")
    @GET("risk-ctrl/api/v1/auth/probe")
    suspend fun probe(@QueryMap params: Map<String, String>): BaseResponse<String>

    /**
     * Form-encoded: each map entry becomes a body field, whereas pubKey and probe put their
     * entries in the query string.
     */
    @Headers("Not-Encrypt: 1")
    @FormUrlEncoded
    @POST("risk-ctrl/api/v1/auth/aesKey")
    suspend fun aesKey(@FieldMap params: Map<String, String>): BaseResponse<AesResult>

    @FormUrlEncoded
    @Headers("Not-Encrypt: 1")
    @POST("risk-ctrl/api/v1/device/userBind")
    suspend fun userBind(@FieldMap requestParam: Map<String, String>): BaseResponse<UserBindResult>

    @FormUrlEncoded
    @Headers("Not-Encrypt: 1")
    @POST("risk-ctrl/api/v1/device/refreshToken")
    suspend fun refreshToken(@FieldMap params: Map<String, String>): BaseResponse<RefreshTokenResult>

    /**
     * Sends the map as a JSON body, so the Retrofit instance needs a converter that can serialize
     * a Map; track uses the same explicit Content-Type.
     */
    @Headers("Content-Type: application/json; charset=utf-8", "Not-Encrypt: 1")
    @POST("risk-ctrl/api/v1/device/fingerprint")
    suspend fun fingerprint(@Body params: Map<String, String>): BaseResponse<FingerPrintResult>

    @Headers("Content-Type: application/json; charset=utf-8", "Not-Encrypt: 1")
    @POST("risk-ctrl/api/v1/event/track")
    suspend fun track(@Body requestParam: Map<String, String>): BaseResponse<String>
}
