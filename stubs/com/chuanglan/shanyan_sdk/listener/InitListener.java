/* Stand-in for com.chuanglan.shanyan_sdk.listener.InitListener (one-tap sign-in SDK, not served): the result of init. */
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
