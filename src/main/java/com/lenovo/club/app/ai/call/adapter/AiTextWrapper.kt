/*
 * Wraps an AiTextMsg with sender details; roundId and nEnd are copied at construction and are not
 * refreshed when aiTextMsg is reassigned.
 */
package com.lenovo.club.app.ai.call.adapter

import com.lenovo.club.app.service.agent.model.AiTextMsg

class AiTextWrapper(
    var aiTextMsg: AiTextMsg, val sender: String, val mUserid: String = ""
) {

    // 一轮消息的 ID
    val roundId: String = aiTextMsg.roundid

    var nEnd: Boolean = aiTextMsg.end

    var mExtraData: Any? = null

    val isSelfText: Boolean
        get() = sender == mUserid
}
