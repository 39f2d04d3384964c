/*
 * Builds a MatrixException from a factor alone, with no cause, for the caller to throw.
 */
package com.lenovo.club.commons;

/**
 * 由异常因子生成本地抛出的 MatrixException
 */
public class MatrixExceptionHelper {

    private MatrixExceptionHelper() {
    }

    public static MatrixException localMatrixException(ExcepFactor factor) {
        return new MatrixException(factor);
    }
}
