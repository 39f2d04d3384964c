/*
 * Checked exception for failed HttpUtil requests, carrying a message, an optional cause, and an
 * error code that stays 0 unless the third constructor sets it.
 */
package com.lenovo.club.app.util;

public class HttpUtilException extends Exception {

    private static final long serialVersionUID = 1L;
    private int errCode = 0; // 保存错误代码

    public HttpUtilException(String msg) {
        super(msg);
    }

    public HttpUtilException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public HttpUtilException(String msg, int code) {
        super(msg);
        this.errCode = code;
    }

    public int getErrCode() {
        return this.errCode;
    }
}
