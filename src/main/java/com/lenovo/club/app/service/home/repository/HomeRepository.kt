/*
 * Holds one lazily created repository whose methods forward their arguments to the HomeApi service
 * from BaseRepository, wrapped in that base class's executors.
 */
package com.lenovo.club.app.service.home.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.service.home.api.HomeApi

class HomeRepository private constructor() :
    BaseRepository<HomeApi>(HomeApi::class.java) {

    /**
     * Only homeAll uses executeAllResp; the other two use executeResp.
     */
    suspend fun homeAll(type: Int, appId: String, versionCode: String) =
        executeAllResp { apiService.homeAll(type, appId, versionCode) }

    /**
     * appId is not forwarded, so the interface default applies.
     */
    suspend fun tabConfig( versionCode: String) =
        executeResp { apiService.tabConfig(versionCode = versionCode) }

    suspend fun collectCoupon( memberCode: String, salesCouponId: String, source: String) =
        executeResp {
            apiService.collectCoupon(memberCode, salesCouponId, source)
        }

    companion object {
        @JvmName("instanceOf") fun getInstance() = instance
        /**
         * SYNCHRONIZED makes concurrent first callers share one instance.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            HomeRepository()
        }
    }
}
