/*
 * Declares callbacks for audio bytes with a count, a tip, text messages, failure and closing.
 */
package com.lenovo.club.app.util

interface SpeechInterface {
    fun speechVoice(data: ByteArray, read: Int)
    fun speechTip(audioText: RecordUtil.AudioText?)
    fun speechText(msg: String?)
    fun sendText(msg: String?)
    fun speechFailure()
    fun speechClose()
}
