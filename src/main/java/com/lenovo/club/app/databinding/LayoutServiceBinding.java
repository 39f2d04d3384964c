/*
 * Binds a small layout with a RelativeLayout root to a RecyclerView of items and a TextView for
 * the option name. inflate inflates the layout and calls bind, which finds the two children in
 * order. bind then either builds the binding from both or throws, naming the missing id.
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

public final class LayoutServiceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Both view fields are final and set once from bind, so neither is null on an existing
     * binding.
     */
    @NonNull
    public final RecyclerView rvItems;

    @NonNull
    public final TextView tvOptionName;

    private LayoutServiceBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvItems,
                                 @NonNull TextView tvOptionName) {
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
    public static LayoutServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the root comes back detached, and the caller must add
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root rather than parent,
        // which bind needs for its search and cast.
        View root = inflater.inflate(R.layout.layout_service, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutServiceBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which names the view in the exception.
        int id;
        missingId:
        {
            // rv_items is checked before tv_option_name. If both are missing, the message names
            // rv_items.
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

            // The cast requires a RelativeLayout root; any other type throws a ClassCastException.
            return new LayoutServiceBinding((RelativeLayout) rootView, rvItems, tvOptionName);
        }
        // Reached only by a break, with id set to the child whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
