/*
 * Holds a Gson-mapped, Serializable product summary made of a voice reference, subtitles, title,
 * dialog id and content, where every field is nullable and defaults to null. Each Subtitle carries
 * its line text plus the timed Word entries in it. Word turns its floating-point start and end
 * times into whole milliseconds. LyricSegment keeps a block of words together with its text and
 * millisecond time range.
 */
package com.lenovo.club.app.service.goods.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductSummary(
    @SerializedName("voice")
    var voice: String? = null,
    @SerializedName("subtitles")
    var subtitles: List<Subtitle>? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("dialogId")
    var dialogId: Int? = null,
    @SerializedName("content")
    var content: String? = null,
) : Serializable {
    data class Subtitle(
        @SerializedName("words")
        var words: List<Word>? = null,
        @SerializedName("text")
        var text: String? = null
    ) : Serializable {

    }

    data class Word(
        @SerializedName("confidence")
        var confidence: Double? = null,
        @SerializedName("startTime")
        var startTime: Double? = null,
        @SerializedName("endTime")
        var endTime: Double? = null,
        @SerializedName("word")
        var word: String? = null
    ) : Serializable {
        /**
         * Scales startTime by 1000 and truncates toward zero, so 2.5 gives 2500; a null time gives
         * 0.
         */
        fun getStartTimeMs(): Long {
            return ((startTime ?: 0.0) * 1000).toLong()
        }

        fun getEndTimeMs(): Long {
            return ((endTime ?: 0.0) * 1000).toLong()
        }
    }

    /**
     * Only voice is checked, so a summary with null subtitles or content still passes.
     */
    fun checkSummaryData(): Boolean {
        return !voice.isNullOrEmpty()
    }

    data class LyricSegment(
        val text: String,
        val startTimeMs: Long, // 段落开始时间
        val endTimeMs: Long,   // 段落结束时间
        val words: List<Word> // 原始字词列表
    ) : Serializable {
        /**
         * Leaves out the word list to keep log output short.
         */
        fun toSimpleString(): String {
            return "LyricSegment(text='$text', startTimeMs=$startTimeMs, endTimeMs=$endTimeMs)"
        }
    }
}
