/*
 * Fetches the coupon list for a live room from coupon ids and a member code, and forwards it to a
 * listener. buildParams stores both strings, and executRequest keeps the listener and calls
 * executeNet. asyncLoadData queries LiveService, and the two load callbacks report the list or the
 * error.
 */
package com.lenovo.club.app.service.live

import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.NetManager
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.live.LiveService
import com.lenovo.club.live.bean.LiveCouponInfo

/**
 * 直播间优惠券列表
 */
class LiveCouponListService : NetManager<List<LiveCouponInfo>>() {

    private var mCouponIds: String? = null
    private var mMemberCode: String? = null

    fun buildParams(couponIds: String, memberCode: String): LiveCouponListService {
        mCouponIds = couponIds
        mMemberCode = memberCode
        return this
    }

    override fun asyncLoadData(result: ClubError?): List<LiveCouponInfo>? {
        var retData: List<LiveCouponInfo>? = null
        try {
            // Both fallbacks apply only if buildParams was never called, since it takes non-null
            // strings; in that case empty strings are sent.
            retData = LiveService().getCouponList(sdkHeaderParams, mCouponIds?:"", mMemberCode?:"")
        } catch (e: MatrixException) {
            e.printStackTrace()
            // MatrixException is caught before the general branch so its own code and Chinese
            // message reach processException; an error code of 1001 is passed as "1001".
            processException(result, e.factor.errorCode.toString(), e.factor.errorMsgCn)
        } catch (e: Exception) {
            e.printStackTrace()
            processException(result, "", "网络异常，请稍后再试...")
        }
        return retData
    }

    override fun onLoadSuccess(t: List<LiveCouponInfo>, tag: Int) {
        result = t
        this.requestTag = tag
        resultListner.onSuccess(result, requestTag)
    }

    override fun onLoadFailed(error: ClubError?) {
        this.requestErrorResult = error
        resultListner.onFailure(requestErrorResult)
    }

    override fun executRequest(resultListner: ActionCallbackListner<List<LiveCouponInfo>>) {
        this.resultListner = resultListner
        executeNet()
    }
}
