/*
 * Binds the header_search_mall layout, a LinearLayout root holding two RecyclerViews with ids
 * rv_float_tags and rv_tags. Both inflate overloads inflate the layout and hand the result to
 * bind, which can also be used directly on an existing view. bind resolves the children in order
 * and returns a holder with final references, or throws when one is absent. The holder keeps no
 * other state.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class HeaderSearchMallBinding implements ViewBinding {


    @NonNull

    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvFloatTags;
    @NonNull
    public final RecyclerView rvTags;

    private HeaderSearchMallBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFloatTags, @NonNull RecyclerView rvTags) {
        this.rootView = rootView;
        this.rvFloatTags = rvFloatTags;
        this.rvTags = rvTags;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderSearchMallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderSearchMallBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_search_mall, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderSearchMallBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and the first one that returns null stores its id and breaks
        // out of the block. If both children are absent, only rv_float_tags is reported.
        missingId:                      {
            RecyclerView rvFloatTags = ViewBindings.findChildViewById(rootView, R.id.rv_float_tags);
            if (rvFloatTags == null) {
                id = R.id.rv_float_tags;
                break missingId;
            }

            RecyclerView rvTags = ViewBindings.findChildViewById(rootView, R.id.rv_tags);
            if (rvTags == null) {
                id = R.id.rv_tags;
                break missingId;
            }
            // Reached only when both lookups succeeded. The cast requires the root to be a
            // LinearLayout.
            return new HeaderSearchMallBinding((LinearLayout) rootView, rvFloatTags, rvTags);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
