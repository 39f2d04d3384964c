/*
 * Gson-mapped pair of agreement link strings, both mutable and defaulting to empty.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class AgreementLinks(
    @SerializedName("termsOfUse")
    var termsOfUse: String = "",
    @SerializedName("privacyPolicy")
    var privacyPolicy: String = ""
)
