/*
 * Stand-in for com.quanotor.author.R, the payment SDK's resource class (not served), for the one
 * field the app names. The SDK's drawable is not in this build: the app's own drawable of that
 * name stands for it (its id as aapt gives it to every R class of the build).
 */
package com.quanotor.author;

public final class R {
    public static final class drawable {
        public static final int author_icon_transparent = androidx.appcompat.R.drawable.author_icon_transparent;
    }
}
