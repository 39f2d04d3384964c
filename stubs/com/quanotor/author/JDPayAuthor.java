/*
 * Stand-in for com.quanotor.author.JDPayAuthor (a payment SDK, not served). No payment can be
 * made here: author opens nothing and reports no result.
 */
package com.quanotor.author;

import android.app.Activity;

public class JDPayAuthor {
    public void author(Activity activity, String orderId, String merchant, String appId, String signData, String extraInfo) {
    }
}
