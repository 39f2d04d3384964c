/* Stand-in for com.ss.bytertc.engine.IAudioSource (VolcEngine RTC SDK, not served): an audio source; no member is called. */
package com.ss.bytertc.engine;

public interface IAudioSource {
}
