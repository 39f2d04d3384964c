/*
 * Binds a tag layout whose FrameLayout root wraps one TextView. bind casts the root first and then
 * looks up the text child by id. When the child is absent, it throws a NullPointerException naming
 * the id's resource. The root appears twice in the binding, as rootView and flTag.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemHrvActivityTagBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the same FrameLayout as rootView, so changes made through either reference affect one
     * view.
     */
    @NonNull
    public final FrameLayout flTag;

    @NonNull
    public final TextView tvTag;

    private ItemHrvActivityTagBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flTag,
            @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.flTag = flTag;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHrvActivityTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHrvActivityTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params at this step; the view is attached to it below, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_hrv_activity_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHrvActivityTagBinding bind(@NonNull View rootView) {
        // The cast comes before the child lookup, so a root of the wrong type throws
        // ClassCastException even if tv_tag exists.
        FrameLayout flTag = (FrameLayout) rootView;
        int id = R.id.tv_tag;
        TextView tvTag = ViewBindings.findChildViewById(rootView, id);
        // With only one required child, the check is inline instead of using a labeled block, but
        // it fails the same way.
        if (tvTag == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemHrvActivityTagBinding((FrameLayout) rootView, flTag,
                tvTag);
    }
}
