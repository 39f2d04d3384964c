/*
 * Sealed states for the enterprise flow: verify and submit outcomes, an error toast, a versioned
 * company lookup result, and products convertible to checkbox rows.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.ai.adapter.AiEnterprisePaymentCheckBoxAdapter
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.model.AiEnterpriseProduct
import com.lenovo.club.app.service.agent.model.AiQueryCompanyData

sealed class AiEnterpriseState {
    data class VerifyCodeState(var suc: Boolean, val message: String) : AiEnterpriseState()
    data class SubmitResultState(var suc: Boolean, val message: String) : AiEnterpriseState()
    data class Toast(val error: ClubError) : AiEnterpriseState()
    /**
     * Because version is part of equals, identical data with a new version still counts as a
     * different state.
     */
    data class AIQueryCompanyResult(val data: AiQueryCompanyData,var version:Long) : AiEnterpriseState()
    data class EnterpriseOptionProductsState(val productList: List<AiEnterpriseProduct>) :
        AiEnterpriseState() {
        /**
         * Builds one row per product from its label and value, in list order; an empty product
         * list gives an empty list.
         */
        fun convertToUiData(): List<AiEnterprisePaymentCheckBoxAdapter.CheckboxTextInnerDataBean> {
            return productList.map {
                AiEnterprisePaymentCheckBoxAdapter.CheckboxTextInnerDataBean(
                    it.label,
                    it.value
                )
            }
        }
    }
}
