/*
 * Declares the results the home tab view model pushes to its UI: loaded tab configuration, simple
 * feed data or errors, login tips, and toast messages.
 */
package com.lenovo.club.app.page.home

import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.home.module.TabData
import com.lenovo.club.common.LoginTips
import com.lenovo.club.home.HomeFeedV2

sealed class TabHomeState {

    data class Toast(val message: String): TabHomeState()
    data class DataChange(val data: TabData, val fromRefresh: Boolean): TabHomeState()
    data class ShowSimpleData(val data: HomeFeedV2): TabHomeState()
    data class ShowSimpleError(val error: ClubError): TabHomeState()
    /**
     * Tips can be null, because a successful request may return no data.
     */
    data class DataTips(val data: LoginTips?): TabHomeState()
}
