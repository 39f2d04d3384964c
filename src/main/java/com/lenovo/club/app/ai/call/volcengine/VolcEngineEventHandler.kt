/*
 * Receives engine-level callbacks from the ByteRTC engine on behalf of a VoLeEngineOperaImpl. Only
 * the local audio properties report reaches the app: the first entry's linear volume is scaled to
 * a percentage, its voice activity flag becomes a Boolean, and both go to the impl's main
 * observer. Local video state changes are logged, and every other override just delegates to the
 * base handler.
 */
package com.lenovo.club.app.ai.call.volcengine

import com.lenovo.club.app.ai.call.volcengine.manage.VoLeEngineOperaImpl
import com.lenovo.club.app.service.utils.Logger
import com.ss.bytertc.engine.IAudioSource
import com.ss.bytertc.engine.IVideoSource
import com.ss.bytertc.engine.RTCEngine
import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo
import com.ss.bytertc.engine.data.LocalAudioStreamError
import com.ss.bytertc.engine.data.LocalAudioStreamState
import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo
import com.ss.bytertc.engine.data.StreamInfo
import com.ss.bytertc.engine.data.VideoFrameInfo
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler
import com.ss.bytertc.engine.type.AudioDeviceType
import com.ss.bytertc.engine.type.LocalVideoStreamError
import com.ss.bytertc.engine.type.LocalVideoStreamState
import com.ss.bytertc.engine.type.VideoDeviceType

/**
 * Keeps the impl so audio reports can be routed to its mainVoleObserver.
 */
class VolcEngineEventHandler constructor(
    val impl: VoLeEngineOperaImpl
) : IRTCEngineEventHandler() {
    private var mEngine: RTCEngine? = null



    /**
     * Only forwarded to the base handler; a network type change triggers nothing in the app.
     */
    override fun onNetworkTypeChanged(type: Int) {
        super.onNetworkTypeChanged(type)
    }


    override fun onUserStartVideoCapture(streamId: String?, streamInfo: StreamInfo?) {
        super.onUserStartVideoCapture(streamId, streamInfo)
    }

    override fun onLocalVideoStateChanged(
        videoFrame: IVideoSource?,
        state: LocalVideoStreamState?,
        error: LocalVideoStreamError?
    ) {
        // Logs the state and error pair so video capture transitions can be traced in debug
        // output.
        Logger.debug(TAG,"onLocalVideoStateChanged state=$state, error=$error")
        super.onLocalVideoStateChanged(videoFrame, state, error)
        when (state) {
            LocalVideoStreamState.LOCAL_VIDEO_STREAM_STATE_RECORDING -> {

            }

            LocalVideoStreamState.LOCAL_VIDEO_STREAM_STATE_FAILED -> {

            }

            LocalVideoStreamState.LOCAL_VIDEO_STREAM_STATE_STOPPED -> {

            }

            LocalVideoStreamState.LOCAL_VIDEO_STREAM_STATE_ENCODING -> {

            }

            else -> {}
        }
    }

    override fun onFirstRemoteAudioFrame(streamId: String?, streamInfo: StreamInfo?) {
        super.onFirstRemoteAudioFrame(streamId, streamInfo)
    }

    override fun onFirstRemoteVideoFrameDecoded(
        streamId: String?,
        streamInfo: StreamInfo?,
        frameInfo: VideoFrameInfo?
    ) {
        super.onFirstRemoteVideoFrameDecoded(streamId, streamInfo, frameInfo)
    }

    override fun onLocalAudioStateChanged(
        audioSource: IAudioSource?,
        state: LocalAudioStreamState?,
        error: LocalAudioStreamError?
    ) {
        // Unlike the video callback, local audio state changes are not logged.
        super.onLocalAudioStateChanged(audioSource, state, error)
        when (state) {
            LocalAudioStreamState.LOCAL_AUDIO_STREAM_STATE_RECORDING -> {

            }

            LocalAudioStreamState.LOCAL_AUDIO_STREAM_STATE_FAILED -> {

            }

            LocalAudioStreamState.LOCAL_AUDIO_STREAM_STATE_STOPPED -> {

            }

            LocalAudioStreamState.LOCAL_AUDIO_STREAM_STATE_ENCODING -> {

            }

            else -> {}
        }
    }

    override fun onLocalAudioPropertiesReport(audioPropertiesInfos: Array<out LocalAudioPropertiesInfo>?) {
        super.onLocalAudioPropertiesReport(audioPropertiesInfos)
        // A null or empty report ends the callback, so the observer hears nothing for that
        // interval.
        if (audioPropertiesInfos == null || audioPropertiesInfos.isEmpty()) return
        // Only the first entry is read; a null first entry also ends the callback.
        val audioPropertiesInfo = audioPropertiesInfos[0] ?: return
        // Dividing by 2.55 turns the linear volume into a percentage, and toInt truncates: 255
        // gives 100, 128 gives 50 (from 50.19), 0 gives 0.
        val volume = (audioPropertiesInfo.audioPropertiesInfo.linearVolume / 2.55f).toInt()
        // True only when vad is exactly 1; any other value reports no voice.
        val soundDecibels = audioPropertiesInfo.audioPropertiesInfo.vad == 1
        // With no main observer set, the computed volume and voice flag are dropped.
        val listener = impl.mainVoleObserver
        listener?.localUserVoiceVolume(volume, soundDecibels)
    }

    override fun onRemoteAudioPropertiesReport(
        audioPropertiesInfos: Array<out RemoteAudioPropertiesInfo>?,
        totalRemoteVolume: Int
    ) {
        // Remote volume reports, totalRemoteVolume included, go only to the base handler and never
        // reach the observer.
        super.onRemoteAudioPropertiesReport(audioPropertiesInfos, totalRemoteVolume)
    }


    override fun onAudioDeviceStateChanged(
        deviceID: String?,
        deviceType: AudioDeviceType?,
        deviceState: Int,
        deviceError: Int
    ) {
        // Device state and error codes are not inspected here.
        super.onAudioDeviceStateChanged(deviceID, deviceType, deviceState, deviceError)
    }

    override fun onVideoDeviceStateChanged(
        deviceID: String?,
        deviceType: VideoDeviceType?,
        deviceState: Int,
        deviceError: Int
    ) {
        super.onVideoDeviceStateChanged(deviceID, deviceType, deviceState, deviceError)
    }

    companion object {
        /**
         * Log tag for this handler's debug output.
         */
        const val TAG = "VolcEngineEventHandler"
    }
}
