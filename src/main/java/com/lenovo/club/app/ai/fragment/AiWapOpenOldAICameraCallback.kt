package com.lenovo.club.app.ai.fragment

/**
 * Passes the message type to startOldCapture instead of startCapture.
 */
class AiWapOpenOldAICameraCallback(private val fragment: AiWapFragment) : (Int) -> Unit {
    override fun invoke(msgType: Int) {
        fragment.startOldCapture(msgType)
    }
}
