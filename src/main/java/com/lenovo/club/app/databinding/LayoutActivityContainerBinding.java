/*
 * Wraps the layout_activity_container layout in a ViewBinding, so callers reach its root
 * RelativeLayout and its RecyclerView through fields instead of repeated lookups. Both inflate
 * overloads end in bind, which looks up the single child by id and either builds the binding or
 * throws, naming the id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Binding for layout/layout_activity_container.xml.
 */
public final class LayoutActivityContainerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    public final RecyclerView rvItems;

    private LayoutActivityContainerBinding(@NonNull RelativeLayout rootView, RecyclerView rvItems) {
        this.rootView = rootView;
        this.rvItems = rvItems;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActivityContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attaching
        // happens separately below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_activity_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActivityContainerBinding bind(@NonNull View rootView) {
        int id;
        // If rv_items is absent the block is left early and id still holds R.id.rv_items, which
        // becomes the resource name in the exception text.
        missingId: {
            id = R.id.rv_items;
            RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
            if (rvItems == null) {
                break missingId;
            }

            return new LayoutActivityContainerBinding((RelativeLayout) rootView, rvItems);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
