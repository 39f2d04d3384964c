/*
 * Sends an order service notification through the NetManager request cycle, in the same order as
 * the revoke request. buildRequestParams stores the button type and order code, executRequest
 * saves the listener and starts executeNet, and asyncLoadData makes the call. The load-success and
 * load-failure hooks record the outcome on the base class and then forward it to the listener.
 */
package com.lenovo.club.app.service.mall

import com.lenovo.club.app.network.base.InnerResponseWrapper
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.NetManager
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.mall.service.MallOrderService

class OrderServiceNotifyApi : NetManager<InnerResponseWrapper<Any>>() {

    private var btnType: Int? = null
    private var orderCode: String? = null

    fun buildRequestParams(btnType: Int = 1, orderCode: String): OrderServiceNotifyApi {
        this.btnType = btnType
        this.orderCode = orderCode
        return this
    }

    override fun asyncLoadData(result: ClubError?): InnerResponseWrapper<Any>? {
        try {
            // btnType is 1 twice over: once as the default argument of buildRequestParams, and
            // again here through the elvis fallback if the builder was never called. In that
            // uncalled case orderCode goes out as null.
            return MallOrderService().serviceOrderNotify(
                sdkHeaderParams,
                btnType ?: 1,
                orderCode
            )
        } catch (e: MatrixException) {
            e.printStackTrace()
            // Failures are reported through processException rather than thrown, so the caller
            // sees only a null result here.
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
