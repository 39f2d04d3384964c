/*
 * Runs an identity check through the WAuthService SDK from an Activity. When the SDK returns the
 * result code checked first, its ID-card and certificate data go to UserRepository.nationalRefresh
 * inside launch. The outcome is reported by toast and, on success, by a local broadcast. The SDK
 * callback does all of this work, while doEvent returns true at once, before any result arrives.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cn.wh.auth.WAuthService
import cn.wh.auth.bean.WParams

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.UrlPath
import com.lenovo.club.app.service.user.repository.UserRepository
import com.lenovo.club.app.util.UIHelper
import com.lenovo.club.app.util.launch

class NationalAuthBind : AbsEvent() {

    override fun doEvent(context: Context, v: View, parse: Uri, tag: Any?, source: String): Boolean {
        return authNationalBind(context, tag)
    }

    private fun authNationalBind(context: Context, tag: Any?): Boolean {
        val xid = "YOUR_ORG_ID"
        var params = WParams(xid, "YOUR_APP_ID", "YOUR_BIZ_SEQ", 0)
        // WAuthService is built only from an Activity, whose window decor view is also handed to
        // launch; other contexts just get a toast.
        if (context is Activity) {
            WAuthService(context, params).getAuthResult { result ->
                if (result.resultCode == "C0000000") {
                    var id = result.resultData.idCardAuthData
                    var phone = result.resultData.certPwdData
                    var userIdentity = result.resultData.extrasData
                    // id and phone are taken straight from the SDK result, while the blank
                    // argument and the two fixed strings are sent unchanged on every call.
                    launch(context.window.decorView, onRequest = {
                        var res = UserRepository.Companion.getInstance().nationalRefresh(
                            "R01",
                            "YOUR_BIZ_SEQ",
                            id,
                            "",
                            phone
                        )
                        if ("0" == res.ret && res.data != null) {
                            // Success needs ret "0", non-null data and a positive expireDate; for
                            // example, ret "0" with expireDate 0 fails the "1" check and ends in a
                            // toast of res.msg.
                            if (res.data!!.expireDate > 0) {
                                AppContext.showToast("认证成功")
                                val mIntent = Intent("com.lenovo.club.action.INTENT_ACTION_NATIONAL_AUTH_SUCCESS")
                                mIntent.setPackage("com.lenovo.club.app")
                                // The tag is attached only when it is a non-empty String, which
                                // lets a receiver match the broadcast to the tag passed into
                                // doEvent.
                                if (tag is String && tag!!.length > 0) {
                                    mIntent.putExtra("tag", tag)
                                }
                                LocalBroadcastManager.getInstance(context).sendBroadcast(mIntent)
                            } else if ("1" == res.ret) {
                                AppContext.showToast("认证失败, 请重试")
                            } else {
                                AppContext.showToast(res.msg)
                            }
                        } else if ("1" == res.ret) {
                            AppContext.showToast("认证失败, 请重试")
                        } else {
                            AppContext.showToast(res.msg)
                        }
                    }, onError = { _, error ->
                        AppContext.showToast(error.errorMessage)
                    })
                } else if (result.resultCode == "C0412002") { // 未绑定证书
                    // With no certificate bound, the system browser opens NATIONAL_CER_URL and the
                    // SDK's own description is toasted as well.
                    UIHelper.openSysBrowser(context, UrlPath.NATIONAL_CER_URL)
                    AppContext.showToast(result.resultDesc)
                } else {
                    AppContext.showToast(result.resultDesc)
                }
            }
        } else {
            AppContext.showToast("context is not instanceof Activity")
        }
        return true
    }
}
