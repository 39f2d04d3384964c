/*
 * Declares the Retrofit endpoints for account actions: password change, SMS codes, push
 * notification settings, real-name certification and a multi-factor verification flow. Every
 * method is a suspend function, so it must be called from a coroutine, and each reply is parsed
 * into a BaseResponse wrapping a model, a String or a Boolean. FormUrlEncoded methods send their
 * arguments as fields in the POST body. The two notification calls are GETs, the second passing
 * categoryCode and status as query parameters. The three certification POSTs without
 * FormUrlEncoded send no arguments.
 */
package com.lenovo.club.app.service.user.api

import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.user.model.AuthenticationResult
import com.lenovo.club.app.service.user.model.CancelAuthResult
import com.lenovo.club.app.service.user.model.ChangePasswordResult
import com.lenovo.club.app.service.user.model.MFATokenResult
import com.lenovo.club.app.service.user.model.MFAVerCodeResult
import com.lenovo.club.app.service.user.model.NationalRefreshResult
import com.lenovo.club.app.service.user.model.NationalValidResult
import com.lenovo.club.app.service.user.model.NotificationSettingResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit generates the implementation from these annotations; the paths are relative and resolve
 * against the base URL of the Retrofit instance that creates it.
 */
interface UserApi {

    /**
     * @describe 修改密码
     */
    @FormUrlEncoded
    @POST("users/settingPwd")
    suspend fun changePassword(
        @Field("oldPwd") oldPwd: String,
        @Field("newPwd") newPwd: String
    ): BaseResponse<ChangePasswordResult>


    /**
     * isReg goes out as an integer form field; Retrofit leaves a null key out of the body.
     */
    @FormUrlEncoded
    @POST("users/send_sms")
    suspend fun sendSmsCodeForUser(
        @Field("mobile") mobile: String,
        @Field("isReg") isReg: Int,
        @Field("key") key: String?
    ): BaseResponse<String>

    /**
     * 获取通知设置状态
     */
    @GET("mapi/touch/v3/message/jpush/getConfigList")
    suspend fun getUserNotificationConfigList(): BaseResponse<NotificationSettingResult>

    /**
     * 设置通知状态
     */
    @GET("mapi/touch/v3/message/jpush/setConfigStatus")
    suspend fun setUserNotificationItemStatue(
        @Query("categoryCode") categoryCode: String,
        @Query("status") status: String
    ): BaseResponse<Boolean>


    /**
     * Takes no arguments; the reply carries both certify and cancel descriptions plus user name
     * data.
     */
    @POST("mapi/backend/v3/national/certificate/info")
    suspend fun nameAuthentication(): BaseResponse<AuthenticationResult>

    /**
     * Bodiless POST whose reply holds only ret and msg.
     */
    @POST("mapi/backend/v3/national/cancel/certificate")
    suspend fun cancelAuthentication(): BaseResponse<CancelAuthResult>

    /**
     * 检测是否已实名认证
     * @return BaseResponse<NationalValidResult>
     */
    @POST("mapi/backend/v3/national/valid")
    suspend fun nationalValid(): BaseResponse<NationalValidResult>

    /**
     * @return BaseResponse<NationalRefreshResult>
     */
    @FormUrlEncoded
    @POST("mapi/backend/v3/national/refresh")
    suspend fun nationalRefresh(
        @Field("mode") mode: String,
        @Field("bizSeq") bizSeq: String,
        @Field("idCardAuthData") idCardAuthData: String,
        @Field("photoEncData") photoEncData: String? = null,
        @Field("certPwdData") certPwdData: String? = null
    ): BaseResponse<NationalRefreshResult>

    /**
     * Sends only randomKey, and the payload comes back as a raw String rather than a model.
     */
    @FormUrlEncoded
    @POST("mapi/v2/lenovoid/forgot/password/imgCode")
    suspend fun getMFAImgCode(@Field("randomKey") randomKey: String): BaseResponse<String>

    /**
     * Sends the account, a code and a serialKey together as form fields.
     */
    @FormUrlEncoded
    @POST("mapi/backend/v3/lenovoid/mfa/send")
    suspend fun sendMFAVerCode(
        @Field("account") account: String,
        @Field("code") code: String,
        @Field("serialKey") serialKey: String
    ): BaseResponse<MFAVerCodeResult>

    /**
     * Leaves osType out of the body when it is null; the reply's MFAToken carries the cookie, tgt
     * and lenovoId values.
     */
    @FormUrlEncoded
    @POST("mapi/backend/v3/lenovoid/mfa/token")
    suspend fun submitMFAToken(
        @Field("account") account: String,
        @Field("verifyCode") verifyCode: String,
        @Field("shopId") shopId: String,
        @Field("osType") osType: String?,
        @Field("websiteCode") websiteCode: String,
        @Field("websiteName") websiteName: String
    ): BaseResponse<MFATokenResult>

}
