/* Stand-in for com.ss.bytertc.engine.RTCRoomConfig (VolcEngine RTC SDK, not served): how a room is joined (profile, remote video config, auto publish/subscribe switches). */
package com.ss.bytertc.engine;

import com.ss.bytertc.engine.type.ChannelProfile;

public class RTCRoomConfig {
    public final ChannelProfile profile;
    public final Object remoteVideoConfig;
    public final boolean isPublishAudio;
    public final boolean isPublishVideo;
    public final boolean isAutoSubscribeAudio;
    public final boolean isAutoSubscribeVideo;

    public RTCRoomConfig(ChannelProfile profile, Object remoteVideoConfig, boolean isPublishAudio,
                         boolean isPublishVideo, boolean isAutoSubscribeAudio, boolean isAutoSubscribeVideo) {
        this.profile = profile;
        this.remoteVideoConfig = remoteVideoConfig;
        this.isPublishAudio = isPublishAudio;
        this.isPublishVideo = isPublishVideo;
        this.isAutoSubscribeAudio = isAutoSubscribeAudio;
        this.isAutoSubscribeVideo = isAutoSubscribeVideo;
    }
}
