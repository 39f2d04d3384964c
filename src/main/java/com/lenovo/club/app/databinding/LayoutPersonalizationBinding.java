/*
 * Binds the layout_personalization layout, whose root is a RelativeLayout, to a RecyclerView and a
 * TextView. The inflate overloads inflate the layout detached, add it to a parent only when asked,
 * and pass it to bind. bind checks rv_items and then tv_option_name and throws a
 * NullPointerException with the resource name of the first one it cannot find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutPersonalizationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvItems;

    @NonNull
    public final TextView tvOptionName;

    private LayoutPersonalizationBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rvItems, @NonNull TextView tvOptionName) {
        this.rootView = rootView;
        this.rvItems = rvItems;
        this.tvOptionName = tvOptionName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPersonalizationBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root has no parent layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPersonalizationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent shape layout params, while attachment is left to the
        // addView call below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_personalization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPersonalizationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // rv_items is checked first; if it is missing, id keeps this value and tv_option_name
            // is never looked up.
            id = R.id.rv_items;
            RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
            if (rvItems == null) {
                break missingId;
            }

            id = R.id.tv_option_name;
            TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionName == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout.
            return new LayoutPersonalizationBinding((RelativeLayout) rootView, rvItems, tvOptionName
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
