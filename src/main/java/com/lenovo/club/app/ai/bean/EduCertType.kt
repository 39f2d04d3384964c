/*
 * Three mutable, nullable strings that default to empty rather than null.
 */
package com.lenovo.club.app.ai.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class EduCertType(var type: String? = "", var name: String? = "", var id: String? = "") : Serializable, Parcelable
