/*
 * Gson-mapped status code rc with its message rm.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AiBaseResponse(
    @SerializedName("rc")
    val rc: Int = -1,
    @SerializedName("rm")
    val rm: String = ""
) {
    /**
     * Only rc equal to 0 succeeds; a missing rc keeps -1 and fails.
     */
    fun checkSuccess(): Boolean {
        return rc == 0
    }
}
