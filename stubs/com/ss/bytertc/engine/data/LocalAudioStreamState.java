/* Stand-in for com.ss.bytertc.engine.data.LocalAudioStreamState (VolcEngine RTC SDK, not served): states of the local audio stream. */
package com.ss.bytertc.engine.data;

public enum LocalAudioStreamState {
    LOCAL_AUDIO_STREAM_STATE_STOPPED,
    LOCAL_AUDIO_STREAM_STATE_RECORDING,
    LOCAL_AUDIO_STREAM_STATE_ENCODING,
    LOCAL_AUDIO_STREAM_STATE_FAILED
}
