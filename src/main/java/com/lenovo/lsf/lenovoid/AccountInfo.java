package com.lenovo.lsf.lenovoid;

/**
 * The account behind a sign-in token.
 */
public class AccountInfo {

    private final String userId;

    public AccountInfo(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
