package com.lenovo.club.app.network.exception;

/**
 * 网络请求失败时抛出的异常，factor为对应的异常因子（可能为空）
 */
public class MatrixException extends Exception {

    private ExcepFactor factor;

    public MatrixException(String message) {
        super(message);
    }

    public MatrixException(Throwable cause) {
        super(cause);
    }

    public MatrixException(ExcepFactor factor, String message) {
        super(message);
        this.factor = factor;
    }

    public ExcepFactor getFactor() {
        return factor;
    }
}
