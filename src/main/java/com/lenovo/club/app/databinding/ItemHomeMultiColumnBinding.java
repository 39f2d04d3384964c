/*
 * Wraps the item_home_multi_column layout, whose top element is itself the table container
 * LinearLayout. inflate builds the view and optionally attaches it, and bind wraps the root
 * without looking up any child views.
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

public final class ItemHomeMultiColumnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout tableContainer;

    private ItemHomeMultiColumnBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout tableContainer) {
        this.rootView = rootView;
        this.tableContainer = tableContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeMultiColumnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeMultiColumnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Resolves the root's layout params from parent without attaching, so the returned view
        // stays the layout's root and not the parent.
        View root = inflater.inflate(R.layout.item_home_multi_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeMultiColumnBinding bind(@NonNull View rootView) {
        // This check runs even though the parameter is annotated, so a null fails here with the
        // message "rootView" before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // tableContainer is the root view itself, so both fields refer to one LinearLayout. A root
        // of any other type fails this cast.
        LinearLayout tableContainer = (LinearLayout) rootView;
        return new ItemHomeMultiColumnBinding((LinearLayout) rootView, tableContainer);
    }
}
