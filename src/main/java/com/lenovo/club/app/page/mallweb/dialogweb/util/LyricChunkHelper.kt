/*
 * Splits a flat list of timed words into display lines, where each line holds the joined text, the
 * first word's start time and the last word's end time. There are three strategies: a fixed word
 * count, a measured width using a Paint at the given text size, or a count cap that also stops at
 * the width limit. All three build lines through buildSegment and keep no state between calls, and
 * empty input yields an empty list.
 */
package com.lenovo.club.app.page.mallweb.dialogweb.util

import android.graphics.Paint
import com.lenovo.club.app.service.goods.model.ProductSummary

/**
 * 对 [ProductSummary.Word] 列表按行切分，产出 [ProductSummary.LyricSegment] 列表。
 * 三种策略：
 * - [chunkByCharCount]: 固定字数切分（每行 N 字），简单可预测。
 * - [chunkByWidth]: 按可用宽度测量切分，实现"自适应拉满"。
 * - [chunkByAdaptiveCount]: 用目标字数估算可放多少字，再用实际文本宽度校正边界，兼顾可预测性与精度。
 */
object LyricChunkHelper {
    fun chunkByCharCount(
        words: List<ProductSummary.Word>,
        charsPerLine: Int = 20
    ): List<ProductSummary.LyricSegment> {
        if (words.isEmpty()) return emptyList()
        // For example, 45 words with charsPerLine 20 become lines of 20, 20 and 5; chunked throws
        // if charsPerLine is not positive.
        return words.chunked(charsPerLine).map { buildSegment(it) }
    }

    /**
     * 按可用宽度切分。
     * @param words 字级别时间戳数组
     * @param availableWidth 文本可用宽度（px）
     * @param textSize 文本字号（px）
     */
    fun chunkByWidth(
        words: List<ProductSummary.Word>,
        availableWidth: Float,
        textSize: Float
    ): List<ProductSummary.LyricSegment> {
        if (words.isEmpty()) return emptyList()
        // A non-positive width falls back to the default of 20 words per line.
        if (availableWidth <= 0f) return chunkByCharCount(words)

        val paint = Paint().apply { this.textSize = textSize }
        val result = mutableListOf<ProductSummary.LyricSegment>()
        val currentBatch = mutableListOf<ProductSummary.Word>()
        var currentWidth = 0f

        words.forEach { w ->
            val charWidth = paint.measureText(w.word)
            // The isNotEmpty check lets a word wider than availableWidth sit alone on its own line
            // rather than being dropped; for example, with width 100 and 40 px words, the third
            // word reaches 120 and starts a new line.
            if (currentWidth + charWidth > availableWidth && currentBatch.isNotEmpty()) {
                // The list is copied because currentBatch is cleared and reused for the next line.
                result.add(buildSegment(currentBatch.toList()))
                currentBatch.clear()
                currentWidth = 0f
            }
            currentBatch.add(w)
            currentWidth += charWidth
        }
        if (currentBatch.isNotEmpty()) {
            result.add(buildSegment(currentBatch))
        }
        return result
    }

    /**
     * 自适应混合策略：以目标字数为起点，用实际宽度边界校正切分位置。
     * 保留目标字数的"密度感"，同时避免单字超出可用宽度。
     */
    fun chunkByAdaptiveCount(
        words: List<ProductSummary.Word>,
        targetCount: Int = 20,
        availableWidth: Float,
        textSize: Float
    ): List<ProductSummary.LyricSegment> {
        if (words.isEmpty()) return emptyList()
        val paint = Paint().apply { this.textSize = textSize }
        val result = mutableListOf<ProductSummary.LyricSegment>()
        var i = 0

        while (i < words.size) {
            var currentWidth = 0f
            var consumed = 0
            var end = i

            while (end < words.size) {
                val charWidth = paint.measureText(words[end].word)
                // 优先按目标字数填满，但不能超出可用宽度
                if (consumed > 0 && consumed >= targetCount) break
                currentWidth += charWidth
                // 超出可用宽度时停止，每行至少保留一个字
                if (currentWidth > availableWidth && consumed > 0) break
                consumed++
                end++
            }

            result.add(buildSegment(words.subList(i, end)))
            i = end
        }
        return result
    }

    /**
     * Null words count as empty text, and first() and last() need a non-empty batch, which every
     * caller provides.
     */
    private fun buildSegment(batch: List<ProductSummary.Word>): ProductSummary.LyricSegment {
        return ProductSummary.LyricSegment(
            text = batch.joinToString("") { it.word.orEmpty() },
            startTimeMs = batch.first().getStartTimeMs(),
            endTimeMs = batch.last().getEndTimeMs(),
            words = batch
        )
    }
}
