package com.lenovo.club.app.ai.fragment

/**
 * Forwards the message type sent by the page to the fragment's startCapture.
 */
class AiWapOpenAICameraCallback(private val fragment: AiWapFragment) : (Int) -> Unit {
    override fun invoke(msgType: Int) {
        fragment.startCapture(msgType)
    }
}
