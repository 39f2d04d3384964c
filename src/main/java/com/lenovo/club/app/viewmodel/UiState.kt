/*
 * Sealed set of states the UI reacts to; each subclass holds the data for one kind of update, such
 * as the phone check, price check, subscription result or loaded price.
 */
package com.lenovo.club.app.viewmodel

sealed class UiState {
    //初始化
    data class InitState(
        val phoneNumber: String
    ): UiState()

    //手机号码校验变更
    data class PhoneChange (
        val isCorrect:Boolean
    ): UiState()

    //折扣价格变更
    data class PriceChange (
        val isPriceNormal:Boolean,
        val isPriceOverOri:Boolean,
    ): UiState()

    //预约结果
    data class SubscribeState(
        val isSuc: Boolean,
        val message: String
    ): UiState()

    data class LoadGoodsPriceFinish(
        val isNormalPrice: Boolean, // 实际价格是否正常
        val price: String, // 价格值
        val tipInfo: String // 价格不正常情况时的提示
    ): UiState()

    /**
     * Has no data, so one shared object serves for every emission.
     */
    object ShowNoticeDialog: UiState()
}
