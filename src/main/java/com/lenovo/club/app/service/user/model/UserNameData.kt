/*
 * Carries a Gson-mapped record of identity fields such as realName, idCard, bankCard, phone and
 * enterprise details, each stored as a nullable String.
 */
package com.lenovo.club.app.service.user.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each property defaults to null, so a JSON object missing a key leaves that field null and
 * callers must null-check every value.
 */
data class UserNameData(
    @SerializedName("realName")
    var realName: String? = null,
    @SerializedName("idCard")
    var idCard: String? = null,
    @SerializedName("bankCard")
    var bankCard: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("bankName")
    var bankName: String? = null,
    @SerializedName("certificateType")
    var certificateType: String? = null,
    @SerializedName("enterpriseName")
    var enterpriseName: String? = null,
    @SerializedName("legalPersonName")
    var legalPersonName: String? = null,
    @SerializedName("lenovoId")
    var lenovoId: String? = null,
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("memberType")
    var memberType: String? = null,
    @SerializedName("createTime")
    var createTime: String? = null
) : Serializable
