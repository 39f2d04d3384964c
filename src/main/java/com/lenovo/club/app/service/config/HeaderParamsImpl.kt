/*
 * Supplies SDK request header data from a wrapped HttpHeaderParams, which callers can replace
 * through its setter. The header map, version code, token, session and basic info are all read
 * from whichever instance is current.
 */
package com.lenovo.club.app.service.config

import com.lenovo.club.app.network.config.BasicInfo
import com.lenovo.club.app.network.config.HttpHeaderParams
import com.lenovo.club.commons.SDKHeaderParams

class HeaderParamsImpl : SDKHeaderParams {
    private var httpHeaderParams : HttpHeaderParams = HttpHeaderParams()
    /**
     * Only stored and returned by its own accessors; no other method here reads it.
     */
    private var originalBasicInfo : BasicInfo = BasicInfo()


    fun getHttpHeaderParams() : HttpHeaderParams{
        return httpHeaderParams
    }

    fun setHttpHeaderParams(httpHeaderParams: HttpHeaderParams) {
        this.httpHeaderParams = httpHeaderParams
    }

    fun getOriginalBasicInfo(): BasicInfo {
        return originalBasicInfo
    }

    fun setOriginalBasicInfo(originalBasicInfo: BasicInfo) {
        this.originalBasicInfo = originalBasicInfo
    }

    override fun getAppId(): String {
        return "1"
    }

    override fun getHederaMap(): MutableMap<String, String> {
        // Codec entries are added after header entries, so for a duplicate key the codec value
        // wins.
        val hederParams: MutableMap<String, String> = LinkedHashMap()
        hederParams.putAll(httpHeaderParams.headerMap)
        hederParams.putAll(httpHeaderParams.codecMap)
        return hederParams
    }

    override fun getVersionCode(): String {
        return httpHeaderParams.versionCode.toString()
    }

    fun getBasicInfo(): BasicInfo? {
        return httpHeaderParams.basicInfo
    }

    fun getToken(): String? {
        return httpHeaderParams.token
    }

    fun getAuthSession() : String? {
        return httpHeaderParams.authSession
    }
}
