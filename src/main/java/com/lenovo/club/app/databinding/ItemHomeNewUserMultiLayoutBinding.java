/*
 * Wraps the item_home_new_user_multi_layout layout, whose top LinearLayout is also the field
 * homeNewUserMultiLl. inflate creates the view and optionally adds it to a parent, then bind wraps
 * that root without searching for any child views.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class ItemHomeNewUserMultiLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout homeNewUserMultiLl;

    private ItemHomeNewUserMultiLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout homeNewUserMultiLl) {
        this.rootView = rootView;
        this.homeNewUserMultiLl = homeNewUserMultiLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeNewUserMultiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeNewUserMultiLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done separately below, so inflate
        // returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.item_home_new_user_multi_layout, parent, false);
        // Calls addView on parent, so a null parent with attachToParent set to true fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeNewUserMultiLayoutBinding bind(@NonNull View rootView) {
        // Null is rejected explicitly, with the message "rootView", despite the non-null
        // annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No lookup is needed: the field and getRoot return the same LinearLayout instance. A root
        // of another type throws ClassCastException.
        LinearLayout homeNewUserMultiLl = (LinearLayout) rootView;
        return new ItemHomeNewUserMultiLayoutBinding((LinearLayout) rootView, homeNewUserMultiLl);
    }
}
