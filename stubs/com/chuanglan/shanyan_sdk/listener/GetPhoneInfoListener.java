/* Stand-in for com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener (one-tap sign-in SDK, not served): the result of the number prefetch. */
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
