/*
 * Stand-in for com.quanotor.author.R, the payment SDK's resource class (not served), for the one
 * field the app names. The SDK's drawable is not in this build and the app has none of that name:
 * a plain constant, not a resource id of this build (a lookup of it finds nothing).
 */
package com.quanotor.author;

public final class R {
    public static final class drawable {
        public static final int author_icon_transparent = 0x7f0fff01;
    }
}
