/*
 * Drives a price-drop reminder screen: it loads the product's current price, checks the user's
 * target price and phone number, and subscribes through ReminderRepository. Every result goes back
 * to the UI as a UiState through dispatchUiStateOut. An InitEvent is expected first, since it
 * stores goodsCode and starts the price fetch. Price checks and confirm clicks start the fetch
 * again while productPrice is still null. Until a price has loaded, validation uses MAX_PRICE as
 * the upper limit.
 */
package com.lenovo.club.app.viewmodel

import android.text.InputFilter
import android.text.Spanned

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.service.reminder.model.ProductPrice
import com.lenovo.club.app.service.reminder.repository.ReminderRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.NotificationsUtils
import com.lenovo.club.app.util.StringTools
import com.lenovo.club.app.util.launch

class ReductionViewModel : BaseViewModel<IntentEvent, UiState>() {

    /**
     * Set by InitEvent, or by CheckPriceEvent while no price is loaded; the confirm handler uses
     * it to fetch the price again.
     */
    private var goodsCode: String = ""
    /**
     * Keeps a second price fetch from starting while one is running; both callbacks clear it.
     */
    private var isRequestingGoodsPrice: Boolean = false
    /**
     * Null until a fetch succeeds; a failed fetch leaves the previous value in place.
     */
    private var productPrice: ProductPrice? = null

    override fun handleUiEvent(event: IntentEvent) {
        when (event) {
            is IntentEvent.InitEvent -> handleInitEvent(event)
            is IntentEvent.CheckPriceEvent -> handlePriceCheckEvent(event)
            is IntentEvent.CheckPhoneEvent -> dispatchUiStateOut(
                UiState.PhoneChange(
                    !event.phoneNumber.isNullOrEmpty() && StringTools.matchesPhoneNo(event.phoneNumber)
                )
            )
            is IntentEvent.UserSureButtonClickEvent -> handleUserUserClick(event)
            is IntentEvent.PageRestartEvent -> handlePageRestartEvent(event)
        }
    }


