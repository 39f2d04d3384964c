package com.lenovo.club.app.network.exception;

import java.io.IOException;

/**
 * 服务端返回失败的HTTP状态码
 */
public class RequestFailException extends IOException {

    private final int code;

    public RequestFailException(int code) {
        super("Request failed, responseCode: " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
