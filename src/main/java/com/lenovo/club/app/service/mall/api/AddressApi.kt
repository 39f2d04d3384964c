/*
 * Declares the Retrofit endpoints for mall shipping addresses. They cover resolving an area code
 * from names, paging saved addresses, and walking the region tree from province to city, county
 * and town, where each level's call repeats the choices made above it. They also cover adding,
 * updating, deleting and reading one address. Every method is a suspend function returning a
 * BaseResponse, so it must be called from a coroutine.
 */
package com.lenovo.club.app.service.mall.api

import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.network.base.InnerResponseWrapper
import com.lenovo.club.app.service.mall.model.AddressCode
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.service.mall.model.SettlementAddress
import com.lenovo.club.app.service.mall.model.SettlementBorough
import com.lenovo.club.app.service.mall.model.XiaoshidaAddAddress

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface AddressApi {

    /**
     * This is the only path here that begins with a slash. Retrofit resolves such a path against
     * the host root and ignores any path segments in the base URL, while the other paths are
     * appended to the base URL. The map entries are sent as query parameters.
     */
    @GET("/mapi/shop/v3/mall/address/getAreaCodeByName")
    suspend fun getAreaCodeByName(@QueryMap paraMap: Map<String, String>): BaseResponse<AddressCode>

    /**
     * 查询地址列表
     */
    @FormUrlEncoded
    @POST("mapi/shop/v3/mall/address/getAddressByPage")
    suspend fun getAddressListV3(@Field("shopId") shopId: String, @Field("type") type: String, @Field("pageNum") pageNum: Int, @Field("pageSize") pageSize: Int): BaseResponse<SettlementAddress>

    //查询省
    @FormUrlEncoded
    @POST("mapi/shop/v3/mall/address/getProvinces")
    suspend fun getProvincesV3(@Field("shopId") shopId: String): BaseResponse<SettlementBorough>

    //查询市
    @FormUrlEncoded
    @POST("mapi/shop/v3/mall/address/getCities")
    suspend fun getCitiesV3(@Field("shopId") shopId: String, @Field("province") province: String): BaseResponse<SettlementBorough>

    //查询区县
    @FormUrlEncoded
    @POST("mapi/shop/v3/mall/address/getCountyList")
    suspend fun getCountyListV3(
        @Field("shopId") shopId: String,
        @Field("province") province: String,
        @Field("city") city: String,
    ): BaseResponse<SettlementBorough>

    //查询乡镇
    @FormUrlEncoded
    @POST("mapi/shop/v3/mall/address/getTownList")
    suspend fun getTownListV3(
        @Field("shopId") shopId: String,
        @Field("province") province: String,
        @Field("city") city: String,
        @Field("county") county: String,
    ): BaseResponse<SettlementBorough>

    //地址修改
    @FormUrlEncoded
    @POST("mapi/shop/v3/mall/address/update")
    suspend fun updateAddressV3(@FieldMap paraMap: Map<String, String>): BaseResponse<InnerResponseWrapper<String>>
    //地址添加
    @FormUrlEncoded
    @POST("mapi/shop/v3/mall/address/add")
    suspend fun addAddressV3(@FieldMap paraMap: Map<String, String>): BaseResponse<InnerResponseWrapper<String>>

    //地址删除
    @FormUrlEncoded
    @POST("mapi/shop/v3/mall/address/delete")
    suspend fun deleteAddressV3(
        @Field("shopId") shopId: String,
        @Field("type") type: String,
        @Field("id") id: String,
    ): BaseResponse<InnerResponseWrapper<String>>

    //单个地址信息查询
    @FormUrlEncoded
    @POST("mapi/shop/v3/mall/address/getAddressDetail")
    suspend fun getAddressDetailV3(
        @Field("shopId") shopId: String,
        @Field("type") type: String,
        @Field("id") id: String,
    ): BaseResponse<InnerResponseWrapper<Consignee>>

    /**
     * This call sits under the goods stock path rather than the address path and uses GET with
     * query parameters. Unlike the add call above, it returns XiaoshidaAddAddress directly inside
     * BaseResponse, with no InnerResponseWrapper.
     */
    @GET("mapi/touch/v3/goods/stock/addAddress")
    suspend fun addAddressOnGoodsDetailXiaoshida(
        @QueryMap paraMap: Map<String, String>,
    ): BaseResponse<XiaoshidaAddAddress>

}
