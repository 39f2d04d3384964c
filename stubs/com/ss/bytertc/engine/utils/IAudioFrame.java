/* Stand-in for com.ss.bytertc.engine.utils.IAudioFrame (VolcEngine RTC SDK, not served): an audio frame; no member is called. */
package com.ss.bytertc.engine.utils;

public interface IAudioFrame {
}
