/*
 * Holds the enterprise choices parsed from JSON by Gson, with product and number option lists
 * whose entries may be null, plus optional agreement links.
 */
package com.lenovo.club.app.service.agent.model

import com.google.gson.annotations.SerializedName

data class EnterpriseOptions(
        @SerializedName("productOptions")
        var productOptions: List<AiWheelData?> = arrayListOf(),
        @SerializedName("agreementLinks")
        var agreementLinks: AgreementLinks? = null,
        @SerializedName("numberOptions")
        var numberOptions: List<AiWheelData?> = arrayListOf()
)
