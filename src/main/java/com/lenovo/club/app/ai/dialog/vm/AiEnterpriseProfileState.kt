/*
 * Outcomes for the enterprise profile screen, one data subclass per result or error kind; because
 * the class is sealed, a when over it can cover every case.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.model.AiQueryCompanyData
import com.lenovo.club.app.service.agent.model.EnterpriseOptions

sealed class AiEnterpriseProfileState {
    /**
     * Both error kinds carry the same ClubError, so only the subclass tells them apart.
     */
    data class ViewError(val clubError: ClubError): AiEnterpriseProfileState()
    data class NormalError(val clubError: ClubError): AiEnterpriseProfileState()
    data class AIEnterpriseName(val data: String): AiEnterpriseProfileState()
    data class AIEnterpriseOptions(val data: EnterpriseOptions): AiEnterpriseProfileState()
    data class AIQueryCompanyResult(val data: AiQueryCompanyData): AiEnterpriseProfileState()
    data class AISubmitResult(val msg: String, val success: Boolean): AiEnterpriseProfileState()

}
