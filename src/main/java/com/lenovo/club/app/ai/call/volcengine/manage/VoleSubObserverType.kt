/*
 * Integer tags that a sub-listener returns from getSubType to identify itself.
 */
package com.lenovo.club.app.ai.call.volcengine.manage

object VoleSubObserverType {
    const val SUB_TYPE_SMALL_WINDOW = 1
    const val SUB_TYPE_VOICE_PRINT = 2
}
