/*
 * States sent to the dialog: a loading flag, a toast message, a modify outcome with optional
 * pre-order info, and Init.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.agent.model.PreOrderInfo

sealed class AiLeDouState {
    data class Loading(val isLoading: Boolean) : AiLeDouState()
    data class ShowToast(val msg: String, val exitL: Boolean = false) : AiLeDouState()
    data class ModifyResult(val success: Boolean, val msg: String, val data: PreOrderInfo? = null) : AiLeDouState()
    data object Init : AiLeDouState()
}
