/* Stand-in for com.ss.bytertc.engine.type.SubtitleMode (VolcEngine RTC SDK, not served): subtitle modes (speech recognition). */
package com.ss.bytertc.engine.type;

public enum SubtitleMode {
    SUBTITLE_MODE_RECOGINTE
}
