/*
 * Defines string keys for latency, audio break and interruption metrics.
 */
package com.lenovo.club.app.service.agent.model

/**
 * Names METRIC_1 to METRIC_7 say nothing; only the string values identify each metric.
 */
object MetricQuota {
    const val METRIC_1 = "asr_latency"//识别监听时长
    const val METRIC_2 = "llm_network_latency"//网络耗时
    const val METRIC_3 = "llm_first_token"//	大模型抵达首字时长
    const val METRIC_4 = "tts_network_latency"//音频到达延时
    const val METRIC_5 = "tts_first_frame_latency"//首帧音频获取时长
    const val METRIC_6="tts_discontinuity"//音断
    const val METRIC_7= "interruption"//打断
}