    /**
     * 获取售价note输入和输入显示控制
     */
    fun getPriceInputFilter(): Array<InputFilter> = arrayOf(object : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // 输入后的长度超过上限时拒绝本次输入
            val inputLength = dest.length - (dend - dstart) + (end - start)
            // Example: dest "1234567" (7 chars), nothing selected, typing "89" gives 7 - 0 + 2 =
            // 9, which is over 8, so "" rejects the insert; null accepts it unchanged.
            return if (inputLength > MAX_INPUT_NUM) "" else null
        }
    })


    /**
     * 处理订阅用户：点击确定按钮
     */
    private fun handleUserUserClick(event: IntentEvent.UserSureButtonClickEvent) {
        // 异常情况：首次降价提醒时，没有拿到商品价格
        if (productPrice == null) {
            // The fetch is asynchronous, so this click is still checked against the fallback limit
            // MAX_PRICE.
            requestGoodsPrice(goodsCode)
        }

        if (event.price.isNotBlank()) {
            val userInputPrice = try {
                // A price that cannot be parsed becomes 0, which ends in PriceChange(false,
                // false).
                event.price.toFloat()
            } catch (e: NumberFormatException) {
                0f
            }
            // Upper limit: a loaded price of 2999.0 gives 2999.0; a missing or negative price
            // gives MAX_PRICE.
            val maxPriceDiff = (productPrice?.priceFloat ?: -1f).run {
                if (this < 0) MAX_PRICE else this
            }
            // Strict bounds: entering 2999 when the price is 2999 falls into the too-high branch.
            if (userInputPrice > 0 && userInputPrice < maxPriceDiff) {
                if (event.isNeedPhoneNumber) {
                    val phoneNumber = event.phoneNumber ?: ""
                    // A required phone number that is empty or malformed only reports
                    // PhoneChange(false) and does not subscribe.
                    if (phoneNumber.isEmpty() || !StringTools.matchesPhoneNo(phoneNumber)) {
                        dispatchUiStateOut(UiState.PhoneChange(false))
                    } else {
                        // Subscribing with SMS also needs app notifications enabled; otherwise the
                        // UI is asked to show the notice dialog.
                        if (NotificationsUtils.isNotificationEnabled(AppContext.context())) {
                            subscribePrice(event.goodsCode, event.price, phoneNumber, true,event.monitorCode)
                        } else {
                            dispatchUiStateOut(UiState.ShowNoticeDialog)
                        }
                    }
                } else {
                    if (NotificationsUtils.isNotificationEnabled(AppContext.context())) {
                        subscribePrice(event.goodsCode, event.price, null, false,event.monitorCode)
                    } else {
                        dispatchUiStateOut(UiState.ShowNoticeDialog)
                    }
                }
            } else if (userInputPrice >= maxPriceDiff) {
                // Flags are (valid, tooHigh).
                dispatchUiStateOut(UiState.PriceChange(false, true))
            } else {
                // Reached for zero, negative or unparsable input.
                dispatchUiStateOut(UiState.PriceChange(false, false))
            }
        } else {
            dispatchUiStateOut(UiState.PriceChange(false, false))
        }
    }

    /**
     * 页面重新进入时，按确定按钮点击重新处理
     */
    private fun handlePageRestartEvent(event: IntentEvent.PageRestartEvent) {
        // Re-runs the full confirm checks with the values saved from before.
        handleUserUserClick(event)
    }

    /**
     * 处理页面初始化时事件
     */
    private fun handleInitEvent(intentEvent: IntentEvent.InitEvent) {
        goodsCode = intentEvent.produceCode
        requestGoodsPrice(intentEvent.produceCode)
    }


    /**
     * 处理页面价格修改事件
     */
    private fun handlePriceCheckEvent(intentEvent: IntentEvent.CheckPriceEvent) {
        // 异常情况：首次降价提醒时，没有拿到商品价格
        if (productPrice == null) {
            goodsCode = intentEvent.codes
            requestGoodsPrice(intentEvent.codes)
        }

        val priceStr = intentEvent.price
        var inputPriceRight = false
        var inputPriceTooHigher = false
        if (!priceStr.isNullOrEmpty()) {
            try {
                val userInputPrice = priceStr.toFloat()

                (productPrice?.priceFloat ?: -1f).run {
                    if (this < 0) {
                        inputPriceTooHigher = userInputPrice >= MAX_PRICE
                        inputPriceRight = userInputPrice > 0 && userInputPrice < MAX_PRICE
                    } else {
                        // Only reached when productPrice is non-null, because a null price maps to
                        // -1 above.
                        inputPriceTooHigher = userInputPrice >= productPrice!!.priceFloat
                        inputPriceRight = userInputPrice > 0 && userInputPrice < productPrice!!.priceFloat
                    }
                }

            } catch (e: NumberFormatException) {
                Logger.error("msg=${e.message}")
                inputPriceRight = false
                inputPriceTooHigher = false
            }
        }
        dispatchUiStateOut(UiState.PriceChange(inputPriceRight, inputPriceTooHigher))
    }

    /**
     * 订阅降价提醒
     */
    private fun subscribePrice(goodsCode: String, price: String, phoneNumber: String?, isSms: Boolean ,
                               monitorCode: String)= launch(null, {
        // A null phone is sent as ""; isSms is true only on the phone-number path.
        ReminderRepository.getInstance().subscribeProductPriceReduce(goodsCode, price, phoneNumber ?: "", isSms, monitorCode)
        // Success is reported only after the repository call returns; the error callback reports
        // SubscribeState(false, "").
        dispatchUiStateOut(UiState.SubscribeState(true, ""))
    }, { t, error -> dispatchUiStateOut(UiState.SubscribeState(false, "")) })

    /**
     * 获取商品价格（降价提醒专用）
     * 通过priceFloat是否大于0判断商品是否有可提醒价格
     */
    private fun requestGoodsPrice(code: String) {
        // A blank code, or a fetch already running, skips the request entirely; it is not queued.
        if (!isRequestingGoodsPrice && code.isNotEmpty()) {
            isRequestingGoodsPrice = true
            launch(null, {
                val price = ReminderRepository.getInstance().getProductPrice(code)
                isRequestingGoodsPrice = false
                productPrice = price
                // A product with priceFloat of 0 or less counts as not eligible, and its displayed
                // price is "".
                val canReduce = price.priceFloat > 0
                val price1 = "${price.priceFloat.run {
                    if (this > 0) price.priceWithString else ""
                }}"
                // A null priceReduceInfo is passed on as "".
                val reduction = price.priceReduceInfo ?: ""
                dispatchUiStateOut(UiState.LoadGoodsPriceFinish(canReduce, price1, reduction))
            }, { t, error ->
                isRequestingGoodsPrice = false
                // Failure keeps the old productPrice, so later events may try the fetch again.
                dispatchUiStateOut(UiState.LoadGoodsPriceFinish(false, "", ""))
            })
        }
    }

    companion object {
        /**
         * Most characters the price field accepts.
         */
        const val MAX_INPUT_NUM = 8
        /**
         * Upper price limit used when no product price above zero is loaded.
         */
        const val MAX_PRICE = 99999.99f
    }
}
