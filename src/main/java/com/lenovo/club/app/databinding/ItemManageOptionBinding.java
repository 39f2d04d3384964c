/*
 * Binds the item_manage_option layout, whose root is itself a TextView, so getRoot and tvOption
 * return the same object and no child lookup is needed.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class ItemManageOptionBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView tvOption;

    private ItemManageOptionBinding(@NonNull TextView rootView, @NonNull TextView tvOption) {
        this.rootView = rootView;
        this.tvOption = tvOption;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemManageOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemManageOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_manage_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemManageOptionBinding bind(@NonNull View rootView) {
        // A null rootView raises NullPointerException with the message "rootView" instead of
        // continuing.
        if (rootView != null) {
            // The root itself is cast; if the inflated root is not a TextView this throws
            // ClassCastException.
            TextView tvOption = (TextView) rootView;
            // The same view is passed twice, once as the root and once as tvOption.
            return new ItemManageOptionBinding(tvOption, tvOption);
        }
        throw new NullPointerException("rootView");
    }
}
