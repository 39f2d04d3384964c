/* Stand-in for com.ss.bytertc.engine.type.SubtitleConfig (VolcEngine RTC SDK, not served): a subtitle request: mode and language. */
package com.ss.bytertc.engine.type;

public class SubtitleConfig {
    public final SubtitleMode mode;
    public final String targetLanguage;

    public SubtitleConfig(SubtitleMode mode, String targetLanguage) {
        this.mode = mode;
        this.targetLanguage = targetLanguage;
    }
}
