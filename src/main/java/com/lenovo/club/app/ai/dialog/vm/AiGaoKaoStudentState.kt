/*
 * Defines the closed set of states a view model can emit for a student-authentication dialog:
 * query and submit results, upload results, loading flags, errors and toast messages. Each variant
 * is a data class that carries the payload it needs. Consumers can match over all variants
 * exhaustively with a when expression.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.model.AiAuthCommonResult
import com.lenovo.club.app.service.agent.model.AiChangeAuthWayResult
import com.lenovo.club.app.service.agent.model.AiCopyWriteResult
import com.lenovo.club.app.service.agent.model.AiRealNameList
import com.lenovo.club.app.service.agent.model.AiStudentAuthQueryExistStatus
import com.lenovo.club.app.service.agent.model.SaveAdmissionCardSkipRealName
import com.lenovo.club.app.service.agent.model.UploadStudentCertImage

/**
 * Because the class is sealed, every subclass must be declared in this package and module, so
 * adding a variant makes existing exhaustive when expressions fail to compile until they handle
 * it.
 */
sealed class AiGaoKaoStudentState {

    data class StudentAuthRealNameListState(
        val data: AiRealNameList,
        val finalMap: Map<String, String>
    ) : AiGaoKaoStudentState()

    data class AiTabStatusResult(val position: Int, val allowSkipRealName: Boolean) :
        AiGaoKaoStudentState()

    data class ImageUploadState(val data: UploadStudentCertImage) :
        AiGaoKaoStudentState()

    /**
     * isError defaults to false, so LoadingState(true) describes plain loading.
     */
    data class LoadingState(val isLoading: Boolean, val isError: Boolean = false) :
        AiGaoKaoStudentState() {
        /**
         * This property is declared in the body rather than the constructor, so equals, hashCode,
         * toString and copy ignore it. Two LoadingStates that differ only here compare equal, and
         * copy() resets it to false.
         */
        var isBgTranstant = false
    }

    data class NormalError(val clubError: ClubError) :
        AiGaoKaoStudentState()

    data class TabError(val clubError: ClubError) : AiGaoKaoStudentState()

    data class SwitchAuthResultType(val data: AiChangeAuthWayResult, val position: Int) :
        AiGaoKaoStudentState()

    data class ShowToastState(val msg: String) :
        AiGaoKaoStudentState()

    data class AISubmitGaoKaoStudentInfoResult(val result: AiAuthCommonResult) :
        AiGaoKaoStudentState()

    data class AISaveTabPositionResult(val result: SaveAdmissionCardSkipRealName) :
        AiGaoKaoStudentState()

    data class AIGetDialogDescResult(val result: AiCopyWriteResult) :
        AiGaoKaoStudentState()

    data class AIQueryGaoKaoStudentInfoResult(
        val data: AiStudentAuthQueryExistStatus,
        val isWaitQuery: Boolean
    ) : AiGaoKaoStudentState()
}
