/*
 * Sends an update to a personal customization on an order item, either a picture change or a text
 * change, through PersonCustomUpdateService. The build methods fill mutable fields, executRequest
 * stores the listener and starts executeNet, and asyncLoadData sends all sixteen values with the
 * SDK header params in one call. On failure, asyncLoadData reports through processException and
 * returns null. The fields stay on the instance between requests, so any value a build method
 * neither sets nor clears is sent again.
 */
package com.lenovo.club.app.service.mall

import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.NetManager
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.mall.beans.order.CustomizeChangeResponse
import com.lenovo.club.mall.service.PersonCustomUpdateService

class CustomUpdateService : NetManager<CustomizeChangeResponse>() {


    private val service = PersonCustomUpdateService()
    var orderCode: String = ""
    var orderItemId: String = ""
    var operateType: String = ""
    var picChangeType: String? = null
    var picName: String? = null

    var customCutUrl: String? = null

    /**
     * These template fields are private, so only buildParams and the build methods can change
     * them, and buildParams never sets ptCode.
     */
    private var ptWord: String? = null
    private var ptPicCode: String? = null
    private var ptUrl: String? = null
    private var ptCode: String? = null


    var typeBrief: String? = null
    var picType: String? = null
    /**
     * aiPicType and changeDegree keep these defaults unless the nine-argument self-custom overload
     * replaces them.
     */
    var aiPicType: String = "1"
    var nativeUrl: String = ""
    var changeDegree: String = "5"

    init {
        requestTag = REQUEST_TAG
    }


    override fun asyncLoadData(result: ClubError?): CustomizeChangeResponse? {
        try {
            // The arguments are positional, so their order must match the service's parameter
            // list. Null optional fields are passed as they are.
            return service.updatePersonalCustom(
                sdkHeaderParams,
                orderCode,
                orderItemId,
                operateType,
                ptWord,
                picChangeType,
                picName,
                ptPicCode,
                ptUrl,
                ptCode,
                customCutUrl,
                typeBrief,
                picType,
                aiPicType,
                nativeUrl,
                changeDegree
            )
        } catch (e: MatrixException) {
            e.printStackTrace()
            // Server errors keep their code and message, while other exceptions report an empty
            // code.
            processException(result, "" + e.factor.errorCode, e.factor.errorMsgCn)
        } catch (e: Exception) {
            processException(result, "", "网络异常，请稍后再试...")
            e.printStackTrace()
        }

        return null
    }

    override fun onLoadSuccess(t: CustomizeChangeResponse?, tag: Int) {
        result = t
        requestTag = tag
        resultListner!!.onSuccess(t, tag)
    }

    override fun onLoadFailed(error: ClubError?) {
        requestErrorResult = error
        resultListner!!.onFailure(requestErrorResult)
    }


    override fun executRequest(resultListner: ActionCallbackListner<CustomizeChangeResponse>?) {
        this.resultListner = resultListner
        executeNet()
    }

    /**
     * Sets every field except ptCode, typeBrief, picType, aiPicType, nativeUrl and changeDegree.
     * It returns this, so executRequest can be chained after it.
     */
    fun buildParams(
        orderCode: String, orderItemId: String, operateType: String,
        ptWord: String?, picChangeType: String?, picName: String?,
        ptPicCode: String?, ptUrl: String?, customCutUrl: String?
    ): CustomUpdateService {
        this.orderCode = orderCode
        this.orderItemId = orderItemId
        this.operateType = operateType
        this.ptWord = ptWord
        this.picChangeType = picChangeType
        this.picName = picName
        this.ptPicCode = ptPicCode
        this.ptUrl = ptUrl
        this.customCutUrl = customCutUrl
        return this
    }

    /**
     * Prepares a picture change from an official template. operateType becomes operateTypePic, and
     * the text and custom-cut fields are cleared so they are not sent with it.
     */
    fun buildUpdateOfficialPicParam(
        orderCode: String, orderItemId: String,
        picName: String, ptPicCode: String, ptUrl: String, ptCode: String,
        picChangeType: String
    ) {
        this.orderCode = orderCode
        this.orderItemId = orderItemId
        this.operateType = operateTypePic
        this.picChangeType = picChangeType
        this.picName = picName
        this.ptPicCode = ptPicCode
        this.ptUrl = ptUrl
        this.ptCode = ptCode
        ptWord = null
        customCutUrl = null
    }

    /**
     * Prepares a picture change from the user's own cut image and clears all template and text
     * fields. typeBrief, picType, aiPicType, nativeUrl and changeDegree keep their current values.
     */
    fun buildUpdateSelfCustomPicParam(
        orderCode: String,
        orderItemId: String,
        customCutUrl: String,
        picChangeType: String
    ) {
        this.orderCode = orderCode
        this.orderItemId = orderItemId
        this.operateType = operateTypePic
        this.picChangeType = picChangeType
        picName = null
        ptPicCode = null
        ptUrl = null
        ptCode = null
        ptWord = null
        this.customCutUrl = customCutUrl
    }

    fun buildUpdateSelfCustomPicParam(
        orderCode: String, orderItemId: String,
        customCutUrl: String, picChangeType: String, typeBrief: String, picType: String
    ) {
        // Calls the four-argument overload first, so the clearing happens before the extra fields
        // are set. The nine-argument overload chains through this one in the same way.
        buildUpdateSelfCustomPicParam(orderCode, orderItemId, customCutUrl, picChangeType)
        this.typeBrief = typeBrief
        this.picType = picType
    }

    fun buildUpdateSelfCustomPicParam(
        orderCode: String, orderItemId: String,
        customCutUrl: String, picChangeType: String, typeBrief: String,
        picType: String, aiPicType: String, nativeUrl: String, changeDegree: String
    ) {
        buildUpdateSelfCustomPicParam(
            orderCode, orderItemId, customCutUrl, picChangeType, typeBrief, picType
        )
        this.aiPicType = aiPicType
        this.nativeUrl = nativeUrl
        this.changeDegree = changeDegree
    }

    /**
     * Prepares a text change: operateType becomes operateTypeWord and the picture fields are
     * cleared. ptCode, typeBrief, picType, aiPicType, nativeUrl and changeDegree keep their
     * current values.
     */
    fun buildUpdateWorkParams(orderCode: String, orderItemId: String, ptWord: String) {
        this.orderCode = orderCode
        this.orderItemId = orderItemId
        this.operateType = operateTypeWord
        picChangeType = null
        picName = null
        ptPicCode = null
        ptUrl = null
        this.ptWord = ptWord
        customCutUrl = null
    }

    companion object {
        const val REQUEST_TAG: Int = 0
        /**
         * These are the operateType values written by the picture and text build methods.
         */
        const val operateTypePic: String = "1"
        const val operateTypeWord: String = "2"

        //customChangeType
        const val custom2CustomChange: String = "1"
        const val custom2OfficialChange: String = "2"
        const val custom2AiChange: String = "3"
        const val ai2AiChange: String = "4"
        const val Ai2CustomChange: String = "5"
        const val Ai2OfficialChange: String = "6"
    }
}
