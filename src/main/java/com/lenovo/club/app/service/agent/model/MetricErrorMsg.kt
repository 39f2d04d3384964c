/*
 * Defines string keys for speech recognition, language model and speech synthesis errors.
 */
package com.lenovo.club.app.service.agent.model

object MetricErrorMsg {
    const val METRIC_ASR_ERROR = "asr_error"//	识别准确性
    const val METRIC_LLM_ERROR = "llm_error"//	对话文本丢弃合并
    const val METRIC_TTS_ERROR="tts_error"//播放文本无响应
}
