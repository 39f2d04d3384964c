/*
 * Changes the account password through AccountService within the NetManager request cycle. Callers
 * set both passwords with buildParams and then call executRequest, which stores the listener and
 * starts executeNet. asyncLoadData makes the call, and onLoadSuccess or onLoadFailed record the
 * outcome and notify that listener.
 */
package com.lenovo.club.app.service.user

import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.NetManager
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.user.ChangePasswordResult
import com.lenovo.club.user.service.AccountService

class ChangePasswordApiService : NetManager<ChangePasswordResult>() {
    /**
     * Both passwords stay null until buildParams runs and are passed unchecked to changePassword.
     */
    private var oldPassword: String? = null
    private var newPassword: String? = null

    private val accountService = AccountService()

    /**
     * Returns null after filling err: a MatrixException keeps the server's code and message, and
     * any other exception gets code 33333 and a generic network message.
     */
    override fun asyncLoadData(err: ClubError?): ChangePasswordResult? {
        try {
            return accountService.changePassword(sdkHeaderParams, oldPassword, newPassword)
        } catch (e: MatrixException) {
            e.printStackTrace()
            processException(err, e.factor.errorCode.toString(), e.factor.errorMsgCn)
        } catch (e: Exception) {
            processException(err, "33333", "网络异常，请稍后再试...")
            e.printStackTrace()
        }
        return null
    }

    override fun onLoadFailed(err: ClubError?) {
        requestErrorResult = err
        resultListner.onFailure(err)
    }

    //=========================setter/getter===============================

    fun buildParams(oldPassword: String, newPassword: String): ChangePasswordApiService {
        this.oldPassword = oldPassword
        this.newPassword = newPassword
        return this
    }

    override fun executRequest(resultListner: ActionCallbackListner<ChangePasswordResult>?) {
        // Stored before executeNet because both result callbacks call resultListner directly.
        this.resultListner = resultListner
        executeNet()
    }
    override fun onLoadSuccess(result: ChangePasswordResult, tag: Int) {
        this.result = result
        this.requestTag = tag
        resultListner.onSuccess(result, tag)
    }
}
