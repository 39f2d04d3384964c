/*
 * Stand-in for com.unionpay.UPPayAssistEx (a payment SDK, not served). No payment can be made
 * here: startPay opens nothing and reports no result; it returns -1 (payment app not available).
 */
package com.unionpay;

import android.content.Context;

public final class UPPayAssistEx {
    private UPPayAssistEx() {
    }

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return -1;
    }
}
