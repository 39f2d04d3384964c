/*
 * Checks a password-change form and sends the change request, reporting every outcome to the page
 * as a PageEvent. submit runs checkPassword first; only if it passes does doChangePassword send
 * the request through the project's launch helper. changePasswordRequest turns the reply into
 * Success or Failed. Every event goes through postMessage into one shared flow.
 */
package com.lenovo.club.app.page.user.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lenovo.club.app.R
import com.lenovo.club.app.service.user.repository.UserRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ChangePasswordViewModel : ViewModel() {

    private val _event = MutableSharedFlow<PageEvent>()
    /**
     * Read-only view for the page to collect; with no replay, an event emitted while nothing
     * collects is lost.
     */
    val event = _event.asSharedFlow()

    fun submit(oldPassword: String?, newPassword: String?, confirmPassword: String?) {
        if (checkPassword(newPassword, confirmPassword)) {
            doChangePassword(oldPassword!!, newPassword!!)
        }
    }

    private fun doChangePassword(oldPassword: String, newPassword: String) = launch(
        {
            Logger.info("ChangePasswordViewModel", "start change psd...")
            postMessage(PageEvent.Loading)
        },
        {
            changePasswordRequest(oldPassword, newPassword, this)
        },
        { _, error ->
            Logger.info("ChangePasswordViewModel", "change psd error...")
            // A null errorMessage is shown as an empty string.
            postMessage(PageEvent.Failed(UiText.DynamicString(error.errorMessage ?: "")))
        }
    )

    /**
     * Rules run in order and the first failure posts its message and returns false. For example,
     * two validly formatted but different passwords give the inconsistent-passwords message. The
     * non-short-circuit or evaluates both format checks.
     */
    private fun checkPassword(newPassword: String?, confirmPassword: String?): Boolean {
        if (!StringUtils.isValidPassword(newPassword) or !StringUtils.isValidPassword(confirmPassword)) {
            postMessage(PageEvent.Message(UiText.StringResource(R.string.password_not_correct_format)))
            return false
        }
        if (!TextUtils.equals(confirmPassword, newPassword)) {
            postMessage(PageEvent.Message(UiText.StringResource(R.string.the_two_passwords_are_inconsistent)))
            return false
        }
        if (!TDevice.hasNetwork()) {
            postMessage(PageEvent.Message(UiText.StringResource(R.string.tip_no_internet)))
            return false
        }
        return true
    }

    private suspend fun changePasswordRequest(
        oldPassword: String,
        newPassword: String,
        viewModel: ChangePasswordViewModel
    ) {
        val result = UserRepository.getInstance().changePassword(oldPassword, newPassword)
        // ret is compared with the string "0"; any other value, null included, counts as failure
        // and shows the server's msg.
        if ("0" == result.ret) {
            viewModel.postMessage(PageEvent.Success(UiText.StringResource(R.string.password_has_been_updated)))
        } else {
            viewModel.postMessage(PageEvent.Failed(UiText.DynamicString(result.msg)))
        }
    }

    private fun postMessage(pageEvent: PageEvent) {
        // Each event gets its own coroutine, so non-suspending callers such as checkPassword can
        // post; emit waits until current collectors take the event.
        viewModelScope.launch { _event.emit(pageEvent) }
    }
}
