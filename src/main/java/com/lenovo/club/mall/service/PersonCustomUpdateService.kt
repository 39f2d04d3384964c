/*
 * Sends order customisation changes and picture cancellations to a remote mall API, and returns
 * the parsed CustomizeChangeResponse. Each method follows the same path: it builds a form map,
 * creates an HTTP client for the target URL, and posts the map with the caller's header map. It
 * then hands the reply body to CustomizeChangeResponse.format. The class holds no state apart from
 * the two URLs fixed at construction, so methods can be called in any order. Client failures are
 * turned into MatrixException codes in the same way everywhere.
 */
package com.lenovo.club.mall.service

import com.lenovo.club.commons.ExcepFactor
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.commons.SDKHeaderParams
import com.lenovo.club.commons.http.LenovoHttpClientFactory
import com.lenovo.club.commons.http.exception.HttpclientException
import com.lenovo.club.ext.putIfNonNullOrEmpty
import com.lenovo.club.mall.beans.order.CustomizeChangeResponse

import java.security.InvalidKeyException

class PersonCustomUpdateService {
    /**
     * Both URLs are built once, when an instance is created, from the SDK host system property, so
     * changing that property later does not affect an existing instance. All three
     * updatePersonalCustom overloads post to this URL, and only deletePersonalCustom uses the
     * cancel URL below.
     */
    private val mCustomUpdateService =System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/customize/update"
    private val mCustomDeleteServiceUrl =System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/customize/cancel/pic"


