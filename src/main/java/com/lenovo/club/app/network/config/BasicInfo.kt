/*
 * Builds a Base64-encoded JSON object from device data: imei, an optional clientid, and then every
 * entry in properties.
 */
package com.lenovo.club.app.network.config

import com.lenovo.club.app.network.ext.isNotNullOrEmpty
import com.lenovo.club.app.network.utils.Base64Util

import java.util.Properties

import org.json.JSONObject

data class BasicInfo(
        var imei: String? = null,
        var clientId: String? = null,
        var properties: Properties = Properties()
) {
    fun getBase64Code(): String {
        // imei.toString() gives the text "null" when imei is null, so the imei key is always
        // present.
        val map = mutableMapOf<String, Any>(
                "imei" to imei.toString()
        )
        clientId?.let {
            it.isNotNullOrEmpty()?.let { id ->
                map["clientid"] = id
            }
        }
        // Properties are copied last, so a property keyed imei or clientid replaces the earlier
        // value.
        properties.forEach {
            map[(it.key.toString())] = it.value
        }
        return Base64Util.encodeBase64(JSONObject(map.toMap()).toString())
    }
}
