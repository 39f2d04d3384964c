/*
 * A serializable record of a recent sign-in. It holds an integer mode, named by the MODE_
 * constants 0 to 6, plus mobile, email and photo strings. Each string passes through
 * StringTools.antiXssEncoder in the four-argument constructor and in its setter, so the getters
 * return the encoded form. The no-argument constructor leaves the strings null and the mode at 0,
 * which is MODE_PASSWORD.
 */
package com.lenovo.club.app.page.user.model;

import com.lenovo.club.app.util.StringTools;

import java.io.Serializable;

public class RecentLoginMode implements Serializable {
    public static final int MODE_PASSWORD = 0;
    public static final int MODE_MESSAGE = 1;
    public static final int MODE_FACE = 2;
    public static final int MODE_PLATFORM_QQ = 3;
    public static final int MODE_REGISTER = 4;
    public static final int MODE_PLATFORM_SINA = 5;
    public static final int MODE_LENOVO_SYSTEM_ACCOUNT = 6;
    /**
     * Not checked against the MODE_ constants; any int is stored as given.
     */
    private int mode;
    private String mobile;
    private String email;
    private String photo;

    public RecentLoginMode() {
    }

    public RecentLoginMode(int mode, String mobile, String email, String photo) {
        this.mode = mode;
        this.mobile = StringTools.antiXssEncoder(mobile);
        this.email = StringTools.antiXssEncoder(email);
        this.photo = StringTools.antiXssEncoder(photo);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = StringTools.antiXssEncoder(mobile);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = StringTools.antiXssEncoder(email);
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = StringTools.antiXssEncoder(photo);
    }

}
