/* Stand-in for com.tencent.tauth.IUiListener (QQ open SDK, not served): the outcome of a QQ request. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
