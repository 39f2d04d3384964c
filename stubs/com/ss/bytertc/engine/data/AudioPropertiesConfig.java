/* Stand-in for com.ss.bytertc.engine.data.AudioPropertiesConfig (VolcEngine RTC SDK, not served): how audio levels are reported (interval in ms, voice activity detection, smoothing). */
package com.ss.bytertc.engine.data;

public class AudioPropertiesConfig {
    public int interval;
    public boolean enableVad;
    public float smooth;

    public AudioPropertiesConfig(int interval) {
        this.interval = interval;
    }
}
