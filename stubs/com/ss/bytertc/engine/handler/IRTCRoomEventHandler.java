/*
 * Stand-in for com.ss.bytertc.engine.handler.IRTCRoomEventHandler (VolcEngine RTC SDK, not
 * served): the room callbacks the app overrides. There is no RTC service here, so none is called.
 */
package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.data.StreamInfo;
import com.ss.bytertc.engine.type.RoomEvent;
import com.ss.bytertc.engine.type.RoomEventInfo;
import com.ss.bytertc.engine.type.SubtitleErrorCode;
import com.ss.bytertc.engine.type.SubtitleState;

import java.nio.ByteBuffer;

public abstract class IRTCRoomEventHandler {
    public void onRoomEvent(String roomId, String uid, RoomEvent state, RoomEventInfo info) {
    }

    public void onRoomStateChanged(String roomId, String uid, int state, String extraInfo) {
    }

    public void onUserPublishStreamVideo(String uid, StreamInfo info, boolean isPublish) {
    }

    public void onUserLeave(String uid, int reason) {
    }

    public void onUserJoined(UserInfo userInfo) {
    }

    public void onSubtitleStateChanged(SubtitleState state, SubtitleErrorCode errorCode, String errorMsg) {
    }

    public void onRoomBinaryMessageReceived(String uid, ByteBuffer message) {
    }
}
