// Stand-in for the Lenovo ID account SDK (com.lenovo.lsf.lenovoid), which no registry serves:
// the sign-in state of that account system.
package com.lenovo.lsf.lenovoid;

public enum LOGIN_STATUS {
    ONLINE, OFFLINE
}
