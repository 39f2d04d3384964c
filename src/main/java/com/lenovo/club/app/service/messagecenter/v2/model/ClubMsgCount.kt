package com.lenovo.club.app.service.messagecenter.v2.model

import com.google.gson.annotations.SerializedName

/**
 * 我的社区计数：帖子数、联想说数、积分、关注数
 */
data class ClubMsgCount(
    @SerializedName("articleNum") var articleNum: Int = 0,
    @SerializedName("lsArticleNum") var lsArticleNum: Int = 0,
    @SerializedName("coins") var coins: Int = 0,
    @SerializedName("friendNum") var friendNum: Int = 0
)
