/*
 * Single shared repository that turns a name query into a CompanyInfoResult: queryCompanyInfo
 * fetches the matching names and wraps each one, in order, as a CompanyInfo. Any exception thrown
 * on the way comes back as a failed Result instead of propagating.
 */
package com.lenovo.club.app.service.live.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.service.agent.api.AgentCallApi
import com.lenovo.club.app.service.live.model.CompanyInfoResult

class LenovoCompanyRepository private constructor() :
    BaseRepository<AgentCallApi>(apiServiceClass = AgentCallApi::class.java) {

    companion object {
        @JvmName("instanceOf") fun getInstance() = instance
        /**
         * The synchronized lazy builds the repository once, on first access, even when callers
         * arrive concurrently.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LenovoCompanyRepository()
        }
    }

    /**
     * 按名称联想查询公司，走企业信息提交的公司查询接口
     */
    suspend fun queryCompanyInfo(name: String) = runCatching {
        val names = executeResp { apiService.queryCompany(name) }.data
        CompanyInfoResult(names.map { CompanyInfoResult.CompanyInfo(it) })
    }
}
