/*
 * Stand-in for the sherpa-onnx keyword spotting API (com.k2fsa.sherpa.onnx: FeatureConfig, OnlineModelConfig,
 * KeywordSpotterConfig, KeywordSpotter, OnlineStream and the model-config helpers), whose native library and
 * speech model are not to be had here. No model loads: every stream has ptr 0 (no native stream), is never
 * ready and spots no keyword, so a caller that checks ptr stops listening.
 */
package com.k2fsa.sherpa.onnx

import android.content.res.AssetManager

data class FeatureConfig(
    var sampleRate: Int = 16000,
    var featureDim: Int = 80,
)

data class OnlineModelConfig(
    var tokens: String = "",
    var modelType: String = "",
)

data class KeywordSpotterConfig(
    var featConfig: FeatureConfig = FeatureConfig(),
    var modelConfig: OnlineModelConfig = OnlineModelConfig(),
    var keywordsFile: String = "keywords.txt",
)

data class KeywordSpotterResult(
    val keyword: String,
)

class OnlineStream(var ptr: Long = 0) {
    fun acceptWaveform(samples: FloatArray, sampleRate: Int) {
    }

    fun release() {
        ptr = 0
    }
}

class KeywordSpotter(
    assetManager: AssetManager? = null,
    val config: KeywordSpotterConfig,
) {
    fun createStream(keywords: String = ""): OnlineStream? = OnlineStream()

    fun isReady(stream: OnlineStream): Boolean = false

    fun decode(stream: OnlineStream) {
    }

    fun getResult(stream: OnlineStream): KeywordSpotterResult = KeywordSpotterResult(keyword = "")

    fun reset(stream: OnlineStream) {
    }

    fun release() {
    }
}

fun getFeatureConfig(sampleRate: Int, featureDim: Int): FeatureConfig =
    FeatureConfig(sampleRate = sampleRate, featureDim = featureDim)

fun getKwsModelConfig(type: Int): OnlineModelConfig? = when (type) {
    0 -> OnlineModelConfig(tokens = "tokens.txt", modelType = "zipformer2")
    else -> null
}

fun getKeywordsFile(type: Int): String = when (type) {
    0 -> "keywords.txt"
    else -> ""
}
