/*
 * Feeds subtitle words to a LyricSubtitleView and, during playback, polls a caller-supplied
 * position function on the main thread every 50 ms to drive the view. setData flattens and chunks
 * the words, and onPlaybackStarted launches the polling loop that pause, stop and destroy cancel.
 * Without a position provider, position 0 is reported. After destroy the scope is cancelled, so
 * later start calls run no loop.
 */
package com.lenovo.club.app.page.mallweb.dialogweb.util

import com.lenovo.club.app.page.mallweb.dialogweb.view.LyricSubtitleView
import com.lenovo.club.app.service.goods.model.ProductSummary
import com.lenovo.club.app.service.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 字幕调度：从外部（播放器）获取播放位置，每 50ms 轮询一次 [LyricSubtitleView]。
 */
class SubtitleController(private val subtitleView: LyricSubtitleView) {

    private val LOG_TAG: String = this::class.java.simpleName
    /**
     * Main dispatcher keeps view updates on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var pollingJob: Job? = null
    private var positionProvider: (() -> Long)? = null

    fun setPositionProvider(provider: () -> Long) {
        positionProvider = provider
    }

    /**
     * 从 [ProductSummary.Subtitle] 数组提取字级别时间戳，切分后设置到视图。
     * 切分策略：有可用宽度时按宽度切分，否则按固定字数。
     */
    fun setData(
        subtitles: List<ProductSummary.Subtitle>,
        availableWidth: Float,
        textSize: Float,
        charsPerLine: Int = 20
    ) {
        // Words of all subtitles are joined in order, and a subtitle with null words contributes
        // nothing.
        val words = subtitles.flatMap { it.words ?: emptyList() }

        Logger.debug(LOG_TAG, "setData, subtitles.size=${subtitles.size}, words.size=${words.size}, availableWidth=$availableWidth, textSize=$textSize, charsPerLine=$charsPerLine")

        val segments = if (availableWidth > 0f) {
            LyricChunkHelper.chunkByWidth(words, availableWidth, textSize)
        } else {
            LyricChunkHelper.chunkByCharCount(words, charsPerLine)
        }

        Logger.debug(LOG_TAG, "setData, segments=${segments.joinToString(",") { it.toSimpleString() }}")
        subtitleView.setSegments(segments)
    }

    /**
     * 直接设置已切分好的 [ProductSummary.LyricSegment] 列表。
     */
    fun setSegmentsDirectly(segments: List<ProductSummary.LyricSegment>) {
        subtitleView.setSegments(segments)
    }

    fun onPlaybackStarted() {
        // Cancelling first keeps repeated start calls from leaving two loops polling the view.
        stopPolling()
        pollingJob = scope.launch {
            while (isActive) {
                val position = positionProvider?.invoke() ?: 0L
                subtitleView.updateByPosition(position)
                // delay is the suspension point where cancellation from stopPolling takes effect.
                delay(50)
            }
        }
    }

    fun onPlaybackPaused() = stopPolling()
    fun onPlaybackStopped() {
        stopPolling()
        // Unlike pause, stop also clears the displayed lines.
        subtitleView.setSegments(emptyList())
    }

    fun destroy() {
        stopPolling()
        scope.cancel()
    }

    private fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }
}
