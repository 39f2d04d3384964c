/*
 * Stand-in for com.tencent.tauth.Tencent (QQ open SDK, not served). The SDK hands a share to the
 * QQ app, which is not here: shareToQQ starts nothing and reports nothing.
 */
package com.tencent.tauth;

import android.content.Context;
import android.os.Bundle;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public void shareToQQ(Context context, Bundle params, IUiListener listener) {
    }
}
