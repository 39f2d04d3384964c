/*
 * Sends one revoke-direct-service request for an order through the NetManager request cycle. A
 * caller sets soleId and orderCode with buildRequestParams and then calls executRequest, which
 * saves the listener and starts executeNet. asyncLoadData reads both fields when it runs. Results
 * go to onLoadSuccess and failures to onLoadFailed; each stores the outcome on the base class
 * before passing it to the saved listener.
 */
package com.lenovo.club.app.service.mall

import com.lenovo.club.app.network.base.InnerResponseWrapper
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.NetManager
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.mall.service.MallOrderService

class OrderRevokeDirectServiceApi : NetManager<InnerResponseWrapper<Any>>() {

    private var soleId: String? = null
    private var orderCode: String? = null

    fun buildRequestParams(soleId: String, orderCode: String): OrderRevokeDirectServiceApi {
        this.soleId = soleId
        this.orderCode = orderCode
        return this
    }

    override fun asyncLoadData(result: ClubError?): InnerResponseWrapper<Any>? {
        try {
            return MallOrderService().revokeDirectService(
                sdkHeaderParams, soleId, orderCode
            )
        } catch (e: MatrixException) {
            e.printStackTrace()
            // A MatrixException supplies its own code, turned into a string, and its Chinese
            // message. Any other exception gets an empty code and a generic network-error text.
            // Both paths return null.
            processException(result, "" + e.factor.errorCode, e.factor.errorMsgCn)
        } catch (e: Exception) {
            processException(result, "", "网络异常，请稍后再试...")
            e.printStackTrace()
        }
        return null
    }

    override fun onLoadSuccess(t: InnerResponseWrapper<Any>?, tag: Int) {
        result = t
        requestTag = tag
        resultListner.onSuccess(t, tag)
    }

    override fun onLoadFailed(error: ClubError?) {
        requestErrorResult = error
        resultListner.onFailure(error)
    }

    override fun executRequest(resultListner: ActionCallbackListner<InnerResponseWrapper<Any>>?) {
        this.resultListner = resultListner
        executeNet()
    }

}
