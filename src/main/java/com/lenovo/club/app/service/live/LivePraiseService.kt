/*
 * Sends a praise request for a live room and session, carrying a duration and a count as strings,
 * and passes the common result to a listener. Values set by buildParams feed the LiveService call
 * in asyncLoadData. executRequest keeps the listener and starts executeNet, and the load callbacks
 * forward the outcome.
 */
package com.lenovo.club.app.service.live

import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.NetManager
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.live.LiveService
import com.lenovo.club.live.bean.LiveCommonResult

class LivePraiseService  : NetManager<LiveCommonResult>() {

    private var sessionId: String? = null
    private var roomId: String? = null
    private var duration: String? = null
    private var count: String? = null

    /**
     * Parameter order matches the livePraise call: room id, session id, duration, count. All four
     * are nullable and are sent as empty strings when null.
     */
    fun buildParams(roomId: String?,
                    sessionId: String?,duration: String?,count: String?): LivePraiseService {
        this.roomId = roomId
        this.sessionId = sessionId
        this.duration = duration
        this.count = count
        return this
    }

    override fun asyncLoadData(result: ClubError?): LiveCommonResult? {
        var retData: LiveCommonResult? = null
        try {
            retData = LiveService().livePraise(sdkHeaderParams,roomId?:"", sessionId?:"",duration?:"",count?:"")
        } catch (e: MatrixException) {
            e.printStackTrace()
            processException(result, e.factor.errorCode.toString(), e.factor.errorMsgCn)
        } catch (e: Exception) {
            e.printStackTrace()
            processException(result, "", "网络异常，请稍后再试...")
        }
        return retData
    }

    /**
     * Stores the result and tag on the instance before notifying, so it keeps the last result and
     * tag after the callback.
     */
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
