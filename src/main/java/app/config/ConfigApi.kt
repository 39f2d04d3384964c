/*
 * A Retrofit declaration: a suspending GET on apm/config with appId and deviceId as query
 * parameters, answered as an ApiResponse of ConfigInfo.
 */
package app.config

import com.lenovo.app.apm.sdk.net.response.ApiResponse
import com.lenovo.app.apm.sdk.net.response.ConfigInfo
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * APM 配置接口：按应用与设备取监控开关与阈值
 */
interface ConfigApi {

    @GET("apm/config")
    suspend fun fetchConfigInfo(
        @Query("appId") appId: String?,
        @Query("deviceId") deviceId: String
    ): ApiResponse<ConfigInfo>
}
