/*
 * Holds one failed request's error code, message and request id, all changeable through setters.
 * buildClubError makes a new instance with code and message filled and leaves id at 0 until setId
 * runs; the no-argument constructor leaves both strings null.
 */
package com.lenovo.club.app.service;

/**
 * 请求失败时回调给界面的错误信息：错误码与错误提示
 */
public class ClubError {

    private String errorCode;
    private String errorMessage;
    /**
     * 标识出错的请求（由presenter设置）
     */
    private int id;

    public ClubError() {
    }

    public static ClubError buildClubError(String errorCode, String errorMessage) {
        ClubError error = new ClubError();
        error.setErrorCode(errorCode);
        error.setErrorMessage(errorMessage);
        return error;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
