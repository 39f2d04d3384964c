/*
 * Wraps one screen-text message with its sender and the local user id, and exposes its round id,
 * whether it is definite, and whether the sender is the local user or starts with "LeAI".
 */
package com.lenovo.club.app.ai.call.adapter

import com.lenovo.club.app.ai.call.volcengine.bean.VoleScreenText

class AiTextWrapper2 {

    var aiTextMsg: VoleScreenText

    val mUserid: String
    val sender: String
    val finalText = StringBuilder()

    constructor(aiTextMsg: VoleScreenText, sender: String, mUserid: String = "") {
        this.aiTextMsg = aiTextMsg
        this.sender = sender
        this.mUserid = mUserid
    }

    fun getRoundId(): Int {
        // A null roundId becomes -1, so callers always get a plain Int to compare.
        return aiTextMsg.roundId ?: -1
    }

    fun isLeAiRobot(): Boolean {
        return sender.startsWith("LeAI")
    }

    fun isSelfText(): Boolean {
        return sender == mUserid
    }

    val nEnd: Boolean
        get() = aiTextMsg.definite

}
