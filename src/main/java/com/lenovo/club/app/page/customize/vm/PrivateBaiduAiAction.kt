/*
 * Defines the closed set of requests a caller can send, each a data class carrying its own inputs,
 * so a when over them is exhaustive.
 */
package com.lenovo.club.app.page.customize.vm

import android.content.Context

sealed class PrivateBaiduAiAction{
    data class CreateBaiDuPicture(val source:Int):PrivateBaiduAiAction()
    data class UploadPic(val name:String,val type:String,val source:Int,val byte:ByteArray):PrivateBaiduAiAction()
    /**
     * Here source is a String, while the picture actions take an Int source.
     */
    data class GetBaiDuApiKeywordsAndFrameType(val source:String):PrivateBaiduAiAction()
    data class CheckAndUpOriPic(val ctx:Context,val url:String):PrivateBaiduAiAction()
}
