/*
 * Singleton repository that reaches ReminderApi through the base class's apiService and
 * executeResp, which turns each BaseResponse into its payload. It fetches a product's price, or
 * builds the query map for a price-drop subscription and returns the resulting SubscribePrice.
 */
package com.lenovo.club.app.service.reminder.repository

import android.text.TextUtils
import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.service.reminder.api.ReminderApi
import com.lenovo.club.app.service.reminder.model.SubscribePrice
import kotlin.LazyThreadSafetyMode

class ReminderRepository private constructor() :
    BaseRepository<ReminderApi>(ReminderApi::class.java) {
    companion object {
        @JvmName("instanceOf") fun getInstance() = instance
        /**
         * Synchronized lazy init creates the single shared instance on first access.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ReminderRepository()
        }
        /**
         * Sent as the terminal query value "3".
         */
        const val APP_TERMINAL = 3
    }

    suspend fun getProductPrice(code : String) = executeResp { apiService.getProductPrice(code) }

    suspend fun subscribeProductPriceReduce(
        goodsCode: String, subscriptionPrice: String,
        mobile: String, isSms: Boolean = false, monitorCode: String
    ): SubscribePrice {
        val params = mutableMapOf(
            "goodsCode" to goodsCode,
            "terminal" to APP_TERMINAL.toString(),
            "subscriptionPrice" to subscriptionPrice,
            "isSMS" to (if (isSms) "1" else "0"),
            "monitorCode" to monitorCode
        )
        // mobile is added only when non-empty, so a blank number leaves the parameter out.
        if (!TextUtils.isEmpty(mobile)) {
            params["mobile"] = mobile
        }
        return executeResp { apiService.subscribeProductPriceReduce(params) }
    }
}
