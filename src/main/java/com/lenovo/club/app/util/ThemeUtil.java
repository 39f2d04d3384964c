/*
 * Resolves a theme color attribute to its int value. The Activity, Fragment and Context overloads
 * each take a Theme and delegate to the Theme version.
 */
package com.lenovo.club.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

public class ThemeUtil {

    public static int getValueOfColorAttr(Activity activity, int attributeId) {
        return getValueOfColorAttr(activity.getTheme(), attributeId);
    }

    public static int getValueOfColorAttr(Fragment fragment, int attributeId) {
        // getActivity() is null for a detached fragment, and dereferencing it here then throws.
        return getValueOfColorAttr(fragment.getActivity().getTheme(), attributeId);
    }

    public static int getValueOfColorAttr(Context context, int attributeId) {
        return getValueOfColorAttr(context.getTheme(), attributeId);
    }

    public static int getValueOfColorAttr(Resources.Theme theme, int attributeId) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows references down to the final value. If the attribute is not
        // defined, typedValue keeps its initial data of 0.
        theme.resolveAttribute(attributeId, typedValue, true);
        return typedValue.data;
    }
}
