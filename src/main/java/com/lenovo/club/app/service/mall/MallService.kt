package com.lenovo.club.app.service.mall

import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.customize.repository.CustomizeRepository
import com.lenovo.club.mall.beans.order.CustomizeChangeResponse

/**
 * Sends the personalization change of an ordered phone-hinge (Z) item through the customize update
 * request, as text (operateType "2"), and returns the whole response so the caller checks its code.
 */
class MallService {

    suspend fun postMallZModifyOrderInfoPersonalized(
        orderCode: String?, orderItemId: String?, ptWord: String?, ptMode: Int, ptType: Int,
        ptUrl: String?, ptPicCode: String?, ptEffectUrl: String?, fontId: String?,
        fontName: String?, ttfUrl: String?, ptNoce: String?, machineProductType: String?,
        activityPrice: Double?, priceName: String?, picName: String?, ptCode: String?
    ): BaseResponse<CustomizeChangeResponse> = CustomizeRepository.instance.let { repository ->
        repository.executeAllResp {
            repository.apiService.updatePersonalCustom(
                orderCode, orderItemId, CustomizeRepository.operateTypeWord, PTWord = ptWord,
                picName = picName, PTPicCode = ptPicCode, PTUrl = ptUrl, PTCode = ptCode,
                pttype = ptType.toString(), fontId = fontId, fontName = fontName, ttfUrl = ttfUrl,
                ptMode = ptMode.toString(), ptEffectUrl = ptEffectUrl, ptNoce = ptNoce,
                machineProductType = machineProductType, activityPrice = activityPrice,
                priceName = priceName
            )
        }
    }
}
