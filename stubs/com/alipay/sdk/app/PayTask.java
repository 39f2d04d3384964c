/*
 * Stand-in for com.alipay.sdk.app.PayTask (the payment SDK, left out on purpose). No payment can
 * be made here: payV2 returns at once with result status "4000" (payment failed), never "9000".
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }

    public String getVersion() {
        return "";
    }
}
