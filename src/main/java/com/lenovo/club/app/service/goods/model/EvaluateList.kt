/*
 * Holds one evaluation entry that Gson fills from the JSON keys named in each SerializedName.
 * Numbers and the status flag are non-null, while text fields, the nested score object and the
 * image list may be null. Serializable allows the entry to go through Java serialization, which
 * also requires any non-null LableAndScore and CommentPicInfo values to be serializable.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can then
 * start from that constructor, which means a missing key leaves 0, false or null rather than an
 * unset field. The JSON key eimagelist is mapped to imageList, and data-class equality compares
 * all 23 fields.
 */
data class EvaluateList(
        @SerializedName("userPhoto") var userPhoto: String? = null,
        @SerializedName("edesc") var edesc: String? = null,
        @SerializedName("praiseNum") var praiseNum: Int = 0,
        @SerializedName("isAdd") var isAdd: Int = 0,
        @SerializedName("userName") var userName: String? = null,
        @SerializedName("gname") var gname: String? = null,
        @SerializedName("parentId") var parentId: String? = null,
        @SerializedName("platform") var platform: String? = null,
        @SerializedName("escore") var escore: Int = 0,
        @SerializedName("lenovoid") var lenovoid: String? = null,
        @SerializedName("replyCount") var replyCount: Int = 0,
        @SerializedName("userLevel") var userLevel: String? = null,
        @SerializedName("edescType") var edescType: Int = 0,
        @SerializedName("gphoto") var gphoto: String? = null,
        @SerializedName("euser") var euser: String? = null,
        @SerializedName("showplat") var showplat: String? = null,
        @SerializedName("etime") var etime: String? = null,
        @SerializedName("purchaseTime") var purchaseTime: String? = null,
        @SerializedName("lableAndScore") var lableAndScore: LableAndScore? = null,
        @SerializedName("isanonymous") var isanonymous: String? = null,
        @SerializedName("gcode_orderid") var gcode_orderid: String? = null,
        @SerializedName("status") var status: Boolean = false,
        @SerializedName("eimagelist") var imageList: List<CommentPicInfo>? = null) : Serializable
