/* Stand-in for com.ss.bytertc.engine.IAudioFrameObserver (VolcEngine RTC SDK, not served): receives audio frames; never called here. */
package com.ss.bytertc.engine;

import com.ss.bytertc.engine.data.StreamInfo;
import com.ss.bytertc.engine.utils.IAudioFrame;

public interface IAudioFrameObserver {
    void onRecordAudioFrame(IAudioFrame audioFrame);

    void onPlaybackAudioFrame(IAudioFrame audioFrame);

    void onMixedAudioFrame(IAudioFrame audioFrame);

    void onRemoteUserAudioFrame(String streamId, StreamInfo streamInfo, IAudioFrame audioFrame);

    void onCaptureMixedAudioFrame(IAudioFrame audioFrame);
}
