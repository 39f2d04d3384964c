/*
 * Singleton repository for user-account calls: password change, national identity validation and
 * refresh, notification settings, real-name authentication and the multi-factor login steps. Each
 * method is a suspend function that passes a lambda calling the matching apiService method to
 * executeResp from BaseRepository, and returns that result typed as the method's declared return
 * type. Callers need a coroutine and the shared instance from the companion.
 */
package com.lenovo.club.app.service.user.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.network.exception.MatrixException
import com.lenovo.club.app.service.user.api.UserApi
import com.lenovo.club.app.service.user.model.AuthenticationResult
import com.lenovo.club.app.service.user.model.CancelAuthResult
import com.lenovo.club.app.service.user.model.ChangePasswordResult
import com.lenovo.club.app.service.user.model.MFATokenResult
import com.lenovo.club.app.service.user.model.MFAVerCodeResult
import com.lenovo.club.app.service.user.model.NationalRefreshResult
import com.lenovo.club.app.service.user.model.NationalValidResult
import com.lenovo.club.app.service.user.model.NotificationSettingResult

/**
 * 用户操作仓库，单例模式
 */
class UserRepository private constructor() : BaseRepository<UserApi>(UserApi::class.java) {
    /**
     * The instance property already compiles to a JVM getter named getInstance, so the function of
     * the same name is renamed instanceOf for Java to avoid a signature clash.
     */
    companion object {
        @JvmName("instanceOf") fun getInstance() = instance
        /**
         * Built on first access under a lock, so concurrent first callers still get one object;
         * the private constructor leaves this as the only way to create it.
         */
        val instance: UserRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserRepository()
        }
    }


    /**
     * 修改密码
     *
     */
    suspend fun changePassword(oldPwd: String, newPwd: String): ChangePasswordResult {
        return executeResp {
            apiService.changePassword(oldPwd, newPwd)
        }
    }

    /**
     * 国家校验
     *
     */
    suspend fun nationalValid(): NationalValidResult {
        return executeResp {
            apiService.nationalValid()
        }
    }

    /**
     * 国家校验刷新
     *
     */
    suspend fun nationalRefresh(
        mode: String,
        bizSeq: String,
        idCardAuthData: String,
        photoEncData: String?,
        certPwdData: String?,
    ): NationalRefreshResult {
        return executeResp {
            // Only photoEncData and certPwdData may be null, and they are passed on unchanged; the
            // other three arguments are required.
            apiService.nationalRefresh(mode, bizSeq, idCardAuthData, photoEncData, certPwdData)
        }
    }
    /**
     * 获取用户消息设置列表
     *
     */
    suspend fun getUserNotificationSettingList(): NotificationSettingResult {
        return executeResp {
            apiService.getUserNotificationConfigList()
        }
    }

    /**
     * Unlike most calls here, the result is a plain Boolean rather than a model object.
     */
    suspend fun setUserNotificationItemStatue(categoryCode: String, status: String): Boolean {
        return executeResp {
            apiService.setUserNotificationItemStatue(categoryCode, status)
        }
    }

    /**
     * The only call here whose declared result may be null, so callers must handle a missing
     * result.
     */
    suspend fun nameAuthentication(): AuthenticationResult? {
        return executeResp {
            apiService.nameAuthentication()
        }
    }

    suspend fun cancelAuthentication(): CancelAuthResult {
        return executeResp { apiService.cancelAuthentication() }
    }

    /**
     * MFA 登陆发送短信验证码
     */
    suspend fun sendSmsCodeForUser(mobile: String, isReg: Int, key: String): String {
        // Returns the raw String from the API rather than a model.
        return executeResp {
            apiService.sendSmsCodeForUser(mobile, isReg, key)
        }
    }

    /**
     * MFA 登陆校验短信等验证码
     */
    suspend fun sendMFAVerCode(
        account: String,
        code: String,
        serialKey: String
    ): MFAVerCodeResult {
        return executeResp {
            apiService.sendMFAVerCode(account, code, serialKey)
        }
    }

    /**
     * 提交 MFA 令牌
     */
    suspend fun submitMFAToken(
        account: String,
        verifyCode: String,
        shopId: String,
        osType: String,
        websiteCode: String,
        websiteName: String
    ): MFATokenResult {
        return executeResp {
            // Arguments are positional, so this order must match the parameter order of
            // UserApi.submitMFAToken.
            apiService.submitMFAToken(
                account,
                verifyCode,
                shopId,
                osType,
                websiteCode,
                websiteName
            )
        }
    }

    /**
     * 获取 MFA 图形验证码
     */
    @Throws(MatrixException::class)
    suspend fun getMFAImgCode(
        randomKey: String
    ): String {
        // @Throws marks MatrixException as a checked exception for Java callers of this method.
        return executeResp {
            apiService.getMFAImgCode(randomKey)
        }
    }
}
