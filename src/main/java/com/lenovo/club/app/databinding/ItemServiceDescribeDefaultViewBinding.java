/*
 * Binds the item_service_describe_default_view layout as a binding with no child fields: inflate
 * loads the layout, and bind only wraps its root as a LinearLayout.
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

public final class ItemServiceDescribeDefaultViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemServiceDescribeDefaultViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServiceDescribeDefaultViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceDescribeDefaultViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached by the inflater; addView below attaches it, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_service_describe_default_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceDescribeDefaultViewBinding bind(@NonNull View rootView) {
        // The explicit null check is needed because there are no child lookups that would
        // otherwise fail on a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This throws ClassCastException if the root is not a LinearLayout.
        return new ItemServiceDescribeDefaultViewBinding((LinearLayout) rootView);
    }
}
