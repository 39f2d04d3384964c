/*
 * Collects page-view, page-timing and click events, keeps only names found in whitelists loaded
 * from string-array resources, renames them through properties mappings, and either uploads each
 * one at once or buffers it in mInfos. When the singleton is created it loads the whitelists, then
 * parseInfosAll restores any Base64 JSON buffer that saveLog stored earlier and pushes it. A
 * realtime call wraps the new cell in its own Infos, sends it through pushNewMonitorData, and then
 * flushes the buffer with pushMonitorData. Uploads happen only in full mode, with encoding done on
 * the IO dispatcher, and showUpLogsError decodes its msg argument as such a payload and merges it
 * back into mInfos.
 */
package com.lenovo.club.app.pageinfo

import android.text.TextUtils
import android.util.Base64
import com.google.gson.Gson
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseApplication
import com.lenovo.club.app.core.upload.impl.MonitorUpActionImpl
import com.lenovo.club.app.core.upload.view.MonitorLogUpView
import com.lenovo.club.app.pageinfo.modle.CellInfo
import com.lenovo.club.app.pageinfo.modle.CellPageInfo
import com.lenovo.club.app.pageinfo.modle.Infos
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.UniqueKeyUtils
import java.util.TreeSet
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClubMonitor private constructor() : Monitor, MonitorLogUpView {

    /**
     * Coroutines launched here resume on the main thread, so only the withContext(Dispatchers.IO)
     * blocks run off it.
     */
    private val serviceScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * The buffer for non-realtime cells, guarded by this object's monitor. pushMonitorData
     * replaces it with a new object instead of clearing it, so the upload coroutine owns the old
     * one alone.
     */
    private var mInfos: Infos = Infos()
    /**
     * Whitelist of raw page names. TreeSet.contains throws on null, which is why every caller
     * checks for an empty name first.
     */
    private val trackPageInfosSet: MutableSet<String> = TreeSet<String>()
    private val trackEventInfosSet: MutableSet<String> = TreeSet<String>()
    /**
     * Maps whitelisted raw names to the names that are uploaded. A name with no entry is uploaded
     * unchanged.
     */
    private val pageInfoMap: HashMap<String, String> = PropertiesUtils.getPageInfosMapping(BaseApplication.context(),
        "pageinfo.properties"
    )
    private val eventInfoMap: HashMap<String, String> = PropertiesUtils.getPageInfosMapping(BaseApplication.context(),
        "eventinfo.properties"
    )
    /**
     * Keyed by page class name. A missing key gives an empty page name rather than skipping the
     * event.
     */
    private val pageNameInfoMap: HashMap<String, String> = PropertiesUtils.getPageInfosMapping(BaseApplication.context(),
        "pagenameinfo.properties"
    )

    companion object {
        // Storage key for the saved buffer. parseInfosAll resets its value to an empty string once
        // it has been read.
        private const val CLUB_TRACK_USER_OPTION_DATA_KEY_base64: String = "CLUB_TRACK_USER_OPTION_DATA_KEY_BASE64" + "_ClubMonitor"
        const val REALTIME_YES: Boolean = true
        const val REALTIME_NO: Boolean = false
        @Volatile
        private var monitor: ClubMonitor? = null
        @JvmStatic
        fun getMonitorInstance(): Monitor {
            // Double-checked locking. The @Volatile field makes the instance written inside the
            // lock visible to threads that read it without locking.
            return monitor ?: synchronized(this) {
                monitor ?: ClubMonitor().also { monitor = it }
            }
        }
    }



    init {
        // Property initializers run in declaration order before this block, so the mapping tables
        // already exist when the whitelists are filled.
        BaseApplication.context().resources.getStringArray(R.array.page_info_arrays).forEach { v -> trackPageInfosSet.add(v) }
        BaseApplication.context().resources.getStringArray(R.array.event_info_arrays).forEach { v -> trackEventInfosSet.add(v) }
        // This only launches a coroutine, so restored data is merged after the constructor
        // returns, possibly after the first events have been recorded.
        parseInfosAll()
    }

    @Synchronized
    override fun pageAction(pPageName: String?, pEventType: EventType?) {
        pageAction(pPageName, pEventType, true)
    }

    @Synchronized
    override fun pageAction(pPageName: String?, pEventType: EventType?, realtime: Boolean) {
        // A null or empty name, or a missing event type, is dropped without any log.
        if (TextUtils.isEmpty(pPageName) || null == pEventType) return
        // End events are ignored for page views only. pageTimeAction still records them.
        if (pEventType.code == EventType.End.code) return
        Logger.debug("TRACK_page", pPageName)
        var trackPageName = pPageName
        // For example, a whitelisted "A" with the mapping A=B is recorded as "B", while an
        // unlisted name records nothing at all.
        if (trackPageInfosSet.contains(trackPageName)) {
            trackPageName = pageInfoMap[trackPageName] ?: trackPageName
            val cellInfo = CellInfo(trackPageName as String, pEventType.message, ActionType.SysAction.code)
            // In realtime mode the new cell goes out in its own upload, and any earlier buffered
            // cells follow in a second, separate upload.
            if (realtime) {
                val infos = Infos()
                infos.addPageActionCell(cellInfo)
                pushNewMonitorData(infos)
                pushMonitorData()
            } else {
                mInfos.addPageActionCell(cellInfo)
            }
            testMonitor(trackPageName, pEventType.message, ActionType.SysAction.code)
        }
    }

    @Synchronized
    override fun pageTimeAction(pPageClassName: String?, startTime: Long, pEventType: EventType?) {
        pageTimeAction(pPageClassName, startTime, pEventType, true)
    }

    @Synchronized
    override fun pageTimeAction(pPageClassName: String?, startTime: Long, pEventType: EventType?, realtime: Boolean) {
        if (TextUtils.isEmpty(pPageClassName) || null == pEventType) return
        Logger.debug("TRACK_time", pPageClassName)
        // No whitelist applies here, so every non-empty class name is recorded.
        val pageName = pageNameInfoMap[pPageClassName] ?: ""
        // Timing cells carry the user-action code, while pageAction uses the system-action code.
        val cellInfo = CellPageInfo(pPageClassName, pageName, startTime, pEventType.message, ActionType.UserAction.code)
        if (realtime) {
            val infos = Infos()
            infos.addPageTimeCell(cellInfo)
            pushNewMonitorData(infos)
            pushMonitorData()
        } else {
            mInfos.addPageTimeCell(cellInfo)
        }
        testTimeMonitor(pPageClassName, pageName, startTime, pEventType.message, ActionType.UserAction.code)
    }

    @Synchronized
    override fun eventAction(pPageName: String?, pEventType: EventType?) {
        eventAction(pPageName, pEventType, true)
    }

    @Synchronized
    override fun eventAction(pPageName: String?, pEventType: EventType?, realtime: Boolean) {
        if (TextUtils.isEmpty(pPageName) || null == pEventType) return
        Logger.debug("TRACK_event", pPageName)
        var trackEventName = pPageName
        if (trackEventInfosSet.contains(trackEventName)) {
            trackEventName = eventInfoMap[trackEventName] ?: trackEventName
            val cellInfo = CellInfo(trackEventName as String, pEventType.message, ActionType.UserAction.code)
            if (realtime) {
                val infos = Infos()
                infos.addEventActionCell(cellInfo)
                pushNewMonitorData(infos)
                pushMonitorData()
            } else {
                mInfos.addEventActionCell(cellInfo)
            }
            testMonitor(trackEventName, pEventType.message, ActionType.UserAction.code)
        }
    }

    @Synchronized
    override fun eventAction(pPageName: String?, pEventType: EventType?, pData: String?) {
        eventAction(pPageName, pEventType, pData, true)
    }

    @Synchronized
    override fun eventAction(pPageName: String?, pEventType: EventType?, pData: String?, realtime: Boolean) {
        // Passes an empty monitor code and keeps the whitelist check.
        eventAction(pPageName, pEventType, pData, "", realtime, false)
    }

    @Synchronized
    override fun eventAction(pPageName: String?, pEventType: EventType?, pData: String?, pMonitorCode: String?) {
        // Unlike the other short overloads, which default to realtime, this one buffers the event.
        eventAction(pPageName, pEventType, pData, pMonitorCode, false, false)
    }

    override fun eventAction(pPageName: String?, pEventType: EventType?, pData: String?, pMonitorCode: String?, realtime: Boolean) {
        eventAction(pPageName, pEventType, pData, pMonitorCode, realtime, false)
    }

    /**
     * Lets a caller record an ID that is not in the whitelist. It is stored under the name passed
     * in.
     */
    override fun eventSkipWhiteListAction(pageId: String?, pEventType: EventType?, pData: String?, realtime: Boolean) {
        eventAction(pageId, pEventType, pData, "", realtime, true)
    }

    @Synchronized
    override fun eventAction(pPageName: String?, pEventType: EventType?, pData: String?, pMonitorCode: String?, realtime: Boolean, skipWhiteList: Boolean) {
        if (TextUtils.isEmpty(pPageName) || null == pEventType) return
        Logger.debug("TRACK_event", pPageName)
        var trackEventName = pPageName
        // When skipping the white list, the event is recorded under its raw name without lookup or mapping
        if (skipWhiteList || trackEventInfosSet.contains(trackEventName)) {
            if (!skipWhiteList) {
                trackEventName = eventInfoMap[trackEventName] ?: trackEventName
            }
            // Unlike the shorter overloads, this cell also carries the free-form data string and
            // the monitor code.
            val cellInfo = CellInfo(trackEventName as String, pEventType.message, ActionType.UserAction.code, pData, pMonitorCode)
            if (realtime) {
                val infos = Infos()
                infos.addEventActionCell(cellInfo)
                pushNewMonitorData(infos)
                pushMonitorData()
            } else {
                mInfos.addEventActionCell(cellInfo)
            }
            testMonitor(trackEventName, pEventType.message, ActionType.UserAction.code, pData, pMonitorCode)
        }
    }

    override fun eventAction(pPageName: String?, pEventType: EventType?, pMultiData: MultiInfoHelper.MultiInfo?) {
        eventAction(pPageName, pEventType, pMultiData, true)
    }

    @Synchronized
    override fun eventAction(pPageName: String?, pEventType: EventType?, pMultiData: MultiInfoHelper.MultiInfo?, realtime: Boolean) {
        if (TextUtils.isEmpty(pPageName) || null == pEventType) return
        Logger.debug("TRACK_event", pPageName)
        var trackEventName = pPageName
        if (trackEventInfosSet.contains(trackEventName)) {
            trackEventName = eventInfoMap[trackEventName] ?: trackEventName
            // Carries the structured multi-value data in place of a plain data string.
            val cellInfo = CellInfo(trackEventName as String, pEventType.message, ActionType.UserAction.code, pMultiData)
            if (realtime) {
                val infos = Infos()
                infos.addEventActionCell(cellInfo)
                pushNewMonitorData(infos)
                pushMonitorData()
            } else {
                mInfos.addEventActionCell(cellInfo)
            }
            testMonitor(trackEventName, pEventType.message, ActionType.UserAction.code, pMultiData)
        }
    }

    override fun saveLog() {
        saveOptionAsBase64()
    }

    @Synchronized
    private fun saveOptionAsBase64() {
        // An empty buffer leaves any previously stored string in place rather than overwriting it.
        if (mInfos.isEmpty()) {
            return
        }
        try {
            val infoJson = Gson().toJson(mInfos)
            Logger.debug("TRACK_Save_Base64", infoJson)
            // Base64.DEFAULT inserts line breaks, and base64ToObject decodes with the same flag.
            val encodeBase64String = Base64.encodeToString(infoJson.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            AppContext.set(CLUB_TRACK_USER_OPTION_DATA_KEY_base64, encodeBase64String)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }

    private fun getOptionData4Base64(): String? {
        // Returns an empty string when nothing has been saved, which base64ToObject turns into
        // null.
        return AppContext.get(CLUB_TRACK_USER_OPTION_DATA_KEY_base64, "")
    }

    fun pushNewMonitorData(infos: Infos) {

        // Uploads only happen in full mode
        if (!TDevice.isALLMode()) {
            return
        }
        // The coroutine starts on the main thread and moves JSON and Base64 encoding to the IO
        // dispatcher.
        serviceScope.launch {
            val saveLogAsBase64 = withContext(Dispatchers.IO) {
                    getInfoBaseString(infos)
            }
            Logger.debug("TRACK_event_push", saveLogAsBase64)
            if (TextUtils.isEmpty(saveLogAsBase64)) {
                Logger.debug("TRACK_event_push", "\u4e0a\u4f20\u70b9\u51fb\u91cf\u65e5\u5fd7\u4e3a\u7a7a\uff0c\u4e0d\u8fdb\u884c\u4e0a\u4f20...")
                return@launch
            }
            // The encoded string already holds all of the data, so clearing the source Infos here
            // loses nothing from this upload.
            infos.clear()
            // The limit is 10 × 1024 × 1024 = 10,485,760 bytes. Base64 output is ASCII, so its
            // byte count equals its length. A payload over the limit is discarded, not buffered
            // again.
            if (saveLogAsBase64.toByteArray().size > (10L * 1024 * 1024)) {
                Logger.debug("TRACK_event_push", "\u4e0a\u4f20\u70b9\u51fb\u91cf\u65e5\u5fd7\u8d85\u8fc710M\uff0c\u4e0d\u8fdb\u884c\u4e0a\u4f20...")
                return@launch
            }
            // Each push creates a new upload action with this object as its view, so the results
            // arrive in showUpLoadLogsStatus or showUpLogsError.
            MonitorUpActionImpl(this@ClubMonitor).logsAdd(saveLogAsBase64)
        }
    }

    @Synchronized
    override fun pushMonitorData() {
        // Uploads only happen in full mode
        if (!TDevice.isALLMode()) {
            return
        }
        // This swaps the buffer under the lock. The nested synchronized is reentrant because the
        // method already holds the same monitor, and events recorded afterwards go to the fresh
        // Infos.
        val infos = synchronized(this) {
            val old = mInfos
            mInfos = Infos()
            old
        }

        serviceScope.launch {
            val saveLogAsBase64 = withContext(Dispatchers.IO) {
                    getInfoBaseString(infos)
            }

            Logger.debug("TRACK_event_push", saveLogAsBase64)
            if (TextUtils.isEmpty(saveLogAsBase64)) {
                Logger.debug("TRACK_event_push", "\u4e0a\u4f20\u70b9\u51fb\u91cf\u65e5\u5fd7\u4e3a\u7a7a\uff0c\u4e0d\u8fdb\u884c\u4e0a\u4f20...")
                return@launch
            }
            infos.clear()
            if (saveLogAsBase64.toByteArray().size > (10L * 1024 * 1024)) {
                Logger.debug("TRACK_event_push", "\u4e0a\u4f20\u70b9\u51fb\u91cf\u65e5\u5fd7\u8d85\u8fc710M\uff0c\u4e0d\u8fdb\u884c\u4e0a\u4f20...")
                return@launch
            }
            MonitorUpActionImpl(this@ClubMonitor).logsAdd(saveLogAsBase64)
        }
    }

    private fun parseInfosAll() {
        serviceScope.launch {
            val oldInfos = withContext(Dispatchers.IO) {
                    // The stored value is read and then cleared before decoding, so a later start
                    // does not restore the same buffer a second time.
                    val old64 = getOptionData4Base64()
                    AppContext.set(CLUB_TRACK_USER_OPTION_DATA_KEY_base64, "")
                    base64ToObject(old64)
            }
            // The result is null when nothing was stored or when decoding failed.
            oldInfos?.let {
                synchronized(this@ClubMonitor) {
                    mInfos.mergeInfos(it)
                }
                // The flush sends the restored cells together with any cells buffered before the
                // restore finished.
                pushMonitorData()
            }
        }
    }


    private fun base64ToObject(old64: String?): Infos? {
        try {
            // Null or empty input, and any failure in Base64 or JSON decoding, result in null.
            if (!TextUtils.isEmpty(old64)) {
                val oldInfoDataJson = String(Base64.decode(old64, Base64.DEFAULT), Charsets.UTF_8)
                Logger.debug("TRACK_base64ToJson", oldInfoDataJson)
                return Gson().fromJson(oldInfoDataJson, Infos::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun testMonitor(pPageName: String?, pMessage: String?, pType: Int) {}

    private fun testMonitor(pPageName: String?, pMessage: String?, pType: Int, pMulti: MultiInfoHelper.MultiInfo?) {}

    private fun testMonitor(pPageName: String?, pMessage: String?, pType: Int, pDesc: String?, pMonitorCode: String?) {}

    private fun testTimeMonitor(pageClassName: String?, pageName: String?, startTime: Long, message: String?, type: Int) {}

    override fun showUpLoadLogsStatus(isOk: Boolean) {

    }

    override fun showUpLogsError(error: String?, msg: String?) {
        serviceScope.launch {
              // The msg value is treated as a Base64 JSON payload. Merged cells are not pushed
              // here, so they wait for the next flush or the next saveLog.
              val oldInfos = withContext(Dispatchers.IO) {
                    base64ToObject(msg)
                }
            oldInfos?.let {
                synchronized(this@ClubMonitor) {
                    mInfos.mergeInfos(it)
                }
            }
        }
    }

    internal fun getInfoBaseString(infos: Infos): String {
        // An empty Infos yields an empty string, which both push paths treat as nothing to upload.
        return if (infos.isEmpty()) {
            ""
        } else {
            // This writes device and user fields into the Infos passed in, so it is changed before
            // it is serialized.
            buidBsicInfo(infos)
            val saveLogAsBase64 = Gson().toJson(infos)

            Logger.debug("TRACK_Save_Base64", saveLogAsBase64)
            try {
                Base64.encodeToString(saveLogAsBase64.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }

        }
    }

    /**
     * Fills in the basic device and user information before upload.
     */
    private fun buidBsicInfo(newInfos: Infos) {
        // Reads the same stored ID key twice, once for lenovoId and once for current_uid, and each
        // falls back to an empty string.
        newInfos.imei = UniqueKeyUtils.getUniqueKey()
        newInfos.lenovoId = AppContext.get("KEY_LENOVO_ID", "")
        newInfos.appVersion = TDevice.getVersionName()
        val currentUid: String = AppContext.get("KEY_LENOVO_ID", "")
        // When no A/B status has been stored, the value is -1.
        newInfos.aBTest = BaseApplication.get("AB_TEST_STATUS", -1)
        newInfos.appid = 1
        newInfos.current_uid = currentUid
    }
}
