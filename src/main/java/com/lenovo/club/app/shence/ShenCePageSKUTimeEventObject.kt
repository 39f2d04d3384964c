/*
 * Times a product view from construction; pushEvent writes elapsed whole seconds as stay_time
 * (2500 ms gives 2) and tracks app_NativeProductView.
 */
package com.lenovo.club.app.shence

class ShenCePageSKUTimeEventObject(val key: String, hashMap: HashMap<String, Any>) :
    AbsEvent(hashMap) {
    val startTime: Long = System.currentTimeMillis()
    fun pushEvent() {
        val endTime = System.currentTimeMillis()
        val useInfo = endTime - startTime
        eventInfo["stay_time"] = (useInfo / 1000).toInt()
        pushEvent("app_NativeProductView")
    }

}
