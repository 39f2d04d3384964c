package com.lenovo.club.app.service.mall.model

/**
 * Copies only the fields listed below into the settlement bean. A field added to Consignee is
 * dropped here unless it is also copied.
 */
fun Consignee.convertToOldData(): com.lenovo.club.mall.beans.settlement.Consignee {
    return com.lenovo.club.mall.beans.settlement.Consignee().apply {
        // Both labels are needed because both classes use the same names. Without them, a line
        // would assign the target to itself.
        this@apply.townshipCode = this@convertToOldData.townshipCode
        this@apply.cityCode = this@convertToOldData.cityCode
        this@apply.addressname = this@convertToOldData.addressname
        this@apply.type = this@convertToOldData.type
        this@apply.isdeleted = this@convertToOldData.isdeleted
        this@apply.addressId = this@convertToOldData.addressId
        this@apply.provinceNo = this@convertToOldData.provinceNo
        this@apply.id = this@convertToOldData.id
        this@apply.townshipNo = this@convertToOldData.townshipNo
        this@apply.shopId = this@convertToOldData.shopId
        this@apply.isdefault = this@convertToOldData.isdefault
        this@apply.zip = this@convertToOldData.zip
        this@apply.cityNo = this@convertToOldData.cityNo
        this@apply.createtime = this@convertToOldData.createtime
        this@apply.address = this@convertToOldData.address
        this@apply.consigneeType = this@convertToOldData.consigneeType
        this@apply.provinceCode = this@convertToOldData.provinceCode
        this@apply.mobile = this@convertToOldData.mobile
        this@apply.countyCode = this@convertToOldData.countyCode
        this@apply.queryShopId = this@convertToOldData.queryShopId
        this@apply.lenovoId = this@convertToOldData.lenovoId
        this@apply.name = this@convertToOldData.name
        this@apply.countyNo = this@convertToOldData.countyNo
        this@apply.guid = this@convertToOldData.guid
        // The string is parsed to a Long, and anything unparseable becomes 0, e.g. "1700" gives
        // 1700 and "abc" gives 0.
        this@apply.updatetime = this@convertToOldData.updatetime.toLongOrNull() ?: 0
        this@apply.latitude = this@convertToOldData.latitude
        this@apply.longitude = this@convertToOldData.longitude
        this@apply.needComplete = this@convertToOldData.needComplete
        this@apply.select = this@convertToOldData.select
    }
}
