/*
 * Source-retained IntDef annotation that limits an Int to the four entry constants 1 to 4, so lint
 * can flag any other value passed where a private-custom page entry is expected.
 */
package com.lenovo.club.app.page.shopcart

import androidx.annotation.IntDef

/**
 * description : 私人定制页面的入口
 */
@IntDef(
    PrivateCustomEntry.ENTRY_ORDER_DETAIL,
    PrivateCustomEntry.ENTRY_SHOP_CART,
    PrivateCustomEntry.ENTRY_GOODS_DETAIL,
    PrivateCustomEntry.ENTRY_PRIVATE_CUSTOM
)
@Retention(AnnotationRetention.SOURCE)
annotation class PrivateCustomEntry {

    companion object {
        const val ENTRY_ORDER_DETAIL = 1  //订单详情页面入口
        const val ENTRY_SHOP_CART = 2   //购物车页面入口
        const val ENTRY_GOODS_DETAIL = 3  //商品详情页面入口
        const val ENTRY_PRIVATE_CUSTOM = 4  //私人定制入口
    }

}
