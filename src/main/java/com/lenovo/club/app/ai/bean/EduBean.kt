/*
 * Carries a certification status and cert type, plus a type flag whose default 0 matches neither
 * companion constant.
 */
package com.lenovo.club.app.ai.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 教育用户认证的bean实体
 */
@Parcelize
data class EduBean(val cerStatus: Int, val eduCertType: String, val type: Int = 0) : Serializable, Parcelable {

    companion object {
        /**
         * Allowed non-default values for type.
         */
        const val TYPE_FINISH_AUTH = 1
        const val TYPE_LOOK_AUTH_RESULT = 2
    }
}
