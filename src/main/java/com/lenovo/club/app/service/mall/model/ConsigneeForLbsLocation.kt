/*
 * Holds an address built from location data and converts it into a Consignee. convertToConsignee
 * copies region codes into the Consignee's No fields and region names into its Code fields, and
 * replaces each null with an empty string.
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName

/**
 * 部分字段与[Consignee]无法对齐，并且没有guid等，需分开
 */
data class ConsigneeForLbsLocation(
    @SerializedName("areaCode")
    var areaCode: String? = null,
    @SerializedName("townName")
    var townName: String? = null,
    @SerializedName("addressDetail")
    var addressDetail: String? = null,
    @SerializedName("cityName")
    var cityName: String? = null,
    @SerializedName("areaName")
    var areaName: String? = null,
    @SerializedName("townCode")
    var townCode: String? = null,
    @SerializedName("provinceCode")
    var provinceCode: String? = null,
    @SerializedName("cityCode")
    var cityCode: String? = null,
    @SerializedName("provinceName")
    var provinceName: String? = null,

    @SerializedName("lbsStatus")
    var lbsStatus: Int? = null,
) {

    /**
     * 实际编码、名称对应互反
     */
    fun convertToConsignee(): Consignee {
        return Consignee().apply {
            //地址编码
            provinceNo = this@ConsigneeForLbsLocation.provinceCode ?: ""
            // Inside apply the Consignee is the receiver, and its provinceCode and cityCode are
            // assigned below, so the qualified names make sure these two lines read this object's
            // values.
            cityNo = this@ConsigneeForLbsLocation.cityCode ?: ""
            countyNo = areaCode ?: ""
            townshipNo = townCode ?: ""

            //地址名称
            provinceCode = provinceName ?: ""
            // Names go into fields named Code, for example a cityName of Beijing becomes cityCode
            // Beijing.
            cityCode = cityName ?: ""
            countyCode = areaName ?: ""
            townshipCode = townName ?: ""
            // lbsAddr below is true only when lbsStatus is exactly 0, so a null or any other
            // status gives false.
            address = addressDetail ?: ""
            //定位
            lbsAddr = lbsStatus == 0
        }
    }
}
