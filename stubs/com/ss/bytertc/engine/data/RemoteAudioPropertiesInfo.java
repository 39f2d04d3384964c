/* Stand-in for com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo (VolcEngine RTC SDK, not served): a remote user's audio levels; no member is called. */
package com.ss.bytertc.engine.data;

public class RemoteAudioPropertiesInfo {
}
