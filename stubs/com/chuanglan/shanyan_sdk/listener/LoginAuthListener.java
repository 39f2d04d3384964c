/* Stand-in for com.chuanglan.shanyan_sdk.listener.LoginAuthListener (one-tap sign-in SDK, not served): the result of the sign-in token request. */
package com.chuanglan.shanyan_sdk.listener;

public interface LoginAuthListener {
    void getLoginTokenStatus(int code, String result);
}
