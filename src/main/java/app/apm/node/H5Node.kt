/*
 * Times the loading of one web page identified by its URL, which is stored in methodName. It logs
 * the load time. For pages that are not inline data:text/html content and took between 0 and 20000
 * ms, it writes a PageAnalysisData entry through LogUploader. Matching also requires the same URL,
 * and the node always counts as tracked.
 */
package app.apm.node

import android.util.Log
import apm.AppConfig2
import apm.LogUploader
import com.lenovo.app.apm.sdk.upload.bean.PageAnalysisData

/**
 * H5 节点
 */
class H5Node(nodeId: Int, threshold: Int, nodeType: Int, desc: String?, className: String,
             url: String, obj: Any?)
    : BaseNode(nodeId, threshold, nodeType, desc, className, url, obj) {

    override fun matches(type: Int, id: Int, nodeName: String, className: String, obj: Any?): Boolean {
        // The same type and id are not enough on their own: two pages loaded under one id are told
        // apart by URL.
        return super.matches(type, id, nodeName, className, obj) && nodeName == methodName
    }

    override fun report() {
        // Inline HTML passed as a data URL is logged but never written.
        val isLocalData = methodName.startsWith("data:text/html;")
        if (AppConfig2.logEnabled) {
            Log.i("Example-Apm", "local data=$isLocalData  H5->$methodName launchTime=${endTime - startTime}ms")
        }
        val duration = getDuration()
        // This window is wider than for Activity and launch nodes: 20 s instead of 5 s.
        if (duration <= 20 * 1000 && duration > 0 && methodName.isNotEmpty() && !isLocalData) {
            val messageEntity = PageAnalysisData().also {
                it.startTime = if (AppConfig2.serverTime > 0)
                    (startTime - AppConfig2.configFetchTime + AppConfig2.serverTime) else startTime
                it.endTime = if (AppConfig2.serverTime > 0)
                    (endTime - AppConfig2.configFetchTime + AppConfig2.serverTime) else endTime
                it.type = 1
                it.page = methodName
                it.duration = duration
            }
            LogUploader.Accessor
                    .getInstance()
                    .writeLog(messageEntity, 11)
        }
    }

    override fun isTrackedNode(): Boolean {
        return true
    }
}
