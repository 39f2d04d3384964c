/*
 * Implements the ByteRTC audio frame observer with every callback body empty. Registering it
 * accepts recorded, playback, mixed and per-remote-user frames but does nothing with them.
 */
package com.lenovo.club.app.ai.call.volcengine.manage.listener

import com.ss.bytertc.engine.IAudioFrameObserver
import com.ss.bytertc.engine.data.StreamInfo
import com.ss.bytertc.engine.utils.IAudioFrame

class AudioFrameListener : IAudioFrameObserver {
    override fun onRecordAudioFrame(audioFrame: IAudioFrame?) {
        //录音local
    }

    override fun onPlaybackAudioFrame(audioFrame: IAudioFrame?) {
        //语音总输出
    }

    override fun onMixedAudioFrame(audioFrame: IAudioFrame?) {
        ////录音local+语音总输出
    }

    /**
     * streamId and streamInfo name the remote stream the frame came from. All parameters are
     * nullable and unused.
     */
    override fun onRemoteUserAudioFrame(
        streamId: String?,
        streamInfo: StreamInfo?,
        audioFrame: IAudioFrame?
    ) {
        // 接收到的远端用户的音频数据

    }

    override fun onCaptureMixedAudioFrame(audioFrame: IAudioFrame?) {

    }
}
