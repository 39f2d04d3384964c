package com.lenovo.tracking.point.point

/**
 * Each constant carries an explicit integer value, kept apart from its ordinal even though the two
 * currently match.
 */
enum class EventType(val value: Int) {
    VIEW(0),
    CLICK(1)
}
