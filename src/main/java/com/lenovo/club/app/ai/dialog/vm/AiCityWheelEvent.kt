/*
 * Inputs for the city wheel: load the provinces, or load the cities of one province.
 */
package com.lenovo.club.app.ai.dialog.vm

sealed class AiCityWheelEvent {

    // 获取省级地区列表
    data object GetProvince : AiCityWheelEvent()

    // 根据省份查询市级列表
    data class GetCity(val province: String) : AiCityWheelEvent()

}
