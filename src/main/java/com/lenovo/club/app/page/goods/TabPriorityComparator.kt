/*
 * Sorts tabs by ascending priority, and each entry must be a TabGoodsEntity or the cast throws.
 */
package com.lenovo.club.app.page.goods

import com.flyco.tablayout.listener.CustomTabEntity

class TabPriorityComparator : Comparator<CustomTabEntity> {
    override fun compare(o1: CustomTabEntity, o2: CustomTabEntity): Int {
        return compareValues((o1 as TabGoodsEntity).priority, (o2 as TabGoodsEntity).priority)
    }
}
