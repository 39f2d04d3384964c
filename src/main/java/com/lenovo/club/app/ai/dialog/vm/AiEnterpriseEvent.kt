/*
 * Lists the actions the enterprise form can trigger: loading options and initial data, submitting
 * form fields, requesting a verification code and looking up a company.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiEnterpriseEvent {

    data object GetEnterpriseOptionProducts : AiEnterpriseEvent()

    data object InitData : AiEnterpriseEvent()

    data class SubmitDataEvent(val map: Map<String, String>) : AiEnterpriseEvent()

    data class RequestVerifyCode(val mobile: String) : AiEnterpriseEvent()

    /**
     * Data class equality covers both fields, so two queries for the same company with different
     * version values are unequal.
     */
    data class QueryCompany(val company: String, val version: Long) : AiEnterpriseEvent()

}
