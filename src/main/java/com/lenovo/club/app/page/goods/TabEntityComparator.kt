package com.lenovo.club.app.page.goods

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * Orders the goods page's tabs by their priority (lower first); tabs of another kind go last.
 */
class TabEntityComparator : Comparator<CustomTabEntity> {
    override fun compare(o1: CustomTabEntity, o2: CustomTabEntity): Int {
        val p1 = (o1 as? TabGoodsEntity)?.priority ?: Int.MAX_VALUE
        val p2 = (o2 as? TabGoodsEntity)?.priority ?: Int.MAX_VALUE
        return p1.compareTo(p2)
    }
}
