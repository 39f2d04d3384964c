/* Stand-in for com.ss.bytertc.engine.data.StreamInfo (VolcEngine RTC SDK, not served): a stream's description; no member is called. */
package com.ss.bytertc.engine.data;

public class StreamInfo {
}
