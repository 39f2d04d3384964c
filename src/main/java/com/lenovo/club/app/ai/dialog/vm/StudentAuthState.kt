/*
 * Defines the closed set of states for the student authentication flow, where each subclass
 * carries the data of one outcome, such as a message, a status or data query, a real-name list, an
 * image upload, education stages or loading. Because the class is sealed, a `when` over it can be
 * exhaustive.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.agent.model.AiStudentAuthQueryExistStatus
import com.lenovo.club.app.service.agent.model.EduStage
import com.lenovo.club.app.service.agent.model.RealNameData

sealed class StudentAuthState {
    /**
     * exit defaults to false, so a plain message needs only msg.
     */
    data class ShowToastState(
        val msg: String,
        val exit: Boolean = false,
    ) : StudentAuthState()

    data class QueryAuthStatusState(
        val type: Int,
        val alreadyInAuth: Boolean
    ) : StudentAuthState()

    data class QueryAuthDataState(
        val suc: Boolean,
        val type: Int,
        val r: AiStudentAuthQueryExistStatus?,
        val isWaitQuery: Boolean,
    ) : StudentAuthState()

    data class ChangeAuthResultState(val suc: Boolean) : StudentAuthState()

    data class RealAuthResultState(
        val suc: Boolean,
        val type: Int,
    ) : StudentAuthState()

    data class StudentAuthResultState(val suc: Boolean) : StudentAuthState()

    data class SwitchAuthResultType(
        val suc: Boolean,
        val targetType: Int,
    ) : StudentAuthState()

    /**
     * finalMap defaults to null when the caller omits it.
     */
    data class StudentAuthRealNameListState(
        val suc: Boolean,
        val type: Int,
        val data: RealNameData?,
        val finalMap: Map<String, String>? = null
    ) : StudentAuthState()

    data class StudentCertImageUploadState(val suc: Boolean, val imageUrl: String?) :
        StudentAuthState()

    data class EduStageListDataState(val suc: Boolean, val data: List<EduStage>? = null) :
        StudentAuthState()

    data class GetCopyWriteState(val suc: Boolean) :
        StudentAuthState()

    data class LoadingState(val isLoading: Boolean, val isError: Boolean = false) :
        StudentAuthState() {
        /**
         * Declared in the body, so the generated equals, hashCode, toString and copy ignore it,
         * and copy() resets it to false.
         */
        var isBgTranstant: Boolean = false
    }
}
