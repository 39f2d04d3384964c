/*
 * Logs a multi-line summary of a generic node: start class and method, end class and method, and
 * the duration. Output appears only when AppConfig2.logEnabled is set, and nothing is passed to
 * LogUploader.
 */
package app.apm.node

import android.util.Log
import apm.AppConfig2

/**
 * 通用节点
 */
class GeneralNode(nodeId: Int, threshold: Int, nodeType: Int, desc: String?, className: String, methodName: String, obj: Any?)
    : BaseNode(nodeId, threshold, nodeType, desc, className, methodName, obj) {

    override fun report() {
        val nodeTypeInfo = "nodeType: $nodeType "
        val nodeIdInfo = "nodeId: $nodeId "
        val start = "start: $className:$methodName"
        // endClass and endMethod are nullable and print as "null" if they were never set.
        val end = "end: $endClass:$endMethod"

        val time = "耗时: ${getDuration()}"

        // Fields are separated by \r\n, so each one appears on its own row within the single log
        // entry.
        val infoBuilder = StringBuilder()
                .append("通用节点统计: ")
                .append("<--------------")
                .append("\r\n")
                .append(nodeTypeInfo)
                .append("\r\n")
                .append(nodeIdInfo)
                .append("\r\n")
                .append(start)
                .append("\r\n")
                .append(end)
                .append("\r\n")
                .append(time)
                .append("\r\n")
                .append("-------------->")

        if (AppConfig2.logEnabled){
            Log.i("Example-Apm", infoBuilder.toString())
        }
    }

}
