/*
 * Times a page view from construction; pushEvent writes elapsed seconds, truncated, as stay_time
 * and tracks app_PageView.
 */
package com.lenovo.club.app.shence

class ShenCePageTimeEventObject(val key: String, hashMap: HashMap<String, Any>) :
    AbsEvent(hashMap) {
    val startTime: Long = System.currentTimeMillis()
    fun pushEvent() {
        val endTime = System.currentTimeMillis()
        val useInfo = endTime - startTime
        eventInfo["stay_time"] = (useInfo / 1000).toInt()
        pushEvent("app_PageView")
    }

}
