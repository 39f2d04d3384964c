/* Stand-in for com.ss.bytertc.engine.type.SubtitleState (VolcEngine RTC SDK, not served): a value type of the SDK's callbacks; none of its values is named. */
package com.ss.bytertc.engine.type;

public enum SubtitleState {
}
