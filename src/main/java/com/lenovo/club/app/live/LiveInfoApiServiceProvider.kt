/*
 * Factory object whose each invoke builds a fresh LiveInfoApiService, so no instance is shared.
 */
package com.lenovo.club.app.live

import com.lenovo.club.app.service.live.LiveInfoApiService

internal object LiveInfoApiServiceProvider : () -> LiveInfoApiService {
    override fun invoke(): LiveInfoApiService = LiveInfoApiService()
}
