/*
 * Collects visibility events for configured pages into an in-memory Infos buffer, stores that
 * buffer as Base64-encoded JSON under one AppContext key, and uploads it. visibleAction filters
 * and adds cells to mVisibleInfos. saveLog writes a snapshot to storage. pushMonitorData swaps the
 * buffer out, serializes it on the IO dispatcher and sends it through MonitorUpActionImpl. On
 * construction, any stored snapshot is read, cleared, merged back and pushed.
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
import com.lenovo.club.app.pageinfo.modle.Infos
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.UniqueKeyUtils
import java.util.HashMap
import java.util.TreeSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Single shared instance; it registers itself as the MonitorLogUpView so upload results come back
 * to showUpLoadLogsStatus and showUpLogsError.
 */
class VisibleMonitor private constructor() : MonitorLogUpView {

    //store
    private var mVisibleInfos: Infos
    /**
     * Page names from the visible_info_arrays resource; only events for these names are recorded.
     */
    private val trackVisibleInfosSet: TreeSet<String> = TreeSet()
    /**
     * Maps a page name to the name stored in the cell; unmapped pages keep their own name.
     */
    private val eventVisibleInfoMap: HashMap<String, String>
    /**
     * Launched coroutines run on the main thread and move serialization and storage work off it
     * with withContext(Dispatchers.IO).
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main)


    companion object {
        @Volatile
        private var monitor: VisibleMonitor? = null
        private const val CLUB_VISIBLE_TRACK_USER_OPTION_DATA_KEY_base64 =
            "CLUB_VISIBLE_TRACK_USER_OPTION_DATA_KEY_base64"

        // Double-checked locking; @Volatile on monitor makes the finished instance visible to
        // other threads.
        @JvmStatic
        fun getMonitorInstance(): VisibleMonitor {
            if (monitor == null) {
                synchronized(this) {
                    if (monitor == null) {
                        monitor = VisibleMonitor()
                    }
                }
            }
            return monitor!!
        }
    }


    /**
     * Reads resources and properties through BaseApplication.context(), so the application context
     * must exist before the first getMonitorInstance call.
     */
    init {
        mVisibleInfos = Infos()
        //获取xml配置文件对应的上报page
        val trackInfoStr: Array<String> =
            BaseApplication.context().resources.getStringArray(R.array.visible_info_arrays)
        //构建上报page set集合
        for (str in trackInfoStr) {
            trackVisibleInfosSet.add(str)
        }
        //构建properties上报信息集合
        eventVisibleInfoMap =
            PropertiesUtils.getPageInfosMapping(BaseApplication.context(),"visibleinfo.properties")

        //from cache
        parseInfosAll()
    }

    /**
     * An event is dropped when the name is empty, the type is null, or the name is not in
     * trackVisibleInfosSet.
     */
    fun visibleAction(
        pPageName: String,
        pEventType: EventType?,
        pMultiData: MultiInfoHelper.MultiInfo?
    ) {
        if (TextUtils.isEmpty(pPageName) || pEventType == null) return
        Logger.debug("TRACK_event", pPageName)
        //如果是上报量 配置文件不存在该key 直接跳过
        if (!trackVisibleInfosSet.contains(pPageName)) return

        //优先获取MAP 里的value 如果没有就用具体事件日志名称
        val infoDetail = eventVisibleInfoMap[pPageName] ?: pPageName
        mVisibleInfos.addVisibleActionCell(
            CellInfo(
                infoDetail,
                pEventType.message,
                ActionType.UserAction.code,
                pMultiData,CellInfo.TYPE.VISIBLE
            )
        )
    }

    fun saveLog() {
        saveOptionAsBase64()
    }


