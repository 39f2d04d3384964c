/*
 * Counts two pairs as the same item when their Int first values are equal.
 */
package com.lenovo.club.app.page.goods.dialog.discount

internal object ItemIdEquals : (Pair<Int, *>, Pair<Int, *>) -> Boolean {
    override fun invoke(oldItem: Pair<Int, *>, newItem: Pair<Int, *>): Boolean {
        return oldItem.first == newItem.first
    }
}
