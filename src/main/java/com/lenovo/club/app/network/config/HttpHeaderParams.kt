/*
 * Builds request header maps from mutable session and client values. headerMap always writes the
 * fixed gzip and app id entries, the encoded basic info, unique and version code, picks one of two
 * auth schemes based on authSession, then adds optional ids. codecMap gathers secret, IV and
 * sVersion into a separate map.
 */
package com.lenovo.club.app.network.config

import com.lenovo.club.app.network.ext.isNotNullOrEmpty
import java.util.LinkedHashMap

/**
 * 存储OKHTTP3 HEADER param 常用参数
 *
 * @property basicInfo
 * @property authSession  Auth session
 * @property token
 * @property unique
 * @property versionCode
 * @property itemid
 * @property membertype
 * @property secret
 * @property iv
 * @property sVersion
 * @property aid
 */
data class HttpHeaderParams(
    var basicInfo: BasicInfo = BasicInfo(),
    var authSession: String? = null,
    var token: String? = null,
    var unique: String? = null,
    var versionCode: Int = 0,
    var itemid: String? = null,
    var membertype: String? = null,
    var secret: String? = null,
    var iv: String? = null,
    var sVersion: String? = null,
    var aid: String? = null
) {

    /**
     * @return request header map; optional values are only added when not empty
     */
    val headerMap: Map<String, String> get() {
        // Rebuilt on every read from the current field values, so changes to the vars show up on
        // the next access; LinkedHashMap keeps the headers in the order written here.
        val headerMap = LinkedHashMap<String, String>()
        headerMap[HeaderParamsName.IS_GZIP.key()] = HttpConfig.VALUE_USE_GZIP
        headerMap[HeaderParamsName.APP_ID.key()] = HttpConfig.VALUE_APP_ID
        headerMap[HeaderParamsName.BASE_INFO.key()] = basicInfo.getBase64Code()
        // A null unique becomes the text "null" through toString().
        headerMap[HeaderParamsName.UNIQUE.key()] = unique.toString()
        // With authSession "abc", SESSION is "Lenovo abc" and GATEWAY_TOKEN carries the raw token;
        // without a session, only TOKEN is sent, prefixed "Lenovosso ".
        if (authSession != null) {
            headerMap[HeaderParamsName.GATEWAY_TOKEN.key()] = token.toString()
            headerMap[HeaderParamsName.SESSION.key()] = "Lenovo $authSession"
        } else {
            headerMap[HeaderParamsName.TOKEN.key()] = "Lenovosso $token"
        }
        headerMap[HeaderParamsName.VERSION_CODE.key()] = versionCode.toString()

        // The extension's result is what gets stored; when it yields null, ?.let skips the put and
        // the key is absent.
        itemid?.isNotNullOrEmpty()?.let {
            headerMap[HeaderParamsName.ITEM_ID.key()] = it
        }
        membertype?.isNotNullOrEmpty()?.let {
            headerMap[HeaderParamsName.MEMBER_TYPE.key()] = it
        }
        aid?.isNotNullOrEmpty()?.let {
            headerMap[HeaderParamsName.A_ID.key()] = it
        }
        return headerMap
    }

    /**
     * Returns an empty map when all three values are skipped.
     */
    val codecMap: Map<String, String> get() {
        val codecMap = LinkedHashMap<String, String>()
        secret?.isNotNullOrEmpty()?.let {
            codecMap[HeaderParamsName.SECRET.key()] = it
        }
        iv?.isNotNullOrEmpty()?.let {
            codecMap[HeaderParamsName.IV.key()] = it
        }
        sVersion?.isNotNullOrEmpty()?.let {
            codecMap[HeaderParamsName.SVERSION.key()] = it
        }

        return codecMap
    }
}
