/* Stand-in for com.ss.bytertc.engine.type.LocalVideoStreamState (VolcEngine RTC SDK, not served): states of the local video stream. */
package com.ss.bytertc.engine.type;

public enum LocalVideoStreamState {
    LOCAL_VIDEO_STREAM_STATE_STOPPED,
    LOCAL_VIDEO_STREAM_STATE_RECORDING,
    LOCAL_VIDEO_STREAM_STATE_ENCODING,
    LOCAL_VIDEO_STREAM_STATE_FAILED
}
