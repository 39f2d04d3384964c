/*
 * Stand-in for com.ss.bytertc.engine.handler.IRTCEngineEventHandler (VolcEngine RTC SDK, not
 * served): the engine callbacks the app overrides. There is no RTC service here, so none is called.
 */
package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.IAudioSource;
import com.ss.bytertc.engine.IVideoSource;
import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo;
import com.ss.bytertc.engine.data.LocalAudioStreamError;
import com.ss.bytertc.engine.data.LocalAudioStreamState;
import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo;
import com.ss.bytertc.engine.data.StreamInfo;
import com.ss.bytertc.engine.data.VideoFrameInfo;
import com.ss.bytertc.engine.type.AudioDeviceType;
import com.ss.bytertc.engine.type.LocalVideoStreamError;
import com.ss.bytertc.engine.type.LocalVideoStreamState;
import com.ss.bytertc.engine.type.VideoDeviceType;

/**
 * Every callback is an empty method, so a subclass overrides only the events it needs and any
 * other event does nothing.
 */
public abstract class IRTCEngineEventHandler {
    public void onNetworkTypeChanged(int type) {
    }

    public void onUserStartVideoCapture(String streamId, StreamInfo streamInfo) {
    }

    public void onLocalVideoStateChanged(IVideoSource videoSource, LocalVideoStreamState state, LocalVideoStreamError error) {
    }

    public void onFirstRemoteAudioFrame(String streamId, StreamInfo streamInfo) {
    }

    public void onFirstRemoteVideoFrameDecoded(String streamId, StreamInfo streamInfo, VideoFrameInfo frameInfo) {
    }

    public void onLocalAudioStateChanged(IAudioSource audioSource, LocalAudioStreamState state, LocalAudioStreamError error) {
    }

    public void onLocalAudioPropertiesReport(LocalAudioPropertiesInfo[] audioPropertiesInfos) {
    }

    public void onRemoteAudioPropertiesReport(RemoteAudioPropertiesInfo[] audioPropertiesInfos, int totalRemoteVolume) {
    }

    public void onAudioDeviceStateChanged(String deviceID, AudioDeviceType deviceType, int deviceState, int deviceError) {
    }

    public void onVideoDeviceStateChanged(String deviceID, VideoDeviceType deviceType, int deviceState, int deviceError) {
    }
}
