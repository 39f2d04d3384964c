/*
 * Fetches personalization print data through MallService. buildParams stores a code, a material
 * number and goods codes, executRequest stores the listener and starts executeNet, and
 * asyncLoadData sends the stored values with the SDK header params. No request tag is assigned at
 * construction.
 */
package com.lenovo.club.app.service.mall

import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.NetManager
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.mall.beans.cart.PersonalizationPrint
import com.lenovo.club.mall.service.MallService

class MallPersonalizationPrintService : NetManager<PersonalizationPrint>() {

    private val mMallService: MallService = MallService()
    private var mCode: Long? = null
    private var mMaterialNumber: String? = null
    private var mGoodsCodes: String? = null

    override fun asyncLoadData(result: ClubError?): PersonalizationPrint? {
        var personalizationPrint: PersonalizationPrint? = null
        try {
            // Values that were never set are sent as 0 and empty strings rather than null, so a
            // call made before buildParams still reaches the service.
            personalizationPrint = mMallService.getPersonalizationPrint(
                sdkHeaderParams,
                mCode ?: 0L,
                mMaterialNumber ?: "",
                mGoodsCodes ?: ""
            )
        } catch (e: MatrixException) {
            e.printStackTrace()
            // Each failure is reported through processException and returns null at once, so only
            // a completed call reaches the return below.
            processException(result, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn())
            return null
        } catch (e2: Exception) {
            e2.printStackTrace()
            processException(result, "", "网络异常，请稍后再试...")
            return null
        }

        return personalizationPrint
    }

    override fun onLoadSuccess(t: PersonalizationPrint, tag: Int) {
        result = t
        requestTag = tag
        resultListner!!.onSuccess(t, tag)
    }

    override fun onLoadFailed(error: ClubError?) {
        requestErrorResult = error
        resultListner!!.onFailure(requestErrorResult)
    }

    /**
     * Takes a non-null listener, which onLoadSuccess and onLoadFailed later dereference with !!.
     */
    override fun executRequest(resultListner: ActionCallbackListner<PersonalizationPrint>) {
        this.resultListner = resultListner
        executeNet()
    }

    fun buildParams(code: Long, materialNumber: String, goodsCodes: String): MallPersonalizationPrintService {
        this.mCode = code
        this.mMaterialNumber = materialNumber
        this.mGoodsCodes = goodsCodes
        return this
    }
}
