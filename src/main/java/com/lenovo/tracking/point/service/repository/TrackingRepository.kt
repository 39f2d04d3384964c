/*
 * Exposes each TrackingApi endpoint as a suspend call that forwards a string map to apiService,
 * through one shared lazily built instance.
 */
package com.lenovo.tracking.point.service.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.network.exception.MatrixException
import com.lenovo.tracking.point.service.api.TrackingApi
import com.lenovo.tracking.point.service.model.AesResult
import com.lenovo.tracking.point.service.model.FingerPrintResult
import com.lenovo.tracking.point.service.model.RefreshTokenResult
import com.lenovo.tracking.point.service.model.UserBindResult

class TrackingRepository private constructor() : BaseRepository<TrackingApi>(TrackingApi::class.java) {

    @Throws(MatrixException::class)
    suspend fun pubKey(map: Map<String, String>): String = executeResp { apiService.pubKey(map) }

    @Throws(MatrixException::class)
    suspend fun aesKey(map: Map<String, String>): AesResult = executeResp { apiService.aesKey(map) }

    /**
     * The other calls go through executeResp and return the payload type, but probe uses
     * executeAllResp and returns the whole BaseResponse.
     */
    @Throws(MatrixException::class)
    suspend fun probe(map: Map<String, String>): BaseResponse<String> = executeAllResp { apiService.probe(map) }

    suspend fun fingerprint(map: Map<String, String>): FingerPrintResult = executeResp { apiService.fingerprint(map) }

    suspend fun refreshToken(map: Map<String, String>): RefreshTokenResult = executeResp { apiService.refreshToken(map) }

    suspend fun track(map: Map<String, String>): String = executeResp { apiService.track(map) }

    suspend fun userBind(map: Map<String, String>): UserBindResult = executeResp { apiService.userBind(map) }

    companion object {
        /**
         * Returns the same instance as the property below.
         */
        fun getInstance(): TrackingRepository = instance

        /**
         * Renaming the getter avoids a JVM clash between its default getInstance() name and the
         * function above; SYNCHRONIZED makes concurrent first calls build only one repository.
         */
        @get:JvmName("instanceValue")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TrackingRepository() }
    }
}
