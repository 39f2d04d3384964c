/*
 * Limits entry codes for the customization page to 1 through 4 as a lint-checked IntDef; source
 * retention leaves nothing at runtime.
 */
package com.lenovo.club.app.page.customize

import androidx.annotation.IntDef

@IntDef(PrivateCustomEntry.ENTRY_ORDER_DETAIL, PrivateCustomEntry.ENTRY_SHOP_CART, PrivateCustomEntry.ENTRY_GOODS_DETAIL, PrivateCustomEntry.ENTRY_PRIVATE_CUSTOM)
@Retention(AnnotationRetention.SOURCE)
annotation class PrivateCustomEntry {
    companion object {
        const val ENTRY_ORDER_DETAIL = 1 //订单详情入口
        const val ENTRY_SHOP_CART = 2 //购物车入口
        const val ENTRY_GOODS_DETAIL = 3 //商品入口
        const val ENTRY_PRIVATE_CUSTOM = 4 //急速版个人定制入口
    }
}
