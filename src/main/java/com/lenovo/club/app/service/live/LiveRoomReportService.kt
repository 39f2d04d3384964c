/*
 * Files a report against a live room and passes the server's boolean answer to a listener.
 * buildParams stores the room id, report type, message and comment, and executRequest keeps the
 * listener and calls executeNet. asyncLoadData sends the stored values through LiveService, and
 * the load callbacks forward the boolean or the error.
 */
package com.lenovo.club.app.service.live

import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.NetManager
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.live.LiveService

/**
 * 直播举报
 */
class LiveRoomReportService : NetManager<Boolean>() {

    private var mRoomId: String? = null
    private var mType: Int? = null
    private var mMessage: String? = null
    private var mComment: String? = null

    fun buildParams(roomId: String, type: Int, message:String, comment: String): LiveRoomReportService {
        mRoomId = roomId
        mType = type
        mMessage = message
        mComment = comment
        return this
    }

    override fun asyncLoadData(result: ClubError?): Boolean? {
        // Stays null on a caught exception, so the failure reaches onLoadFailed with its message.
        var retData: Boolean? = null
        try {
            // If buildParams was never called, type falls back to 1 and the strings fall back to
            // empty. buildParams itself takes non-null values, so normally the caller's type is
            // sent.
            retData = LiveService().roomReport(sdkHeaderParams, mRoomId?:"", mType?:1, mMessage?:"",mComment?:"")
        } catch (e: MatrixException) {
            e.printStackTrace()
            processException(result, e.factor.errorCode.toString(), e.factor.errorMsgCn)
        } catch (e: Exception) {
            e.printStackTrace()
            processException(result, "", "网络异常，请稍后再试...")
        }
        return retData
    }

    override fun onLoadFailed(error: ClubError?) {
        this.requestErrorResult = error
        resultListner.onFailure(requestErrorResult)
    }

    /**
     * Takes a nullable Boolean, unlike the other services' non-null results, and forwards it
     * unchanged.
     */
    override fun onLoadSuccess(t: Boolean?, tag: Int) {
        result = t
        this.requestTag = tag
        resultListner.onSuccess(result, requestTag)
    }

    override fun executRequest(resultListner: ActionCallbackListner<Boolean>) {
        this.resultListner = resultListner
        executeNet()
    }
}
