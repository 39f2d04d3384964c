/*
 * Holds one pop-up ad record as Gson reads it from JSON, with each property bound to its exact
 * JSON key by @SerializedName, so renaming a Kotlin property leaves the mapping intact. Times
 * arrive twice, as a Long and as a separate preformatted string, and neither is derived from the
 * other here. The class implements Serializable, and every property is a String, Int or Long,
 * which are serializable too.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the JSON leaves null and callers must check
 * before use. Gson matches keys case-sensitively, so "iD" and "id" fill two separate properties.
 * The data-class equals and copy cover all properties, including both ids.
 */
data class Popupad(

    @SerializedName("adSpaceId") val adSpaceId: String?,
    @SerializedName("applyScope") val applyScope: Int?,
    @SerializedName("applyType") val applyType: Int?,
    @SerializedName("createBy") val createBy: String?,
    @SerializedName("createTime") val createTime: Long?,
    @SerializedName("createTimeStr") val createTimeStr: String?,
    @SerializedName("curPage") val curPage: Int?,
    @SerializedName("drawId") val drawId: String?,
    @SerializedName("ejectRule") val ejectRule: Int?,
    @SerializedName("ejectTime") val ejectTime: Int?,
    @SerializedName("ejectType") val ejectType: Int?,
    @SerializedName("endTime") val endTime: Long?,
    @SerializedName("endTimeStr") val endTimeStr: String?,
    @SerializedName("iD") val iD: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("mallId") val mallId: Int?,
    @SerializedName("maxPopNum") val maxPopNum: Int?,
    @SerializedName("offset") val offset: Int?,
    @SerializedName("pageSize") val pageSize: Int?,
    @SerializedName("pcImg") val pcImg: String?,
    @SerializedName("publishTime") val publishTime: Long?,
    @SerializedName("publishTimeStr") val publishTimeStr: String?,
    @SerializedName("sort") val sort: Int?,
    @SerializedName("startTime") val startTime: Long?,
    @SerializedName("startTimeStr") val startTimeStr: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("tableNo") val tableNo: String?,
    @SerializedName("terminals") val terminals: String?,
    @SerializedName("terminalsBinary") val terminalsBinary: Int?,
    @SerializedName("terminalsBinaryStr") val terminalsBinaryStr: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("updateBy") val updateBy: String?,
    @SerializedName("updateTime") val updateTime: Long?,
    @SerializedName("updateTimeStr") val updateTimeStr: String?,
    @SerializedName("wapImg") val wapImg: String?,
    @SerializedName("wapLink") val wapLink: String?,
    @SerializedName("appLink") val appLink: String?
) : Serializable
