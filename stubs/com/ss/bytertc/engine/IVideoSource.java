/* Stand-in for com.ss.bytertc.engine.IVideoSource (VolcEngine RTC SDK, not served): a video source; no member is called. */
package com.ss.bytertc.engine;

public interface IVideoSource {
}
