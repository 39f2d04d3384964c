/*
 * Sends a purchase request for a product in a live session and hands the outcome to a caller's
 * listener. Callers chain buildParams, which stores the ids, and executRequest, which keeps the
 * listener and starts the base class's executeNet. asyncLoadData makes the LiveService call, and
 * onLoadSuccess or onLoadFailed forward the result or error to the listener.
 */
package com.lenovo.club.app.service.live

import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.NetManager
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.live.LiveService
import com.lenovo.club.live.bean.LiveCommonResult

/**
 * 购买
 */
class LiveBuyService : NetManager<LiveCommonResult>() {

    private var sessionId: String? = null
    private var productId: String? = null

    /**
     * Returns this so it can be chained into executRequest. Call it before the request, because
     * asyncLoadData reads these fields; a null id is sent as an empty string.
     */
    fun buildParams(productId: String?, sessionId: String?): LiveBuyService {
        this.sessionId = sessionId
        this.productId = productId
        return this
    }

    override fun asyncLoadData(result: ClubError?): LiveCommonResult? {
        var retData: LiveCommonResult? = null
        try {
            retData = LiveService().liveOrderBuy(sdkHeaderParams,productId?:"", sessionId?:"")
        } catch (e: MatrixException) {
            e.printStackTrace()
            processException(result, e.factor.errorCode.toString(), e.factor.errorMsgCn)
        } catch (e: Exception) {
            e.printStackTrace()
            processException(result, "", "网络异常，请稍后再试...")
        }
        return retData
    }

    override fun onLoadSuccess(t: LiveCommonResult, tag: Int) {
        result = t
        this.requestTag = tag
        resultListner.onSuccess(result, requestTag)
    }

    override fun onLoadFailed(error: ClubError?) {
        this.requestErrorResult = error
        resultListner.onFailure(requestErrorResult)
    }

    override fun executRequest(resultListner: ActionCallbackListner<LiveCommonResult>) {
        this.resultListner = resultListner
        executeNet()
    }
}
