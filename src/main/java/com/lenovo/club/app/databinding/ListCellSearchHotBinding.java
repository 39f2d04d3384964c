/*
 * Holds typed references to the LinearLayout root and the three required children of the
 * list_cell_search_hot layout. Both inflate overloads inflate that layout and pass the root to
 * bind. bind looks up each child by id and throws on the first one that is absent. Otherwise it
 * builds the instance through the private constructor, so every public field is set once and is
 * non-null.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ListCellSearchHotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHotNumber;

    @NonNull
    public final TextView tvHotContent;

    @NonNull
    public final TextView tvHotNumber;

    /**
     * The constructor is private, so bind is the only way to get an instance, and it passes only
     * references it has already checked against null.
     */
    private ListCellSearchHotBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHotNumber,
            @NonNull TextView tvHotContent, @NonNull TextView tvHotNumber) {
        this.rootView = rootView;
        this.ivHotNumber = ivHotNumber;
        this.tvHotContent = tvHotContent;
        this.tvHotNumber = tvHotNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListCellSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams; use the
        // three-argument form when the parent container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListCellSearchHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always given false, so the parent only supplies LayoutParams and any
        // attaching is done by hand below. Passing attachToParent true with a null parent fails at
        // parent.addView.
        View root = inflater.inflate(R.layout.list_cell_search_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListCellSearchHotBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.ivHotNumber;
            ImageView ivHotNumber = ViewBindings.findChildViewById(rootView, id);
            if (ivHotNumber == null) {
                break missingId;
            }

            id = R.id.tvHotContent;
            TextView tvHotContent = ViewBindings.findChildViewById(rootView, id);
            if (tvHotContent == null) {
                break missingId;
            }

            id = R.id.tvHotNumber;
            TextView tvHotNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvHotNumber == null) {
                break missingId;
            }

            // The cast runs only after all three children are found; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new ListCellSearchHotBinding((LinearLayout) rootView, ivHotNumber, tvHotContent, tvHotNumber);
        }
        // For example, if tvHotContent and tvHotNumber are both absent, id still holds
        // R.id.tvHotContent from the first failed lookup. Only that resource name, in
        // package:type/entry form, ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
