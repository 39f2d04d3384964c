package com.lenovo.club.app.network.exception;

import java.io.IOException;

/**
 * 网络请求过程中发生的异常，cause为原始异常
 */
public class NetworkException extends IOException {

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
