/*
 * Predicate object that keeps only live products whose productCode is neither null nor empty.
 */
package com.lenovo.club.app.live

import com.lenovo.club.live.bean.LiveProduct

internal object ProductCodeFilter : (LiveProduct) -> Boolean {
    override fun invoke(fItem: LiveProduct): Boolean =
        fItem.productCode.isNullOrEmpty().not()
}
