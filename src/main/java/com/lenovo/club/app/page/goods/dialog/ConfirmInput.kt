/*
 * Passes the given query straight to the confirm callback, unchanged.
 */
package com.lenovo.club.app.page.goods.dialog

fun confirmInput(
    onConfirm: (query: String) -> Unit,
    query: String
) {
    onConfirm(query)
}
