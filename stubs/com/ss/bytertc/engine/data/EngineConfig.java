/* Stand-in for com.ss.bytertc.engine.data.EngineConfig (VolcEngine RTC SDK, not served): what an engine is created with. */
package com.ss.bytertc.engine.data;

import android.content.Context;

public class EngineConfig {
    public Context context;
    public String appID;
}
