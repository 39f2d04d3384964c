/*
 * Gives typed access to the layout_detail_top_tab view tree, whose root LinearLayout is itself the
 * navigation header container. inflate creates the tree and hands it to bind. bind does no child
 * lookup at all, so its only failures are a null root or a root of the wrong type.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class LayoutDetailTopTabBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Refers to the same object as rootView, because bind passes the root for both.
     */
    public final LinearLayout navigationHeaderContainer;

    private LayoutDetailTopTabBinding(LinearLayout rootView, LinearLayout navigationHeaderContainer) {
        this.rootView = rootView;
        this.navigationHeaderContainer = navigationHeaderContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutDetailTopTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutDetailTopTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_detail_top_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutDetailTopTabBinding bind(View rootView) {
        // Without a child lookup, a null root is the only missing-view case, and it is reported
        // with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout linearLayout = (LinearLayout) rootView;
        // A single cast serves both fields, so navigationHeaderContainer == getRoot() always
        // holds. A non-LinearLayout root throws ClassCastException.
        return new LayoutDetailTopTabBinding(linearLayout, linearLayout);
    }
}
