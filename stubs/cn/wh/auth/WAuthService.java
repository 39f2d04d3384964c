/*
 * Stand-in for cn.wh.auth.WAuthService (identity authentication SDK, not served). The SDK hands
 * the request to an authentication app that is not here: getAuthResult starts nothing, never
 * authenticates and never calls back.
 */
package cn.wh.auth;

import android.content.Context;

import cn.wh.auth.bean.WParams;

public class WAuthService {
    private final WParams params;

    public WAuthService(Context context, WParams params) {
        this.params = params;
    }

    public void getAuthResult(OnCallBack callBack) {
    }
}
