package com.lenovo.club.app.service.agent.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.network.base.InnerResponseWrapper
import com.lenovo.club.app.network.exception.MatrixException
import com.lenovo.club.app.service.agent.api.AgentCallApi
import com.lenovo.club.app.service.agent.model.AiPhotoBubblyDescResponse
import com.lenovo.club.app.service.agent.model.CouponReceive
import com.lenovo.club.app.service.agent.model.CouponReceive2
import com.lenovo.club.app.service.agent.model.OmoStockInfo
import com.lenovo.club.app.service.agent.model.PersonRightsData
import com.lenovo.club.app.service.agent.model.RightsReceive
import com.lenovo.club.app.service.mall.model.CouponStore
import kotlin.reflect.KClass

/**
 * The private constructor makes instance the only way to get a repository.
 */
class AgentRepository private constructor() : BaseRepository<AgentCallApi>() {

    override val service: KClass<AgentCallApi> get() = AgentCallApi::class

    //OMO库存查询
    suspend fun getOMOStockInfo(
        buyNum:String = "1",
        skuId: String,
        latitude: String? = null,
        longitude: String? = null,
        geoType: Int? = null,
        addressId: Long? = null,
        deliveryType: Int? = null,
        cityName: String? = null,
        materialCode: String,
        distance: String = "5000",
        inventoryFilterFlag: String = "1"
    ): InnerResponseWrapper<OmoStockInfo> {
        // Unlike the other calls, this one returns the InnerResponseWrapper itself rather than the
        // bare model.
        return executeResp {
            // Arguments go by position, so their order must match AgentCallApi.getOMOStockInfo;
            // most are Strings, so a reordered signature would still compile and silently swap
            // values.
            apiService.getOMOStockInfo(
                    buyNum, skuId, latitude, longitude, geoType, addressId,
                    deliveryType, cityName, materialCode, distance, inventoryFilterFlag
            )
        }
    }

    //我的权益查询接口
    suspend fun queryRights(): PersonRightsData = executeResp {
        apiService.queryRights()
    }

    //查询券包或优惠券可用的门店
    suspend fun availableShops(
        sessionId: String,
        couponId: String,
        longitude: Double,
        latitude: Double,
        getPositionPermission: String
    ): CouponStore = executeResp {
        apiService.availableShops(sessionId, couponId, longitude, latitude, getPositionPermission)
    }


    //优惠券领券
    suspend fun couponReceive(couponId: String): CouponReceive = executeResp {
        apiService.couponReceive(couponId)
    }

    //券包领券
    suspend fun couponReceive2(couponId: String): CouponReceive2 = executeResp {
        apiService.couponReceive2(couponId)
    }

    //权益领取接口
    suspend fun receiveRights(couponId: String): RightsReceive = executeResp {
        apiService.receiveRights(couponId)
    }

    //获取可拍AI文案描述
    @Throws(MatrixException::class)
    suspend fun getPhotoBubblyDesc(): AiPhotoBubblyDescResponse = executeResp {
        apiService.getPhotoBubblyDesc()
    }

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first accesses share one AgentRepository instead of each
         * building its own.
         */
        val instance: AgentRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AgentRepository()
        }
    }

}
