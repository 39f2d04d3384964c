/*
 * Binds a layout whose only exposed view is its LinearLayout root, which both getRoot() and
 * linGroup return. The layout has no child lookups, so binding cannot fail on a missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class DialogServiceMapPhoneBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout linGroup;

    private DialogServiceMapPhoneBinding(LinearLayout rootView, LinearLayout linGroup) {
        this.rootView = rootView;
        this.linGroup = linGroup;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogServiceMapPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent must be non-null when attachToParent is true. Otherwise the inflated view is returned
     * unattached.
     */
    public static DialogServiceMapPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_service_map_phone, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogServiceMapPhoneBinding bind(View rootView) {
        // This check makes a null root fail here with the message rootView, rather than later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is cast once and passed as both constructor arguments, so the two fields alias
        // the same view.
        LinearLayout linGroup = (LinearLayout) rootView;
        return new DialogServiceMapPhoneBinding(linGroup, linGroup);
    }

}
