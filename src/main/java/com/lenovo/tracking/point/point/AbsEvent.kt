/*
 * Base event type whose pushEvent does nothing unless a subclass overrides it.
 */
package com.lenovo.tracking.point.point

open class AbsEvent {

    open fun pushEvent() {}
}
