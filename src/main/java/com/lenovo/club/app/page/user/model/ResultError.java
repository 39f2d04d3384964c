package com.lenovo.club.app.page.user.model;

import java.io.Serializable;

/**
 * Error answer of the account server (XML), e.g. code "USS-0101".
 */
public class ResultError implements Serializable {

    private String errorCode;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
