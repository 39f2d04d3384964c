/*
 * Sealed set of requests a user-profile dialog can raise: a verification code, a company lookup
 * and a profile submission.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiUserProfileEvent {

    data class GetVerCode(val phone: String, val jsonPCallback: String) : AiUserProfileEvent()

    data class QueryCompany(val company: String) : AiUserProfileEvent()

    data class SubmitUserProfile(val map: Map<String, String>) : AiUserProfileEvent()
}
