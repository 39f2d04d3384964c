package com.lenovo.club.app.service.live.model

import java.io.Serializable

/**
 * Companies whose names match a query; obj lists them for the live purchase dialog's suggestions.
 */
data class CompanyInfoResult(
        val obj: List<CompanyInfo> = emptyList()
) : Serializable {
    data class CompanyInfo(
            val companyName: String? = null
    ) : Serializable
}
