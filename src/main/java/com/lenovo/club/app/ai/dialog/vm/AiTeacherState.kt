/*
 * Sealed set of outcomes for the teacher-authentication flow: query, upload, real-name and
 * submission results, errors, loading and toast messages, with some results carrying back a flag
 * or map alongside the model.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.agent.model.AiAuthCommonResult
import com.lenovo.club.app.service.agent.model.AiRealNameList
import com.lenovo.club.app.service.agent.model.AiStudentAuthQueryExistStatus
import com.lenovo.club.app.service.agent.model.UploadStudentCertImage

sealed class AiTeacherState {
    data class AIQueryTeacherInfoResult(
        val data: AiStudentAuthQueryExistStatus,
        val isWaitQuery: Boolean
    ) : AiTeacherState()

    data class StudentAuthRealNameListState(
        val data: AiRealNameList,
        val finalMap: Map<String, String>
    ) : AiTeacherState()

    data class AISubmitTeacherInfoResult(
        val result: AiAuthCommonResult
    ) : AiTeacherState()

    data class ImageUploadState(val data: UploadStudentCertImage) : AiTeacherState()

    data class NormalError(val clubError: ClubError) : AiTeacherState()

    /**
     * The background flag lives in the class body, so equals, hashCode, toString and copy ignore
     * it; two LoadingStates differing only in it compare equal, and copy resets it to false.
     */
    data class LoadingState(val isLoading: Boolean, val isError: Boolean = false):
        AiTeacherState() {
        // private是类内私有，会导致在其他类中进行操作认定为非法
        private var isBgTranstant= false
        fun isBgTranstant(): Boolean {
            return isBgTranstant
        }
        /**
         * Call after construction, since every new instance starts with the flag false.
         */
        fun setBgTranstant(isBgTranstant: Boolean) {
            this.isBgTranstant = isBgTranstant
        }
    }

    data class ShowToastState(val msg: String) : AiTeacherState()
}
