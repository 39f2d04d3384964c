/*
 * Shared string constants; the one value is a key named for user forums.
 */
package com.lenovo.club.app.core;

public class Constants {

    /**
     * user forum' id
     */
    public static final String USER_FORUM_ID_KEY = "User_Forums_Id";

}
