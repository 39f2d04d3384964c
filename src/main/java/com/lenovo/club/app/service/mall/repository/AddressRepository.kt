/*
 * Forwards mall address operations to AddressApi: listing, reading, adding, updating and deleting
 * consignee addresses, walking the province, city, county and town levels, adding an address from
 * a goods detail page, and resolving area codes from place names. Each method is a suspend
 * function that wraps exactly one apiService call in executeResp, inherited from BaseRepository,
 * and returns that result. The class declares no fields of its own, so calls carry no state
 * between them. The one ordering need comes from the region lookups, where each level takes the
 * values of the levels above it.
 */
package com.lenovo.club.app.service.mall.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.network.base.InnerResponseWrapper
import com.lenovo.club.app.service.mall.api.AddressApi
import com.lenovo.club.app.service.mall.model.AddressCode
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.service.mall.model.SettlementAddress
import com.lenovo.club.app.service.mall.model.SettlementBorough
import com.lenovo.club.app.service.mall.model.XiaoshidaAddAddress

import kotlin.LazyThreadSafetyMode
import kotlin.lazy

// 地址相关的仓库
class AddressRepository private constructor() : BaseRepository<AddressApi>(AddressApi::class.java) {
    companion object {
        /**
         * The property below already produces a JVM getter named getInstance, so this function is
         * renamed for the JVM to avoid two methods with the same signature.
         */
        @JvmName("instanceOf") fun getInstance() = instance
        /**
         * SYNCHRONIZED builds the repository once, on first access from any thread, and every
         * later access returns that same object; the private constructor leaves this as the only
         * way to get one.
         */
        val instance: AddressRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AddressRepository()
        }
    }

    suspend fun getAddressListV3(
        shopId: String,
        type: String,
        pageNum: Int,
        pageSize: Int
    ): SettlementAddress {
        // pageNum and pageSize are forwarded as given, with no range check here.
        return executeResp {
            apiService.getAddressListV3(shopId, type, pageNum, pageSize)
        }
    }

    suspend fun getAddressDetailV3(
        shopId: String,
        type: String,
        id: String
    ): InnerResponseWrapper<Consignee> {
        return executeResp {
            apiService.getAddressDetailV3(shopId, type, id)
        }
    }

    suspend fun deleteAddressV3(
        shopId: String,
        type: String,
        id: String
    ): InnerResponseWrapper<String> {
        return executeResp {
            apiService.deleteAddressV3(shopId, type, id)
        }
    }

    suspend fun addAddressV3(paraMap : Map<String, String>): InnerResponseWrapper<String> {
        // The caller's map is sent as it stands, so its keys must already match what the API
        // expects.
        return executeResp {
            apiService.addAddressV3(paraMap)
        }
    }

    suspend fun updateAddressV3(paraMap : Map<String, String>): InnerResponseWrapper<String> {
        return executeResp {
            apiService.updateAddressV3(paraMap)
        }
    }

    // 获取全部省
    suspend fun getProvincesV3(shopId: String): SettlementBorough {
        return executeResp {
            apiService.getProvincesV3(shopId)
        }
    }

    // 获取省下的市列表
    suspend fun getCitiesV3(shopId: String, province: String): SettlementBorough {
        // The town lookup below follows the same pattern one level deeper, taking the province,
        // city and county values.
        return executeResp {
            apiService.getCitiesV3(shopId, province)
        }
    }

    // 获取市的区列表
    suspend fun getCountyListV3(
        shopId: String,
        province: String,
        city: String
    ): SettlementBorough {
        return executeResp {
            apiService.getCountyListV3(shopId, province, city)
        }
    }

    // 获取区的乡列表
    suspend fun getTownListV3(
        shopId: String,
        province: String,
        city: String,
        county: String
    ): SettlementBorough {
        return executeResp {
            apiService.getTownListV3(shopId, province, city, county)
        }
    }

    suspend fun addAddressOnGoodsDetailXiaoshida(
        delAddrId: String?,
        lecooCode: String,
        newConsignee: Consignee
    ): XiaoshidaAddAddress {
        // The API takes one query map: the consignee's fields, the lecoo code and, when given,
        // the id of the address to replace.
        val paraMap = hashMapOf(
            "name" to newConsignee.name,
            "mobile" to newConsignee.mobile,
            "provinceCode" to newConsignee.provinceCode,
            "provinceNo" to newConsignee.provinceNo,
            "cityCode" to newConsignee.cityCode,
            "cityNo" to newConsignee.cityNo,
            "countyCode" to newConsignee.countyCode,
            "countyNo" to newConsignee.countyNo,
            "townshipCode" to newConsignee.townshipCode,
            "townshipNo" to newConsignee.townshipNo,
            "address" to newConsignee.address,
            "longitude" to newConsignee.longitude,
            "latitude" to newConsignee.latitude,
            "lecooCode" to lecooCode
        )
        // The key is added only for a non-null id, so a plain add sends no delAddrId entry at all.
        delAddrId?.let { paraMap["delAddrId"] = it }
        return executeResp {
            apiService.addAddressOnGoodsDetailXiaoshida(paraMap)
        }
    }

    suspend fun getAreaCodeByName(
        province: String,
        city: String,
        county: String,
        township: String
    ): AddressCode {
        return executeResp {
            // All four keys are always sent, even when a name is an empty string.
            apiService.getAreaCodeByName(
                mapOf("province" to province, "city" to city, "county" to county, "township" to township)
            )
        }
    }

}
