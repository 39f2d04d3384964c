/*
 * Fetches the award list for an order code from the PaymentAwardApi service; callers must use the
 * single lazily built instance, since the constructor is private.
 */
package com.lenovo.club.app.service.mall.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.service.mall.api.PaymentAwardApi
import com.lenovo.club.app.service.mall.model.AwardResult

class AwardRepository private constructor() :
	BaseRepository<PaymentAwardApi>(PaymentAwardApi::class.java) {

	/**
	 * This is not a suspend function, so the call runs on the caller's thread.
	 */
	fun getAwardList(orderCode: String): List<AwardResult> {
		return executeRespWithoutCoroutine(apiService.getAward(orderCode))
	}

	companion object {
		val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
			AwardRepository()
		}
	}

}
