/*
 * Base model for goods items parsed from JSON: it holds identifying codes, a type, floor and
 * card-position fields, and an isObjNull flag that marks items built from empty JSON. The
 * companion helpers turn a JsonElement into a model with Gson, and each first asks isElementNull
 * whether the element is null or has a blank body. json2ObjectWithNullFlag also records that
 * result in the flag, so callers can check isNull() on a default instance instead of handling a
 * null reference.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.Gson
import com.google.gson.JsonElement
import java.io.Serializable

open class AbsGoods(
        open val type:Int = 0,
        var id:Int = 0,
        var goodsCode : String = "",
        var isObjNull:Boolean = false,
        var monitorCode:String = "",
        var parentType:Int = 0,
        var parentFloor:Int = 0,
        var floor:Int = 0
) : StateSupport() ,Serializable {

    var cardPosition : Int = 0
    var cardInnerPosition : Int = 0

    // Same flag as isObjNull, under the name the screens use.
    var objNull: Boolean
        get() = isObjNull
        /**
         * The JVM name is needed because isObjNull already produces a setter called setObjNull,
         * which would clash with the default setter of this property.
         */
        @JvmName("setObjNullFlag") set(value) { isObjNull = value }

    open fun isNull () = this.isObjNull

    companion object{
        /**
         * Gives null both for an empty element and when Gson throws, in which case the stack trace
         * is printed; it never builds a default instance.
         */
        fun <T> json2Array (json: JsonElement?, classOfT: Class<T>) : T?{
            var obj : T? = null
            try {
                if(!isElementNull(json)) {
                    obj = Gson().fromJson(json,classOfT)
                }
            } catch (e  : Exception) {
                e.printStackTrace()
            }
            return obj
        }
        fun <T> json2Object (json: JsonElement?, classOfT: Class<T>) : T? {
            var obj : T? = null
            try {
                if(isElementNull(json)) {
                    // T needs a public no-argument constructor; a Kotlin class whose constructor
                    // parameters all have defaults gets one. Without it the reflection exception
                    // is printed and null is returned.
                    obj = classOfT.getConstructor().newInstance()

                } else {
                     obj = Gson().fromJson(json,classOfT)
                }
            } catch (e  : Exception) {
                e.printStackTrace()
            }
            return obj
        }
        fun <T : AbsGoods> json2ObjectWithNullFlag (json: JsonElement?, classOfT: Class<T>) : T? {
            var obj : T? = null
            try {
                // An empty element gives a default instance flagged true; a parsed one is always
                // flagged false, which overwrites any value the JSON gave for the flag.
                if(isElementNull(json)) {
                    obj = classOfT.getConstructor().newInstance()
                    obj.isObjNull = true
                } else {
                    obj = Gson().fromJson(json,classOfT)
                    obj.isObjNull = false

                }
            } catch (e  : Exception) {
                // failures are ignored and yield null
            }
            return obj
        }
        // null, or a JSON value whose content between the outer brackets is blank
        private fun isElementNull (jsonElement: JsonElement?): Boolean{
            if (jsonElement == null){
                return true
            } else {
                val content = jsonElement.toString()
                // For example, "{}" and "[ ]" leave blank content and count as empty, and so does
                // the JSON string "". A one-character value such as 5 gives null here and counts
                // as non-empty.
                val clazzContent =
                    if (content.length < 2) {
                        null
                    } else {
                        content.substring(1, content.length - 1)
                    }
                if (clazzContent != null
                        && clazzContent.trim().isEmpty()) {
                    return true
                } else  {
                    return false
                }
            }

        }
    }
    open fun deepCopy () : AbsGoods {
        return this
    }
}
