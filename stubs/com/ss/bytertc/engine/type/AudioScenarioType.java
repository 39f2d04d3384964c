/* Stand-in for com.ss.bytertc.engine.type.AudioScenarioType (VolcEngine RTC SDK, not served): audio scenarios. */
package com.ss.bytertc.engine.type;

public enum AudioScenarioType {
    AICLIENT
}
