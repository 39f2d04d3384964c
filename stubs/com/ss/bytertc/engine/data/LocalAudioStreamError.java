/* Stand-in for com.ss.bytertc.engine.data.LocalAudioStreamError (VolcEngine RTC SDK, not served): errors of the local audio stream; none is named. */
package com.ss.bytertc.engine.data;

public enum LocalAudioStreamError {
}
