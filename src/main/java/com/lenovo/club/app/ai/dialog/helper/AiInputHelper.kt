/*
 * Validates the form entries of the authentication dialogs and turns them into request maps.
 * checkStudentAuthData walks the entries in order and checks required fields, phone numbers and
 * emails. It either reports the first failure or passes on a map from submitKey to value.
 * genEduAuthData and genStudentCertAuthData then rename those keys into request fields and add a
 * fixed approveType. Other helpers read the mobile entry with toast feedback, switch enable on the
 * entries, and reset the name and ID card inputs.
 */
package com.lenovo.club.app.ai.dialog.helper

import android.view.Gravity
import android.view.View

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputData
import com.lenovo.club.app.ai.adapter.bean.AiKeyValueInputSelectOptionData
import com.lenovo.club.app.ai.adapter.bean.AiPageBaseDataBean
import com.lenovo.club.app.ai.dialog.StudentAuthDialog
import com.lenovo.club.app.core.R
import com.lenovo.club.app.service.agent.model.DataAuth
import com.lenovo.club.app.util.StringTools

object AiInputHelper {
    /**
     * check authentication data <[AiKeyValueInputData] and [StudentCertData].value>
     * if correct, [suc] is called with the collected values
     * if error, [error] is called and checking stops
     */
    fun checkStudentAuthData(
        dataList: List<AiPageBaseDataBean>,
        suc: (data: Map<String, String>) -> Unit,
        error: (tip: String) -> Unit
    ) {
        // Insertion order follows dataList, and a repeated submitKey overwrites the earlier value.
        val authData = linkedMapOf<String, String>()
        var tip = ""
        var shouldError = false
        dataList.forEach { data ->
            when (data) {
                is AiKeyValueInputData -> {
                    var value = data.value
                    // select type, if has sub selection, the value for commit may be the sub value
                    if (data is AiKeyValueInputSelectOptionData) {
                        // Only when the option asks for it does subValue replace value, and it is
                        // then the value that is checked and stored.
                        if (data.isUseSubValueForCommit) {
                            value = data.subValue
                        }
                    }
                    // An empty value skips the format checks and fails only if the field is
                    // required, so an optional empty field is stored as an empty string.
                    if (value.isEmpty()) {
                        if (data.mIsRequired) {
                            tip = "${data.displayName}不能为空"
                            shouldError = true
                        }
                    } else {
                        // The mobile and phone keys share the same phone number check.
                        if (data.submitKey == SubmitKey.KEY_MOBILE || data.submitKey == SubmitKey.KEY_PHONE) {
                            if (!StringTools.matchesPhoneNo(value)) {
                                tip = "${data.displayName}格式不正确"
                                shouldError = true
                            }
                        } else if (data.submitKey == SubmitKey.KEY_EMAIL) {
                            // email, xxx@xx.com, 简单验证
                            if (!StringTools.isEmail(value)) {
                                tip = "${data.displayName}格式不正确"
                                shouldError = true
                            }
                        } else if (data.submitKey == SubmitKey.KEY_EMAIL_EDU) {
                            // email, xxx@edu.cn, 简单验证
                            if (!StringTools.isEmail(value)) {
                                tip = "${data.displayName}格式不正确"
                                shouldError = true
                            } else if (!value.endsWith("@edu.cn")) {
                                // An address that isEmail accepts but that ends in another domain
                                // fails here; an address ending in @edu.cn that isEmail accepts
                                // passes both checks.
                                tip = "${data.displayName}必须是以@edu.cn结尾"
                                shouldError = true
                            }
                        }
                    }
                    // The value is stored even when it failed a check; the error branch below
                    // removes it again.
                    authData[data.submitKey] = value
                }
                is StudentAuthDialog.UploadStudentCertHolder.StudentCertData -> {
                    // A certificate entry fails only when it is required and has no image, and its
                    // own nullTip gives the message.
                    if (data.mIsRequired && data.imageUrl.isEmpty()) {
                        tip = data.nullTip
                        shouldError = true
                    }
                    authData[data.submitKey] = data.imageUrl
                }
                else -> {

                }
            }
            // This check runs after each entry, so the first failure calls error and returns, suc
            // is never called, and later entries are never looked at.
            if (shouldError) {
                error.invoke(tip)
                authData.remove(data.submitKey)
                return
            }
        }
        // Reached only when every entry passed, with the map of all collected values.
        suc.invoke(authData)
    }

