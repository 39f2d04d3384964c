/*
 * Binds the item_cscode_layout layout, whose LinearLayout root holds a single required TextView
 * exposed as csCodeTv. inflate goes through bind, which looks up that one child and either builds
 * the holder or throws, naming the missing ID.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemCscodeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView csCodeTv;

    private ItemCscodeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView csCodeTv) {
        this.rootView = rootView;
        this.csCodeTv = csCodeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCscodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCscodeLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false to the inflater so the returned view is the layout root itself. When
        // attachToParent is true, the root is added to parent here, so parent must not be null.
        View root = inflater.inflate(R.layout.item_cscode_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCscodeLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cs_code_tv;
            TextView csCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (csCodeTv == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type fails here
            // with ClassCastException.
            return new ItemCscodeLayoutBinding((LinearLayout) rootView, csCodeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
