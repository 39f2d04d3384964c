/*
 * Counts two pairs as having the same content when their second values are equal under equals.
 */
package com.lenovo.club.app.page.goods.dialog.discount

internal object ItemContentEquals : (Pair<Int, *>, Pair<Int, *>) -> Boolean {
    override fun invoke(oldItem: Pair<Int, *>, newItem: Pair<Int, *>): Boolean {
        return oldItem.second == newItem.second
    }
}
