/*
 * Marks an event finished and sends its property map through ShenCeHelper.track.
 */
package com.lenovo.club.app.shence

abstract class AbsEvent(protected var eventInfo: HashMap<String, Any>) {
    var isFinish = false
        protected set

    fun pushEvent(eventKey: String) {
        isFinish = true
        ShenCeHelper.track(eventKey, eventInfo)

    }
}
