/*
 * Factory object whose each invoke builds a fresh LiveQueryPriceService, so no instance is shared.
 */
package com.lenovo.club.app.live

import com.lenovo.club.app.service.live.LiveQueryPriceService

internal object LiveQueryPriceServiceProvider : () -> LiveQueryPriceService {
    override fun invoke(): LiveQueryPriceService = LiveQueryPriceService()
}
