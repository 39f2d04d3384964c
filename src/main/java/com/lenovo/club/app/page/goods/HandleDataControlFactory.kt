/*
 * Returns a new HandleDataControl on every call, usable as a no-argument function.
 */
package com.lenovo.club.app.page.goods

object HandleDataControlFactory : () -> HandleDataControl {
    override fun invoke(): HandleDataControl {
        return HandleDataControl()
    }
}
