/*
 * Routes each state the view model emits to the matching method on the dialog, so the dialog's
 * screen follows the flow. Every branch that acts calls back into the same dialog instance;
 * AISaveTabPositionResult triggers nothing.
 */
package com.lenovo.club.app.ai.dialog

import com.lenovo.club.app.ai.dialog.vm.AiGaoKaoStudentState
import kotlinx.coroutines.flow.FlowCollector

class AiPageGaoKaoStudentStateCollector(private val dialog: AiPageGaoKaoStudentDialog) :
    FlowCollector<AiGaoKaoStudentState> {

    /**
     * Flow collection calls emit one value at a time, so dialog methods run in the order the
     * states were emitted.
     */
    override suspend fun emit(value: AiGaoKaoStudentState) {
        when (value) {
            is AiGaoKaoStudentState.AIGetDialogDescResult -> {
                dialog.configTipsDesc(value.result)
            }

            is AiGaoKaoStudentState.ShowToastState -> {
                dialog.toast(value.msg)
            }

            is AiGaoKaoStudentState.AiTabStatusResult -> {
                // Passes both the tab position and whether skipping real-name checks is allowed.
                dialog.initTabStatusAndPosition(value.position, value.allowSkipRealName)
            }

            is AiGaoKaoStudentState.AIQueryGaoKaoStudentInfoResult -> {
                dialog.processDefaultDataInput(value)
            }

            is AiGaoKaoStudentState.AISaveTabPositionResult -> {
                // Nothing to update for a saved tab position
            }

            is AiGaoKaoStudentState.ImageUploadState -> {
                dialog.processImageUploadState(value.data)
            }

            is AiGaoKaoStudentState.StudentAuthRealNameListState -> {
                // Hands over the fetched list together with the final map carried by the state.
                dialog.showRealNameCheckList(value.data, value.finalMap)
            }

            is AiGaoKaoStudentState.AISubmitGaoKaoStudentInfoResult -> {
                dialog.processRealAuthResult(value.result)
            }

            is AiGaoKaoStudentState.LoadingState -> {
                dialog.showOrHideLoadingView(value.isLoading, value.isError, value.isBgTranstant)
            }

            is AiGaoKaoStudentState.SwitchAuthResultType -> {
                dialog.processSwitchAuthResultType(value.data, value.position)
            }

            is AiGaoKaoStudentState.TabError -> {
                // A null error message becomes an empty toast text.
                dialog.toast(value.clubError.errorMessage ?: "")
                // Unlike NormalError, a tab error also hides loading and marks the view as
                // errored, with the background flag false.
                dialog.showOrHideLoadingView(false, true, false)
            }

            is AiGaoKaoStudentState.NormalError -> {
                // Only a toast here; the loading view is left as it is.
                dialog.toast(value.clubError.errorMessage ?: "")
            }
        }
    }

}
