/*
 * Holds compile-time Int constants whose ASR, LLM and TTS prefixes match the 301xx, 302xx and
 * 303xx ranges.
 */
package com.lenovo.club.app.service.agent.model

object TagCode {

    const val ASR_ERROR_30100 = 30100
    const val ASR_ERROR_30102 = 30102
    const val LLM_ERROR_30200 = 30200
    const val LLM_ERROR_30201 = 30201
    const val LLM_ERROR_30202 = 30202
    const val TTS_ERROR_30300 = 30300
    const val TTS_ERROR_30301 = 30301
    const val TTS_ERROR_30302 = 30302
}
