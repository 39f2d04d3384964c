/*
 * Reports how long one Activity instance took between its start and end times. It logs the
 * duration against the threshold. For durations in (0, 5000] ms it also builds a PageAnalysisData
 * entry and passes it to LogUploader. Matching adds an identity check against the weakly held
 * instance, so two instances of the same Activity class with equal type and id stay apart.
 */
package app.apm.node

import android.annotation.SuppressLint
import android.util.Log
import apm.AppConfig2
import apm.LogUploader
import com.lenovo.app.apm.sdk.upload.bean.PageAnalysisData

/**
 * Activity Node
 */
class ActivityNode(nodeId: Int, threshold: Int, nodeType: Int, desc: String?, className: String, nodeName: String, obj: Any?)
    : BaseNode(nodeId, threshold, nodeType, desc, className, nodeName, obj) {

    /**
     * Uses identity (===), not equals. Once the instance is collected, objRef.get() returns null,
     * so only a null obj can still match.
     */
    override fun matches(type: Int, id: Int, nodeName: String, className: String, obj: Any?): Boolean {
        return super.matches(type, id, nodeName, className, obj) && obj === objRef.get()
    }


    @SuppressLint("LogNotTimber")
    override fun report() {
        val obj: Any? = objRef.get()
        // obj 可能已被回收，类名单独取出
        val objName = obj?.javaClass?.name
        val durationTime = getDuration()
        // Pages listed in AppConfig2.LOG_PENDING_LIST are skipped before any logging or writing.
        if (AppConfig2.LOG_PENDING_LIST.contains(objName)) {
            return
        }

        val expire = (durationTime) > threshold

        val info = "${objName} launchTime=${endTime - startTime}ms expire=$expire"
        if (AppConfig2.logEnabled){
            Log.w("Example-Apm", info)
        }
        // Only durations above 0 and up to 5000 ms are written. An endTime still at its default of
        // 0 makes the duration negative and skips this block.
        if (durationTime <= 5 * 1000 && durationTime > 0) {
            if (objName.isNullOrEmpty()) return
            val pageAnalysisEntity = PageAnalysisData().also {
                it.duration = getDuration()
                // When a server time is known, local times are shifted by serverTime -
                // configFetchTime. For example, startTime 10000, configFetchTime 8000 and
                // serverTime 1000000 give 1002000. Otherwise the local value is kept.
                it.startTime = if (AppConfig2.serverTime > 0)
                    (startTime - AppConfig2.configFetchTime + AppConfig2.serverTime) else startTime
                it.endTime = if (AppConfig2.serverTime > 0)
                    (endTime - AppConfig2.configFetchTime + AppConfig2.serverTime) else endTime
                it.type = 1
                it.page = objName
            }
            LogUploader.Accessor
                    .getInstance()
                    .writeLog(pageAnalysisEntity, 6)
        }
    }
}
