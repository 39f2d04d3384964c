/*
 * Holds one address record: recipient name and phone numbers, the address text, region codes and
 * numbers from province down to township, owner and shop ids, and fields recording who created or
 * updated it and when.
 */
package com.lenovo.club.app.service.agent.model

/**
 * Flags isdefault and isdeleted are Int rather than Boolean, unlike ipLocated, needComplete and
 * validAddress, and timestamps stay unparsed strings.
 */
data class Consignee(
    val address: String,
    val addressId: String,
    val addressname: String,
    val cityCode: String,
    val cityNo: String,
    val consigneeType: String,
    val countyCode: String,
    val countyNo: String,
    val createby: String,
    val createtime: String,
    val guid: String,
    val id: String,
    val ipLocated: Boolean,
    val isdefault: Int,
    val isdeleted: Int,
    val lenovoId: String,
    val mobile: String,
    val name: String,
    val needComplete: Boolean,
    val provinceCode: String,
    val provinceNo: String,
    val queryShopId: Int,
    val shopId: Int,
    val tel: String,
    val townshipCode: String,
    val townshipNo: String,
    val type: String,
    val updateby: String,
    val updatetime: String,
    val validAddress: Boolean,
    val zip: String
)
