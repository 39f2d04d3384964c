/*
 * Loads the general and student sign-in task lists in parallel and hands both to the fragment on
 * the main thread. Each request runs in its own async block wrapped in runCatching. A failure is
 * therefore logged and kept as a Result rather than cancelling the sibling request or the scope.
 * After both are awaited, handleTaskList receives whichever lists succeeded, with null for a
 * failed one, and only then is any error shown.
 */
package com.lenovo.club.app.page.article.signin

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.ext.request
import com.lenovo.club.app.service.sign.ApiPostSignInTaskListForStudent
import com.lenovo.club.app.service.sign.SigninTaskListApi
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.general.signin.SigninTaskForStudent
import com.lenovo.club.general.signin.SigninTaskV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun NewSignInCalFragment.queryTaskList11() {
    coroutineScope {
        // The two requests start together, and coroutineScope returns only after both finish.
        val signTaskV2Deferred = async {
            runCatching {
                SigninTaskListApi().request<SigninTaskV2>()
            }.onFailure {
                Logger.error(TAG, "getSignInTaskList error", it)
            }
        }
        val signTaskForStudentDeferred = async {
            runCatching {
                ApiPostSignInTaskListForStudent().request<SigninTaskForStudent>()
            }.onFailure { Logger.error(TAG, "getSignInStudentTaskList error", it) }
        }

        val signTaskV2Result = signTaskV2Deferred.await()
        val signTaskForStudentResult = signTaskForStudentDeferred.await()


        val signTaskV2 = signTaskV2Result.getOrNull()
        val signTaskForStudent = signTaskForStudentResult.getOrNull()
        val signTaskV2Error = signTaskV2Result.exceptionOrNull()
        val signTaskForStudentError = signTaskForStudentResult.exceptionOrNull()

        withContext(Dispatchers.Main) {
            handleTaskList(signTaskV2, signTaskForStudent)
            // When both fail, one combined error is shown with code 55, using the general list's
            // message or else the student list's. A single failure uses -1 instead.
            if (signTaskV2Error != null && signTaskForStudentError != null) {
                showError(
                    ClubError().apply {
                        errorMessage = signTaskV2Error.message ?: signTaskForStudentError.message
                    },
                    55
                )
            } else if (signTaskV2Error != null) {
                showError(
                    ClubError().apply {
                        errorMessage = signTaskV2Error.message
                    },
                    -1
                )
            } else if (signTaskForStudentError != null) {
                showError(
                    ClubError().apply {
                        errorMessage = signTaskForStudentError.message
                    },
                    -1
                )
            }

        }
    }
}
