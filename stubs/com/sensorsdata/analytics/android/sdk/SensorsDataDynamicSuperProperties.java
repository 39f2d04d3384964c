/* Stand-in for com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties (analytics SDK): properties read at each event. */
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataDynamicSuperProperties {
    JSONObject getDynamicSuperProperties();
}
