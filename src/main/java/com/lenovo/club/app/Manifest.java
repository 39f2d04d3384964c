/*
 * Holds the custom permission name as a compile-time string constant.
 */
package com.lenovo.club.app;

public final class Manifest {
    public static final class permission {
        public static final String app = "getui.permission.GetuiService.com.lenovo.club.app";
    }
}
