// Stand-in for the Lenovo ID account SDK (com.lenovo.lsf.lenovoid), which no registry serves:
// told when the account system has signed out.
package com.lenovo.lsf.lenovoid;

public interface OnLogoutFinishListener {
    void onLogoutFinish();
}
