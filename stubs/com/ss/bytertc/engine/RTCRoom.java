/*
 * Stand-in for com.ss.bytertc.engine.RTCRoom (VolcEngine RTC SDK, not served). There is no RTC
 * service here: joinRoom refuses (returns -1) and nothing is ever received; the publish and
 * subscribe switches keep the state the calls set.
 */
package com.ss.bytertc.engine;

import com.ss.bytertc.engine.handler.IRTCRoomEventHandler;
import com.ss.bytertc.engine.type.SubtitleConfig;

public class RTCRoom {
    private final String roomId;
    private IRTCRoomEventHandler handler;
    private boolean publishVideo;
    private boolean publishAudio;
    private boolean subscribedAudioPaused;
    private SubtitleConfig subtitleConfig;
    private boolean destroyed;

    RTCRoom(String roomId) {
        this.roomId = roomId;
    }

    public void setRTCRoomEventHandler(IRTCRoomEventHandler handler) {
        this.handler = handler;
    }

    /** No RTC service to join: -1, and no room state is reported. */
    public int joinRoom(String token, UserInfo userInfo, boolean userVisibility, RTCRoomConfig config) {
        return -1;
    }

    public int leaveRoom() {
        return 0;
    }

    public void destroy() {
        destroyed = true;
        handler = null;
    }

    public int publishStreamVideo(boolean publish) {
        publishVideo = publish;
        return 0;
    }

    public int publishStreamAudio(boolean publish) {
        publishAudio = publish;
        return 0;
    }

    public void pauseAllSubscribedStreamAudio() {
        subscribedAudioPaused = true;
    }

    public void resumeAllSubscribedStreamAudio() {
        subscribedAudioPaused = false;
    }

    public int startSubtitle(SubtitleConfig config) {
        subtitleConfig = config;
        return 0;
    }
}
