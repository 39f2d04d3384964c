/*
 * Stand-in for cn.jiajixin.nuwa.Nuwa, the hot-fix library that puts a downloaded patch dex in front
 * of the app's class loader. That loader is not available here: loadPatch logs the patch and
 * applies nothing, so the app keeps running its own classes.
 */
package cn.jiajixin.nuwa;

import android.content.Context;
import android.util.Log;

public final class Nuwa {
    private Nuwa() {
    }

    public static void loadPatch(Context context, String dexPath) {
        Log.i("Nuwa", "patch not applied: " + dexPath);
    }
}
