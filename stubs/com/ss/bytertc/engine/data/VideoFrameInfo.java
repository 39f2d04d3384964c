/* Stand-in for com.ss.bytertc.engine.data.VideoFrameInfo (VolcEngine RTC SDK, not served): a video frame's description; no member is called. */
package com.ss.bytertc.engine.data;

public class VideoFrameInfo {
}
