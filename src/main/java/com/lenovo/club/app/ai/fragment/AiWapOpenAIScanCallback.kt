package com.lenovo.club.app.ai.fragment

/**
 * Sends a scan request's message type to the same startCapture that the camera callback uses.
 */
class AiWapOpenAIScanCallback(private val fragment: AiWapFragment) : (Int) -> Unit {
    override fun invoke(msgType: Int) {
        fragment.startCapture(msgType)
    }
}
