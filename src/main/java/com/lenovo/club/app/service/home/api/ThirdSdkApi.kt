/*
 * Declares one Retrofit GET endpoint that returns the app secret as a string.
 */
package com.lenovo.club.app.service.home.api

import com.lenovo.club.app.network.base.BaseResponse
import retrofit2.http.GET

interface ThirdSdkApi {
    @GET("mapi/backend/v3/secret/getAppSecret")
    suspend fun getAppSecret(): BaseResponse<String>
}
