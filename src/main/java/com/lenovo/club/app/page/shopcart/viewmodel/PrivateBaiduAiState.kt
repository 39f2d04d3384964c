/*
 * Lists the UI states the image feature can emit, from loading, timeout and error signals to
 * results carrying keyword or picture data. Objects mark states that carry no data. Data classes
 * carry the payload the view needs, and their source fields have the same types as those in the
 * matching actions.
 */
package com.lenovo.club.app.page.shopcart.viewmodel

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.mall.model.BaiduAiPicResult
import com.lenovo.club.app.service.mall.model.KeyWordsAndFrameType

sealed class PrivateBaiduAiState {
    object ShowBaiduUploadPic : PrivateBaiduAiState()
    object ShowErrorUI : PrivateBaiduAiState()
    data class ShowToast(val msg:String) : PrivateBaiduAiState()

    data class ShowBaiDuApiKeywordsAndFrameType(val words:KeyWordsAndFrameType, val source:String) : PrivateBaiduAiState()
    data class ShowBaiDuPicture(val data:BaiduAiPicResult, val source:Int) : PrivateBaiduAiState()

    data class ShowError(val error:ClubError): PrivateBaiduAiState()
    data class ChangeWordSumLine(val type:Int): PrivateBaiduAiState()
    object Loading : PrivateBaiduAiState()
    object SetResult : PrivateBaiduAiState()
    object ShowOriPic : PrivateBaiduAiState()
    object ShowPicLoadUI : PrivateBaiduAiState()
    object Finish : PrivateBaiduAiState()
    object GetPicTimeOut : PrivateBaiduAiState()


}
