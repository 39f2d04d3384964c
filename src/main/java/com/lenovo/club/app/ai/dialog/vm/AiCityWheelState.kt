/*
 * Results for the city wheel: an error, provinces, or cities.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.mall.model.SettlementBorough

/**
 * Province and city results both wrap SettlementBorough, so only the subclass tells them apart.
 */
sealed class AiCityWheelState {

    // 错误监听
    data class NormalError(val clubError: ClubError) : AiCityWheelState()


    // 省级地区数据
    data class AIProvinceData(val data: SettlementBorough) : AiCityWheelState()

    // 市级地区数据
    data class AICityData(val data: SettlementBorough) : AiCityWheelState()

}
