/*
 * Looks up a product's price through ReminderService, on top of the NetManager request flow.
 * buildParams stores the product code and must run before executRequest, which keeps the listener
 * and calls executeNet. asyncLoadData fetches the price, and the two load callbacks store the
 * result or error and forward it to that listener.
 */
package com.lenovo.club.app.service.reminder

import android.annotation.SuppressLint
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.NetManager
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.reminder.ProductPrice
import com.lenovo.club.reminder.service.ReminderService

/**
 * 商品降价查询
 */
@SuppressLint("StaticFieldLeak")
class PriceQueryService : NetManager<ProductPrice>() {
    private val service = ReminderService()
    /**
     * Stays null until buildParams sets it, and is passed to the SDK unchanged.
     */
    private var code: String? = null
    override fun asyncLoadData(result: ClubError?): ProductPrice? {
        var subscribePrice: ProductPrice? = null
        // On any exception, processException writes the error into the given ClubError and the
        // method returns null. A MatrixException supplies its own error code and Chinese message;
        // any other exception gets an empty code and a generic network message.
        try {
            subscribePrice = service.getProductPrice(sdkHeaderParams, code)
        } catch (e: MatrixException) {
            e.printStackTrace()
            processException(result, e.factor.errorCode.toString() + "", e.factor.errorMsgCn)
        } catch (e: Exception) {
            processException(result, "", "网络异常，请稍后再试...")
            e.printStackTrace()
        }
        return subscribePrice
    }

    override fun onLoadSuccess(t: ProductPrice, tag: Int) {
        result = t
        requestTag = tag
        resultListner.onSuccess(t, tag)
    }

    override fun onLoadFailed(error: ClubError?) {
        requestErrorResult = error
        resultListner.onFailure(error)
    }

    @Deprecated("please use executeNetForCoroutine for kotlin code")
    override fun executRequest(resultListner: ActionCallbackListner<ProductPrice>?) {
        this.resultListner = resultListner
        executeNet()
    }

    fun buildParams(
        codes: String
    ): PriceQueryService {
        this@PriceQueryService.code = codes
        return this
    }
}
