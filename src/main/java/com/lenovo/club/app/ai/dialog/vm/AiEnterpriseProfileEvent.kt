/*
 * Enterprise profile dialog requests: two argument-free singleton fetches, a company lookup by
 * name, and a string-map submission.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiEnterpriseProfileEvent {
    object EnterpriseName: AiEnterpriseProfileEvent()
    object EnterpriseOptions: AiEnterpriseProfileEvent()
    data class QueryCompany(val company: String): AiEnterpriseProfileEvent()
    data class SubmitEnterpriseProfile(val map: Map<String, String>): AiEnterpriseProfileEvent()
}
