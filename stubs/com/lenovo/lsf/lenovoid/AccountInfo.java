// Stand-in for the Lenovo ID account SDK (com.lenovo.lsf.lenovoid), which no registry serves:
// the account id that a service ticket resolves to.
package com.lenovo.lsf.lenovoid;

public class AccountInfo {

    private final String userId;

    public AccountInfo(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
