/*
 * Asks for a product to be explained in a live session and reports the server's common result to a
 * listener. buildParams stores the product id, session id and product number, and asyncLoadData
 * reads them, so buildParams must run before executRequest. executRequest keeps the listener and
 * calls executeNet.
 */
package com.lenovo.club.app.service.live

import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.NetManager
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.live.LiveService
import com.lenovo.club.live.bean.LiveCommonResult

/**
 * 讲解
 */
class LiveExplainService : NetManager<LiveCommonResult>() {

    private var sessionId: String? = null
    private var productId: String? = null
    private var productNum: String? = null

    fun buildParams(productId: String?,
                    sessionId: String?,productNum: String?): LiveExplainService {
        this.sessionId = sessionId
        this.productId = productId
        this.productNum = productNum
        return this
    }

    override fun asyncLoadData(result: ClubError?): LiveCommonResult? {
        var retData: LiveCommonResult? = null
        try {
            // A null parameter becomes an empty string: for example, buildParams("p1", null, "2")
            // sends "p1", "" and "2".
            retData = LiveService().liveAskForExplain(sdkHeaderParams,productId?:"", sessionId?:"",productNum?:"")
        } catch (e: MatrixException) {
            e.printStackTrace()
            processException(result, e.factor.errorCode.toString(), e.factor.errorMsgCn)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any other exception gets an empty error code and a fixed network-error message in
            // Chinese, and retData stays null.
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
