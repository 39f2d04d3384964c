/*
 * Keeps push configuration values in memory, backed by a JSON string stored through AppContext
 * under "PUSH_GLOBAL_CONFIG_KEY". Each getter reloads that stored JSON when the in-memory object
 * or its own entry is missing. requestPushConfigs fetches configs only for a version above the
 * last one it requested. The result is merged entry by entry into the cached copy and written
 * back, and the version is saved under "PUSH-GLOBAL-CONFIG".
 */
package com.lenovo.club.app.pageinfo.chuda

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.core.notice.PushConfigContract
import com.lenovo.club.app.core.notice.impl.PushConfigPresenterImpl
import com.lenovo.club.app.core.util.GsonTools
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.commons.util.StringUtils
import com.lenovo.club.notice.PushConfigs

//推送配置管理器
object PushConfigsManager {

    private const val TAG = "PushConfigsManager"

    //缓存到内存
    private var mPushConfigs: PushConfigs? = null
    /**
     * Highest version requested in this process; it starts at 0, so a version of 0 or below never
     * triggers a request, and it is not persisted.
     */
    private var requestGlobalValue = 0


    fun tryGetCachedPushConfigs() {
        val jsonStr = AppContext.get("PUSH_GLOBAL_CONFIG_KEY", "")
        // When nothing is stored, mPushConfigs keeps whatever value it already had.
        if (!StringUtils.isEmpty(jsonStr)) {
            mPushConfigs = GsonTools.changeGsonToBean(jsonStr, PushConfigs::class.java)
        }
        Logger.debug(TAG, "tryGetCachedPushConfigs, pushConfigs=$mPushConfigs")
    }

    fun getSearchKeyTimeValue(): String? {
        // While the entry stays absent, every call reads and parses the stored JSON again.
        if (mPushConfigs == null || mPushConfigs?.configMap?.searchKeyTime == null) {
            tryGetCachedPushConfigs()
        }
        return mPushConfigs?.configMap?.searchKeyTime?.configValue
    }

    fun getPageBrowseTimeGoodsDetailValue(): String? {
        if (mPushConfigs == null || mPushConfigs?.configMap?.pageBrowseTimeGoodsDetail == null) {
            tryGetCachedPushConfigs()
        }
        return mPushConfigs?.configMap?.pageBrowseTimeGoodsDetail?.configValue
    }

    fun getPageBrowseTimeSearchValue(): String? {
        if (mPushConfigs == null || mPushConfigs?.configMap?.pageBrowseTimeSearch  == null) {
            tryGetCachedPushConfigs()
        }
        return mPushConfigs?.configMap?.pageBrowseTimeSearch?.configValue
    }

    fun requestPushConfigs(oldGlobalVersion : Int, newGlobalVersion: Int) {
        Logger.debug(TAG, "requestPushConfigs, old=" + oldGlobalVersion +
                ", new=" + newGlobalVersion + ", requestGlobalValue=" + requestGlobalValue)
        // After requesting 5, a later call with 5 or 3 is skipped and 6 proceeds; the value is
        // raised before any response, so a failed request (showError ignores it) is not retried
        // for that version.
        if (newGlobalVersion > requestGlobalValue) {
            requestGlobalValue = newGlobalVersion
            PushConfigPresenterImpl().run {
                attachView(object : PushConfigContract.View {
                    override fun showResult(result: PushConfigs) {
                        handleNewPushConfigs(newGlobalVersion, result)
                    }

                    override fun showError(error: ClubError?, requestTag: Int) {
                    }

                    override fun showWaitDailog() {
                    }

                    override fun hideWaitDailog() {
                    }
                })
                getPushConfig(oldGlobalVersion, newGlobalVersion)
            }
        }
    }

    //处理新的配置文件
    private fun handleNewPushConfigs(newValue : Int, result : PushConfigs) {
        Logger.debug(TAG, "handleNewPushConfigs, result=$result")
        // The version is saved before merging, even if nothing is merged afterwards.
        AppContext.set("PUSH-GLOBAL-CONFIG", newValue.toString())

        // Loads the stored copy so the merge keeps previously persisted entries.
        if (mPushConfigs == null)
            tryGetCachedPushConfigs()
        //合并旧值和新值
        if (mPushConfigs != null && mPushConfigs?.configMap != null) {
            val configMap = result.configMap
            // With no configMap in the result, nothing is stored beyond the version.
            if (configMap != null) {
                // Only non-null new entries replace old ones; entries missing from the result keep
                // their old values.
                configMap.pageBrowseTimeGoodsDetail?.let {
                    mPushConfigs!!.configMap.pageBrowseTimeGoodsDetail = it
                }
                configMap.pageBrowseTimeSearch?.let {
                    mPushConfigs!!.configMap.pageBrowseTimeSearch = it
                }
                configMap.searchKeyTime?.let {
                    mPushConfigs!!.configMap.searchKeyTime = it
                }
                Logger.debug(TAG, "merge oldConfigs and newConfigs, result=$mPushConfigs")
                AppContext.set("PUSH_GLOBAL_CONFIG_KEY", GsonTools.createGsonString(mPushConfigs))
            }
        } else {
            Logger.debug(TAG, "handleNewPushConfigs, oldConfigs or configMap is null, use result.")
            // mPushConfigs is not updated here; getters pick this up only when they reload.
            AppContext.set("PUSH_GLOBAL_CONFIG_KEY", GsonTools.createGsonString(result))
        }
    }
}
