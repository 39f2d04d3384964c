/*
 * Checked exception that the HTTP and SSL code throws for client setup or request failures, with
 * or without the underlying cause.
 */
package com.lenovo.club.commons.http.exception;

/**
 *
 * @description HttpClient 异常
 *
 */
public class HttpclientException extends Exception {

    private static final long serialVersionUID = -1558764130841981055L;

    public HttpclientException(String msg){
        super(msg);
    }

    public HttpclientException(String msg,Throwable cause){
        super(msg, cause);
    }

}
