/* Stand-in for com.ss.bytertc.engine.type.ChannelProfile (VolcEngine RTC SDK, not served): room profiles. */
package com.ss.bytertc.engine.type;

public enum ChannelProfile {
    CHANNEL_PROFILE_CHAT_ROOM
}