    /**
     * Email or edu email becomes idNo, and graduation_time, school and education are renamed;
     * mobile, real name, ID card and unknown keys are dropped. If both email keys are present, the
     * later one in the map wins.
     */
    fun genEduAuthData(map: Map<String, String>, approveRuleId: Int): Map<String, String> {
        val eduAuthData = linkedMapOf<String, String>()
        map.forEach { (key, value) ->
            when (key) {
                SubmitKey.KEY_MOBILE -> {

                }
                SubmitKey.KEY_REAL_NAME -> {

                }
                SubmitKey.KEY_EMAIL, SubmitKey.KEY_EMAIL_EDU -> {
                    eduAuthData["idNo"] = value
                }
                SubmitKey.KEY_ID_CARD -> {

                }
                "graduation_time" -> {
                    eduAuthData["graduateDate"] = value
                }
                "school" -> {
                    eduAuthData["school"] = value
                }
                "education" -> {
                    eduAuthData["educationBackGround"] = value
                }
            }
        }
        // Added after the loop, together with approveType 1 for this education request.
        eduAuthData["approveRuleId"] = approveRuleId.toString()
        eduAuthData["approveType"] = "1"
        return eduAuthData
    }

    /**
     * Returns the valid mobile number in [dataList]; otherwise shows a toast on [view]
     * and returns null. Returns null at once if [view] is null.
     */
    fun getMobile(view: View?, dataList: MutableList<AiPageBaseDataBean>): String? {
        if (view == null) {
            return null
        }
        // Only the first entry keyed mobile or phone is considered.
        val mobileData =
            dataList.firstOrNull { it.submitKey == SubmitKey.KEY_MOBILE || it.submitKey == SubmitKey.KEY_PHONE }
        // An entry that is not an input entry falls through to the generic data error toast below.
        if (mobileData != null && mobileData is AiKeyValueInputData) {
            if (mobileData.value.isNotEmpty()) {
                if (StringTools.matchesPhoneNo(mobileData.value)) {
                    return mobileData.value
                } else {
                    AppContext.showToast(
                        view,
                        view.resources.getString(R.string.phone_number_tip),
                        Gravity.CENTER
                    )
                    return null
                }
            } else {
                AppContext.showToast(
                    view,
                    view.resources.getString(R.string.phone_please_input),
                    Gravity.CENTER
                )
                return null
            }
        }
        // Reached when there is no mobile or phone entry, or that entry is not an
        // AiKeyValueInputData.
        AppContext.showToast(view, view.resources.getString(R.string.data_error), Gravity.CENTER)
        return null
    }

    fun genStudentCertAuthData(
        map: Map<String, String>,
        approveRuleId: Int
    ): Map<String, String> {
        // approveRuleId and approveType 4 go in first; none of the renamed keys can collide with
        // them.
        val studentAuthData = linkedMapOf<String, String>()
        studentAuthData["approveRuleId"] = approveRuleId.toString()
        studentAuthData["approveType"] = "4"
        map.forEach { (key, value) ->
            when (key) {
                SubmitKey.KEY_CAPTCHA -> {
                    studentAuthData["captcha"] = value
                }
                "education_level" -> {
                    studentAuthData["educationalStage"] = value
                }
                "graduation_time" -> {
                    studentAuthData["graduateDate"] = value
                }
                "id_card" -> {
                    // This literal is the same string as SubmitKey.KEY_ID_CARD.
                    studentAuthData["idCard"] = value
                }
                SubmitKey.KEY_MOBILE -> {
                    studentAuthData["mobile"] = value
                }
                SubmitKey.KEY_REAL_NAME -> {
                    studentAuthData["name"] = value
                }
                "school" -> {

                }
                "student_id" -> {
                    studentAuthData["idNo"] = value
                }
                "student_cert_img" -> {
                    studentAuthData["idPhotoUrl"] = value
                }
            }
        }
        return studentAuthData
    }

    /**
     * Every entry, of any type, gets enable set to the opposite of disable.
     */
    fun disableCertDataInput(beans: MutableList<AiPageBaseDataBean>, disable: Boolean) {
        beans.forEach {
            it.enable = !disable
        }
    }

    /**
     * clear the real name and id card inputs
     * [AiKeyValueInputData.value] and make them editable again
     */
    fun clearStudentRealNameInfo(beans: MutableList<AiPageBaseDataBean>) = beans.forEach {
        // Only input entries with the real name or ID card key are reset; all other entries keep
        // their value and enable state.
        if (it.submitKey == SubmitKey.KEY_REAL_NAME || it.submitKey == SubmitKey.KEY_ID_CARD) {
            if (it is AiKeyValueInputData) {
                it.value = ""
                it.enable = true
            }
        }
    }

    fun checkDataSame(mHasAuthData: DataAuth?, currentType: Int,
        dataList: MutableList<AiPageBaseDataBean>) {
    }
}
