/*
 * Models a shipping address for the mall service, mapped to JSON through Gson field names, and
 * converts it to and from the settlement Consignee bean, which has matching field names.
 * Thirty-one values sit in the constructor, while selection state, address type and the four
 * region display names are body properties set after construction. equals and hashCode cover only
 * the constructor values, but toString also prints the body properties. convertOld2New and
 * convertToOldData copy field by field: in one direction they turn nulls into empty strings, and
 * in both they move the update time between text and a number.
 */
package com.lenovo.club.app.service.mall.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * 收货地址实体.
 */
data class Consignee(
        //乡/镇的行政代码
        @SerializedName("townshipCode")
        var townshipCode: String = "",
        //所在城市code
        @SerializedName("cityCode")
        var cityCode: String = "",
        //收货地址
        @SerializedName("addressname")
        var addressname: String = "",
        @SerializedName("type")
        var type: String = "",
        @SerializedName("isdeleted")
        var isdeleted: Int = 0,
        @SerializedName("addressId")
        var addressId: String = "",
        @SerializedName("ipLocated")
        var ipLocated: Boolean = false,
        //所在省份编码
        @SerializedName("provinceNo")
        var provinceNo: String = "",
        @SerializedName("id")
        var id: String = "",
        //乡/镇的国标码
        @SerializedName("townshipNo")
        var townshipNo: String = "",
        @SerializedName("shopId")
        var shopId: Int = 0,
        @SerializedName("isdefault")
        var isdefault: Int = 0,
        @SerializedName("zip")
        var zip: String = "",
        //所在城市编码
        @SerializedName("cityNo")
        var cityNo: String = "",
        @SerializedName("createtime")
        var createtime: String = "",
        //详细地址
        @SerializedName("address")
        var address: String = "",
        @SerializedName("consigneeType")
        var consigneeType: String = "",
        //所在省份code
        @SerializedName("provinceCode")
        var provinceCode: String = "",
        @SerializedName("mobile")
        var mobile: String = "",
        //区/县/自治的代码.
        @SerializedName("countyCode")
        var countyCode: String = "",
        @SerializedName("queryShopId")
        var queryShopId: Int = 0,
        @SerializedName("lenovoId")
        var lenovoId: String = "",
        @SerializedName("name")
        var name: String = "",
        //区/县国标码
        @SerializedName("countyNo")
        var countyNo: String = "",
        @SerializedName("guid")
        var guid: String = "",
        @SerializedName("updatetime")
        var updatetime: String = "",
        @SerializedName("lbsAddr")
        var lbsAddr: Boolean = false,
        @SerializedName("lecooCover")
        var lecooCover: Boolean = false,
        @SerializedName("latitude")
        var latitude: String = "",
        @SerializedName("longitude")
        var longitude: String = "",
        @SerializedName("needComplete")
        var needComplete: Boolean = false
) : Serializable {
    //是否被选择了
    var select: Boolean = false
    // Holds one of the TYPE_ constants below and starts at TYPE_COMMON (1). Neither converter
    // copies it, so a converted object keeps 1 here.
    var addressType = TYPE_COMMON
    // convertOld2New leaves the four name fields as empty strings and convertToOldData does not
    // write them, so they must be filled separately before they can be shown.
    var provinceName = ""
    var cityName = ""
    var countyName = ""
    var townshipName = ""

    // Overrides the data class string form so that the body properties, which a data class leaves
    // out, appear as well.
    override fun toString(): String {
        return "Consignee(townshipCode='$townshipCode', cityCode='$cityCode', addressname='$addressname', type='$type', isdeleted=$isdeleted, addressId='$addressId', ipLocated=$ipLocated, provinceNo='$provinceNo', id='$id', townshipNo='$townshipNo', shopId=$shopId, isdefault=$isdefault, zip='$zip', cityNo='$cityNo', createtime='$createtime', address='$address', consigneeType='$consigneeType', provinceCode='$provinceCode', mobile='$mobile', countyCode='$countyCode', queryShopId=$queryShopId, lenovoId='$lenovoId', name='$name', countyNo='$countyNo', guid='$guid', updatetime='$updatetime', lbsAddr=$lbsAddr, lecooCover=$lecooCover, latitude='$latitude', longitude='$longitude', needComplete=$needComplete, select=$select, addressType=$addressType, provinceName='$provinceName', cityName='$cityName', countyName='$countyName', townshipName='$townshipName')"
    }

    // Compares the 31 constructor properties one by one and returns false at the first difference.
    // select, addressType and the region names are ignored, so two addresses that differ only in
    // selection compare equal.
    override fun equals(o: Any?): Boolean {
        if (this === o) return true

        if (o !is Consignee) return false
        // The is check above already rules out null and other types, so the !! below cannot throw.
        val consignee = o as Consignee?

        if (townshipCode != consignee!!.townshipCode) return false
        if (cityCode != consignee.cityCode) return false
        if (addressname != consignee.addressname) return false
        if (type != consignee.type) return false
        if (isdeleted != consignee.isdeleted) return false
        if (addressId != consignee.addressId) return false
        if (ipLocated != consignee.ipLocated) return false
        if (provinceNo != consignee.provinceNo) return false
        if (id != consignee.id) return false
        if (townshipNo != consignee.townshipNo) return false
        if (shopId != consignee.shopId) return false
        if (isdefault != consignee.isdefault) return false
        if (zip != consignee.zip) return false
        if (cityNo != consignee.cityNo) return false
        if (createtime != consignee.createtime) return false
        if (address != consignee.address) return false
        if (consigneeType != consignee.consigneeType) return false
        if (provinceCode != consignee.provinceCode) return false
        if (mobile != consignee.mobile) return false
        if (countyCode != consignee.countyCode) return false
        if (queryShopId != consignee.queryShopId) return false
        if (lenovoId != consignee.lenovoId) return false
        if (name != consignee.name) return false
        if (countyNo != consignee.countyNo) return false
        if (guid != consignee.guid) return false
        if (updatetime != consignee.updatetime) return false
        if (lbsAddr != consignee.lbsAddr) return false
        if (lecooCover != consignee.lecooCover) return false
        if (latitude != consignee.latitude) return false
        if (longitude != consignee.longitude) return false
        // Once every earlier property matches, this last comparison decides the result.
        return needComplete == consignee.needComplete

    }

    // Mixes exactly the properties that equals compares, so equal objects get equal hashes. Adding
    // a property to one method means adding it to the other.
    override fun hashCode(): Int {
        var result = townshipCode.hashCode()
        // Each step multiplies the running value by 31 and adds the next hash, so if townshipCode
        // hashes to 2 and cityCode to 5, this line gives 31 * 2 + 5 = 67.
        result = 31 * result + cityCode.hashCode()
        result = 31 * result + addressname.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + isdeleted.hashCode()
        result = 31 * result + addressId.hashCode()
        // Booleans add 1 for true and 0 for false instead of calling hashCode.
        result = 31 * result + if (ipLocated) 1 else 0
        result = 31 * result + provinceNo.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + townshipNo.hashCode()
        // An Int's hashCode is its own value, so a shopId of 7 adds 7 at this step.
        result = 31 * result + shopId.hashCode()
        result = 31 * result + isdefault.hashCode()
        result = 31 * result + zip.hashCode()
        result = 31 * result + cityNo.hashCode()
        result = 31 * result + createtime.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + consigneeType.hashCode()
        result = 31 * result + provinceCode.hashCode()
        result = 31 * result + mobile.hashCode()
        result = 31 * result + countyCode.hashCode()
        result = 31 * result + queryShopId.hashCode()
        result = 31 * result + lenovoId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + countyNo.hashCode()
        result = 31 * result + guid.hashCode()
        result = 31 * result + updatetime.hashCode()
        result = 31 * result + if (lbsAddr) 1 else 0
        result = 31 * result + if (lecooCover) 1 else 0
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + if (needComplete) 1 else 0
        return result
    }

    // These four constants are the values addressType is meant to take.
    companion object {
        /**
         * 收货人，普通类型.
         */
        const val TYPE_COMMON: Int = 1

        /**
         * 收货人，小时达类型.
         */
        const val TYPE_XIAOSHIDA: Int = 2

        /**
         * 收货人，门店送货上门类型.
         */
        const val TYPE_STORE_DISPATCH: Int = 3

        /**
         * 收货人，门店自提类型.
         */
        const val TYPE_STORE_PICKUP: Int = 4

        /**
         * 老收货人到新收货人的转换
         */
        @JvmStatic
        fun convertOld2New(consignee: com.lenovo.club.mall.beans.settlement.Consignee): Consignee {
            // Starts from all defaults, so the fields the copy below skips keep them: ipLocated,
            // lbsAddr and lecooCover stay false, addressType stays TYPE_COMMON and the region
            // names stay empty.
            val newConsignee = Consignee()
            with(newConsignee) {
                // Nullable strings of the old bean fall back to an empty string, so the new object
                // never holds null in these fields.
                townshipCode = consignee.townshipCode ?: ""
                cityCode = consignee.cityCode ?: ""
                addressname = consignee.addressname ?: ""
                type = consignee.type ?: ""
                // Numeric fields are copied directly, with no null fallback.
                isdeleted = consignee.isdeleted
                addressId = consignee.addressId ?: ""
                provinceNo = consignee.provinceNo ?: ""
                id = consignee.id ?: ""
                townshipNo = consignee.townshipNo ?: ""
                shopId = consignee.shopId
                isdefault = consignee.isdefault
                zip = consignee.zip ?: ""
                cityNo = consignee.cityNo ?: ""
                createtime = consignee.createtime ?: ""
                address = consignee.address ?: ""
                consigneeType = consignee.consigneeType ?: ""
                provinceCode = consignee.provinceCode ?: ""
                mobile = consignee.mobile ?: ""
                countyCode = consignee.countyCode ?: ""
                queryShopId = consignee.queryShopId
                lenovoId = consignee.lenovoId ?: ""
                name = consignee.name ?: ""
                countyNo = consignee.countyNo ?: ""
                guid = consignee.guid ?: ""
                // The old update time is turned into its text form, so a value of 12345 becomes
                // "12345".
                updatetime = consignee.updatetime.toString()
                latitude = consignee.latitude ?: ""
                longitude = consignee.longitude ?: ""
                needComplete = consignee.isNeedComplete
                // select is carried over even though equals and hashCode ignore it.
                select = consignee.isSelect
            }
            return newConsignee
        }
    }

}

/**
 * Builds a fresh settlement bean and copies, in the other direction, the same fields that
 * convertOld2New reads. ipLocated, lbsAddr, lecooCover, addressType and the region names are not
 * written. A field that was null before a round trip through convertOld2New comes back as an empty
 * string, not null.
 */
fun Consignee.convertToOldData(): com.lenovo.club.mall.beans.settlement.Consignee {
    return com.lenovo.club.mall.beans.settlement.Consignee().apply {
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
        // Parses the text back to a Long: "12345" gives 12345 again, while text that is not a
        // whole number, such as "12a", gives 0.
        this@apply.updatetime = this@convertToOldData.updatetime.toLongOrNull() ?: 0
        this@apply.latitude = this@convertToOldData.latitude
        this@apply.longitude = this@convertToOldData.longitude
        // needComplete maps to the old bean's isNeedComplete property, and select maps to isSelect
        // on the next line.
        this@apply.isNeedComplete = this@convertToOldData.needComplete
        this@apply.isSelect = this@convertToOldData.select
    }
}
