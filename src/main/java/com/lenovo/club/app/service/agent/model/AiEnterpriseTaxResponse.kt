/*
 * Gson maps a JSON reply onto this class: `ret` and `message` sit at the top level, and the tax
 * string is nested one level down under `result`.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiEnterpriseTaxResponse(
    @SerializedName("ret")
    var ret: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("result")
    var result: Result? = null
){
    /**
     * Every field is nullable with a null default, so a missing `result` or `tax` key leaves null
     * rather than failing.
     */
    data class Result(
        @SerializedName("tax")
        var tax: String? = null
    )
}
