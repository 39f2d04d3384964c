/*
 * Wraps an ExcepFactor in a checked exception whose message is the factor's error message.
 */
package com.lenovo.club.commons;

/**
 * SDK 请求失败时抛出的异常，factor 为对应的异常因子
 */
public class MatrixException extends Exception {

    private static final long serialVersionUID = 1L;

    private final ExcepFactor factor;

    public MatrixException(ExcepFactor factor) {
        // A null factor is allowed; the message and getFactor then both come back null.
        super(factor == null ? null : factor.getErrorMsg());
        this.factor = factor;
    }

    public MatrixException(ExcepFactor factor, Throwable cause) {
        super(factor == null ? null : factor.getErrorMsg(), cause);
        this.factor = factor;
    }

    public ExcepFactor getFactor() {
        return factor;
    }
}