    /**
     * The three required fields are always put. The seven optional ones go through
     * putIfNonNullOrEmpty under wire keys whose case differs from the parameter names, for example
     * ptWord is sent as PTWord and ptPicCode as PTPicCode, so these key strings must be kept
     * exactly as written.
     */
    @Throws(MatrixException::class)
    fun updatePersonalCustom(headerParams: SDKHeaderParams, orderCode: String, orderItemId: String,
                             operateType: String, ptWord: String?, picChangeType: String?, picName: String?, ptPicCode: String?,
                             ptUrl: String?, ptCode: String?, customCutUrl: String?): CustomizeChangeResponse {
        val params: MutableMap<String, String> = HashMap()
        params["orderCode"] = orderCode
        params["orderItemId"] = orderItemId
        params["operateType"] = operateType
        ptWord.putIfNonNullOrEmpty("PTWord",params)
        picChangeType.putIfNonNullOrEmpty("picChangeType",params)

        picName.putIfNonNullOrEmpty("picName",params)

        ptPicCode.putIfNonNullOrEmpty("PTPicCode",params)
        ptUrl.putIfNonNullOrEmpty("PTUrl",params)
        ptCode.putIfNonNullOrEmpty("PTCode",params)
        customCutUrl.putIfNonNullOrEmpty("customCutUrl",params)


        var response: String?
        try {
            // A new client is created for every call; headerParams.hederaMap supplies the request
            // headers and params becomes the posted form.
            val client = LenovoHttpClientFactory
                    .createHttpClientInstanceByUrl(mCustomUpdateService)
            response = client.post(mCustomUpdateService,
                    headerParams.hederaMap, params).body
        } catch (e: HttpclientException) {
            // Only an HttpclientException caused by an InvalidKeyException maps to the private-key
            // error. Every other HttpclientException is reported as a network timeout, and
            // exceptions of any other type are not caught here.
            if (e.cause != null && e.cause is InvalidKeyException) {
                throw MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION)
            }
            throw MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT)
        }
        // The body string is typed nullable and is passed unchanged to
        // CustomizeChangeResponse.format, which builds the returned object.
        return CustomizeChangeResponse.format(response)
    }

    /**
     * Sends the same request as the eleven-argument overload, plus typeBrief and picType, which
     * are also optional and go through putIfNonNullOrEmpty; the endpoint and error mapping are
     * identical.
     */
    @Throws(MatrixException::class)
    fun updatePersonalCustom(headerParams: SDKHeaderParams, orderCode: String, orderItemId: String,
                             operateType: String, ptWord: String?, picChangeType: String?, picName: String?, ptPicCode: String?,
                             ptUrl: String?, ptCode: String?, customCutUrl: String?,
                             typeBrief: String?, picType: String?): CustomizeChangeResponse {
        val params: MutableMap<String, String> = HashMap()
        params["orderCode"] = orderCode
        params["orderItemId"] = orderItemId
        params["operateType"] = operateType
        ptWord.putIfNonNullOrEmpty("PTWord",params)
        picChangeType.putIfNonNullOrEmpty("picChangeType",params)
        picName.putIfNonNullOrEmpty("picName",params)
        ptPicCode.putIfNonNullOrEmpty("PTPicCode",params)
        ptUrl.putIfNonNullOrEmpty("PTUrl",params)
        ptCode.putIfNonNullOrEmpty("PTCode",params)
        customCutUrl.putIfNonNullOrEmpty("customCutUrl",params)
        typeBrief.putIfNonNullOrEmpty("typeBrief",params)
        picType.putIfNonNullOrEmpty("picType",params)



        var response: String?
        try {
            val client = LenovoHttpClientFactory
                    .createHttpClientInstanceByUrl(mCustomUpdateService)
            response = client.post(mCustomUpdateService,
                    headerParams.hederaMap, params).body
        } catch (e: HttpclientException) {
            if (e.cause != null && e.cause is InvalidKeyException) {
                throw MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION)
            }
            throw MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT)
        }
        return CustomizeChangeResponse.format(response)
    }

    /**
     * Extends the thirteen-argument overload with aiPicType, nativeUrl and changeDegree. These are
     * non-null and are put directly, so they are sent even when empty, unlike the optional fields
     * before them.
     */
    @Throws(MatrixException::class)
    fun updatePersonalCustom(headerParams: SDKHeaderParams, orderCode: String, orderItemId: String, operateType: String,
                             ptWord: String?, picChangeType: String?, picName: String?, ptPicCode: String?,
                             ptUrl: String?, ptCode: String?, customCutUrl: String?,
                             typeBrief: String?, picType: String?,aiPicType:String,nativeUrl:String,changeDegree:String): CustomizeChangeResponse {
        val params: MutableMap<String, String> = HashMap()
        params["orderCode"] = orderCode
        params["orderItemId"] = orderItemId
        params["operateType"] = operateType
        ptWord.putIfNonNullOrEmpty("PTWord", params)
        picChangeType.putIfNonNullOrEmpty("picChangeType", params)
        picName.putIfNonNullOrEmpty("picName", params)
        ptPicCode.putIfNonNullOrEmpty("PTPicCode", params)
        ptUrl.putIfNonNullOrEmpty("PTUrl", params)
        ptCode.putIfNonNullOrEmpty("PTCode", params)
        customCutUrl.putIfNonNullOrEmpty("customCutUrl", params)
        typeBrief.putIfNonNullOrEmpty("typeBrief", params)
        picType.putIfNonNullOrEmpty("picType", params)
        params["aiPicType"] = aiPicType
        params["nativeUrl"] = nativeUrl
        params["changeDegree"] = changeDegree


        var response: String?
        try {
            val client = LenovoHttpClientFactory
                    .createHttpClientInstanceByUrl(mCustomUpdateService)
            response = client.post(mCustomUpdateService,
                    headerParams.hederaMap, params).body
        } catch (e: HttpclientException) {
            if (e.cause != null && e.cause is InvalidKeyException) {
                throw MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION)
            }
            throw MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT)
        }
        return CustomizeChangeResponse.format(response)
    }


    /**
     * Posts only orderCode and orderItemId to the cancel-picture URL. Client creation and
     * exception mapping match the update overloads, and the reply is parsed into the same response
     * type.
     */
    @Throws(MatrixException::class)
    fun deletePersonalCustom(headerParams: SDKHeaderParams, orderCode: String, orderItemId: String): CustomizeChangeResponse {
        val params: MutableMap<String, String> = HashMap()
        params["orderCode"] = orderCode
        params["orderItemId"] = orderItemId


        var response: String?
        try {
            val client = LenovoHttpClientFactory
                    .createHttpClientInstanceByUrl(mCustomDeleteServiceUrl)
            response = client.post(mCustomDeleteServiceUrl,
                    headerParams.hederaMap, params).body
        } catch (e: HttpclientException) {
            if (e.cause != null && e.cause is InvalidKeyException) {
                throw MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION)
            }
            throw MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT)
        }
        return CustomizeChangeResponse.format(response)
    }
}
