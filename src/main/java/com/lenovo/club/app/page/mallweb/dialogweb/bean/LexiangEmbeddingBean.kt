/*
 * Defines the JSON messages passed between the app and an embedded web page, each a type string
 * plus data. The companion's string constants name the message types, and buildApp2WapData wraps a
 * type and a payload into one JSON object. Wap2AppBean keeps data as a raw JsonElement, so callers
 * check params.type against the constants and then call parseData with the matching data class.
 * InitData, QueryData and AudioData are Serializable payload shapes.
 */
package com.lenovo.club.app.page.mallweb.dialogweb.bean

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.lenovo.club.app.core.util.GsonTools
import com.lenovo.club.app.page.mallweb.bean.FuncBean
import java.io.Serializable

class LexiangEmbeddingBean {


    companion object {

        const val TYPE_INIT = "init"
        const val TYPE_QUERY = "query"
        const val TYPE_OPEN = "open"
        const val TYPE_CLOSE = "close"
        const val TYPE_NEW_CHAT = "newchat"
        const val TYPE_PUSH_CHART = "pushChat"
        const val TYPE_UPDATE = "update"

        const val TYPE_AUDIO_START = "audio-start"
        const val TYPE_AUDIO_STOP = "audio-stop"
        const val TYPE_IMAGE = "image"
        const val TYPE_VIDEO = "video"
        const val TYPE_ADDRESS_UPDATE = "addressUpdate"
        const val TYPE_HREF = "href"
        const val TYPE_POPUP_CLOSE = "popup-close"
        const val TYPE_POPUP_OPEN = "popup-open"


        /**
         * 将 type 和 data 组装成 JSON 字符串
         * @param type 如：@see TYPE_INIT
         */
        fun buildApp2WapData(type: String, data: Any): String {
            // The result has exactly two keys, type and data, and data is serialized by GsonTools
            // in whatever shape the payload object has.
            val map = mapOf(
                "type" to type,
                "data" to data
            )
            return GsonTools.createGsonString(map)
        }

    }

    /**
     * params 中 type 为消息类型，data 为该类型对应的数据
     */
    class Wap2AppBean : FuncBean() {

        /**
         * Stays null until it is set or filled by deserialization, so readers must null-check it
         * before reading type or data.
         */
        var params: Params? = null

        override fun toString(): String {
            return "LexiangEmbeddingBean.Wap2AppBean(params=$params)"
        }

        /**
         * @param type 消息类型
         * @param data 如：@see TypeInitData
         */
        data class Params(
            var type: String = "",
            var data: JsonElement? = null
        ) {
            /**
             * 使用Gson解析data数据，失败时返回 null
             * @param T 如：@see TypeInitData
             */
            inline fun <reified T> parseData(): T? {
                // A mismatch between the JSON and T makes Gson throw, and the catch turns that
                // into null, so callers cannot tell bad data from absent data.
                return try {
                    val gson = Gson()
                    // Reading T::class.java at runtime needs reified T, which in turn needs the
                    // function to be inline.
                    gson.fromJson(data, T::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }

        // 初始化
        data class TypeInitData(var sessionId: String = "", var pu: String = "")

        /**
         * Every parameter has a default, so Kotlin generates a no-arg constructor and Gson keeps
         * empty strings for keys missing from the data.
         */
        data class TypeAddressUpdateData(
            var provinceCode: String = "",
            var provinceName: String = "",
            var cityCode: String = "",
            var cityName: String = "",
            var areaCode: String = "",
            var areaName: String = "",
            var townshipCode: String = "",
            var townshipName: String = "",
            var text: String = ""
        )

        data class TypeHrefData(
            var url: String = "",
            var target: String = ""
        )

    }

    /**
     * init 类型的数据
     */
    data class InitData(
        val sourcePageUrl: String = "",
        val thinkbtnFixedEnd: Boolean = false,
        val tagName: String = "",
        val chatUrl: String = "",
        val buycartUrl: String = "",
        val extendParams: Map<String, Any> = hashMapOf()
    ) : Serializable

    /**
     * query 类型的数据
     * @param input 用户输入信息
     * @param event query输入类型
     */
    data class QueryData(
        val input: String = "",
        val event: String = "",
        val extendParams: Map<String, Any> = hashMapOf()
    ) : Serializable

    data class AudioData(
        val id: String = "",
        val inLeai: Boolean = false
    ) : Serializable

}
