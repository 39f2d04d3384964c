/*
 * A func message naming a callback function to invoke, with an optional data string. As in the
 * second example, that string can hold JSON parsed into AppCallbackFuncParamsData.
 */
package com.lenovo.club.app.page.mallweb.bean

import com.google.gson.annotations.SerializedName

/**
 * 公共回调方法
 * {"func":"appCallbackFunc","params":{"appCallbackFunc":"func_name"}}
 *
 * {"func":"appCallbackFunc","params":{"appCallbackFunc":"func_name"，"data": "{\"isLeAi\": 1}"}}
 */
class AppCallbackFuncBean : FuncBean() {
    var params: AppCallbackFuncParams? = null

    data class AppCallbackFuncParams(var data: String? = null, var appCallbackFunc: String? = null)


    /**
     * Gson maps the JSON key isLeAi onto leAi, and a missing key leaves 0.
     */
    data class AppCallbackFuncParamsData(@SerializedName("isLeAi") var leAi: Int = 0)
}
