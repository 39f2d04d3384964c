/*
 * Fetches the store layer for a delivery address or nearby store through MallOMOService and hands
 * the parsed result to a listener. buildParams stores the query in fields that asyncLoadData later
 * reads, so it must run before executRequest. executRequest keeps the listener and calls
 * executeNet. asyncLoadData replaces null parameters with 0 or empty strings, checks the status,
 * and parses only the "res" node. Any failure goes to processException and the method returns
 * null.
 */
package com.lenovo.club.app.service.goods

import com.google.gson.Gson
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.NetManager
import com.lenovo.club.app.service.goods.model.AddressStoreResult
import com.lenovo.club.commons.ExcepFactor
import com.lenovo.club.commons.MatrixException
import com.lenovo.club.commons.MatrixExceptionHelper
import com.lenovo.club.commons.util.JsonWrapper
import com.lenovo.club.mall.service.MallOMOService

class AddressStoreLayerApiService : NetManager<AddressStoreResult.Result>() {
    private var deliveryType: Int? = null//交付类型 1=快递 2=自提 3=冰箱送空调
    private var goodsCode: String? = null//加入购物车商品编码，多个逗号隔开
    /**
     * Unlike the other fields, this one is not nullable and defaults to 0, so it is passed on
     * unchanged.
     */
    private var geoType: Int = 0//是否开启附近门店，1=科大迅飞 2=腾讯地图
    private var addressId: String? = null//收货地址编号
    private var storeId: String? = null//附近门店编码
    private var latitude: String? = null//筛选定位定位时获取到的纬度
    private var longitude: String? = null//筛选定位定位时获取到的经度
    private var cityName: String? = null //城市区级名称


    /**
     * Overwrites every query field, including with nulls, so a reused instance keeps nothing from
     * its previous query. Returns this for chaining.
     */
    fun buildParams(deliveryType: Int?, goodsCode: String?, geoType: Int,
                    addressId: String?, storeId: String?, latitude: String?,
                    longitude: String?, cityName : String?): AddressStoreLayerApiService {
        this.deliveryType = deliveryType
        this.goodsCode = goodsCode
        this.geoType = geoType
        this.addressId = addressId
        this.storeId = storeId
        this.latitude = latitude
        this.longitude = longitude
        this.cityName = cityName
        return this

    }

    override fun asyncLoadData(result: ClubError): AddressStoreResult.Result? {
        try {
            val mallOMOService = MallOMOService()
            val sdkVersionParams = sdkHeaderParams
            // A null deliveryType becomes 0, and any other null becomes an empty string. A null
            // response throws E_JSON_NULL, which the first catch handles.
            val layerInfoStr = mallOMOService.getStoreLayerInfo(sdkVersionParams, deliveryType ?: 0, goodsCode ?: "", geoType, addressId ?: "", storeId ?: "", latitude ?: "", longitude ?: "",cityName ?: "")
                    ?: throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL)
            val resultJson = JsonWrapper(layerInfoStr)
            // A missing status reads as -1 and fails like any non-zero value. The error factor is
            // then derived from the full response text.
            if (resultJson.getInt("status", -1) != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(layerInfoStr))
            }
            return Gson().fromJson(resultJson.getJsonNode("res").toString(), AddressStoreResult.Result::class.java)
        } catch (e: MatrixException) {
            e.printStackTrace()
            processException(result, e.factor.errorCode.toString(), e.factor.errorMsgCn)
        } catch (e: Exception) {
            e.printStackTrace()
            processException(result, "", "网络异常，请稍后再试...")
        }
        return null
    }

    /**
     * The result and tag are cached on the instance before the listener is notified.
     */
    override fun onLoadSuccess(t: AddressStoreResult.Result, tag: Int) {
        result = t
        requestTag = tag
        resultListner.onSuccess(t, tag)
    }

    override fun onLoadFailed(error: ClubError) {
        requestErrorResult = error
        resultListner.onFailure(error)
    }

    override fun executRequest(resultListner: ActionCallbackListner<AddressStoreResult.Result>) {
        this.resultListner = resultListner
        executeNet()

    }
}
