/*
 * Wraps the fragment's openCustomAPage call as a no-argument function value.
 */
package com.lenovo.club.app.page.goods

class OpenCustomAPageAction(private val fragment: GoodsDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.openCustomAPage()
    }
}
