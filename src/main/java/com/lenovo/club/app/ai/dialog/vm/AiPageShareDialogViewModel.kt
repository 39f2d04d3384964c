/*
 * Handles its only event, a share data request, with an empty branch, so it changes no state.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.viewmodel.BaseViewModel

class AiPageShareDialogViewModel : BaseViewModel<ShareEvent, ShareState>() {
    override fun handleUiEvent(event: ShareEvent) {
        when (event) {
            ShareEvent.RequestAiShareDataEvent -> {

            }
        }
    }
}
