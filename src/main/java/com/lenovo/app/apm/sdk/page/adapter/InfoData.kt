/*
 * Mutable record for one monitoring entry. viewType chooses the row kind, and that decides which
 * field group the adapter reads. -1 and empty strings mark unset values.
 */
package com.lenovo.app.apm.sdk.page.adapter

class InfoData {
    companion object {
        const val KARDON_VIEW_TYPE = 0
        const val METHOD_OVER_COST_VIEW_TYPE = 1

        const val PAGE_VIEW_TYPE = 2
        const val APP_LAUNCH_VIEW_TYPE = 3
        const val MEM_LEAK_TYPE = 4
        const val WEB_LOAD_TYPE = 5
        const val CUSTOM_LOAD_TYPE = 6

        const val CRASH_INFO_TYPE = 7
    }

    /**
     * The default 0 equals KARDON_VIEW_TYPE, so a record whose viewType is never set is shown as a
     * kardon row.
     */
    var viewType = 0

    var period = -1L
    var time = -1L

    var isHandle = false

    // kardon
    var isMain = false
    var threadId = -1L
    var stackString = ""

    //boot
    var bootType = -1
    var isExpire = false
    var startTime = -1L
    var endTime = -1L

    var bootInfo = ""
    var methodInfo = ""
    var leakInfo = ""

    var codeStartPoint = ""
    var codeEndPoint = ""
    var nodeId = -1
    var nodeType = -1

}
