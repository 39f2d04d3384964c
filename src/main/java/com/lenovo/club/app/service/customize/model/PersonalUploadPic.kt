package com.lenovo.club.app.service.customize.model

import com.google.gson.annotations.SerializedName

/**
 * customPicCode	自定义图片code
 * fileUrl	图片地址
 */
data class PersonalUploadPic(
    @SerializedName("customPicCode")
    val customPicCode:String?=null,
    @SerializedName("fileUrl")
    val fileUrl:String?=null,
    @SerializedName("attachmentId")
    val attachmentId:String?=null,
)
