/*
 * Logs a method's execution time. When logging is on and the time exceeds AppConfig2.queueLimit,
 * it also dumps the current call stack as warnings.
 */
package app.apm.node

import android.util.Log
import apm.AppConfig2

/**
 * 方法节点
 */
class MethodNode(nodeId: Int, threshold: Int, nodeType: Int, desc: String?, className: String, methodName: String, obj: Any?)
    : BaseNode(nodeId, threshold, nodeType, desc, className, methodName, obj) {

    override fun report() {
        val duration = getDuration()
        val expired = duration > AppConfig2.queueLimit
        val methodInfo = "$className:$methodName execTime=${endTime - startTime}ms expire=$expired"
        if (AppConfig2.logEnabled) {
            Log.i("Example-Apm", methodInfo)
        }
        if (expired && AppConfig2.logEnabled) {
            // 跳过栈顶的前三帧
            val arr = Throwable().stackTrace.filterIndexed { index, _ -> index > 2 }
            for (exception in arr) {
                Log.w("Example-Apm", exception.toString())
            }
        }
    }
}