    /**
     * Returns "" for an empty buffer or any serialization failure. It fills the device and user
     * fields on info in place before encoding.
     */
    internal fun getInfoBaseString(info: Infos): String {
        return if (info.isEmpty()) {
            ""
        } else {
            buidBsicVisibleInfo(info)
            try {
                val json: String = Gson().toJson(info)
                Logger.debug("TRACK_Save_Base64", json)
                Base64.encodeToString(json.toByteArray(), Base64.DEFAULT)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    /**
     * Shares the instance lock with the buffer swap in pushMonitorData. An empty buffer leaves the
     * previously stored value unchanged.
     */
    @Synchronized
    private fun saveOptionAsBase64() {
        if (mVisibleInfos.isEmpty()) return
        try {
            //数据量大时可能内存溢出
            val json: String = Gson().toJson(mVisibleInfos)
            Logger.debug("TRACK_Save_Base64", json)
            val encodeToString = Base64.encodeToString(json.toByteArray(), Base64.DEFAULT)
            AppContext.set(CLUB_VISIBLE_TRACK_USER_OPTION_DATA_KEY_base64, encodeToString)
        } catch (ee: OutOfMemoryError) {
            ee.printStackTrace()
        }
    }

    internal fun getOptionVisibleData4Base64(): String {
        return AppContext.get(CLUB_VISIBLE_TRACK_USER_OPTION_DATA_KEY_base64, "")
    }


    internal fun clearSaveData() {
        AppContext.set(CLUB_VISIBLE_TRACK_USER_OPTION_DATA_KEY_base64, "")
    }

    /**
     * Does nothing unless TDevice.isALLMode() is true. The swap happens under the lock so that new
     * events go into a fresh Infos while the old one is encoded.
     */
    fun pushMonitorData() {
        if (!TDevice.isALLMode()) return

        val infos: Infos
        synchronized(this) {
            infos = mVisibleInfos
            mVisibleInfos = Infos()
        }

        serviceScope.launch {
            val monitorInfo = withContext(Dispatchers.IO) { getInfoBaseString(infos) }
            Logger.debug("TRACK_event_push", monitorInfo)
            if (TextUtils.isEmpty(monitorInfo)) {
                Logger.debug("TRACK_event_push", "上传曝光度日志为空，不进行上传...")
                return@launch
            }
            // After encoding, the snapshot is no longer needed. A payload above 1024*1024*10 =
            // 10,485,760 bytes is discarded without being uploaded or stored.
            infos.clear()
            if(monitorInfo.toByteArray().size >1024*1024*10){
                Logger.debug("TRACK_event_push", "上传点击量日志超过10M，不进行上传...")
                return@launch
            }
            MonitorUpActionImpl(this@VisibleMonitor).logsAdd(monitorInfo)
        }
    }


    @Synchronized
    private fun parseInfosAll() {
        serviceScope.launch {
            val oldInfos = withContext(Dispatchers.IO) {
                val cache = getOptionVisibleData4Base64()
                clearSaveData()
                base64ToObject(cache)
            }
            if (oldInfos != null) {
                // Merges into whatever buffer is current, then uploads immediately.
                mVisibleInfos.mergeInfos(oldInfos)
                pushMonitorData()
            }
        }
    }

    /**
     * Returns null for empty input or any decode or parse error.
     */
    internal fun base64ToObject(cache: String): Infos? {
        try {
            if (!TextUtils.isEmpty(cache)) {
                val base64String: String =
                    String(Base64.decode(cache, Base64.DEFAULT))
                Logger.debug("TRACK_base64ToJson", base64String)
                return Gson().fromJson(base64String, Infos::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun buidBsicVisibleInfo(newInfos: Infos) {
            newInfos.imei = UniqueKeyUtils.getUniqueKey()
            // lenovoId and current_uid are both read from KEY_LENOVO_ID.
            newInfos.lenovoId = AppContext.get("KEY_LENOVO_ID", "")
            newInfos.appVersion = TDevice.getVersionName()
            val currentUserId = AppContext.get("KEY_LENOVO_ID", "")
            newInfos.aBTest = BaseApplication.get("AB_TEST_STATUS", -1)
            newInfos.appid = 1
            newInfos.current_uid = currentUserId
    }


    /**
     * Clears the stored snapshot whether isOk is true or false.
     */
    override fun showUpLoadLogsStatus(isOk: Boolean) {
        clearSaveData()
    }

    override fun showUpLogsError(error: String, msg: String) {
        // If msg decodes as Base64 JSON of an Infos, its contents go back into the buffer and are
        // sent with the next push.
        serviceScope.launch {
            val oldInfos = withContext(Dispatchers.IO) {
                base64ToObject(msg)
            }
            if (oldInfos != null) {
                mVisibleInfos.mergeInfos(oldInfos)
            }
        }
    }
}
