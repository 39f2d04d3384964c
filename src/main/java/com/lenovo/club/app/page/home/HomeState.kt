/*
 * Sealed home-page results: a payload-free cache marker, HomeAll data, nullable LoginTips, or
 * toast text.
 */
package com.lenovo.club.app.page.home

import com.lenovo.club.common.LoginTips
import com.lenovo.club.home.HomeAll

sealed class HomeState {
    object CacheData : HomeState()
    data class DataChange(val data: HomeAll) : HomeState()
    data class DataAd(val data: LoginTips?) : HomeState()
    data class Toast(val message: String) : HomeState()
}
