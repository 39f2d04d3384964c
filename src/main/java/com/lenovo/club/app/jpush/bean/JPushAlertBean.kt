/*
 * Holds the fields of a push message. The extras come as a Java-escaped JSON string and are parsed
 * into a JPushExtrasBean on first read of extraBean.
 */
package com.lenovo.club.app.jpush.bean

import com.lenovo.club.app.core.util.GsonTools

import org.apache.commons.text.StringEscapeUtils

/**
 * 推送消息参数：
 *              链接地址（linkUrl）
 *              帖子ID（articleId）
 *              其他消息（msg）
 */
data class JPushAlertBean(
    var linkUrl: String? = null,
    var articleId: String? = null,
    var msg: String? = null,
    var title: String? = null,
    var content: String? = null,
    var msgId: String? = null,
    var activityId: String? = null,
    var extras: String? = null,
    var planId: Long = 0L,
    var messageId: String? = null
) {
    /**
     * Once a non-null result is parsed it is cached; while extras is null or empty the result
     * stays null and parsing is tried again on each read.
     */
    var extraBean: JPushExtrasBean? = null
        get() {
            if (field != null) return field
            if (extras.isNullOrEmpty().not())
                field = GsonTools.changeGsonToBean(
                    StringEscapeUtils.unescapeJava(extras),
                    JPushExtrasBean::class.java
                )
            return field
        }
}
