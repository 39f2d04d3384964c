package com.lenovo.club.app.service.live.model

import com.google.gson.annotations.SerializedName

/**
 * Live room lottery draw information
 */
data class LiveLotteryInfo(
    @SerializedName("activityStatus") val activityStatus: Int = 0,
    @SerializedName("comment") val comment: String = "",
    @SerializedName("endTime") val endTime: Long = 0, // unit: s
    @SerializedName("lotteryResult") var lotteryResult: Int = 0, // @see `RESULT_NOT_IN` `RESULT_JOINED` `RESULT_FAIL` `RESULT_WIN`
    @SerializedName("prize") val prize: List<LiveLotteryPrize> = listOf(),
    @SerializedName("rulesUrl") val rulesUrl: String = "",
    @SerializedName("showPrizeUrl") val showPrizeUrl: String = "",
    @SerializedName("type") val type: Int = 0, // @see `TYPE_SHARE` `TYPE_COMMENT`
) {
    /**
     * RESULT codes are not in step order: a win is 2 and a loss is 3. Compare against the named
     * constants rather than by size. A missing field parses to 0, which reads as not participated
     * and not started.
     */
    companion object {
        // Not participated
        const val RESULT_NOT_IN = 0
        // Participated
        const val RESULT_JOINED = 1
        // Did not win
        const val RESULT_FAIL = 3
        // Won
        const val RESULT_WIN = 2

        // Not started
        const val STATUS_WAITING = 0
        // In progress
        const val STATUS_RUNNING = 1
        // End
        const val STATUS_END = 2

        // Shared on social media
        const val TYPE_SHARE = 1
        // Make a comment
        const val TYPE_COMMENT = 2
    }
}
