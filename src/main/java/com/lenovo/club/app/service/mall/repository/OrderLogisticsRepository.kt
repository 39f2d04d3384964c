/*
 * Suspends while fetching an order's logistics trace from the OrderInformationApi service; callers
 * reach it only through the shared lazy instance.
 */
package com.lenovo.club.app.service.mall.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.service.mall.api.OrderInformationApi
import com.lenovo.club.app.service.mall.model.OrderTrace

class OrderLogisticsRepository private constructor() :
	BaseRepository<OrderInformationApi>(OrderInformationApi::class.java) {

	suspend fun getLogisticsInfo(orderCode: String): OrderTrace {

		return executeResp {
			apiService.getLogisticsInfo(orderCode)
		}
	}

	companion object {
		/**
		 * Synchronized lazy initialization creates only one instance, even when several threads
		 * first read it at the same time.
		 */
		val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
			OrderLogisticsRepository()
		}
	}
}
