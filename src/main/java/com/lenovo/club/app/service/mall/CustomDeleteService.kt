/*
 * Deletes a personal customization on an order item through PersonCustomUpdateService. A caller
 * sets the order code and item id with buildParams, then calls executRequest, which stores the
 * listener and starts executeNet. asyncLoadData sends both ids with the SDK header params and
 * returns the response, or returns null after reporting the failure to processException.
 * onLoadSuccess and onLoadFailed store the outcome and pass it to the listener.
 */
package com.lenovo.club.app.service.mall

import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.NetManager
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.mall.beans.order.CustomizeChangeResponse
import com.lenovo.club.mall.service.PersonCustomUpdateService

class CustomDeleteService : NetManager<CustomizeChangeResponse?>() {
    private val service = PersonCustomUpdateService()
    var orderCode: String = ""
    var orderItemId: String = ""

    init {
        this.requestTag = REQUEST_TAG
    }

    override fun asyncLoadData(result: ClubError?): CustomizeChangeResponse? {
        try {
            return this.service.deletePersonalCustom(this.sdkHeaderParams, this.orderCode, this.orderItemId)
        } catch (e: MatrixException) {
            e.printStackTrace()
            // The numeric error code becomes a string paired with the server's Chinese message.
            // Any other exception gets an empty code and a fixed network-error message.
            processException(result, "" + e.factor.errorCode, e.factor.errorMsgCn)
        } catch (e2: Exception) {
            processException(result, "", "网络异常，请稍后再试...")
            e2.printStackTrace()
        }
        return null
    }

    override fun onLoadSuccess(t: CustomizeChangeResponse?, tag: Int) {
        this.result = t
        this.requestTag = tag
        resultListner!!.onSuccess(t, tag)
    }

    override fun onLoadFailed(error: ClubError?) {
        this.requestErrorResult = error
        resultListner!!.onFailure(this.requestErrorResult)
    }

    override fun executRequest(resultListner: ActionCallbackListner<CustomizeChangeResponse?>?) {
        this.resultListner = resultListner
        executeNet()
    }

    fun buildParams(orderCode: String, orderItemId: String): CustomDeleteService {
        this.orderCode = orderCode
        this.orderItemId = orderItemId
        return this
    }

    companion object {
        const val REQUEST_TAG: Int = 1
    }
}
