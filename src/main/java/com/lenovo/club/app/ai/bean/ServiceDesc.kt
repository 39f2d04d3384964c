package com.lenovo.club.app.ai.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.io.Serializable

/**
 * 服务条款
 * */
@Parcelize
data class ServiceDesc(
    var title: String? = "",
    var url: String? = "",
): Serializable, Parcelable
