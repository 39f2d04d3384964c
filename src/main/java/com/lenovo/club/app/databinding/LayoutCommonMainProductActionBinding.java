/*
 * Binds the layout_common_main_product_action layout, a RelativeLayout with two TextViews found
 * under the ids tv_action_delete and tv_action_favorite. Besides its own inflate calls, this bind
 * is also called by LayoutCommonMainProductBinding to wrap the layout_action child it finds, so a
 * missing TextView surfaces there as this method's exception.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Binding for layout/layout_common_main_product_action.xml.
 */
public final class LayoutCommonMainProductActionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvActionDelete;

    @NonNull
    public final TextView tvActionFavorite;

    private LayoutCommonMainProductActionBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvActionDelete, @NonNull TextView tvActionFavorite) {
        this.rootView = rootView;
        this.tvActionDelete = tvActionDelete;
        this.tvActionFavorite = tvActionFavorite;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonMainProductActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonMainProductActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent, while attaching waits for the explicit addView,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_common_main_product_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonMainProductActionBinding bind(@NonNull View rootView) {
        int id;
        // tv_action_delete is looked up first; if it is missing, the break leaves id on it, so
        // tv_action_favorite is checked only after the delete view is found.
        missingId: {
            id = R.id.tv_action_delete;
            TextView tvActionDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvActionDelete == null) {
                break missingId;
            }

            id = R.id.tv_action_favorite;
            TextView tvActionFavorite = ViewBindings.findChildViewById(rootView, id);
            if (tvActionFavorite == null) {
                break missingId;
            }

            // The root passed to bind must be a RelativeLayout, whether it came from inflate or
            // from the parent product binding.
            return new LayoutCommonMainProductActionBinding((RelativeLayout) rootView,
                    tvActionDelete, tvActionFavorite);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
