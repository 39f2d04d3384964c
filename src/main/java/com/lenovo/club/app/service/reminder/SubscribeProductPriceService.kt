/*
 * Registers a price-drop subscription for a product through ReminderService, on top of the
 * NetManager request flow. buildParams stores the user id, product code, target price, phone
 * number and SMS flag, and it must run before executRequest, which keeps the listener and calls
 * executeNet. asyncLoadData sends these values with the fixed terminal value and reports failures
 * into the ClubError. The load callbacks keep the result or error and forward it to the listener.
 */
package com.lenovo.club.app.service.reminder

import android.annotation.SuppressLint
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.NetManager
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.reminder.SubscribePrice
import com.lenovo.club.reminder.service.ReminderService

/**
 * 登记商品降价
 */
@SuppressLint("StaticFieldLeak")
class SubscribeProductPriceService : NetManager<SubscribePrice>() {
    private val service = ReminderService()
    private var lenovoId: String? = null
    private var goodsCode: String? = null
    private var subscriptionPrice: String? = null
    private var mobile: String? = null
    /**
     * This field has no default value. If buildParams never ran, isSms!! throws
     * NullPointerException, and the generic catch reports it as the network error.
     */
    private var isSms: Boolean? = null

    override fun asyncLoadData(result: ClubError?): SubscribePrice? {
        var subscribePrice: SubscribePrice? = null
        try {
            subscribePrice = service.subscribeProductPriceReduce(
                sdkHeaderParams,
                lenovoId,
                goodsCode,
                APP_TERMINAL,
                subscriptionPrice,
                mobile ?: "",
                isSms!!
            )
        } catch (e: MatrixException) {
            // A MatrixException keeps its own error code, turned into a string, and its Chinese
            // message. Every other exception, including the NullPointerException from isSms, gets
            // an empty code and the generic network message, and the method then returns null.
            e.printStackTrace()
            processException(result, e.factor.errorCode.toString() + "", e.factor.errorMsgCn)
        } catch (e: Exception) {
            processException(result, "", "网络异常，请稍后再试...")
            e.printStackTrace()
        }
        return subscribePrice
    }

    override fun onLoadSuccess(t: SubscribePrice, tag: Int) {
        result = t
        requestTag = tag
        resultListner.onSuccess(t, tag)
    }

    override fun onLoadFailed(error: ClubError?) {
        requestErrorResult = error
        resultListner.onFailure(error)
    }

    @Deprecated("please use executeNetForCoroutine for kotlin code")
    override fun executRequest(resultListner: ActionCallbackListner<SubscribePrice>) {
        this.resultListner = resultListner
        executeNet()
    }

    fun buildParams(
        lenovoId: String,
        goodsCode: String,
        subscriptionPrice: String,
        mobile: String?,
        isSms: Boolean
    ): SubscribeProductPriceService {
        this@SubscribeProductPriceService.lenovoId = lenovoId
        this@SubscribeProductPriceService.goodsCode = goodsCode
        this@SubscribeProductPriceService.subscriptionPrice = subscriptionPrice
        this@SubscribeProductPriceService.mobile = mobile
        this@SubscribeProductPriceService.isSms = isSms
        return this
    }

    companion object {
        /**
         * Terminal type sent with the subscription request.
         */
        const val APP_TERMINAL = 3
    }
}
