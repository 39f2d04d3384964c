/*
 * Binds the more-service layout, a FrameLayout root with an error layout and a ListView. bind
 * checks the error layout first and then the list, so when both are missing the exception names
 * error_layout. The inflate overloads only create the root and pass it to bind.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentMoreServiceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EmptyLayout errorLayout;

    /**
     * Plain ListView; any adapter has to be attached by the caller through this field.
     */
    @NonNull
    public final ListView lsMoreService;

    private FragmentMoreServiceBinding(@NonNull FrameLayout rootView,
            @NonNull EmptyLayout errorLayout, @NonNull ListView lsMoreService) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.lsMoreService = lsMoreService;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMoreServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMoreServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params; the view is attached below, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_more_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMoreServiceBinding bind(@NonNull View rootView) {
        // Breaks out to the error below as soon as a required view is missing.
        int id;
        missingId: {
            id = R.id.error_layout;
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.ls_more_service;
            ListView lsMoreService = ViewBindings.findChildViewById(rootView, id);
            if (lsMoreService == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a FrameLayout.
            return new FragmentMoreServiceBinding((FrameLayout) rootView, errorLayout,
                    lsMoreService);
        }
        // Converts the id left by the failed lookup into its resource name, so the message names
        // the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
