/*
 * Posts a comment of a given type to a live session and reports the common result to a listener.
 * buildParams stores the comment text, session id and type, and executRequest keeps the listener
 * and calls executeNet. asyncLoadData sends the stored values through LiveService, and the load
 * callbacks hand back the result or the error.
 */
package com.lenovo.club.app.service.live

import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.NetManager
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.live.LiveService
import com.lenovo.club.live.bean.LiveCommonResult

/**
 * 直播间发送评论
 */
class LivePublishCommentService : NetManager<LiveCommonResult>() {

    private var mComment: String? = null
    private var mSessionId: String? = null
    private var mType: String? = null

    /**
     * Takes non-null strings, so the empty-string fallbacks in asyncLoadData matter only when this
     * call is skipped.
     */
    fun buildParams(comment: String, sessionId: String, type: String): LivePublishCommentService {
        mComment = comment
        mSessionId = sessionId
        mType = type
        return this
    }

    override fun asyncLoadData(result: ClubError?): LiveCommonResult? {
        var retData: LiveCommonResult? = null
        try {
            retData = LiveService().publishComment(sdkHeaderParams, mComment ?: "", mSessionId ?: "", mType
                    ?: "")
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

    /**
     * Keeps the error on the instance, then passes that stored value to the listener's onFailure.
     */
    override fun onLoadFailed(error: ClubError?) {
        this.requestErrorResult = error
        resultListner.onFailure(requestErrorResult)
    }

    override fun executRequest(resultListner: ActionCallbackListner<LiveCommonResult>) {
        this.resultListner = resultListner
        executeNet()
    }
}
