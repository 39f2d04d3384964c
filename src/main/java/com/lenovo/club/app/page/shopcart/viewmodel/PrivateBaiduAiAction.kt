/*
 * Lists the requests a screen can send for the image feature: fetching keywords and frame type,
 * creating a picture, uploading image bytes, and checking an original picture.
 */
package com.lenovo.club.app.page.shopcart.viewmodel

import android.content.Context

sealed class PrivateBaiduAiAction{
    data class GetBaiDuApiKeywordsAndFrameType(val source:String) :PrivateBaiduAiAction()
    //获取图片
    data class CreateBaiDuPicture(val source:Int) :PrivateBaiduAiAction()
    data class UploadPic(val name:String, val type:String, val source:Int, val byte:ByteArray) :PrivateBaiduAiAction()
    data class CheckAndUpOriPic(val ctx:Context, val url:String) :PrivateBaiduAiAction()

}
