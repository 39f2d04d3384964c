/* Stand-in for com.ss.bytertc.engine.data.AudioPropertiesInfo (VolcEngine RTC SDK, not served): audio levels: linear volume (0-255) and voice activity (1 = speaking). */
package com.ss.bytertc.engine.data;

public class AudioPropertiesInfo {
    public int linearVolume;
    public int vad;
}
