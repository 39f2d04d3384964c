/*
 * Looks up product prices for one code and returns them as a map from string keys to ProductPrice.
 * buildParams stores the code, and executRequest keeps the listener and calls executeNet.
 * asyncLoadData queries LiveService, and the load callbacks pass the map or the error to the
 * listener.
 */
package com.lenovo.club.app.service.live

import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.NetManager
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.live.LiveService
import com.lenovo.club.live.bean.ProductPrice

class LiveQueryPriceService : NetManager<Map<String,ProductPrice>>() {

    private var code: String? = null

    fun buildParams(code: String?): LiveQueryPriceService {
        this.code = code
        return this
    }

    override fun asyncLoadData(result: ClubError?): Map<String,ProductPrice>? {
        var retData: Map<String,ProductPrice>? = null
        try {
            // A null code is sent as an empty string. If the call throws, the map stays null and
            // only the error is recorded.
            retData = LiveService().liveGetProductPrices(sdkHeaderParams,code?:"")
        } catch (e: MatrixException) {
            e.printStackTrace()
            processException(result, e.factor.errorCode.toString(), e.factor.errorMsgCn)
        } catch (e: Exception) {
            e.printStackTrace()
            processException(result, "", "网络异常，请稍后再试...")
        }
        return retData
    }

    override fun onLoadSuccess(t: Map<String,ProductPrice>, tag: Int) {
        result = t
        this.requestTag = tag
        resultListner.onSuccess(result, requestTag)
    }

    override fun onLoadFailed(error: ClubError?) {
        this.requestErrorResult = error
        resultListner.onFailure(requestErrorResult)
    }

    override fun executRequest(resultListner: ActionCallbackListner<Map<String,ProductPrice>>) {
        // Set before executeNet so the callbacks have a listener.
        this.resultListner = resultListner
        executeNet()
    }
}
