/*
 * Lists every result a consumer can receive as a sealed hierarchy, so a when over it is
 * exhaustive; data classes carry payloads, while objects are single shared instances with no data.
 */
package com.lenovo.club.app.page.customize.vm

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.customize.model.BaiduAiPicResult
import com.lenovo.club.app.service.customize.model.KeyWordsAndFrameType

sealed class PrivateBaiduAiState{
    data class ShowBaiDuPicture(val data:BaiduAiPicResult,val source:Int):PrivateBaiduAiState()
    data class ShowError(val error:ClubError):PrivateBaiduAiState()
    data class ShowToast(val msg:String):PrivateBaiduAiState()
    /**
     * tipMsg defaults to null, so GetPicError() can be built without a message.
     */
    data class GetPicError(val tipMsg:String?=null):PrivateBaiduAiState()
    /**
     * source is a String here, like the source of GetBaiDuApiKeywordsAndFrameType.
     */
    data class ShowBaiDuApiKeywordsAndFrameType(val words: KeyWordsAndFrameType,val source:String):PrivateBaiduAiState()
    object Finish:PrivateBaiduAiState()
    object SetResult:PrivateBaiduAiState()
    object ShowOriPic:PrivateBaiduAiState()
    object Loading:PrivateBaiduAiState()
    object ShowPicLoadUI:PrivateBaiduAiState()
    object ShowErrorUI:PrivateBaiduAiState()
    object ShowBaiduUploadPic:PrivateBaiduAiState()
    data class ChangeWordSumLine(val type:Int):PrivateBaiduAiState()
}
