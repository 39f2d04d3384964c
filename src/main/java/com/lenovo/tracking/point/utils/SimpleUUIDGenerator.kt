package com.lenovo.tracking.point.utils

import java.util.UUID

/**
 * Ids for pages and events: a random UUID without dashes.
 */
object SimpleUUIDGenerator {
    @JvmStatic
    fun generateCustomUUID(): String = UUID.randomUUID().toString().replace("-", "")
}
