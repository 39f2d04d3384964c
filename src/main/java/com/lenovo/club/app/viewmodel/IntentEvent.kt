/*
 * Events the reduction screen sends to ReductionViewModel, each carrying the raw input it needs: a
 * product code, a typed price, a phone number, or the full set of values for a confirm.
 * PageRestartEvent takes the same values as a confirm click.
 */
package com.lenovo.club.app.viewmodel

sealed class IntentEvent {

    data class InitEvent constructor(
        val produceCode: String
    ) : IntentEvent()

    data class CheckPriceEvent constructor(
        val price: String?,
        val codes: String
    ) : IntentEvent()

    data class CheckPhoneEvent constructor(
        val phoneNumber: String?
    ) : IntentEvent()

    open class UserSureButtonClickEvent constructor(
        val price: String,
        val phoneNumber: String?,
        val isNeedPhoneNumber: Boolean = false,
        val goodsCode: String,
        val monitorCode: String
    ) : IntentEvent()


    /**
     * Subclasses UserSureButtonClickEvent, so it is also an instance of that type and forwards all
     * five values to its constructor.
     */
    class PageRestartEvent constructor(
        price: String,
        phoneNumber: String?,
        isNeedPhoneNumber: Boolean = false,
        goodsCode: String,
        monitorCode: String
    ) : UserSureButtonClickEvent(price, phoneNumber, isNeedPhoneNumber, goodsCode, monitorCode)
}
