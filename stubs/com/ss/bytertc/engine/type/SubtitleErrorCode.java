/* Stand-in for com.ss.bytertc.engine.type.SubtitleErrorCode (VolcEngine RTC SDK, not served): a value type of the SDK's callbacks; none of its values is named. */
package com.ss.bytertc.engine.type;

public enum SubtitleErrorCode {
}
