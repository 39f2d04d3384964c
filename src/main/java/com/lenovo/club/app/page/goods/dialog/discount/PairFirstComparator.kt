/*
 * Orders pairs by their Int first value only, ignoring the second value.
 */
package com.lenovo.club.app.page.goods.dialog.discount

import kotlin.comparisons.compareValues

private class PairFirstComparator<T> : Comparator<Pair<Int, T?>> {

  override fun compare(o1: Pair<Int, T?>, o2: Pair<Int, T?>): Int {
    return compareValues(o1.first, o2.first)
  }
}
