package com.lenovo.lsf.lenovoid;

/**
 * Result of a token request: whether it succeeded, and the token.
 */
public interface OnAuthenListener {

    void onFinished(boolean isSuccess, String ssoToken);
}
