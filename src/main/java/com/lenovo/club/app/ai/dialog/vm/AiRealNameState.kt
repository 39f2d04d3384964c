/*
 * States the real-name view model emits: a loading toggle and the outcome of linking an account.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiRealNameState {
    data class LoadingState(val isLoading: Boolean, val isError:Boolean = false) :
            AiRealNameState() {

        var isBgTranstant:Boolean = true

    }

    data class AssociatedAccountResult(
            val success: Boolean,
            val msg: String? = null,
            val current:Boolean) : AiRealNameState()

}
