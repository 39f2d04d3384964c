/*
 * Holds the mutable state of an AI call screen: the transcript entries, the available voice types,
 * three display flags, the user's mute choice, room info and session identifiers. It has no logic
 * beyond toString, so its owner reads and changes the fields and lists directly.
 */
package com.lenovo.club.app.ai.call

import com.lenovo.club.app.ai.call.adapter.AiTextWrapper
import com.lenovo.club.app.service.agent.model.AgentRoomInfo
import com.lenovo.club.app.service.agent.model.AiVoiceType

class AiCallState {

    /**
     * The reference is fixed, so callers change the transcript by editing this list in place
     * rather than replacing it.
     */
    val aiTextList = ArrayList<AiTextWrapper>()

    val aiVoiceTypeList = ArrayList<AiVoiceType>()

    var voiceTypeRvVisible = false

    var voiceTypeDisplay = false

    var wordListRvVisible = false

    var muteByUser: Boolean = false

    var agentRoomInfo: AgentRoomInfo? = null

    /**
     * Stays 0 until the owner sets it.
     */
    var initTime: Long = 0

    var jsFunName: String? = null

    var sessionId: String? = null

    var pageHashCode: Int? = null

    var goodsCode: String? = null

    /**
     * Reports list sizes rather than contents and leaves out sessionId.
     */
    override fun toString(): String {
        return "AiCallState(" +
                " aiTextList.size = ${aiTextList.size}, " +
                " aiVoiceTypeList size = ${aiVoiceTypeList.size}, " +
                " voiceTypeRvVisible = $voiceTypeRvVisible, " +
                " voiceTypeDisplay = $voiceTypeDisplay, " +
                " wordListRvVisible = $wordListRvVisible, " +
                " initTime = $initTime, " +
                " muteByUser = $muteByUser, " +
                " jsFunName = $jsFunName, " +
                " pageHashCode = $pageHashCode, " +
                " goodsCode = $goodsCode, " +
                " agentRoomInfo = $agentRoomInfo )"
    }


}
