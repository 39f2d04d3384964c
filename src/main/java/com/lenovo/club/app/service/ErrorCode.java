package com.lenovo.club.app.service;

/**
 * Result codes the server puts in a response's code field.
 */
public class ErrorCode {
    public static final int ERROR_CODE_OK = 0;
}
