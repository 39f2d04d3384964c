/*
 * Fetches the unpaid orders left after an order is submitted, through UnPayOrderApi and one lazily
 * built shared repository instance.
 */
package com.lenovo.club.app.service.mall.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.service.mall.api.UnPayOrderApi
import com.lenovo.club.app.service.mall.model.UnPayOrderList

/**
 * 未支付订单信息数据请求Repository
 */
class UnPayOrderRepository private constructor() : BaseRepository<UnPayOrderApi>(UnPayOrderApi::class.java) {

    companion object {
        @JvmName("instanceOf") fun getInstance() = instance
        /**
         * Built once under synchronized lazy init; callers reach it only through instance or
         * instanceOf().
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UnPayOrderRepository()
        }
    }

    /**
     * 获取提交订单后的未支付订单列表
     * @param orderMainCode 主订单号
     * @return 未支付订单列表
     */
    suspend fun  queryUnPayOrderList(orderMainCode: String) : UnPayOrderList {
        // The main order code goes to the api unchanged.
        return executeResp {
            apiService.queryUnPayOrderList(orderMainCode)
        }
    }

}
