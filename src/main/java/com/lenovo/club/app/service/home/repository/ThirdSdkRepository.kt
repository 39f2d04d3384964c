/*
 * Exposes the app-secret request through one lazily created instance, forwarded to the service
 * from BaseRepository via executeResp.
 */
package com.lenovo.club.app.service.home.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.service.home.api.ThirdSdkApi

class ThirdSdkRepository private constructor() :
    BaseRepository<ThirdSdkApi>(ThirdSdkApi::class.java) {

    suspend fun getAppSecret() =
        executeResp { apiService.getAppSecret() }

    companion object {
        @JvmName("instanceOf") fun getInstance() = instance
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            ThirdSdkRepository()
        }
    }
}
