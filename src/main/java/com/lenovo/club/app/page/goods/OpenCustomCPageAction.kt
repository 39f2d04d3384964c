/*
 * Wraps the fragment's openCustomCPage call as a no-argument function value.
 */
package com.lenovo.club.app.page.goods

class OpenCustomCPageAction(private val fragment: GoodsDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.openCustomCPage()
    }
}
