/*
 * Holds an AI picture reply: a status and a list of code/url picture entries.
 */
package com.lenovo.club.app.service.customize.model

import java.io.Serializable

data class BaiduAiPicResult (
   val data:List<PicInfo>,
   val status:Int
){
    data class PicInfo(
        val code:Int,
        val url:String
    ):Serializable
}
