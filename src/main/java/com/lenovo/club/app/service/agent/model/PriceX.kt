/*
 * A price whose amount, currency code and display string are all non-null.
 */
package com.lenovo.club.app.service.agent.model

data class PriceX(
    val amount: String,  // 商品价格的数值形式
    val currencyCode: String,  // 货币代码，标识价格所属的货币类型
    val showAmount: String  // 显示用的价格字符串
)
