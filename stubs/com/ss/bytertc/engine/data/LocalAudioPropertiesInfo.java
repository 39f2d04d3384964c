/* Stand-in for com.ss.bytertc.engine.data.LocalAudioPropertiesInfo (VolcEngine RTC SDK, not served): the local user's audio levels. */
package com.ss.bytertc.engine.data;

public class LocalAudioPropertiesInfo {
    public AudioPropertiesInfo audioPropertiesInfo = new AudioPropertiesInfo();
}
