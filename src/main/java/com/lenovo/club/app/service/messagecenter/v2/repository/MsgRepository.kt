/*
 * Wraps the message-center API calls as suspend functions. Each one hands a single apiService call
 * to executeResp, which comes from BaseRepository; the class extends BaseRepository with the
 * MsgCenterApi interface. The private constructor means callers can only use the one shared
 * instance, which the companion object builds lazily under a lock on first access.
 */
package com.lenovo.club.app.service.messagecenter.v2.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.service.messagecenter.v2.api.MsgCenterApi
import com.lenovo.club.app.service.messagecenter.v2.model.ClubMsgCount
import com.lenovo.club.app.service.messagecenter.v2.model.MsgCenterData
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData

class MsgRepository private constructor() : BaseRepository<MsgCenterApi>(MsgCenterApi::class.java) {

    suspend fun getMassageCenterList() = executeResp { apiService.getMassageCenterList() }

    suspend fun hideMassageList(type: String) = executeResp { apiService.hideMassageList(type) }


    suspend fun unReadMsgCount(
        mall: Boolean = false,
        appId: Int = 1,
        versionCode: Int = 50,
    ) = executeResp { apiService.unReadMsgCount(mall, appId, versionCode) }


    suspend fun getClubMsgCount() = executeResp { apiService.clubMsgCount() }

    companion object {
        /**
         * JvmName is needed because the generated getter of instance is also named getInstance, so
         * the two would clash on the JVM; Java callers see this one as instanceOf.
         */
        @JvmName("instanceOf") fun getInstance() = instance
        val instance: MsgRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MsgRepository()
        }
    }
}
