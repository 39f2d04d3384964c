/*
 * Orders pairs by their Int first value, ascending; second values never affect order.
 */
package com.lenovo.club.app.page.goods.dialog.discount

internal class InitDataSortComparator<T> : Comparator<Pair<Int, *>> {
    override fun compare(o1: Pair<Int, *>, o2: Pair<Int, *>): Int {
        return compareValues(o1.first, o2.first)
    }

}
