/*
 * Integer codes for the local speaking state: muted or speaking enabled.
 */
package com.lenovo.club.app.ai.call.volcengine.manage

object VoleSpeakState {
    const val SPEAK_STATE_MUTE = 0
    const val SPEAK_STATE_SPEAKING_ENABLE = 1
}
