package com.lenovo.lsf.lenovoid;

/**
 * Whether an account of the device's account service is signed in.
 */
public enum LOGIN_STATUS {
    ONLINE,
    OFFLINE
}
