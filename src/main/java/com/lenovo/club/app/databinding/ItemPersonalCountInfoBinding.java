/*
 * Gives typed access to item_personal_count_info: a LinearLayout root holding two TextViews.
 * Callers inflate the layout, with or without a parent, or hand an existing view to bind. bind
 * resolves tv_count first, then tv_count_type, and builds the instance only when both exist;
 * otherwise it throws a NullPointerException naming the first id not found.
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

/**
 * Holds the views of item_personal_count_info (one count cell of UserInsetCountView), rooted at a
 * LinearLayout.
 */
public final class ItemPersonalCountInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvCountType;

    /**
     * Private, so bind is the only shown way in and both text views are already checked for null.
     */
    private ItemPersonalCountInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
            @NonNull TextView tvCountType) {
        this.rootView = rootView;
        this.tvCount = tvCount;
        this.tvCountType = tvCountType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonalCountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root carries no parent-specific layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalCountInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent with attachToRoot false shapes layout params only; the actual attach is the
        // addView below.
        View root = inflater.inflate(R.layout.item_personal_count_info, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonalCountInfoBinding bind(@NonNull View rootView) {
        // id carries the id being looked up at each step; for example, if tv_count is found but
        // tv_count_type is not, the break leaves id on tv_count_type and the message names it.
        int id;
        missingId: {
            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }
            id = R.id.tv_count_type;
            TextView tvCountType = ViewBindings.findChildViewById(rootView, id);
            if (tvCountType == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a layout with another root type fails here with
            // ClassCastException.
            return new ItemPersonalCountInfoBinding((LinearLayout) rootView, tvCount, tvCountType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
