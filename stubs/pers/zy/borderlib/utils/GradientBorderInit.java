/*
 * Stand-in for pers.zy.borderlib.utils.GradientBorderInit (gradient border drawable library, not
 * served): init keeps the application context; the drawables here need nothing else from it.
 */
package pers.zy.borderlib.utils;

import android.content.Context;

public final class GradientBorderInit {
    private static Context appContext;

    private GradientBorderInit() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
