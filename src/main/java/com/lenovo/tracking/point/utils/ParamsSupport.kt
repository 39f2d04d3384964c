/*
 * Builds signed request parameter maps. Each map gets a millisecond timestamp, a 15-letter
 * lowercase nonce and a fixed appid, then business data, then an MD5 signature over everything
 * else. The generic overload serializes its argument with Gson and stores the encrypted JSON under
 * one key. The map overload copies entries in as they are. Signing runs last in both, so it covers
 * the final contents.
 */
package com.lenovo.tracking.point.utils

import com.google.gson.Gson
import com.lenovo.tracking.point.codec.ApiSupport
import java.security.MessageDigest

class ParamsSupport {
    companion object {
        const val TAG = "ParamsSupport"
        const val uatKey = "YOUR_UAT_SECRET_KEY"
        const val releaseKey = "YOUR_RELEASE_SECRET_KEY"
    }

    fun <T> createParams(params: T? = null, aesKey: String = "data"): Map<String, String> {
        val paramsMap = mutableMapOf<String, String>()
        // 添加系统参数
        paramsMap["timestamp"] = System.currentTimeMillis().toString()
        paramsMap["nonce"] = RandomStringUtil.randomLower(15)
        paramsMap["appid"] = "1"
        // 添加业务参数
        if (params != null) {
            val json = Gson().toJson(params)
            Logger.debug(TAG, "json: $json")
            val encryptData = ApiSupport.getInstance().encrypt(json) ?: ""
            paramsMap[aesKey] = encryptData
        } else {
            // A null argument is still sent, as the encryption of an empty JSON object; a null
            // encryption result becomes an empty string.
            val encryptData = ApiSupport.getInstance().encrypt("{}") ?: ""
            paramsMap[aesKey] = encryptData
        }
        // 生成签名
        paramsMap["signature"] = generateSignature(paramsMap)
        Logger.debug(TAG, "paramsMap:: $paramsMap")
        return paramsMap
    }

    fun createParams(extraParams: Map<String, String>? = null): Map<String, String> {
        val paramsMap = mutableMapOf<String, String>()
        // 添加系统参数
        paramsMap["timestamp"] = System.currentTimeMillis().toString()
        paramsMap["nonce"] = RandomStringUtil.randomLower(15)
        paramsMap["appid"] = "1"
        // 添加业务参数
        if (extraParams != null) {
            // Entries are added after the system fields, so a caller key such as timestamp
            // replaces the generated value before signing.
            paramsMap.putAll(extraParams)
        }
        // 生成签名
        paramsMap["signature"] = generateSignature(paramsMap)
        Logger.debug(TAG, "paramsMap:: $paramsMap")
        return paramsMap
    }

    fun generateSignature(params: Map<String, String>): String {
        return generateAesSignature(params)
    }

    fun generateAesSignature(params: Map<String, String>): String {
        val mParams = HashMap(params) // 避免修改原 Map
        // 移除已有 signature 字段（防止重复签名）
        mParams.remove("signature")

        // 按 ASCII 码升序排序参数名
        val sortedKeys = mParams.keys.toMutableList().apply { sort() }

        // 拼接参数字符串
        val sb = StringBuilder()
        for (key in sortedKeys) {
            sb.append(key).append("=").append(mParams[key]).append("&")
        }
        // 追加 secretKey
        sb.append("secretKey=${releaseKey}")

        // 使用 MD5 算法加密
        val md5 = MessageDigest.getInstance("MD5")
        val digest = md5.digest(sb.toString().toByteArray(Charsets.UTF_8))

        // 转换为 32 位小写 MD5 字符串
        return digest.joinToString("") { "%02x".format(it) }.lowercase()

    }

}
